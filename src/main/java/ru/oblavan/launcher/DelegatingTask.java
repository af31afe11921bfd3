/*
 * A JavaFX Task base whose setMessage and setProgress forward to MethodBridge unless the static
 * disabled flag is set; call returns null unless overridden.
 */
package ru.oblavan.launcher;

import javafx.concurrent.Task;

public abstract class DelegatingTask extends Task {
   public static boolean disabled;

   protected Object call() {
      return null;
   }

   public void setMessage(String message) {
      boolean off = disabled;
      if (!off) {
         MethodBridge.updateMessage(this, message);
      }

   }

   public void setProgress(long done, long max) {
      boolean off = disabled;
      if (!off) {
         MethodBridge.updateProgress(this, done, max);
      }

   }
}
