package ru.oblavan.launcher;

final class ParseState {
   LauncherContext[] pending;
   String label;
   int mode;
   int limit;
   Object[] cache;
   SalaNode[] handles;
   int depth;
   LauncherContext[] entries;
   String name;
   int marker;
   int position;
   Object[] values;
   int cursor;
   int size;
   JsonSource source;
   public static boolean guard;
   LauncherContext[] backup;
   char[] charBuffer;
   int offset;
   int[] intBuffer;

   ParseState() {
   }

   static {
      if (!guard) ;
   }
}
