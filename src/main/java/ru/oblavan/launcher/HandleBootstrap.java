package ru.oblavan.launcher;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.MethodType;
import java.lang.invoke.MutableCallSite;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class HandleBootstrap {

   private static final Map methodCache      = new HashMap<>();
   private static final Map fieldCache       = new HashMap<>();

   /**
    * Search order matches findMethod: own fields, then interfaces, then superclasses. The first
    * hash match is returned.
    */
   private static Field findField(Class clazz, int nameHash, int typeHash) {
      for (Field field : clazz.getDeclaredFields()) {
         if (field.getName().hashCode() == nameHash && field.getType().getName().hashCode() == typeHash) {
            field.setAccessible(true);
            return field;
         }
      }

      if (clazz.getInterfaces() != null) {
         for (Class iface : clazz.getInterfaces()) {
            Field result = findField(iface, nameHash, typeHash);
            if (result != null) {
               result.setAccessible(true);
               return result;
            }
         }
      }

      if (clazz.getSuperclass() != null) {
         Field result = findField(clazz.getSuperclass(), nameHash, typeHash);
         if (result != null) {
            result.setAccessible(true);
            return result;
         }
      }

      return null;
   }

   /**
    * XOR ignores parameter order and cancels repeats. (int,long)V and (long,int)V hash alike, and
    * m(String,String)V hashes like m()V. Such overloads can match the wrong method.
    */
   private static int methodSignatureHash(Method method) {
      int result = 0;
      for (int i = 0; i < method.getParameterCount(); i++) {
         result ^= method.getParameterTypes()[i].getName().hashCode();
      }

      result ^= method.getReturnType().getName().hashCode();
      return result;
   }

   /**
    * The first match wins: declared methods in reflection order, then interfaces depth-first, then
    * the superclass chain. Returns null when nothing matches.
    */
   private static Method findMethod(Class clazz, int nameHash, int typeHash) {
      for (Method method : clazz.getDeclaredMethods()) {
         if (method.getName().hashCode() == nameHash && methodSignatureHash(method) == typeHash) {
            method.setAccessible(true);
            return method;
         }
      }

      if (clazz.getInterfaces() != null) {
         for (Class iface : clazz.getInterfaces()) {
            Method result = findMethod(iface, nameHash, typeHash);
            if (result != null) {
               result.setAccessible(true);
               return result;
            }
         }
      }

      if (clazz.getSuperclass() != null) {
         Method result = findMethod(clazz.getSuperclass(), nameHash, typeHash);
         if (result != null) {
            result.setAccessible(true);
            return result;
         }
      }

      return null;
   }

   private static Object Oo0ooOOo0_M0JA_0bOR0Na_SHELK0VII_NEVOD_GORBaT0GO_ZHIRA(Lookup lookup, String name, MethodType type, MutableCallSite site, Object[] params) throws Throwable {
      MethodHandle handle;
      Method method;
      Field field;
      // The first character of the call-site name picks the operation. An empty name fails here
      // with StringIndexOutOfBoundsException.
      final String mode = String.valueOf(name.charAt(24 - 40 + 34 - 18));
      // The last two call arguments are the owner class name and a packed long:
      // name hash in the high 32 bits, signature hash in the low 32 bits.
      long info = (long)params[params.length - (87 - 152 + 41 + 25)];
      // Example: info 0x123456789ABCDEF0 gives nameHash 0x12345678 here and typeHash 0x9ABCDEF0
      // below.
      int nameHash = (int)(info >> 171 - 340 + 115 + 86);
      int typeHash = (int)info;
      // The owner class name sits just before the packed long.
      String clazzName = (String)params[params.length - (259 - 482 + 56 + 169)];
      Class clazz = Class.forName(clazzName);
      // 'a'..'c' resolve a method, any other mode resolves a field
      if (mode.charAt(0) >= 'a' && mode.charAt(0) <= 'c') {
         method = findMethod(clazz, nameHash, typeHash);
         if (method == null) {
            throw new NoSuchMethodException(clazzName + ' ' + name + ' ' + typeHash);
         }

         MethodType methodType = MethodType.methodType(method.getReturnType(), method.getParameterTypes());
         // methodType omits the receiver. 'a' adapts to exactly that type, so it fits only static
         // methods. 'b' prepends an Object receiver for instance methods. Any other mode uses
         // special (non-virtual) dispatch as seen from HandleBootstrap.
         switch (mode.charAt(0)) {
            case 'a':
               handle = lookup.unreflect(method).asType(methodType);
               break;
            case 'b':
               handle = lookup.unreflect(method).asType(methodType.insertParameterTypes(0, new Class[] {Object.class}));
               break;
            default:
               handle = lookup.unreflectSpecial(method, HandleBootstrap.class).asType(methodType.insertParameterTypes(0, new Class[] {Object.class}));
         }
      } else {
         field = findField(clazz, nameHash, typeHash);
         if (field == null) {
            throw new NoSuchFieldException(clazzName + ' ' + name + ' ' + typeHash);
         }

         // 'd' and 'f' take no receiver, so they fit static fields. 'e' and the default case
         // prepend an Object receiver.
         switch (mode.charAt(0)) {
            case 'd':
               handle = lookup.unreflectGetter(field).asType(MethodType.methodType(field.getType()));
               break;
            case 'e': {
               handle = lookup.unreflectGetter(field).asType(MethodType.methodType(field.getType()).insertParameterTypes((17 - 29 + 21 - 9) - (266 - 309 + 43), new Class[] {Object.class}));
               break;
            }
            case 'f':
               handle = lookup.unreflectSetter(field).asType(MethodType.methodType(Void.TYPE, field.getType()));
               break;
            default: {
               handle = lookup.unreflectSetter(field).asType(MethodType.methodType(Void.TYPE, field.getType()).insertParameterTypes(0, new Class[] {Object.class}));
            }
         }
      }

      // The handle still lacks the trailing String and long that the caller passes, so both are
      // added at the end and ignored. The full argument array then matches when spread.
      handle = MethodHandles.dropArguments(handle, type.parameterCount() - (252 - 310 + 29 + 31), new Class[] {String.class, long.class});
      return handle.asSpreader(Object[].class, params.length).invoke(params);
   }

   public static Object createCallSite(Object caller, Object name, Object type) {
      MutableCallSite site = new MutableCallSite((MethodType)type);
      try {
         // All call arguments are gathered into one Object[]. The lookup, name, type and site are
         // then bound ahead of that array. explicitCastArguments adapts the Object result to the
         // call's return type.
         MethodHandle bootstrap = bootstrapHandle().asCollector(Object[].class, ((MethodType)type).parameterCount());
         bootstrap = MethodHandles.insertArguments(bootstrap, 252 - 333 + 159 - 5 - 73, new Object[] {caller, name, type, site});
         site.setTarget(MethodHandles.explicitCastArguments(bootstrap, (MethodType)type));
         return new ConstantCallSite(site.getTarget());
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static MethodHandle bootstrapHandle() {
      // Cell 0 holds either the bootstrap handle or the error from resolving it. Once set, every
      // later call reuses it.
      Linkage holder = Linkage.cells.get(0);
      if (holder == null) {
         try {
            return (MethodHandle)Linkage.keep(0, MethodHandles.lookup().findStatic(HandleBootstrap.class, "Oo0ooOOo0_M0JA_0bOR0Na_SHELK0VII_NEVOD_GORBaT0GO_ZHIRA", bootstrapType()), null).get();
         } catch (ReflectiveOperationException e) {
            return (MethodHandle)Linkage.keep(0, null, Linkage.failure(e)).get();
         } catch (LinkageError e) {
            return (MethodHandle)Linkage.keep(0, null, e).get();
         }
      }
      return (MethodHandle)holder.get();
   }

   private static MethodType bootstrapType() {
      return MethodType.methodType(Object.class, new Class[] { Lookup.class, String.class, MethodType.class, MutableCallSite.class, Object[].class });
   }

   private static final class Linkage {
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(1);

      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int cell, Object value, LinkageError error) {
         // Only the first writer stores a value. Racing threads all read back the same holder.
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      Object get() {
         // A stored failure is rethrown on every call, not only the first.
         if (this.error != null) throw this.error;
         return this.value;
      }

      static Object site(MethodHandle handle, Object... args) {
         try {
            Object ret = handle.invokeWithArguments(args);
            if (!(ret instanceof CallSite)) {
               throw new ClassCastException();
            }
            // args[2] is the expected MethodType. Any other target type is rejected.
            if (!((CallSite)ret).getTarget().type().equals(args[4 - 2])) {
               throw new WrongMethodTypeException();
            }
            return ret;
         } catch (Error e) {
            throw e;
         } catch (Throwable t) {
            throw new BootstrapMethodError(t);
         }
      }

      static Object constant(MethodHandle handle, Object... args) {
         try {
            if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != Lookup.class) {
               throw new BootstrapMethodError();
            }
            // identity on args[2] casts the result to the requested class.
            return MethodHandles.identity((Class)args[4 - 2]).invoke(handle.invokeWithArguments(args));
         } catch (Error e) {
            throw e;
         } catch (Throwable t) {
            throw new BootstrapMethodError(t);
         }
      }

      static LinkageError failure(ReflectiveOperationException e) {
         // An existing LinkageError cause is returned as is. Otherwise the exception type picks
         // the matching error, with IncompatibleClassChangeError as the fallback.
         if (e.getCause() instanceof LinkageError) {
            return (LinkageError)e.getCause();
         }
         LinkageError error;
         error = new IncompatibleClassChangeError(e.getMessage());
         if (e instanceof IllegalAccessException) {
            error = new IllegalAccessError(e.getMessage());
         }
         if (e instanceof NoSuchMethodException) {
            error = new NoSuchMethodError(e.getMessage());
         }
         if (e instanceof NoSuchFieldException) {
            error = new NoSuchFieldError(e.getMessage());
         }
         error.initCause(e.getCause() == null ? e : e.getCause());
         return error;
      }

      /**
       * Rethrows any throwable unchecked. The RuntimeException return type lets callers write
       * throw pass(t).
       */
      static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
         throw (T)t;
      }
   }
}
