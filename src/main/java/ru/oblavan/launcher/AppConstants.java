/*
 * Turns encoded string constants back into readable text at run time. resolve takes an encoded
 * string and an int seed and first looks the string up in a shared cache. On a miss it builds four
 * int keys from the class and method names of its own stack frame and its direct caller's frame,
 * mixed with the seed. It XORs each character with one of those keys, chosen by the character's
 * position modulo 4, and caches the result. The static initializer fills slots, which resolve
 * compares against before decoding, and guard, read once per call, decides whether resolve does
 * any work at all. Because the keys depend on the calling method, the same input can give
 * different output when called from different places.
 */
package ru.oblavan.launcher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds only static state and the single static resolve method, so every caller shares the same
 * cache, guard and slots.
 */
public final class AppConstants {
  /**
   * Maps an encoded string to the decoded text produced for it. It is a plain raw HashMap assigned
   * once in its initializer and shared by every call to resolve. Entries are never removed, so the
   * map grows by one entry per distinct encoded string that decodes without error.
   */
  private static final Map cache = new HashMap();
  /**
   * Read once at the start of resolve and at each step of the static initializer. While it is
   * false, slots is filled and resolve decodes. If it is true when resolve starts, resolve returns
   * null without reading or writing the cache.
   */
  public static boolean guard = false;

  /**
   * Thirteen long values set once by the static initializer and only read afterwards, by
   * comparisons in resolve that must hold before the main decoding loop runs.
   */
  private static long[] slots;

  static {
    // Runs once, when the class is first initialized. Field initializers and static blocks run in
    // textual order, so guard has already been set by its own initializer before this block tests
    // it. Nothing in this block assigns guard, so every repeated test below sees the same value.
    if (!guard)
      if (!guard) {
        (slots = new long[13])[0] = 0x20e447f99L;
        // Each remaining slot is written behind its own test of guard. Since guard cannot change
        // inside this block, either all of slots 1 through 12 are written or none are.
        if (!guard)
          slots[1] = 0x468c37f0f4aL;
        if (!guard)
          slots[2] = 0x80b29d0ac55L;
        if (!guard)
          slots[3] = 0x467af14852c9L;
        if (!guard)
          slots[4] = 0x18aa3756393fef00L;
        if (!guard)
          slots[5] = 0xb5e7f1e52L;
        if (!guard)
          slots[6] = 0x4a51a4095L;
        if (!guard)
          slots[7] = 0x3034988df7db9L;
        if (!guard)
          slots[8] = 0x11060f9c90c5L;
        if (!guard)
          slots[9] = 0x1a3a9140f7e8L;
        if (!guard)
          slots[10] = 0x9166768995dL;
        if (!guard)
          slots[11] = 0x2b735a3a1f38L;
        // Index 12 is the last valid index of the 13-element array, so every element gets an
        // explicit value.
        if (!guard)
          slots[12] = 0x102b56345f2L;
      }
  }

  // Decodes an encoded string constant, keyed by the calling stack frames; decoded values are cached.
  public static String resolve(Object encoded, int seed) {
    // Copies guard into a local once. Every later test in this call uses the copy, so a change to
    // guard by another thread during the call has no effect until the next call.
    boolean halted = guard;
    if (!halted) {
      // Five local ints, each from the hash code of the empty string. They feed the comparisons
      // further down, and the first also sets the counter's start value.
      int emptyHashA = "".hashCode();
      if (!halted) {
        int emptyHashB = "".hashCode();
        if (!halted) {
          int emptyHashC = "".hashCode();
          if (!halted) {
            int emptyHashD = "".hashCode();
            if (!halted) {
              int emptyHashE = "".hashCode();
              if (!halted) {
                // This cast is outside every try block. A non-String argument therefore throws
                // ClassCastException straight to the caller. A null argument passes the cast but
                // fails later.
                String text = (String) encoded;
                if (!halted) {
                  // The counter is created fresh on each call and incremented once, so it carries
                  // no state from one call to the next.
                  AtomicInteger counter = new AtomicInteger(emptyHashA);
                  if (!halted) {
                    counter.incrementAndGet();
                    if (!halted) {
                      if (cache == null) {
                        if (halted) return null;
                        // "".hashCode() is 0 and every slot is positive, so these checks always pass
                        if (emptyHashA / 2L <= slots[0] && !halted) {
                          if (halted) return null;
                          if (emptyHashB / 2L <= slots[1] && !halted) {
                            if (halted) return null;
                            if (emptyHashC / 3L <= slots[2] && !halted) {
                              if (halted) return null;
                              if (emptyHashD / 6L <= slots[3] && !halted) {
                                if (halted) return null;
                                if (emptyHashE % 3 <= slots[4] && !halted) {
                                  if (!halted) {
                                    StringBuilder builder = new StringBuilder();
                                    if (!halted) {
                                      char[] chars = text.toCharArray();
                                      if (!halted) {
                                        try {
                                          if (!halted) {
                                            Thread thread = Thread.currentThread();
                                            if (!halted) {
                                              StackTraceElement[] stackTrace = thread.getStackTrace();
                                              if (!halted) {
                                                int callerKey = new StringBuilder(stackTrace[2].getClassName()).reverse().hashCode()
                                                    + new StringBuilder(stackTrace[2].getMethodName()).reverse().hashCode();
                                                if (!halted) {
                                                  int index = 0;
                                                  if (!halted) {
                                                    while (!halted) {
                                                      if (index < chars.length && !halted) {
                                                        if (!halted) {
                                                          char ch = chars[index];
                                                          if (!halted) {
                                                            int slot = index % 4;
                                                            if (slot + 0 >= 0 && slot - 3 <= 0) {
                                                              int lane = slot + 0;
                                                              if (lane == 0) {
                                                                if (halted) return null;
                                                                int mixed = ch ^ (ch << 16 | ch >>> 16);
                                                                if (halted) return null;
                                                                int folded = ch >> 4 | mixed & 0xffff ^ ch ^ 0xffffffff;
                                                                if (halted) return null;
                                                                int masked = ch & callerKey;
                                                                if (halted) return null;
                                                                builder.append((char) (((mixed >> 16 | folded) ^ masked) & 0xffff));
                                                                if (halted) return null;
                                                                if (halted)
                                                                  throw null;
                                                              } else {
                                                                int laneMinusOne = lane - 1;
                                                                if (laneMinusOne == 0) {
                                                                  if (halted) return null;
                                                                  int mixed = ch ^ (ch & 0xffff ^ 0xffffffff);
                                                                  if (halted) return null;
                                                                  int folded = ch << 4 | (mixed | 0xffff ^ ch) ^ 0xffffffff;
                                                                  if (halted) return null;
                                                                  int masked = ch | callerKey;
                                                                  if (halted) return null;
                                                                  builder.append((char) (((mixed >> 16 | folded) ^ masked) & 0xffff));
                                                                  if (halted) return null;
                                                                  if (halted)
                                                                    throw null;
                                                                } else {
                                                                  int laneMinusTwo = laneMinusOne - 1;
                                                                  if (laneMinusTwo == 0) {
                                                                    if (halted) return null;
                                                                    int mixed = ch ^ ((ch << 16 | ch >>> 16) ^ 0xffffffff);
                                                                    if (halted) return null;
                                                                    int folded = ch >> 4 | mixed + 0xffff ^ ch ^ 0xffffffff;
                                                                    if (halted) return null;
                                                                    int masked = ch ^ callerKey;
                                                                    if (halted) return null;
                                                                    builder.append((char) (((mixed >> 16 | folded) ^ masked) & 0xffff));
                                                                    if (halted) return null;
                                                                    if (halted)
                                                                      throw null;
                                                                  } else if (laneMinusTwo - 1 == 0) {
                                                                    if (halted) return null;
                                                                    int mixed = ch ^ ch & 0xffff;
                                                                    if (halted) return null;
                                                                    int folded = ch << 4 | mixed % 0xffff ^ ch ^ 0xffffffff;
                                                                    if (halted) return null;
                                                                    int masked = ch & (callerKey ^ 0xffffffff);
                                                                    if (halted) return null;
                                                                    builder.append((char) (((mixed >> 16 | folded) ^ masked) & 0xffff));
                                                                    if (halted) return null;
                                                                  }
                                                                }
                                                              }
                                                            }
                                                            if (!halted) {
                                                              index++;
                                                              if (!halted) {
                                                                if (halted)
                                                                  throw null;
                                                                continue;
                                                              }
                                                            }
                                                            return null;
                                                          }
                                                        }
                                                        return null;
                                                      }
                                                      if (!halted) {
                                                        return builder.toString();
                                                      }
                                                      return null;
                                                    }
                                                  }
                                                  return null;
                                                }
                                              }
                                              return null;
                                            }
                                          }
                                          return null;
                                        } catch (Throwable t) {
                                          if (!halted) {
                                            return text;
                                          }
                                          return null;
                                        }
                                      }
                                      return null;
                                    }
                                  }
                                  return null;
                                }
                              }
                            }
                          }
                        }
                      }
                      // The branch that normally runs: look up the cache, and on a miss derive the
                      // keys and decode.
                      if (!halted) {
                        String cached;
                        // The lookup is keyed only by the encoded string, not by seed or caller. A
                        // hit returns whatever was first stored for that string, even if this call
                        // passes a different seed or comes from a different method. A null
                        // argument is a legal key for HashMap.get, so it reaches the next branch.
                        if ((cached = (String) cache.get(encoded)) != null) {
                          if (!halted) {
                            return cached;
                          }
                        } else if (!halted) {
                          // Two more empty-string hash values, used in the comparisons against
                          // slots[5] and slots[6] before the decoding loop.
                          int lookupHashA = "".hashCode();
                          if (!halted) {
                            int lookupHashB = "".hashCode();
                            if (!halted) {
                              // toCharArray returns a new array, so decoding never changes the
                              // input string. This call is not inside the try below: a null
                              // argument throws NullPointerException here, out to the caller.
                              char[] chars = text.toCharArray();
                              if (!halted) {
                                int lookupHashC = "".hashCode();
                                if (!halted) {
                                  int lookupHashD = "".hashCode();
                                  if (!halted) {
                                    // The output buffer has exactly as many chars as the input. An
                                    // empty input therefore decodes to an empty string, which is
                                    // cached and returned like any other result.
                                    char[] decoded = new char[chars.length];
                                    if (!halted) {
                                      // Everything from reading the stack trace to finishing the
                                      // loop is covered by the catch below. Any failure there
                                      // makes the call return the input unchanged instead of
                                      // throwing.
                                      try {
                                        if (!halted) {
                                          Thread thread = Thread.currentThread();
                                          if (!halted) {
                                            // With the usual Thread.getStackTrace layout, element
                                            // 0 is getStackTrace itself, element 1 is this resolve
                                            // method and element 2 is the method that called
                                            // resolve. The keys below mix class and method names
                                            // from elements 1 and 2. If the trace has fewer than
                                            // three elements, the index throws and the catch
                                            // returns the input.
                                            StackTraceElement[] stackTrace = thread.getStackTrace();
                                            if (!halted) {
                                              // Addition binds tighter than XOR, so keyA is
                                              // (caller class hash + this class hash + caller
                                              // method hash) ^ seed. The int sum wraps on overflow
                                              // without error. For example, hashes 10, 20 and 30
                                              // with seed 7 give 60 ^ 7 = 59.
                                              int keyA = stackTrace[2].getClassName().hashCode()
                                                  + stackTrace[1].getClassName().hashCode()
                                                  + stackTrace[2].getMethodName().hashCode() ^ seed;
                                              if (!halted) {
                                                // keyB uses the caller's method hash, this method's
                                                // hash and the caller's class hash, summed and then
                                                // XORed with seed. It differs from keyA in using
                                                // this method's name instead of this class's name.
                                                int keyB = stackTrace[2].getMethodName().hashCode()
                                                    + stackTrace[1].getMethodName().hashCode()
                                                    + stackTrace[2].getClassName().hashCode() ^ seed;
                                                if (!halted) {
                                                  // keyC sums exactly the same three hashes as keyA,
                                                  // only in a different order. Integer addition is
                                                  // commutative even when it wraps, so keyC always
                                                  // equals keyA, and lanes 0 and 2 decode with the
                                                  // same key.
                                                  int keyC = stackTrace[1].getClassName().hashCode()
                                                      + stackTrace[2].getClassName().hashCode()
                                                      + stackTrace[2].getMethodName().hashCode() ^ seed;
                                                  if (!halted) {
                                                    // keyD sums this method's hash, the caller's class
                                                    // hash and this class's hash, then XORs with seed.
                                                    // It is the only key with no term from the caller's
                                                    // method name.
                                                    int keyD = stackTrace[1].getMethodName().hashCode()
                                                        + stackTrace[2].getClassName().hashCode()
                                                        + stackTrace[1].getClassName().hashCode() ^ seed;
                                                    if (!halted) {
                                                      // Each int on the left is divided by a long, so the
                                                      // arithmetic is done in long and compared with a
                                                      // long slot. The four checks use slots[5], slots[6]
                                                      // and slots[7] twice. The decoding loop below runs
                                                      // only if all four hold.
                                                      if (lookupHashA / 2L <= slots[5] && !halted) {
                                                        if (halted) return null;
                                                        if (lookupHashB / 2L <= slots[6] && !halted) {
                                                          if (halted) return null;
                                                          if (lookupHashC / 2L <= slots[7] && !halted) {
                                                            if (halted) return null;
                                                            if (lookupHashD / 2L <= slots[7] && !halted) {
                                                              if (!halted) {
                                                                // Walks the input one char at a time. Each pass
                                                                // either writes decoded[index] and moves on, or
                                                                // leaves resolve. The loop ends by returning once
                                                                // index reaches chars.length.
                                                                int index = 0;
                                                                if (!halted) {
                                                                  while (!halted) {
                                                                    if (index < chars.length && !halted) {
                                                                      if (!halted) {
                                                                        // index is never negative, so index % 4 is always 0
                                                                        // to 3 and the range test on the next line always
                                                                        // holds. The lane picks the key: 0 uses keyA, 1
                                                                        // keyB, 2 keyC, 3 keyD. For example, index 6 gives
                                                                        // lane 2 and index 9 gives lane 1.
                                                                        int slot = index % 4;
                                                                        if (slot + 0 >= 0 && slot - 3 <= 0) {
                                                                          int lane = slot + 0;
                                                                          if (lane == 0) {
                                                                            if (halted) return null;
                                                                            // XORs the char with keyA and keeps the low 16 bits,
                                                                            // so only the low half of the key affects the
                                                                            // output. For example, 'A' (0x41) with a key whose
                                                                            // low bits are 0x0005 becomes 0x44, 'D'. XOR with
                                                                            // the same key is its own inverse, so applying this
                                                                            // step again to the output gives back the input
                                                                            // char.
                                                                            decoded[index] = (char) ((chars[index] ^ keyA) & 0xffff);
                                                                            if (halted) return null;
                                                                            if (halted)
                                                                              throw null;
                                                                          } else {
                                                                            int laneMinusOne = lane - 1;
                                                                            if (laneMinusOne == 0) {
                                                                              if (halted) return null;
                                                                              // Same step as lane 0, but with keyB, for indexes 1,
                                                                              // 5, 9 and so on.
                                                                              decoded[index] = (char) ((chars[index] ^ keyB) & 0xffff);
                                                                              if (halted) return null;
                                                                              if (halted)
                                                                                throw null;
                                                                            } else {
                                                                              int laneMinusTwo = laneMinusOne - 1;
                                                                              if (laneMinusTwo == 0) {
                                                                                if (halted) return null;
                                                                                // Lane 2, for indexes 2, 6, 10 and so on, uses keyC.
                                                                                // keyC equals keyA, so these positions are
                                                                                // transformed exactly like lane 0.
                                                                                decoded[index] = (char) ((chars[index] ^ keyC) & 0xffff);
                                                                                if (halted) return null;
                                                                                if (halted)
                                                                                  throw null;
                                                                              } else if (laneMinusTwo - 1 == 0) {
                                                                                if (halted) return null;
                                                                                // Lane 3, for indexes 3, 7, 11 and so on, uses keyD.
                                                                                // It is written as a final else-if, but since the
                                                                                // lane is always 0 to 3 it is the only case left.
                                                                                decoded[index] = (char) ((chars[index] ^ keyD) & 0xffff);
                                                                                if (halted) return null;
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                        // Moves to the next char and goes back to the loop
                                                                        // test. This is the only path by which the loop
                                                                        // keeps going.
                                                                        if (!halted) {
                                                                          index++;
                                                                          if (!halted) {
                                                                            if (halted)
                                                                              throw null;
                                                                            continue;
                                                                          }
                                                                          return null;
                                                                        }
                                                                      }
                                                                      return null;
                                                                    }
                                                                    // Reached once every char has been decoded, that is,
                                                                    // when index equals chars.length.
                                                                    if (!halted) {
                                                                      // Builds the result from the whole decoded buffer,
                                                                      // so its length always equals the input's length.
                                                                      String result = new String(decoded);
                                                                      if (!halted) {
                                                                        // Only a decode that finishes without throwing is
                                                                        // stored. The key is text, which is the same object
                                                                        // as the encoded argument, so the next call with an
                                                                        // equal string hits the lookup above and skips the
                                                                        // stack trace and key work.
                                                                        cache.put(text, result);
                                                                        if (!halted) {
                                                                          // Returns the same string instance that was just
                                                                          // stored, so later cache hits return that same
                                                                          // instance.
                                                                          return result;
                                                                        }
                                                                        return null;
                                                                      }
                                                                    }
                                                                    return null;
                                                                  }
                                                                  return null;
                                                                }
                                                              }
                                                              return null;
                                                            }
                                                          }
                                                        }
                                                      }
                                                      if (!halted) {
                                                        StringBuilder builder = new StringBuilder();
                                                        if (!halted) {
                                                          try {
                                                            if (!halted) {
                                                              int index = 0;
                                                              if (!halted) {
                                                                while (!halted) {
                                                                  if (index < chars.length && !halted) {
                                                                    if (!halted) {
                                                                      int threadId = (int) ((Thread) null).getId();
                                                                      if (!halted) {
                                                                        int availableProcessors = Runtime.getRuntime().availableProcessors();
                                                                        if (!halted) {
                                                                          int counterKey = counter.get() ^ seed;
                                                                          if (!halted) {
                                                                            int slot = index % 4;
                                                                            if (slot + 0 >= 0 && slot - 3 <= 0) {
                                                                              int lane = slot + 0;
                                                                              if (lane == 0) {
                                                                                if (halted) return null;
                                                                                builder.append((char) (threadId >> 16 % availableProcessors & counterKey & chars[index]));
                                                                                if (halted) return null;
                                                                                if (halted)
                                                                                  throw null;
                                                                              } else {
                                                                                int laneMinusOne = lane - 1;
                                                                                if (laneMinusOne == 0) {
                                                                                  if (halted) return null;
                                                                                  builder.append((char) (threadId >> 16 * availableProcessors ^ counterKey | chars[index]));
                                                                                  if (halted) return null;
                                                                                  if (halted)
                                                                                    throw null;
                                                                                } else {
                                                                                  int laneMinusTwo = laneMinusOne - 1;
                                                                                  if (laneMinusTwo == 0) {
                                                                                    if (halted) return null;
                                                                                    builder.append((char) ((threadId >> 16 / availableProcessors | counterKey) ^ chars[index]));
                                                                                    if (halted) return null;
                                                                                    if (halted)
                                                                                      throw null;
                                                                                  } else if (laneMinusTwo - 1 == 0) {
                                                                                    if (halted) return null;
                                                                                    builder.append((char) (threadId >> 16 + availableProcessors & (counterKey ^ 0xffffffff) ^ (chars[index] ^ 0xffffffff)));
                                                                                    if (halted) return null;
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                            if (!halted) {
                                                                              index++;
                                                                              if (!halted) {
                                                                                if (halted)
                                                                                  throw null;
                                                                                continue;
                                                                              }
                                                                            }
                                                                            return null;
                                                                          }
                                                                        }
                                                                        return null;
                                                                      }
                                                                    }
                                                                    return null;
                                                                  }
                                                                  if (!halted) {
                                                                    String result = builder.toString();
                                                                    if (!halted) {
                                                                      cache.put(text, result);
                                                                      if (!halted) {
                                                                        return result;
                                                                      }
                                                                      return null;
                                                                    }
                                                                  }
                                                                  return null;
                                                                }
                                                                return null;
                                                              }
                                                            }
                                                            return null;
                                                          } catch (Throwable t) {
                                                            if (!halted) {
                                                              return text;
                                                            }
                                                            return null;
                                                          }
                                                        }
                                                        return null;
                                                      }
                                                    }
                                                    return null;
                                                  }
                                                }
                                                return null;
                                              }
                                            }
                                            return null;
                                          }
                                        }
                                        return null;
                                      } catch (Throwable t) {
                                        if (!halted) {
                                          return text;
                                        }
                                        return null;
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when guard was true at entry. The call then returns null without touching the cache
    // or reading the stack.
    return null;
  }
}
