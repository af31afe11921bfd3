/*
 * Calls a Function's one-argument Object method through a MethodHandle that the static initializer
 * resolves once, so a receiver typed as Object can be invoked. When the static disabled flag is
 * set, invokeFunction returns null and the initializer skips the lookup, which leaves the handle
 * null.
 */
package ru.oblavan.launcher;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;
import java.util.function.Function;

public final class FunctionInvoker {

  private static final MethodHandle functionHandle;

  public static boolean disabled;

  private FunctionInvoker() {}

  public static Object invokeFunction(Object receiver, Object argument) {

    if (!disabled) {
      try {
        if (disabled) return null;

        // The receiver is passed as the handle's first argument, so it must be a Function.
        return functionHandle.invoke(receiver, argument);
      } catch (Throwable throwable) {
        // Any Throwable from the call goes to ReflectionHelper.propagate, and its result is
        // returned.
        if (!disabled) return ReflectionHelper.propagate(throwable);
      }
      return null;
    }
    return null;
  }

  static {

    MethodHandle handle = null;
    if (!disabled) {
      try {
        if (!disabled) {
          // Cache a MethodHandle for a Function method taking and returning Object
          handle =
              ReflectionHelper.lookup.findVirtual(
                  Function.class,
                  StringConstants.decode(
                      "\u037d\u2721\u036c\u7e2b\u0365",
                      ((0x19d60b89 ^ 0x7ef134d) >>> 3 | 0x22a88c6) >>> 2 ^ 0x3cd32821),
                  MethodType.methodType(Object.class, Object.class));
        }
      } catch (Throwable throwable) {
        if (!disabled) {
          // A failed lookup stops class initialization instead of leaving the handle unset.
          throw new InternalError(throwable);
        }
      }
    }
    functionHandle = handle;
  }
}
