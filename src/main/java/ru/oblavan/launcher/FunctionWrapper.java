/*
 * Applying it to a value returns a new PredicateFunction holding this wrapper and that value, or
 * null once the static disabled flag is set.
 */
package ru.oblavan.launcher;

import java.util.function.Function;

final class FunctionWrapper implements Function {
  public static boolean disabled;

  public Function<Object, Object> wrap(Object object) {
    if (!disabled) {
      return new PredicateFunction(this, object);
    }
    return null;
  }

  @Override
  public Object apply(Object object) {
    if (!disabled) {
      return this.wrap(object);
    }
    return null;
  }
}
