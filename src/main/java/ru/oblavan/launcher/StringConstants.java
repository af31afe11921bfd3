/*
 * Decodes strings that were encoded with a per-character XOR. The decode method takes an encoded
 * string and an int salt. It builds four int keys from hash codes of class and method names on the
 * current thread's stack, each combined with the salt. Each character is then XORed with one of
 * those keys, chosen by its position modulo four. Results go into a shared map keyed by the
 * encoded text, which is checked before any stack walk. A static initializer fills a long array
 * that decode reads only as bounds in its guard comparisons, and any exception during decoding
 * makes decode return its input unchanged.
 */
package ru.oblavan.launcher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class StringConstants
{
    /**
     * Filled once in the static initializer below and afterwards only read, as upper bounds in
     * decode's comparisons.
     */
    private static final long[] data;
    
    /**
     * Public and writable by any class; while set, decode returns null for every input, ahead of
     * any cache lookup.
     */
    public static boolean disabled;
    
    /**
     * Maps encoded text to its decoded result, ignoring both the salt and the call site. The first
     * decoding stored for a text is what every later call with that text receives, and the shown
     * code never removes entries.
     */
    private static final Map<String, String> cache;
    
    static {
        // Assigned once here, so decode's later cache lookups find this same map for as long as
        // the class is loaded.
        cache = new HashMap<>();
        data = new long[(5 & 0 | 0x66d84461) >> 1 & 0xf81c36f ^ 0x300022d];
        StringConstants.data[(432855281 >>> 4 & 0x422651 ^ 0x2d9) >> 1 ^ 0x36c] = (5426142862L >>> 2 & 0x17dda801L | 0xac041bfL)
                ^ 0x69edec8L ^ 0x21203e0eeL;
        StringConstants.data[0 << 4 >> 2 >>> 2 ^ 1] = 1212694012168L >> 16 >> 8 ^ 0x468c37e1510L;
        StringConstants.data[1 << 4 >>> 4 ^ 3] = 3263308394535L << 3 << 30 ^ 0x98ace84529d0ac55L;
        StringConstants.data[(((0 | 0x5c7780da) & 0x1dd5a2a3) >> 4 ^ 0x1a383f8) >> 2 ^ 0x19b6ff] = ((0x45342a1ba79bL
                | 0x26b126497257L) & 0x584e8bd0edc3L) >> 14 ^ 0x467bf1587b8aL;
        StringConstants.data[2 << 1 >>> 1 ^ 6] = (0xf5cfa44ee93fed7L & 0xaff742a69cc368aL) >> 26 ^ 0x18aa3754ae23ef1aL;
        StringConstants.data[(0 ^ 0x108c6025 | 0x185fb3) & 0xb3a2547 ^ 0x182502] = 41744746155L >> 22 ^ 0x98bL
                ^ 0xb5e7f3139L;
        StringConstants.data[((3 ^ 0 | 2) ^ 2) >> 2 << 3 ^ 6] = 19491906276L >> 28 >>> 11 >> 5 ^ 0x1a1eb319cf107ee6L
                ^ 0x1a1eb31d6a0a3e73L;
        StringConstants.data[(((5 | 1) ^ 3) >> 4 >> 1 | 0x61e8f64e) ^ 0x61e8f649] = (601641692136114L << 11
                | 0x268cde153afe062L) ^ 0x86cf26f670dbf05L ^ 0xe2a7e8f5b70315aL ^ 0x153c42524b1d0384L;
        StringConstants.data[(1 ^ 0) >>> 4 ^ 8] = (0x5c28b409df5L ^ 0x13fa06f0e5L) >>> 21 >>> 8 >>> 30 << 4
                ^ 0x11060f9c90c5L;
        StringConstants.data[6 << 4 >> 1 & 0x26 ^ 0x29] = ((0x5f8601ae91L ^ 0x574da170cfL) & 0x51da36a72L | 0x2eea8a7L)
                ^ 0x1a3a9aae1d1fL;
        StringConstants.data[(8 ^ 0) >>> 3 << 2 >> 2 >> 3 ^ 0xa] = 1473696398478L >>> 8 ^ 0xe91280a4L ^ 0x917d9653f85L;
        StringConstants.data[(0xa ^ 6) >> 2 >>> 3 ^ 0xb] = 18375135518921L >> 25 >> 25 >>> 26 ^ 0x2b735a3a1f38L;
        StringConstants.data[(4 << 1 | 2 | 3) ^ 7] = (((600508464090L >>> 30 | 0x166L) ^ 0x35fL) >>> 13
                | 0x755301d80f4d7598L) ^ 0x755300daba2e306aL;
    }
    
    // The keys are built from the class and method names found on the call stack (this method and its caller)
    // mixed with the salt, so a string only decodes correctly from the call site it was encoded for.
    public static String decode(final Object encoded, final int salt) {
        // This is checked before the cache, so disabling takes effect even for strings already
        // decoded and cached.
        if (StringConstants.disabled) {
            return null;
        }
        final int firstCheck = "".hashCode();
        final int secondCheck = "".hashCode();
        final int thirdCheck = "".hashCode();
        final int fourthCheck = "".hashCode();
        final int fifthCheck = "".hashCode();
        // The parameter is typed Object, but a non-String argument throws ClassCastException here.
        // This line is outside every try block, so that exception reaches the caller instead of
        // being swallowed.
        final String text = (String) encoded;
        // The counter's value is read only in the fallback branch further down, where it is XORed
        // with the salt.
        final AtomicInteger counter = new AtomicInteger(firstCheck);
        counter.incrementAndGet();
        if (StringConstants.cache == null) {
            if (firstCheck / ((1L >>> 1 >> 3 | 0x5257ef93320b73a8L) ^ 0x5257ef93320b73aaL)
                    <= StringConstants.data[(0x1eefd544 & 0x14644411 ^ 0xceecd73 | 0xc08b467) ^ 0x1c8abd77]
                    && secondCheck / (((0L | 0x7de0640dedf76912L) >>> 18 | 0x1317af130f7aL) >>> 7 ^ 0x3eff7e26fcL)
                    <= StringConstants.data[0 >>> 1 >> 3 >> 2 ^ 1]
                    && thirdCheck / (2L << 18 >> 29 << 20 ^ 0x2c98ea1a2c1b0710L ^ 0x2c98ea1a2c1b0713L)
                    <= StringConstants.data[(1 >> 1 << 3 | 0x43b33091) ^ 0x43b33093]
                    && fourthCheck / (2L & 1L & 0xaf56243d9ec4dfeL ^ 6L)
                    <= StringConstants.data[((2 | 0) >>> 3 | 0x4a27f42d) ^ 0x4a27f42e]
                    && fifthCheck % ((2 << 3 >> 4 | 0 | 0) ^ 2)
                    <= StringConstants.data[(1 & 0 & 0x175fe749) << 3 >> 3 ^ 4]) {
                final StringBuilder builder = new StringBuilder();
                final char[] chars = text.toCharArray();
                try {
                    final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                    final int key = new StringBuilder(stackTrace[((1 << 1 ^ 1) & 0) >>> 4 ^ 2].getClassName())
                            .reverse().hashCode()
                            + new StringBuilder(stackTrace[(1 & 0) << 4 ^ 0x342607d9 ^ 0x342607db].getMethodName())
                            .reverse().hashCode();
                    for (int index = 0; index < chars.length; index++) {
                        final char c = chars[index];
                        final int slot = index % 4;
                        if (slot >= 0 && slot <= 3) {
                            if (slot == 0) {
                                final int rotated = c ^ (c << ((0xd ^ 0xb | 0) ^ 0x16) | c >>> ((9 & 5 | 0) & 0 ^ 0x10));
                                final int folded = c >> (((0 ^ 0x3ab625d5) >>> 1 & 0xff7256c) >>> 3 ^ 0x1aa6009)
                                        | rotated & (4199 >> 3 >>> 4 ^ 0xffdf) ^ c
                                        ^ ((0x3d52080f | 0x146f2cfb) << 4 >> 2 ^ 0xa034c03);
                                final int keyed = c & key;
                                builder.append((char) (((rotated >> ((9 | 1 | 3) >> 2 ^ 0x12) | folded) ^ keyed)
                                        & ((0xd0e7 | 0x1aba) << 3 ^ 0x62807)));
                            } else if (slot == 1) {
                                final int rotated = c ^ (c & ((30462 >> 2 & 0x141a | 0x10a3) ^ 0xeb44)
                                        ^ (1874478256 >>> 3 << 1 ^ 0xe4116ed3));
                                final int folded = c << (2 << 4 >>> 1 << 4 ^ 0x42 ^ 0x146)
                                        | (rotated | 25499 >>> 3 ^ 0x717 ^ 0x2f8 ^ 0xf663 ^ c)
                                        ^ ((0x5e67f970 ^ 0x4d41c95a) << 1 ^ 0xd9b39fab);
                                final int keyed = c | key;
                                builder.append((char) (((rotated >> ((3 ^ 1) << 1 << 1 << 1 ^ 0) | folded) ^ keyed)
                                        & ((49591 << 1 >> 2 | 0x21d5) << 2 ^ 0x17883)));
                            } else if (slot == 2) {
                                final int rotated = c ^ ((c << (7 >> 4 & 0x3278fffa ^ 0x10)
                                        | c >>> ((12 >>> 4 | 0x95c3636) << 1 << 1 ^ 0x9f0f197 ^ 0x2c80295f))
                                        ^ (1989082367 << 2 >>> 3 ^ 0xe4b88180));
                                final int folded = c >> (((1 ^ 0) >> 2 | 0x2349d5ee) ^ 0x2349d5ea)
                                        | rotated + (55478 << 4 >>> 2 ^ 0x39d27) ^ c
                                        ^ (1814448628 << 2 >> 3 >> 1 << 4 ^ 0x45dce813 ^ 0xaba303c);
                                final int keyed = c ^ key;
                                builder.append((char) (((rotated >> (10 >> 2 << 1 ^ 2 ^ 0x16) | folded) ^ keyed)
                                        & (((0x8292 ^ 0x1970) & 0x6801) << 1 & 0xbd2 ^ 0xffff)));
                            } else if (slot == 3) {
                                final int rotated = c ^ c & (46042 >>> 3 >> 3 >>> 3 ^ 0xffa6);
                                final int folded = c << (3 >>> 4 << 3 >>> 2 >> 2 ^ 4)
                                        | rotated % (4730 >>> 4 << 3 << 3 ^ 0xb63f) ^ c
                                        ^ ((1530356087 >>> 4 ^ 0x2774fac) >> 3 ^ 0xff0778c8);
                                final int keyed = c & (key ^ (((0x59905738 | 0x25c5d381) >> 4 & 0x57ba3f6) >> 2
                                        ^ 0xfea9bfa3));
                                builder.append((char) (((rotated >> ((0xf & 5 & 0 | 0x70bc4ed) ^ 0x70bc4fd) | folded)
                                        ^ keyed) & ((55865 << 4 | 0x474f0) >>> 3 ^ 0x14101)));
                            }
                        }
                    }
                    return builder.toString();
                } catch (Throwable e) {
                    return text;
                }
            }
        }
        // The encoded text alone is the key, so two call sites that pass the same encoded text get
        // one shared result, whatever salts they pass.
        final String cached = StringConstants.cache.get(encoded);
        if (cached != null) {
            return cached;
        }
        final int sixthCheck = "".hashCode();
        final int seventhCheck = "".hashCode();
        final char[] chars = text.toCharArray();
        final int eighthCheck = "".hashCode();
        final int ninthCheck = "".hashCode();
        final char[] decoded = new char[chars.length];
        try {
            // Frames are picked below by fixed positions in this array. Inserting another method
            // call between the caller and decode would shift which names feed the keys and change
            // every decoded character.
            final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Because + binds tighter than ^, the three hash codes are summed first, with int
            // overflow wrapping silently, and only that total is XORed with the salt. The other
            // three keys follow the same shape with a different mix of class and method names.
            final int firstKey = stackTrace[(0 & 0x725a49bf) >> 1 ^ 2].getClassName().hashCode()
                    + stackTrace[((0 >>> 3 ^ 0x27f0abb) << 4 | 0x1563d5d6) ^ 0x37f3fff7].getClassName().hashCode()
                    + stackTrace[(1 | 0) >> 4 ^ 2].getMethodName().hashCode() ^ salt;
            final int secondKey = stackTrace[1 << 4 << 4 & 0xa3 ^ 2].getMethodName().hashCode()
                    + stackTrace[(0 | 0x411457da) & 0x3dc3d415 & 0xf6dbcd ^ 0x5001].getMethodName().hashCode()
                    + stackTrace[((1 | 0) & 0) >>> 2 ^ 2].getClassName().hashCode() ^ salt;
            final int thirdKey = stackTrace[((0 << 4 | 0x12f29377) >>> 4 | 0xb5aa09) ^ 0x1bfab3e].getClassName()
                    .hashCode() + stackTrace[((1 | 0) ^ 0) >>> 1 >> 1 ^ 2].getClassName().hashCode()
                    + stackTrace[((0 & 0x73692e2c) << 1 | 0xfc182cf) ^ 0xfc182cd].getMethodName().hashCode() ^ salt;
            final int fourthKey = stackTrace[(0 & 0x788ca253 ^ 0x4176e491) >>> 3 ^ 0x82edc93].getMethodName()
                    .hashCode() + stackTrace[1 >>> 4 << 4 >>> 4 ^ 2].getClassName().hashCode()
                    + stackTrace[0 >> 4 >>> 1 >>> 1 ^ 1].getClassName().hashCode() ^ salt;
            // When every guard holds, the text is decoded with the four keys and cached. Otherwise
            // control falls through to the fallback loop below.
            if (sixthCheck / (0L << 8 >>> 8 ^ 2L) <= StringConstants.data[(4 | 0 | 0) >> 4 ^ 5]
                    && seventhCheck / (0L >> 26 & 0x7e6b8a91d499b1d1L ^ 0x6870872ef72b420dL ^ 0x6870872ef72b420fL)
                    <= StringConstants.data[(0 ^ 0x78ff24f4) << 4 ^ 0x8ff24f46]
                    && eighthCheck / ((0L & 0x50d3d4bc214d8786L | 0x2dc93d82ffa1a9dcL | 0x143c3bfaccea13d8L) << 23
                    ^ 0xfd7ff5ddee000002L) <= StringConstants.data[(0 >>> 4 >>> 2 | 0x14cd8ac1) ^ 0x14cd8ac6]
                    && ninthCheck / ((0L | 0x101a35e3deda63a4L) >> 8 ^ 0x101a35e3deda61L)
                    <= StringConstants.data[(0 | 0x5f7f3fa9) << 3 << 3 >>> 4 ^ 0xdfcfea3]) {
                // Each character uses one key by position. For example, index 5 gives 5 % 4 = 1
                // and is XORed with secondKey, and index 8 gives 0 and uses firstKey, so the keys
                // repeat every four characters.
                for (int index = 0; index < chars.length; index++) {
                    final int slot = index % 4;
                    if (slot >= 0 && slot <= 3) {
                        if (slot == 0) {
                            // The cast to char keeps only the low 16 bits, so the upper bits of
                            // the key never reach the decoded character.
                            decoded[index] = (char) ((chars[index] ^ firstKey) & ((0xbead ^ 0x1cc3) >> 1 ^ 0x1f9
                                    ^ 0xaf31));
                        } else if (slot == 1) {
                            decoded[index] = (char) ((chars[index] ^ secondKey)
                                    & (43503 << 4 >> 2 & 0x8682 ^ 0x797f));
                        } else if (slot == 2) {
                            decoded[index] = (char) ((chars[index] ^ thirdKey)
                                    & (50477 >> 2 << 4 & 0x2c371 ^ 0x2ffcf));
                        } else if (slot == 3) {
                            decoded[index] = (char) ((chars[index] ^ fourthKey)
                                    & ((0x828c & 0x2bae) >>> 2 ^ 0xff5c));
                        }
                    }
                }
                // An empty input skips the loop and yields an empty string, which is cached like
                // any other result.
                final String result = new String(decoded);
                // Stored under the encoded text rather than the salt, so this exact result is
                // reused on every later call with the same text.
                StringConstants.cache.put(text, result);
                return result;
            }
            // For an empty input this loop body never runs. The empty result is then cached and
            // returned without reaching the throwing dereference inside the loop.
            final StringBuilder builder = new StringBuilder();
            try {
                for (int index = 0; index < chars.length; index++) {
                    // Dereferences null and throws, so a non-empty input comes back unchanged from the catch below.
                    final int threadId = (int) ((Thread) null).getId();
                    final int availableProcessors = Runtime.getRuntime().availableProcessors();
                    final int mixedCounter = counter.get() ^ salt;
                    final int slot = index % 4;
                    if (slot >= 0 && slot <= 3) {
                        if (slot == 0) {
                            builder.append((char) (threadId >> ((0 & 0x38278c22) << 4 >>> 1 ^ 0x10) % availableProcessors
                                    & mixedCounter & chars[index]));
                        } else if (slot == 1) {
                            builder.append((char) (threadId >> (((4 ^ 1) >>> 1 & 0) >>> 4 ^ 0x10) * availableProcessors
                                    ^ mixedCounter | chars[index]));
                        } else if (slot == 2) {
                            builder.append((char) ((threadId >> ((11 << 4 & 0x3f | 0xb | 0x32) ^ 0x2b)
                                    / availableProcessors | mixedCounter) ^ chars[index]));
                        } else if (slot == 3) {
                            builder.append((char) (threadId >> (9 << 3 >>> 2 << 1 ^ 0x34) + availableProcessors
                                    & (mixedCounter ^ (252579788 << 2 ^ 0x1e861823 ^ 0xdd41d8ec))
                                    ^ (chars[index] ^ ((1678806959 >>> 3 >>> 1 ^ 0x61dcda2 | 0x52f715) ^ 0xffa108a2))));
                        }
                    }
                }
                final String result = builder.toString();
                StringConstants.cache.put(text, result);
                return result;
            } catch (Throwable e) {
                // Catches the exception raised inside the loop and returns the encoded text
                // itself. In this case nothing is put in the cache, so the next call tries again.
                return text;
            }
        } catch (Throwable e) {
            // Covers failures in the stack walk or key building, such as a stack shorter than the
            // positions read above. The input is again returned uncached.
            return text;
        }
    }
}
