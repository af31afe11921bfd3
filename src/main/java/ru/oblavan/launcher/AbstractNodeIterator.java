/*
 * Walks the links of a LinkedChain, starting after its head link and stopping when the walk comes
 * back to head, so head works as a sentinel that is never handed out. A snapshot of the chain's
 * modCount lets nextNode fail fast on outside changes. remove goes through the owner's removeNode
 * and then takes a new snapshot, so the iterator's own removals are allowed. Each method reads the
 * static guard flag first and skips its work when it is set.
 */
package ru.oblavan.launcher;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class AbstractNodeIterator implements Iterator {

   /**
    * Link that the next nextNode call hands out; it equals owner.head once the walk is done.
    */
   Link next;

   /**
    * Set by nextNode and cleared by remove, so a second remove without a nextNode in between
    * throws IllegalStateException.
    */
   Link lastReturned;

   int expectedModCount;

   final LinkedChain owner;

   AbstractNodeIterator( final LinkedChain owner ) {
      this.owner = owner;
      this.next = owner.head.next;
      this.lastReturned = null;
      // Any later change to owner.modCount that does not come through remove makes nextNode throw.
      this.expectedModCount = owner.modCount;
   }

   @Override
   public final void remove() {
      final boolean halted = guard;

      if ( !halted ) {
         if ( ( lastReturned == null ) && !halted ) {
            throw new IllegalStateException();
         }
         if ( !halted ) {
            this.owner.removeNode( lastReturned, ( 1994710767 & 0x7e3d034 >> 4 ^ 0x5e3f613c | 0x1342319f ^ 0x1342319e ) != 0 );
            if ( !halted ) {
               lastReturned = null;
               if ( !halted ) {
                  // Takes a new snapshot after this removal so the next nextNode call does not
                  // throw ConcurrentModificationException.
                  this.expectedModCount = this.owner.modCount;
               }
            }
         }
      }
   }

   final Link nextNode() {
      final boolean halted = guard;
      final Link value;

      if ( !halted ) {
         value = this.next;
         if ( !halted ) {
            // Reaching head means the walk has gone all the way around.
            if ( ( value == this.owner.head ) && !halted ) {
               throw new NoSuchElementException();
            }
            if ( !halted ) {
               if ( this.owner.modCount != this.expectedModCount && !halted ) {
                  throw new ConcurrentModificationException();
               } else if( !halted ) {
                  // next already points past the returned link, so the walk can go on after remove
                  // unlinks it.
                  this.next = value.next;
                  if( !halted ) {
                     this.lastReturned = value;
                     if( !halted ) {
                        return value;
                     }
                  }
               }
            }
         }
      }

      // Reached only when guard is set, in which case callers get null instead of a link.
      return null;
   }

   @Override
   public final boolean hasNext() {
      final boolean halted = guard;
      int result;

      if ( !halted ) {
         // The answer depends only on whether next has come back to head, and each branch returns
         // a fixed constant.
         if ( this.next == this.owner.head && !halted ) {
            result = ( 0x454db5d ^ 0x1827388 ) << 4 << 1 ^ 0xbad51aa0;
            return result != 0;
         } else if ( !halted ) {
            result = ( 0 >>> 4 >> 1 & 0x3d3cffcd & 0x4a957c0d ^ 1 );
            if ( halted ) {
               throw null;
            }
            return result != 0;
         }
      }
      return ( ( 0 & 0x55ff43b8 | 0x83573b | 0x7775d6 ) ^ 0xf777fe ) != 0;
   }

   /**
    * When true, remove does nothing, nextNode returns null and hasNext returns its final constant.
    */
   public static boolean guard;

}
