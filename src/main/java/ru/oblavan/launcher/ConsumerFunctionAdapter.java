/*
 * Turns a Consumer into a Function: apply passes its argument to the consumer's accept and returns
 * null, while host is only stored.
 */
package ru.oblavan.launcher;

import java.util.function.Consumer;
import java.util.function.Function;

class ConsumerFunctionAdapter implements Function {
   final AcceptFunction host;
   final Object consumer;

   ConsumerFunctionAdapter(AcceptFunction host, Object consumer) {
      this.host = host;
      this.consumer = consumer;
   }

   @Override
   public Object apply(Object value) {
      ((Consumer)this.consumer).accept(value);
      return null;
   }
}
