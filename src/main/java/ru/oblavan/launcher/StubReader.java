/*
 * A Reader whose read and close throw AssertionError unless the static disabled flag is set, so
 * any normal use fails.
 */
package ru.oblavan.launcher;

import java.io.Reader;

final class StubReader extends Reader {
   public static boolean disabled;

   @Override
   public int read(char[] buffer, int start, int length) {
      if (!disabled) {
         throw new AssertionError();
      }

      return 0x2A5E8288;
   }

   @Override
   public void close() {
      if (!disabled) {
         throw new AssertionError();
      }
   }
}
