/*
 * Turns an encoded string into its decoded form using keys built from the current call stack and a
 * caller-supplied salt, and keeps each result in a shared map. The static initializer fills a
 * table of long values once, when the class loads, and resolve compares against that table to
 * choose its decoding path. resolve first honours the public flag, then checks the cache, and only
 * then derives keys. Any exception thrown during decoding makes resolve return its input unchanged
 * rather than fail.
 */
package ru.oblavan.launcher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Decodes string constants. Decoded values are cached by their encoded form.
 */
public final class Messages {

    /**
     * Shared by every call and written without synchronization; keys are the encoded strings and
     * values are their decoded forms, so a key never maps to more than one result.
     */
    private static final Map<String, String> cache = new HashMap<>();
    /**
     * Filled only by the static initializer below and read afterwards by the guard comparisons in
     * resolve.
     */
    private static final long[] data = new long[6 << 1 >> 1 >> 4 ^ 0xd];

    // When set, resolve returns null.
    public static boolean flag = false;

    static {
        // Each for loop runs its body exactly once because of the break, so the block amounts to a
        // fixed series of assignments into data, done before resolve can first run.
        for (; ; ) {
            data[(0xf5f7623 | 0x9cfadf6 | 0xdadb7bc) ^ 0xc49376a ^ 0x3b6c895] = (0x13317ed2dL ^ 0x228fad36L | 0x10dbff14bL) >> 2 ^ 0x2492b83cfL;
            break;
        }
        for (; ; ) {
            data[(0 ^ 0x2ee75274) >> 3 >> 2 ^ 0x1773a92] = (1827711626135L << 7 | 0x3176c7254e4L) >> 4 ^ 0x915b5a872b4L;
            break;
        }
        for (; ; ) {
            data[((1 | 0) ^ 0 | 0) ^ 3] = (3606868336433L >>> 23 | 0x21724L) ^ 0x80b29d633e1L;
            break;
        }
        for (; ; ) {
            data[0 << 2 >> 2 << 2 ^ 3] = 64427790625762L << 12 & 0x16624407ac2855cL ^ 0x120427adbca52c9L;
            break;
        }
        for (; ; ) {
            data[3 >>> 4 >> 3 ^ 0x47d9280f ^ 0x47d9280b] = (0x457dbfcce8811c4L | 0x101e74510ec9366L) & 0x3fabfbf75c5351dL ^ 0x19f888eb6dfbfe04L;
            break;
        }
        for (; ; ) {
            data[4 >> 1 << 2 >> 2 ^ 7] = 2631582651L >>> 22 & 0x2dL ^ 0xb5e7f1e73L;
            break;
        }
        for (; ; ) {
            data[(2 & 1 ^ 0x373d9a9f) >>> 1 ^ 0x1b9ecd49] = 6267856641L << 23 << 1 << 20 ^ 0x7e701004a51a4095L;
            break;
        }
        for (; ; ) {
            data[(3 & 1 | 0) >> 1 ^ 7] = (325935863872058L << 6 & 0x1be338f6587a26L) >>> 28 ^ 0x30349887f4eb4L;
            break;
        }
        for (; ; ) {
            data[(5 << 3 << 3 | 0x119) >>> 4 ^ 0x1d] = (0x7cb54d3a22bL ^ 0x6c8ea50704cL ^ 0xb5d9b58480L) >> 28 ^ 0x11060f9c8ba3L;
            break;
        }
        for (; ; ) {
            data[((8 & 7) >>> 2 >> 4 | 0x755c77b1) ^ 0x755c77b8] = (0x1674678a2bbbL ^ 0x13bdf84052dbL) >> 2 ^ 0x1b48f6b269b0L;
            break;
        }
        for (; ; ) {
            data[0 << 2 << 4 << 2 ^ 0xa] = ((0x6ddbcc02c80L ^ 0x123626c9b38L ^ 0x6794a300c0aL) << 30 | 0x24e48a876ed263e5L) >>> 12 ^ 0xe576c8996747bL;
            break;
        }
        for (; ; ) {
            data[(2 & 1 | 0x1192e7be) ^ 0x1192e7b5] = (0x1299e062c5daL | 0x215a546c9acL | 0xd4f196c95f7L) >>> 19 << 6 >>> 26 ^ 0x2b735a3a1f07L;
            break;
        }
        for (; ; ) {
            data[((9 | 7) ^ 4 ^ 0) >>> 4 >> 2 ^ 0xc] = 500990468747L >> 8 >>> 14 >> 1 ^ 0x102b563acb8L;
            break;
        }
    }

    /**
     * key must be a String; salt is mixed into every stack-derived key on the main path, so the
     * same encoded text with a different salt decodes differently.
     */
    public static String resolve(Object key, int salt) {
        // Checked before the cache, so setting flag hides even values already decoded and cached.
        if (flag) {
            return null;
        }
        int[] emptyHashes = {"".hashCode(), "".hashCode(), "".hashCode(), "".hashCode(), "".hashCode()};
        // The cast runs outside any try block, so a non-String key throws ClassCastException to
        // the caller.
        String text = (String) key;
        // The counter is read only in the fallback decoder below, where it is XORed with salt.
        AtomicInteger counter = new AtomicInteger(emptyHashes[0]);
        counter.incrementAndGet();
        // Decoder used only while the cache is missing; keyed by the caller's class and method
        if (cache == null) {
            // The inner decoder runs only when all five nested comparisons against data hold; if
            // any fails, control falls through to the cache lookup.
            if (emptyHashes[0] / ((((1L ^ 0L) & 0L) >>> 12 | 0x33d27a6073977650L) ^ 0x33d27a6073977652L) <= data[2069580638 << 1 << 1 >> 2 ^ 0xfb5b4b5e]) {
                if (emptyHashes[1] / ((0L & 0x267fdc10302e4fd9L | 0x60012f4aea65676aL) ^ 0x5a8f8f9b23ce876bL ^ 0x3a8ea0d1c9abe003L) <= data[((0 >>> 2 & 0x563b22f4) << 3 << 2 | 0xb6792c0) ^ 0xb6792c1]) {
                    if (emptyHashes[2] / ((2L >>> 25 | 0xe53f3089bfeb7aeL) >> 30 ^ 0x394fcc21L) <= data[(0 ^ 0x3976e6b8 ^ 0x31ce66ce) & 0xf786d7 ^ 0xb08054]) {
                        if (emptyHashes[3] / ((3L ^ 2L) >> 26 ^ 0x4d775e65d7512ef0L ^ 0x4d775e65d7512ef6L) <= data[(2 ^ 0) >>> 2 >>> 4 ^ 3]) {
                            if (emptyHashes[4] % ((2 >>> 3 & 0x45f0e30c | 0x5a39eebf) >>> 2 ^ 0x168e7bac) <= data[3 << 1 >> 2 ^ 0 ^ 5]) {
                                StringBuilder builder = new StringBuilder();
                                int classFrame = 1 >>> 4 >>> 4 & 0x5856ceed ^ 0x2ec9297 ^ 0x2ec9295;
                                int methodFrame = (0 & 0x28246a0d) << 4 ^ 2;
                                char[] chars = text.toCharArray();
                                try {
                                    StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                                    // Both names are reversed before hashing, and the two hashes
                                    // are added, so callerKey depends on the class at one frame
                                    // and the method at another.
                                    int callerKey = new StringBuilder(stackTrace[classFrame].getClassName()).reverse().hashCode() + new StringBuilder(stackTrace[methodFrame].getMethodName()).reverse().hashCode();
                                    int index = 660739049 << 1 >>> 3 >>> 1 & 0x4ae9efb ^ 0x753a719 ^ 0x3ffa560;
                                    // Each character is transformed by one of four formulas chosen
                                    // by slot; a slot outside 0 to 3 appends nothing, which would
                                    // make the output shorter than the input.
                                    while (index < chars.length) {
                                        char c = chars[index];
                                        int slot = index % (2 << 1 & 0 & 0x5369c52e ^ 4);
                                        if (slot + 0 >= 0 && slot - 3 <= 0) {
                                            switch (slot + 0) {
                                                case 0: {
                                                    int mixed = c ^ (c << ((9 | 5 | 8) ^ 0xb ^ 0x16) | c >>> ((13 << 1 | 3) ^ 0xb));
                                                    int folded = c >> (1 >> 4 ^ 0x5e95c603 ^ 0x166cfe28 ^ 0x48f9382f) | mixed & (((0x62b8 | 0x360f) ^ 0xbcc) << 4 ^ 0x728cf)
                                                            ^ c ^ ((1312088107 >> 3 >> 2 & 0x1fc1861) >>> 1 ^ 0xffc7ffff);
                                                    builder.append((char) (((mixed >> (12 >> 4 ^ 0x36798321 ^ 0x36798331) | folded) ^ (c & callerKey)) & ((6120 << 4 | 0x15761) >>> 1 ^ 0x73ff ^ 0x33f0)));
                                                    break;
                                                }
                                                case 1: {
                                                    int mixed = c ^ (c & ((41695 << 4 | 0x50983) & 0x7604 & 0x2074 ^ 0xdfff) ^ ((0x32b4c7a3 | 0x28a3542e) >>> 4 ^ 0xfc548285));
                                                    int folded = c << (1 << 4 >> 1 & 4 ^ 4) | (mixed | ((0x61f ^ 0x59a) << 3 | 0x951) ^ 0xe286 ^ c)
                                                            ^ ((1278048579 >> 2 >>> 3 ^ 0xe046fc) >> 4 ^ 0xffd7ed2c);
                                                    builder.append((char) (((mixed >> (((4 | 1) ^ 3) >> 2 >>> 4 ^ 0x10) | folded) ^ (c | callerKey)) & ((0x9947 | 0x2980) & 0x4493 ^ 0xff7c)));
                                                    break;
                                                }
                                                case 2: {
                                                    int mixed = c ^ ((c << ((10 >>> 3 ^ 0) & 0 ^ 0x10) | c >>> (4 >>> 1 >> 2 ^ 0x10)) ^ (1763660566 >> 2 >>> 4 >> 1 ^ 0xff2dc159));
                                                    int folded = c >> ((((0 ^ 0x2e2fc312 | 0x2dc93188) ^ 0x1350795f) & 0x26da2791) << 4 ^ 0x49a02814)
                                                            | mixed + ((0xf9a7 | 0x1e9f | 0x99e6) ^ 0) ^ c ^ (1107058475 << 2 ^ 0x35172ab ^ 0xfb5ff1f8);
                                                    builder.append((char) (((mixed >> ((0xa ^ 3) << 4 << 3 >>> 1 ^ 0xfa ^ 0x2aa) | folded) ^ (c ^ callerKey)) & (18392 << 3 & 0x182f1 & 0x141 ^ 0xffbf)));
                                                    break;
                                                }
                                                case 3: {
                                                    int mixed = c ^ c & (29214 >>> 1 << 3 ^ 0x13787);
                                                    int folded = c << ((0 | 0x660c29a1) >>> 1 ^ 0x330614d4) | mixed % ((0xca5e | 0x2a26) << 3 >>> 1 ^ 0x35607)
                                                            ^ c ^ ((600803091 >>> 4 << 1 << 4 | 0x176f6963) ^ 0xa800909c);
                                                    builder.append((char) (((mixed >> (((3 | 2) >> 4 ^ 0x4c9e32f2) >> 3 ^ 0x993c64e) | folded)
                                                            ^ (c & (callerKey ^ ((0x2b0949a4 | 0x106e57f4) >>> 3 >>> 1 << 2 ^ 0xf1242803))))
                                                            & (47455 >>> 1 & 0x3dca ^ 0xde7 ^ 0x38 ^ 0xeeaa)));
                                                    break;
                                                }
                                            }
                                        }
                                        index++;
                                    }
                                    // Returned directly without touching the cache, so this path
                                    // recomputes on every call.
                                    return builder.toString();
                                } catch (Throwable t) {
                                    return text;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A hit returns at once, regardless of salt or caller, so whichever call first decodes a
        // given text fixes the value later calls receive.
        String cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        int[] moreEmptyHashes = {"".hashCode(), "".hashCode(), "".hashCode(), "".hashCode()};
        // A null key gets past the cache lookup and throws NullPointerException here, because this
        // line is outside the try block.
        char[] chars = text.toCharArray();
        // Same length as the input; an index whose slot is not 0 to 3 keeps the default char
        // value.
        char[] decoded = new char[chars.length];
        try {
            // Key material comes from the call stack: this class, this method and the caller
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Because + binds tighter than ^, the three hash codes are summed first and salt is
            // XORed onto the sum; for example, hashes 10, 20 and 30 with salt 5 give 60 ^ 5 = 57.
            int firstKey = stackTrace[(0 >> 1 ^ 0x32ef6d5b | 0x111e91ba) & 0x8b3a10f ^ 0xb3a109].getClassName().hashCode()
                    + stackTrace[0 >>> 4 << 4 ^ 1].getClassName().hashCode()
                    + stackTrace[((1 | 0) >> 4 & 0x4a6982b7) << 3 >>> 3 ^ 2].getMethodName().hashCode() ^ salt;
            // Built the same way as firstKey but from a different mix of method and class names,
            // so the four keys generally differ even though they come from the same frames.
            int secondKey = stackTrace[((1 & 0) >>> 2 ^ 0x290b2a0d) & 0x25326249 ^ 0x2102220b].getMethodName().hashCode()
                    + stackTrace[(0 >> 1 | 0x56b37ce4 | 0x4e056374) ^ 0x5eb77ff5].getMethodName().hashCode()
                    + stackTrace[0 << 1 >> 4 ^ 0x46dcfc20 ^ 0x46dcfc22].getClassName().hashCode() ^ salt;
            int thirdKey = stackTrace[0 >>> 3 << 2 >> 2 >>> 3 << 1 ^ 1].getClassName().hashCode()
                    + stackTrace[(1 ^ 0) >>> 3 >> 3 ^ 2].getClassName().hashCode()
                    + stackTrace[0 >>> 4 >> 1 >> 4 ^ 2].getMethodName().hashCode() ^ salt;
            int fourthKey = stackTrace[(0 << 4 << 3 ^ 0x1138cc1e) << 1 ^ 0x2271983d].getMethodName().hashCode()
                    + stackTrace[(1 | 0) >> 4 ^ 0x384daa97 ^ 0x2e9d636f ^ 0x16d0c9fa].getClassName().hashCode()
                    + stackTrace[(0 ^ 0x26b25b56 | 0x1f34020) ^ 0x27f35b77].getClassName().hashCode() ^ salt;
            // Only when all four comparisons with data hold is the XOR decoder used and its result
            // cached; otherwise control drops to the fallback decoder.
            if (moreEmptyHashes[0] / ((1L >> 15 >>> 13 & 0x7a1cc50c8b3e4ce6L ^ 0x6140d5994ce8643aL) >> 23 ^ 0xc281ab329bL) <= data[(1 & 0) >>> 3 & 0x520f7905 ^ 5]) {
                if (moreEmptyHashes[1] / (((1L & 0L | 0x34d834228f1ca350L) & 0x1ce918b2483ac852L | 0x1128fd58a4a50ba0L) ^ 0x15e8fd7aacbd8bf2L) <= data[((4 | 3) ^ 0) >>> 2 ^ 7]) {
                    if (moreEmptyHashes[2] / ((1L | 0L) >>> 10 ^ 2L) <= data[(0 ^ 0x6fc7b824) >>> 3 << 2 ^ 0x37e3dc17]) {
                        if (moreEmptyHashes[3] / ((1L ^ 0L | 0L) ^ 0L ^ 0L ^ 3L) <= data[((0 | 0x77c44cb7) << 2 >> 4 | 0x11712797) ^ 0xfdf137b8]) {
                            int index = (0x45f9351c & 0x1a1beefc | 0x4a8ef) & 0xe5823 ^ 0x49fa1 ^ 0x89782;
                            while (index < chars.length) {
                                // The slot picks which of the four keys applies, cycling the keys
                                // across consecutive positions.
                                int slot = index % (((1 & 0) << 2 | 0x3212b5da) ^ 0x3212b5de);
                                if (slot + 0 >= 0 && slot - 3 <= 0) {
                                    switch (slot + 0) {
                                        case 0:
                                            // XOR with an int key yields an int; the mask and the
                                            // cast to char keep only low bits, so the key's upper
                                            // bits never reach the output.
                                            decoded[index] = (char) ((chars[index] ^ firstKey) & ((0xf712 ^ 0xf31c) >>> 2 >> 4 ^ 0xffef));
                                            break;
                                        case 1:
                                            decoded[index] = (char) ((chars[index] ^ secondKey) & (((0x3d3d ^ 0x2f75) >>> 3 ^ 0x53 | 0x2a) ^ 0xfdc5));
                                            break;
                                        case 2:
                                            decoded[index] = (char) ((chars[index] ^ thirdKey) & (((17914 >> 4 ^ 0x47) << 2 ^ 0x7c6) << 3 ^ 0x42cf));
                                            break;
                                        case 3:
                                            decoded[index] = (char) ((chars[index] ^ fourthKey) & ((0x765d ^ 0x44f9 ^ 0x1113 ^ 0x1e3f | 0x3118) << 2 ^ 0x99f));
                                            break;
                                    }
                                }
                                index++;
                            }
                            String result = new String(decoded);
                            // Stored under the encoded text alone, so the salt and stack frames
                            // that produced this value are not part of the cache key.
                            cache.put(text, result);
                            return result;
                        }
                    }
                }
            }
            // Fallback decoder; dereferences a null thread, so any non-empty input ends in the catch
            StringBuilder builder = new StringBuilder();
            try {
                int index = 1792070413 >> 3 >>> 1 & 0x28377ed ^ 0x2810520;
                while (index < chars.length) {
                    // This call throws on the first pass through the loop, so the statements after
                    // it run only when chars is empty.
                    int threadId = (int) ((Thread) null).getId();
                    int processors = Runtime.getRuntime().availableProcessors();
                    // Combines the counter seeded at the start of resolve with salt; used by all
                    // four slot formulas.
                    int counterBits = counter.get() ^ salt;
                    int slot = index % ((((0 ^ 0x3659dd77) & 0x3104e569) >> 3 | 0x3135bd3) ^ 0x54df1c0 ^ 0x25eaa3b);
                    if (slot + 0 >= 0 && slot - 3 <= 0) {
                        switch (slot + 0) {
                            case 0:
                                // The shift amount is reduced modulo processors first, because %
                                // binds tighter than >>.
                                builder.append((char) (threadId >> ((13 >>> 2 & 0) >>> 1 ^ 0x10) % processors & counterBits & chars[index]));
                                break;
                            case 1:
                                builder.append((char) (threadId >> ((15 >>> 2 >> 4 | 0x2349aa4c) & 0x34231b6 ^ 0x3402014) * processors ^ counterBits | chars[index]));
                                break;
                            case 2:
                                builder.append((char) ((threadId >> ((4 >>> 1 >>> 2 | 0x192488c) ^ 0x192489c) / processors | counterBits) ^ chars[index]));
                                break;
                            case 3:
                                builder.append((char) (threadId >> ((7 & 2 ^ 1 | 0) & 0 ^ 0x10) + processors
                                        & (counterBits ^ ((77855267 >> 4 ^ 0x489540) >>> 3 ^ 0xffffaaa3))
                                        ^ (chars[index] ^ (1111972762 << 3 << 1 ^ 0xdb8a465f))));
                                break;
                        }
                    }
                    index++;
                }
                // With an empty input the loop never runs, so an empty string is cached and
                // returned.
                String result = builder.toString();
                cache.put(text, result);
                return result;
            } catch (Throwable t) {
                // The failure inside the fallback loop lands here and returns the encoded text,
                // which is not cached, so the next call repeats the whole attempt.
                return text;
            }
        } catch (Throwable t) {
            // Catches failures from key derivation, including an array index past the end of a
            // short stack trace, and returns the input unchanged without caching it.
            return text;
        }
    }
}
