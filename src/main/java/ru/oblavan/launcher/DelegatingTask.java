package ru.oblavan.launcher;

import javafx.concurrent.Task;

public abstract class DelegatingTask extends Task {
   public static boolean disabled;

   /**
    * Yields null unless a subclass overrides it.
    */
   protected Object call() {
      return null;
   }

   public void execute(String value) {
      boolean off = ru.oblavan.launcher.DelegatingTask.disabled;
      if (!off & !off) {
         MethodBridge.invokeBinary(this, value);
      }

   }

   /**
    * Both values go to MethodBridge unchanged.
    */
   public void delay(long initialDelay, long period) {
      boolean off = ru.oblavan.launcher.DelegatingTask.disabled;
      if (!off & !off) {
         MethodBridge.invokeWithLongs(this, initialDelay, period);
      }

   }

   static {
      if (!disabled) {
         ;
      }

   }
}
