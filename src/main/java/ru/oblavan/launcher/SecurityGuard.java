/*
 * Security manager that grants package and property access outright and judges other permissions
 * by name alone through ClassRegistry.checkName.
 */
package ru.oblavan.launcher;

import java.security.Permission;

final class SecurityGuard extends SecurityManager {
   // Package access is never restricted.
   @Override
   public void checkPackageAccess(String packageName) {
      if (!guard) {
      }
   }

   @Override
   public void checkPermission(Permission permission, Object context) {
      // The context is ignored; this forwards to the one-argument check.
      if (!guard) {
         this.checkPermission(permission);
      }
   }

   // Only the permission name is checked; a null permission is accepted.
   @Override
   public void checkPermission(Permission permission) {
      if (!guard) {
         if (permission == null) {
         } else if (!guard) {
            // Only the name reaches ClassRegistry.checkName; the actions and permission type are
            // not consulted.
            ClassRegistry.checkName(permission.getName());
         }
      }
   }

   public static boolean guard;

   @Override
   public void checkPropertyAccess(String key) {
      if (!guard) {
      }
   }

   @Override
   public void checkPropertiesAccess() {
      if (!guard) {
      }
   }
}
