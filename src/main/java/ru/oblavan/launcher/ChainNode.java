/*
 * Pairs an ASM Label with an integer index and a mutable parent link, so nodes can form an upward
 * chain.
 */
package ru.oblavan.launcher;

import org.objectweb.asm.Label;

final class ChainNode {

   final Label tree;

   final int index;

   ChainNode parent;

   ChainNode( final int index, final Label tree, final ChainNode parent ) {
      this.index = index;
      this.tree = tree;
      this.parent = parent;
   }

   public static boolean guard;

}
