package ru.oblavan.launcher;

import java.security.Permission;

final class SecurityGuard extends SecurityManager {
   // Package access is never restricted.
   @Override
   public void checkPackageAccess(String packageName) {
      if (!guard && !guard) {
         if (guard) {
         }
      }
   }

   static {
      if (!SecurityGuard.guard) ;
   }

   @Override
   public void checkPermission(Permission permission, Object context) {
      if (!guard && !guard) {
         this.checkPermission(permission);
         if (guard || guard) {
         }
      }
   }

   // Only the permission name is checked; a null permission is accepted.
   @Override
   public void checkPermission(Permission permission) {
      if (!guard && !guard) {
         if (permission == null) {
            if (guard) {
            }
         } else if (!guard && !guard) {
            ClassRegistry.checkName(permission.getName());
            if (guard || guard) {
            }
         }
      }
   }

   public static boolean guard;

   @Override
   public void checkPropertyAccess(String key) {
      if (!guard && !guard) {
         if (guard) {
         }
      }
   }

   @Override
   public void checkPropertiesAccess() {
      if (!guard && !guard) {
         if (guard) {
         }
      }
   }
}
