/*
 * Adapts an Action into a task: call returns the action's result, or null when disabled3 is set.
 */
package ru.oblavan.launcher;

final class RunnableTask extends DelegatingTask {
   final Action action;
   public static boolean disabled3;

   @Override
   protected Object call() {
      boolean off = disabled3;
      if (!off) {
         return this.action.run();
      }

      return null;
   }

   RunnableTask(Action actionToRun) {
      super();
      this.action = actionToRun;
   }
}
