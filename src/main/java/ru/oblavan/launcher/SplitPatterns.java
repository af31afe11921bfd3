/*
 * Splits one delimited string into compiled regular expressions and tests a collection of names
 * against them position by position. The constructor splits its source with the shared delimiter
 * pattern that the static initializer builds, and compiles each piece. matchesAllOf is the package
 * entry point and forwards to matchesAll. The static guard flag, read at the start of each method,
 * makes them skip their work when set.
 */
package ru.oblavan.launcher;

import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Pattern;

final class SplitPatterns {

   /**
    * One compiled pattern for each piece of the source, in the order the pieces appeared.
    */
   private final Pattern[] patterns;

   private static Pattern delimiter;

   /**
    * Array factory for Stream.toArray, which passes in the exact element count.
    */
   private static Pattern[] newPatternArray( final int count ) {
      final boolean halted = guard;
      return !halted ? new Pattern[ count ] : null;
   }

   SplitPatterns( final CharSequence source )
   {
      // delimiter is set by the static initializer, which runs before any constructor.
      this.patterns = delimiter.splitAsStream( source )
              .map( Pattern::compile )
              .toArray( SplitPatterns::newPatternArray );
   }

   private boolean matchesAll( final Collection<String> names ) {
      final boolean halted = guard;

      if ( !halted ) {
         // With more patterns than names, some pattern has nothing to match, so this returns a
         // fixed result without looking at any name.
         if ( patterns.length > names.size() && !halted ) {
            if ( !halted ) {
               return ( ( 0x2a2aaa4a | 0xed71f11 ) >> 4 >> 3 << 1 ^ 0xbbfefc ) != 0;
            }
         } else if ( !halted ) {
            // Names are paired with patterns in iteration order, and names beyond the pattern
            // count are ignored.
            Iterator<String> it = names.iterator();

            if ( !halted ) {
               int index = ( 0x627c12d9 | 0x52e44e57 ) & 0x6db48914 ^ 0x60b40814;

               if ( !halted ) {
                  final int length = patterns.length;

                  while( !halted ) {
                     if ( index < length && !halted ) {
                        // Each pattern must match the whole name (matches, not find), and the
                        // first failure ends the loop.
                        if ( !patterns[ index ].matcher( it.next() ).matches() && !halted ) {
                           return ( ( 0x3582a6f8 | 0x3535fc4c | 0x17e9639d ) ^ 0x37fffffd ) != 0;
                        }
                        ++index;
                        continue;
                     }
                     return ( ( ( 0 | 0x7a230df6 ) << 4 | 0x634541c1 ) & 0x2850ba75 ^ 0x20509a60 ) != 0;
                  }
               }
            }
         }
      }
      return ( 1087570166 << 4 & 0x25fb892 & 0x76ecc & 0x24e & 0x4b444bd6 ^ 0 ) != 0;
   }

   static {
      boolean halted;
      halted = SplitPatterns.guard;

      if ( !halted ) {
         if ( !halted ) {
            // The decoded text is quoted so it matches literally, and one computed character is
            // appended after the quoted part.
            delimiter = Pattern.compile( Pattern.quote( StringConstants.decode( "\u2692", ( 0x18fabf31 & 0xc0e4b16 | 0x3f28b46 | 0x7a62730 ) ^ 0xbd15b44c ) ) + ( char ) ( ( 16 << 4 | 0xb3 ) ^ 0x198 ) );
         }
      }
   }

   public static boolean guard;

   /**
    * The raw Collection is passed straight through to matchesAll.
    */
   static boolean matchesAllOf( SplitPatterns instance, Collection names ) {
      final boolean halted = guard;
      return !halted ? instance.matchesAll( names ) : ( ( 0 ^ 0x68ea6ffe ) >> 3 << 4 ^ 0xd1d4dff1 ) != 0;
   }

}
