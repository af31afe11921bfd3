/*
 * Fixes a first value; each apply pairs it with the argument through ReflectionHelper.combine and
 * passes that pair to ServiceRegistry.REACHED_PAIR.
 */
package ru.oblavan.launcher;

import java.util.function.Function;

class PartialApplyFunction
  implements Function
{
  final Object value;
  final FunctionBinder function;

  PartialApplyFunction(FunctionBinder binder, Object value)
  {
    this.function = binder;
    this.value = value;
  }

  public Object apply(Object argument) {
    return ServiceRegistry.REACHED_PAIR.apply(ReflectionHelper.combine(this.value, argument));
  }
}
