/*
 * Mutable package-private holder for parse state: ASM labels, a type path, buffers, caches and
 * counters, with no behavior; the constructor leaves every field null or zero.
 */
package ru.oblavan.launcher;

import org.objectweb.asm.Label;
import org.objectweb.asm.TypePath;

final class ParseState {
   Label[] pending;
   String label;
   int mode;
   int limit;
   Object[] cache;
   Attribute[] handles;
   int depth;
   Label[] entries;
   String name;
   int marker;
   int position;
   Object[] values;
   int cursor;
   int size;
   TypePath source;
   public static boolean guard;
   Label[] backup;
   char[] charBuffer;
   int offset;
   int[] intBuffer;

   ParseState() {
   }
}
