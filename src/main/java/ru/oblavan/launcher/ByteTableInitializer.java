/*
 * Builds one fixed array of bytes during class initialization and publishes it through a public
 * static field for other code to index. The static block reads the guard flag, allocates the
 * array, and then runs a long series of statements that each write one element. Each index and
 * each value is an integer constant expression made of literals joined by shifts, AND, OR and XOR,
 * and each value is narrowed to byte. Nothing in the class runs after initialization, so readers
 * share the array exactly as the block left it, or get null if guard was set.
 */
package ru.oblavan.launcher;

/**
 * Holds only static members, so it is used without creating instances. The first active use, such
 * as reading table, triggers the static block below exactly once per class loader, and the
 * language's initialization lock makes other threads wait until that block has finished.
 */
public class ByteTableInitializer {

    /**
     * Has no initializer, so it holds its default false when the static block reads it. It is
     * public and not final, so other code can assign it later, but by then the static block has
     * already run and will not run again. Changing guard after initialization therefore has no
     * effect on table.
     */
    public static boolean guard;

    /**
     * Being final, the field must be definitely assigned on every path through the static block,
     * which is why the else branch assigns null explicitly. Final fixes only the reference.
     * Because the field is public, any class can still overwrite individual elements, and every
     * reader sees the same shared array.
     */
    public static final transient byte[] table;

    static {
        // Fills the byte table at class load unless the guard flag is set.
        if (!guard && !guard) {
            // The allocation has to come before any element write. The length is a constant
            // expression, and new byte[] fills every slot with zero, so any slot that no statement
            // below targets reads as 0. Every index below must fall in the range from 0 up to
            // length minus one. An index outside that range would throw
            // ArrayIndexOutOfBoundsException during initialization, which first use reports as
            // ExceptionInInitializerError and later uses report as NoClassDefFoundError.
            table = new byte[(141 << 3) >> 4 ^ 0x160];
            // In Java, shifts bind tighter than &, & binds tighter than ^, and ^ binds tighter
            // than |, and shifts of the same precedence group left to right. So the index parses
            // as ((((861999049 << 2) >> 3) >> 4) | 0x7bbc31e | 0x2a7fc455) ^ 0xffffcf7f. A hex
            // literal with bit 31 set, such as 0xffffcf7f, is a negative int, not a long.
            table[(861999049 << 2 >> 3 >> 4 | 0x7bbc31e | 0x2a7fc455) ^ 0xffffcf7f] = (byte) (20 >>> 4 << 4 ^ 0x20);
            // The (byte) cast keeps only the low 8 bits of the int and drops the rest, so high
            // bits in the large constants never reach the stored value. For example, (byte) 0x1ff
            // is -1 and (byte) 0x180 is -128. Any low byte above 0x7f is stored as a negative
            // byte.
            table[0 ^ 0x301710f8 ^ 0x16c116eb ^ 0x26d60612] = (byte) ((0x706c330 & 0x4c30f9c | 0x75e46b) & 0x19180b6 ^ 0xffee7fb0);
            table[(0 & 0x879cad4 ^ 0x64466038 | 0x29f60414) ^ 0x289b15d ^ 0x6f7fd563] = (byte) ((0 ^ 0x6e6e85db) >> 1 >> 1 ^ 0xeaf4765 ^ 0x1534e612);
            // Here >> copies the sign bit into the vacated positions, while >>> fills them with
            // zeros. The two agree on non-negative operands and differ on negative ones. For
            // example, -16 >> 2 is -4, while -16 >>> 2 is 1073741820. Swapping one operator for
            // the other can change a stored byte or an index.
            table[(0 >> 4 | 0x65165b2f) & 0xfaecae8 ^ 0x25b32b2 ^ 0x75d7899] = (byte) ((0xe ^ 4) >> 2 << 1 >> 1 ^ 0x20);
            table[(1 ^ 0) >>> 4 ^ 4] = (byte) ((0xb ^ 3 ^ 3) >>> 2 >>> 4 ^ 0x30);
            table[0 ^ 0xd32cb96 ^ 0xcd1ab26 ^ 0x1e360b5] = (byte) ((5 ^ 4 ^ 0) & 0 ^ 0xd);
            // The identities x & 0 == 0, x | 0 == x and x ^ 0 == x hold for any int. So when a
            // parenthesized group is ANDed with 0, nothing inside that group affects the final
            // index or value, and only the terms after it count.
            table[((2 ^ 0) >>> 1 & 0) << 2 ^ 6] = (byte) ((3 ^ 1) >>> 1 ^ 7);
            table[(3 ^ 1 | 1) >> 1 ^ 0 ^ 0 ^ 6] = (byte) (((3 ^ 0) >> 3 | 0x75ec7e05) ^ 0x75ec7e0c);
            table[(4 >>> 4 >>> 3 | 0x37b7ff88) ^ 0x32606ca ^ 0x3491f94a] = (byte) (((30 >>> 1 << 3 | 0x25) >>> 1 | 1) ^ 0x15);
            // Left shifts of large int literals silently discard the bits pushed past bit 31 and
            // can flip the sign, with no exception thrown. On the value side this does not matter,
            // because only the low byte survives the cast. An index, however, must still come out
            // non-negative after every step.
            table[((6 ^ 5) >>> 4 & 0x2b3ce053) >> 2 ^ 9] = (byte) ((1801001869 << 1 & 0x7a479bf8 ^ 0x1cdc314a) >>> 3 & 0x6f8e4e8 ^ 0xff273bce);
            table[((4 | 3 | 0) & 5) << 2 >> 1 ^ 0] = (byte) ((50 << 3 ^ 0xe8 ^ 0x75) >>> 2 ^ 0xb);
            table[(9 ^ 8) >> 3 ^ 0xb] = (byte) ((203071320 >> 4 | 0x63ecb6) >> 2 ^ 0xffc704fb);
            // The statements only write and never read table, so they do not depend on one
            // another. Their order matters only when two of them resolve to the same slot, and in
            // that case the later write replaces the earlier one.
            table[(0 << 4 | 0x1d2773f | 0x1a1afba) ^ 0x1f3ffb3] = (byte) ((0x5c45d01c & 0x107f8f73) << 1 ^ 0xdf74ffd7);
            table[(4 ^ 3 | 5) << 2 & 0xb ^ 5] = (byte) ((1 >>> 2 >> 4 | 0x4b5d0a29) >>> 3 ^ 0x96ba148);
            table[(3 & 1) >>> 1 << 1 ^ 0xe] = (byte) ((0 ^ 0x6ab9eba7) >> 3 ^ 0xd573d75);
            table[(0xb | 1) >> 4 & 0x2674a23c ^ 0xf] = (byte) ((0 & 0x42846ce3) << 4 & 0x5cc0ac19 ^ 1);
            table[(9 | 0 | 0) ^ 0x19] = (byte) (((0 & 0xc78f3ed & 0x60af907d) >> 4 | 0x642b5b90) ^ 0x642b5b91);
            // Because >> binds tighter than ^, this index is ((1 ^ 0 | 0) >> 1) ^ 0x11, with the
            // inner group evaluated as (1 ^ 0) | 0. The trailing XOR constant sets the final
            // position, so a small term before it can only flip the low bits of that constant.
            table[(1 ^ 0 | 0) >> 1 ^ 0x11] = (byte) ((0 >> 1 ^ 0xa5db523) >>> 2 ^ 0x2976d4d);
            table[(9 ^ 3 | 4 | 0xb) ^ 0x1d] = (byte) (((0x6e87bf6e | 0x28961c3d) >>> 2 ^ 0x14c1fc0) << 2 ^ 0x6ba7c07c);
            table[(3 | 1) >> 1 ^ 0x12] = (byte) ((0 << 4 ^ 0x664212bd ^ 0x4244d297) >> 1 ^ 0x12036016);
            table[((0xf ^ 2) >>> 1 & 4) >>> 4 ^ 0x14] = (byte) (1356783273 >>> 3 << 2 ^ 0xd79090d6);
            table[19 >> 2 >>> 1 ^ 0x17] = (byte) (0 >>> 4 >>> 4 ^ 0x2bc476ec ^ 0x2bc476ed);
            table[(7 ^ 5) & 0 ^ 0x16] = (byte) ((1 | 0) ^ 0 ^ 0 ^ 0 ^ 0xe);
            table[7 >>> 1 << 4 >> 2 ^ 0x1b] = (byte) ((0x63033766 ^ 0x1b4d8380 | 0x37210603 | 0x491fa0cf) >> 4 ^ 0x7f7fb6e);
            // The int shift operators use only the low five bits of the right operand as the shift
            // count. For example, x << 33 equals x << 1, and x >>> 32 equals x. Every count in
            // this block is a small literal, so no masking happens here, but editing a count above
            // 31 would wrap it silently.
            table[(3 & 0 ^ 0x26384e31 | 0x19a99a44) << 4 ^ 0xfb9de748] = (byte) (((27 >>> 4 | 0) ^ 0 | 0) ^ 0x31);
            table[(4 | 3) >>> 3 ^ 0x19] = (byte) ((0x5898b3e4 ^ 0x28ddf5e5) >>> 4 << 4 ^ 0x8fbab982);
            table[(13 >>> 1 | 0) & 1 ^ 0x1a] = (byte) (0 << 2 >>> 4 ^ 1);
            table[(25 << 3 & 0x60) >> 4 ^ 0x1f] = (byte) ((7 << 2 & 7 | 0) ^ 0xe);
            table[(0x12 ^ 0xa) << 2 >>> 1 ^ 0x2c] = (byte) ((1 >> 3 ^ 0x7b0a69a4 | 0x22fb9d36) ^ 0x7bfbfdb4);
            table[(0x16 ^ 3) >>> 2 ^ 0x18] = (byte) ((0x5a344707 & 0x1c43b61a) << 1 & 0x10bb4d28 ^ 0xeffff382);
            table[(0x13 | 2) >> 4 << 4 >>> 1 << 4 ^ 0x9e] = (byte) ((0 & 0x1130b101) >>> 3 ^ 1);
            // Every operand is a literal, so by the language's rules each full index and value is
            // a constant expression with a fixed result. Moving a term between the index side and
            // the value side changes which slot gets written, not just the stored value.
            table[((0x14 | 0x11 | 5) & 0x10) << 4 ^ 0x11f] = (byte) ((0 << 1 << 2 | 0x1ae46757) >>> 4 ^ 0x1ae4674);
            table[((0x18 | 0x11) & 0xc | 0) & 5 ^ 0x20] = (byte) ((0x12016a6f ^ 0x449775f) & 0x5ace9d6 ^ 0x4080910);
            table[(5 >> 2 | 0) >>> 3 >>> 1 ^ 0x21] = (byte) (1402974800 >>> 2 & 0x1e63120 ^ 0xff19dfa9);
            table[11 << 4 << 1 << 4 >>> 2 ^ 0x5a2] = (byte) ((6 >>> 4 & 0x4c222141 | 0x4ce87898) ^ 0x4ce8788c);
            table[(0x18 & 0x17 | 4) >> 4 & 0 ^ 0x23] = (byte) (((0x3e5e414d ^ 0xf423968) << 2 | 0x6703d1f0) ^ 0x188c0e6b);
            table[(15 >> 2 << 4 | 0x2f) ^ 0x1b] = (byte) ((1558344637 >> 3 | 0x23f36db) >> 2 ^ 0x241f3f9 ^ 0xff51d3c5);
            table[(0x15 ^ 0x10) >> 3 >> 1 ^ 0x25] = (byte) ((9 ^ 1) >>> 2 ^ 0xd);
            // To change an entry safely, a plain int constant in the range -128 to 127 can be
            // assigned to a byte element without a cast. Any constant outside that range, or any
            // value that is not constant, needs the explicit (byte) cast shown on each line, or
            // the assignment will not compile.
            table[(3 & 2) << 2 ^ 0x2e] = (byte) ((0xd ^ 4) >>> 4 >> 1 ^ 0x4b);
            table[(0x21 | 0) >> 4 >>> 2 ^ 0x27] = (byte) ((0x2d | 0x23) >> 2 ^ 0x38);
            table[((1 >> 3 | 0x165f4d67) ^ 0xee1098a) >>> 4 ^ 0x18be466] = (byte) ((0xa & 7) << 4 ^ 0x2b);
            table[(0xd | 4) >>> 4 ^ 0x29] = (byte) ((1930112957 >> 1 & 0x8a4d0d5) << 2 ^ 0xddedbcbc);
            table[(1 >>> 2 | 0x3fe34621) >> 1 ^ 0x1ff1a33a] = (byte) ((65 << 3 >> 2 >>> 4 & 3) >>> 2 ^ 0x5a);
            table[16 >> 3 >> 3 ^ 0x2b] = (byte) (((0x1cbc21ca ^ 0x30f173c | 0x1ae409c4) >>> 3 | 0x247e37f) >>> 4 ^ 0xffc001fe);
            table[(3 >>> 2 | 0x145b6106) ^ 0xc167ab8 ^ 0x184d1b92] = (byte) ((0x6db20009 ^ 0x51dff0f5 ^ 0x571cb06) >> 4 ^ 0xfc6e3c53);
            table[(0x1e & 0xc) << 3 ^ 0x4d] = (byte) ((0x15baf864 | 0x146d8697) >> 1 << 1 & 0x128b57b5 ^ 0xef74a908);
            table[((0xd ^ 4) >> 4 << 4 | 0x58c18eb1) ^ 0x58c18e9f] = (byte) ((57 >>> 1 | 0x16) ^ 0x11 ^ 0x66);
            table[39 >>> 3 << 2 & 0xa ^ 0x2f] = (byte) (1942699067 << 2 >> 2 << 4 << 2 ^ 0xd30f178);
            table[((0x16 & 0x15) << 1 ^ 0x10 ^ 0x22) >> 4 ^ 0x31] = (byte) ((1565448498 >> 3 ^ 0x3cbd2f1 | 0x82c2a92) << 4 >> 3 ^ 0xf23a86d);
            table[(0 >>> 1 ^ 0x383d634b) & 0x23de0a0 ^ 0x1b9bed ^ 0x26fbdc] = (byte) (((905692905 >>> 3 ^ 0x449f7f2) >>> 4 | 0x89c9e) ^ 0xffd0032e);
            // The expression 22 >> 1 << 4 << 4 & 0x60b groups as (((22 >> 1) << 4) << 4) & 0x60b,
            // because shifts bind tighter than &. Masking with & can only clear bits, so the
            // following ^ 0x232 decides which bits end up set in the index.
            table[22 >> 1 << 4 << 4 & 0x60b ^ 0x232] = (byte) (745146568 << 2 >>> 2 >> 3 ^ 0xfa72be99);
            table[(5 ^ 1) >> 1 & 0 ^ 0x33] = (byte) ((0x1a & 0x14) << 4 ^ 0xab ^ 0x72 ^ 0x1a3);
            table[0x2c & 0x29 & 0x27 ^ 0x14] = (byte) ((111 << 3 | 0x13d) ^ 0x303);
            table[(6 ^ 3) & 1 & 0 ^ 0x35] = (byte) (0x28 ^ 0x25 ^ 0xa ^ 0 ^ 0x62);
            table[((8 | 7) ^ 8) >> 3 ^ 0x36] = (byte) ((17182305 << 3 & 0x3d5c733 | 0xce3f1 | 0x12d00a) ^ 0xffe00c0b);
            table[((44 << 2 & 0x77 | 0x14) & 0x24 | 0x17) ^ 0] = (byte) (15 << 3 << 1 ^ 0xe8);
            table[((0xf & 5) >>> 4 ^ 0x20f8b42d) >>> 4 ^ 0x20f8b7a] = (byte) (27 << 3 >>> 4 ^ 0x72);
            table[((49 << 4 >> 2 | 0x95) & 0x2f) >> 2 ^ 0x38] = (byte) (1973240744 >> 3 >> 1 ^ 0xf8a62b92);
            table[(0x29 ^ 6 ^ 0x22) & 9 ^ 0x33] = (byte) (((2 >> 4 & 0x13e8d8d7 ^ 0x521c9617) >> 1 | 0x1151bf37) ^ 0x395fff2a);
            table[(37 << 1 | 0x22) ^ 0x51] = (byte) (((0x22f946d1 | 0x2f4f25e) ^ 0x15820545 | 0x254bb9) >>> 1 << 3 ^ 0x22001110);
            table[35 >>> 1 << 4 ^ 0x12c] = (byte) ((80087656 << 3 >> 2 << 1 ^ 0x1c1824a) >>> 2 ^ 0xfb499511);
            table[5 ^ 4 ^ 0 ^ 0x3c] = (byte) ((1903945070 << 1 | 0x46f8dcee) >>> 2 ^ 0xc6400832);
            table[0x2b ^ 4 ^ 0x1a ^ 0xb] = (byte) (((0x32 ^ 0x30) >>> 2 | 0x26c83536 | 0x699dd8d) ^ 0x26d9fdfa);
            table[(25 >> 1 | 3) ^ 0xd ^ 0x3d] = (byte) ((0x14 & 8) << 4 << 4 ^ 0x8e63575 ^ 0x8e6355c);
            // Every write goes to a byte array, and Java bytes are signed. Any code that reads an
            // element and needs its unsigned value from 0 to 255 has to mask it, as in table[i] &
            // 0xff. Without the mask, a stored high byte widens to a negative int.
            table[(7 ^ 2 | 1 | 4) >> 1 & 1 ^ 0x40] = (byte) ((0x12 ^ 0) << 2 >> 4 >>> 1 ^ 0x23);
            table[2 << 3 >>> 2 << 4 >>> 1 ^ 0x61] = (byte) (26 >> 3 >>> 2 ^ 0x50);
            table[(2 >>> 4 >>> 3 | 0x301f5cb6 | 0x1a372f99) ^ 0x1c8dc07a ^ 0x26b2bf87] = (byte) ((0x2a66a9f0 | 0x21c200df) & 0x2975422a ^ 0x2797ae3 ^ 0xd4e2856f);
            table[((0x2d | 0x1e) & 0x35 | 0x30) ^ 0x76] = (byte) ((0x10 | 9) << 3 >>> 4 ^ 0x18);
            table[(63 >> 2 << 1 | 0x13) ^ 0x5b] = (byte) ((0x56684c14 & 0x449746dd) >> 2 & 0x1006c9b6 ^ 0xeffffefc);
            table[(0x12 | 0x10) >> 4 & 0 ^ 0x45] = (byte) ((2 | 0) >> 3 ^ 0x1e);
            table[(0x28 ^ 0x1c) >>> 3 ^ 0x40] = (byte) (9 >>> 4 >> 2 << 2 ^ 0x1c);
            table[((1 | 0 | 0) >>> 1 | 0xeae6000) ^ 0xeae6047] = (byte) (((0x22 ^ 0) >>> 3 & 3) >>> 4 ^ 0x58);
            table[(16 >>> 2 ^ 3 ^ 2) >>> 2 ^ 0x49] = (byte) ((0x29eb6f2b | 0x43dd79a) >>> 4 ^ 0xfd200047);
            table[(0x37 & 0x26 ^ 0x1a) << 3 ^ 0x1a9] = (byte) ((0xd | 4) ^ 2 ^ 0x28);
            table[(69 << 1 & 0x2a) >>> 2 ^ 0x48] = (byte) ((0x5ae97190 & 0x453c33a7) >>> 4 ^ 0xfbfd7cd9);
            table[((5 | 1) >>> 3 & 0x4e35fad) >>> 3 ^ 0x4b] = (byte) ((2032543954 >>> 4 << 4 | 0x6617f70a) ^ 0x80c8004c);
            // Here (29 >>> 4 | 0) groups as (29 >>> 4) | 0, because >>> binds tighter than |. The
            // result is then shifted with >> 2 and XORed with 0x4c. Both shifts act on a
            // non-negative value, so >> and >>> give the same result at this point.
            table[(29 >>> 4 | 0) >>> 2 ^ 0x4c] = (byte) ((0x24 ^ 4 | 0x1b) >> 2 >>> 1 ^ 0x5b);
            table[56 >> 2 >> 2 >>> 2 ^ 0x4d] = (byte) ((((0x42037eaa | 0x349b408c) ^ 0x2c872c1f) >>> 4 | 0x97081a) ^ 0xfa4832b1);
            table[(0x28 & 0x12) << 4 >> 3 & 0x734ba505 ^ 0x4e] = (byte) ((0x3e | 0x32) >> 1 ^ 0x14 ^ 0x6c);
            table[(0x1c | 0xb | 8 | 0xb) << 2 ^ 0x33] = (byte) ((22 >> 4 >>> 2 & 0x6f4ae55 | 0x3aa8dc21) ^ 0x3aa8dc11);
            table[((8 ^ 4) & 1) >> 1 ^ 0x50] = (byte) (((0x512be399 | 0x2abefeb0) & 0x6376f0fa) << 2 ^ 0x73243d41);
            table[78 >> 4 >>> 4 >> 1 ^ 0x51] = (byte) (0x1b & 6 & 1 ^ 0x6d);
            table[(0x36 ^ 0xe) >> 3 >> 3 >>> 2 ^ 0x52] = (byte) (1253912277 << 2 << 1 ^ 0x58e5aef ^ 0xaf98d3ed);
            table[(0x2e ^ 0x16) >>> 3 ^ 0x54] = (byte) ((0xa & 9 & 4) >>> 2 ^ 0x4a);
            table[77 >> 1 & 0x1a ^ 0x56] = (byte) ((37 << 2 & 0x25 | 1) << 1 ^ 0x74);
            table[((0x49 | 0x3d) & 0x7b | 0x5f) ^ 0x2a] = (byte) (1402935329 >>> 2 ^ 0xf4e7885 ^ 0xe4564126);
            table[(65 >> 1 << 1 & 0x34 | 0x3cd83331 | 0x15cd4fa8) ^ 0x3ddd7fef] = (byte) ((0x11 & 2 | 0x5c1e4940 | 0x1d8e572d) ^ 0x5d9e5f39);
            table[15 >>> 2 & 0 ^ 0x57] = (byte) ((0x71c9a568 | 0x59c8c7cc) & 0x72670ea7 ^ 0x8fbef951);
            table[((0x54 ^ 0x2d | 0x63) ^ 0x27) >>> 3 ^ 0x53] = (byte) ((18 >> 4 >> 4 | 0x2b370a32) & 0x8281d8f & 0x41cc378 ^ 0x14);
            table[(6 << 2 & 0x15 & 0xa & 0x434ab3f4) >> 4 ^ 0x59] = (byte) ((41 >> 1 & 0xb | 0x1f167ef1) ^ 0x19cd3a7f ^ 0x6db44a0);
            table[(0x50 ^ 0x32 | 0x5c) ^ 0x5d ^ 0x79] = (byte) ((0x71521c35 & 0x52f681b | 0x9431c0) << 1 ^ 0xfcd38c56);
            // The value groups as (((1 << 1) >> 2) >> 3) ^ 3. Right shifts of a small positive
            // number quickly reach zero, and once that happens only the XOR constant decides the
            // stored byte.
            table[(0 >> 1 | 0x1d66455) ^ 0x1d6640e] = (byte) (1 << 1 >> 2 >> 3 ^ 3);
            table[((3 ^ 0) >>> 2 ^ 0x791e3853) & 0x23ca561b ^ 0x7ec1026 ^ 0x26e60069] = (byte) ((2 & 0) << 4 ^ 0x49c17e79 ^ 0x49c17e69);
            table[1 >> 4 & 0x3dd4f5b9 ^ 0x5d] = (byte) ((3 & 0 | 0x6b73a6f4) ^ 0x6b73a698);
            table[(0x4a | 0x31) >> 3 ^ 0x51] = (byte) ((0x44 & 0x23 | 0x1fdd9a5d) >> 3 ^ 0x1fb0f0f ^ 0x200bc17);
            table[((45 >> 2 ^ 9) << 4 | 0xb) >>> 2 ^ 0x55] = (byte) (70 >>> 1 << 1 ^ 0x2a ^ 0x2b);
            table[(0x33 ^ 0x16) << 1 ^ 0x37 ^ 0x6d ^ 0x70] = (byte) (((0x15 | 0x13) >> 2 & 0 | 0xba5d3fe) ^ 0xba5d381);
            table[25 << 3 ^ 0x8a ^ 0x23] = (byte) ((0x30c1a7ad | 0x1177da6a) ^ 0x3aec3b3 ^ 0xcda6c3c7);
            table[(0x47 & 0x29) << 1 ^ 0x60] = (byte) ((0x19 & 0x14) >> 2 ^ 0x56);
            table[(96 << 1 ^ 0x88) << 4 ^ 0x4e3] = (byte) ((0x3554bda7 ^ 0x2c058ebc | 0x1155003c) ^ 0xe6aacc96);
            table[8 << 2 ^ 0x12 ^ 0x56] = (byte) (71 >> 4 >>> 1 ^ 0x49);
            table[(0x46 & 0x1e) << 3 & 3 ^ 0x65] = (byte) ((0x3188494e & 0x15fddffc ^ 0x10969087 | 0x9740c7) ^ 0xfe60261e);
            table[0x40 & 0x1b & 0x52039277 ^ 0x66] = (byte) (1187959354 << 3 >> 2 ^ 0xf2625b93);
            table[((0xb ^ 6) & 5) >>> 4 ^ 0x67] = (byte) ((1018554648 >>> 1 | 0xbdef1cc) >>> 4 & 0xbb2a70 ^ 0xff46d590);
            table[(11 >>> 3 | 0) ^ 0x69] = (byte) (0x19 & 4 ^ 0x57d81d0 ^ 0x301bafb ^ 0x67c3b6c);
            table[0x1e & 0x17 & 2 ^ 0x6b] = (byte) (1339856338 >>> 4 >>> 1 ^ 0xfd811b7e);
            // On the value side, a chain such as 534555906 << 4 >>> 2 >>> 2 is not the same as the
            // starting number. The left shift throws away the top bits first, and the unsigned
            // right shifts then bring zeros into the top. The round trip therefore clears high
            // bits rather than undoing itself.
            table[(0x59 | 0x4d | 0x44) & 0x54 ^ 0x3e] = (byte) (534555906 << 4 >>> 2 >>> 2 ^ 0xf02352a7);
            table[(0x4a | 0x34) ^ 0x4e ^ 0x5b] = (byte) ((0x25 ^ 6 ^ 0x11 | 2) ^ 0x7e);
            table[71 >>> 4 >> 1 >>> 2 ^ 0x6c] = (byte) ((0x188da70c ^ 0x1770f2d2 | 0xe3c8eab) << 2 << 1 ^ 0x1df85163 ^ 0x9de9514c);
            table[(0x45 & 0x43) << 4 ^ 0x24 ^ 0x459] = (byte) ((0x39ad92a4 | 0x2455c24e) >>> 1 ^ 0xe10116d1);
            table[(0x41 ^ 5) >>> 3 ^ 0x66] = (byte) (((0x3b & 0x25) << 3 & 0xb3 | 0x67087981) ^ 0x670879fc);
            table[(109 >>> 2 & 0xc) << 4 << 1 ^ 0x16f] = (byte) (((0x28 ^ 0x10) << 2 | 0xd8) ^ 0xe5 ^ 0x69);
            table[((0x51 ^ 0x37) >>> 2 & 0x17) >> 4 & 0 ^ 0x70] = (byte) ((35 >> 2 & 2 | 0x7a026373) ^ 0x7a02634f);
            table[0x55 & 0x1f ^ 4 ^ 0x60] = (byte) (7 >>> 4 & 0x1f4c661b ^ 0x7f);
            table[((0x45 ^ 0x2e) & 0x3d) >>> 1 >> 1 ^ 0x78] = (byte) (64 << 4 & 0x3cb ^ 0x5e);
            table[(0x14 ^ 0) >> 3 >>> 1 ^ 0 ^ 0x72] = (byte) (((0x43 ^ 0 | 0xe) >>> 1 ^ 0x19) & 0x1f ^ 0x6d);
            table[(30 >>> 3 >> 3 & 0xeb974c9) >>> 1 << 2 ^ 0x74] = (byte) ((1247562934 << 1 ^ 0x45b5bf85) >>> 2 << 2 ^ 0x2ef2d97e);
            table[(0x3c ^ 0x2a) << 4 >>> 4 << 2 ^ 0x2d] = (byte) (((0x5babcfd9 | 0x4b29d70c) >> 2 | 0xd3518b8) ^ 0x1fffffff);
            table[(0x20 & 7 ^ 0x5921f72b) << 3 ^ 0xc90fb92e] = (byte) ((97 >>> 2 | 0x11) ^ 0x63);
            table[82 >> 2 >> 4 ^ 0x76] = (byte) ((0x39 & 0x2c & 0x16) << 4 >>> 3 >> 1 ^ 0x7b);
            table[((0xd ^ 0xa) << 1 ^ 8 ^ 1) >>> 1 ^ 0x7b] = (byte) ((1781250451 >> 2 & 0xea876bf) >> 2 >>> 2 ^ 0xff5779d6);
            table[35 >>> 1 >> 4 ^ 0 ^ 0x78] = (byte) ((728424411 >> 1 | 0x11fee9df) ^ 0xea00101f);
            table[(39 << 1 & 0x48 & 0x38) >> 4 ^ 0x7a] = (byte) (((45 << 1 ^ 0x49) << 4 | 0x35) ^ 0x11b);
            table[(0x32 ^ 0x1a ^ 0xf | 0) ^ 0x5c] = (byte) ((24 >>> 4 ^ 0) >> 1 ^ 0x1b);
            table[((0x39 | 0x2c) ^ 0x38 ^ 2) & 1 ^ 0x7d] = (byte) ((8 ^ 6) << 3 ^ 0x69);
            table[(68 >>> 2 & 3) << 2 ^ 0x79] = (byte) (44 << 2 >>> 1 ^ 0x3c ^ 0x18);
            // Parentheses cover only (0 >>> 1 ^ 0x788a0975), and << 3 applies to that group. The
            // two XOR constants that follow apply left to right, because ^ is associative, so
            // regrouping those two terms would not change the result.
            table[(0x7a | 0x1e | 0x6e) >>> 1 ^ 0x41] = (byte) ((0 >>> 1 ^ 0x788a0975) << 3 ^ 0x3d1c389 ^ 0xc781883b);
            table[(0xa | 1) & 4 ^ 0x7f] = (byte) ((4 << 4 >>> 3 & 5 | 0x2a2f26b6) ^ 0x2a2f26ab);
            table[(21 >>> 1 << 2 | 0xc) ^ 0xac] = (byte) ((0x6580208f ^ 0xdd64ad) << 1 & 0x2ed28f5 ^ 0xfd57f78f);
            table[73 >> 2 << 3 ^ 0x11] = (byte) ((0x47037d4b ^ 0x8e96803) << 1 ^ 0x602bd53b);
            table[(0x15 | 8) >> 2 >> 1 ^ 0x81] = (byte) (497346197 << 3 >>> 4 >> 4 ^ 0xff12d89e);
            table[103 >> 2 >> 3 ^ 0x80] = (byte) ((4 >>> 4 ^ 0x53350b16) & 0x6af61de ^ 0x225011b);
            table[6 << 2 >> 2 >>> 1 << 2 ^ 1 ^ 0x89] = (byte) ((1008708784 >>> 4 | 0x39bf2f7) >> 2 ^ 0xff09014a);
            table[(0x7c | 0x69) & 0x4b ^ 0xcc] = (byte) ((0x36 ^ 0x2f) >>> 2 >> 3 ^ 0x5e);
            table[(33 << 2 | 0x32) ^ 0x30] = (byte) (1753826596 << 4 >>> 4 ^ 0xf776bae5);
            table[34 >> 3 & 3 ^ 0x87] = (byte) (44 >> 2 & 9 ^ 0x26);
            table[(107 >>> 2 << 1 | 0xf) ^ 0xb7] = (byte) (82 << 1 << 2 >> 4 ^ 0x49);
            table[((0x3f & 0x19) >>> 2 ^ 4) << 4 ^ 0xa9] = (byte) (((1 >>> 2 | 0x2c8f26a3) & 0x123f16df) >> 4 ^ 0xf077);
            table[(0x1f & 0xe) >>> 4 >>> 4 ^ 0x67be8166 ^ 0x67be81ec] = (byte) ((1906461501 >>> 3 | 0x4f7c197) >>> 4 >>> 1 ^ 0xff884189);
            table[(82 >> 3 | 1) >> 2 >>> 2 ^ 0x8b] = (byte) ((1973575697 << 2 | 0x6aea6868) & 0x68d1e4e8 ^ 0x973e1fb1);
            table[(8 | 2) >>> 3 << 3 ^ 0x84] = (byte) (25 >>> 2 << 4 ^ 0x2f);
            table[(115 >>> 3 >>> 4 ^ 0x49a0d049) >>> 1 ^ 0x24d068a9] = (byte) (1596792260 << 2 & 0x33b0f98a ^ 0xcf4f8ea6);
            table[(62 >> 4 ^ 1) >> 4 >>> 1 ^ 0x8e] = (byte) ((0x35785f56 ^ 0x343e9fb6 ^ 0x1d1965) << 2 & 0x4ea1aba ^ 0x46a0210);
            table[((0x2e | 0x2b) << 4 ^ 0x21d) >>> 2 ^ 0xb4] = (byte) ((0x12 ^ 9) >> 4 >> 1 ^ 0x18);
            table[105 >>> 3 >>> 3 ^ 0x91] = (byte) ((652096288 << 4 | 0x1b8075bd | 0x72970c7b) & 0x710fc79b ^ 0x8ef8b857);
            table[136 >>> 1 << 1 & 0x44 ^ 0x91] = (byte) ((0x2e62e230 | 0x19454e0a) ^ 0x378e94dd ^ 0xf716851c);
            // A chain of XORs against two large constants that share most of their bits leaves
            // only the bits where they differ. That is how a small byte value can come from wide
            // literals, and the cast then discards whatever high bits remain.
            table[(3 << 4 >> 3 << 4 | 0x5f) ^ 0xed] = (byte) (10 >> 4 << 1 >> 3 >> 3 ^ 0x2382a0b4 ^ 0x2382a0d5);
            table[(0x1b ^ 0x19) << 4 ^ 0xf ^ 0xbc] = (byte) (1631402130 << 2 << 4 << 1 ^ 0x6163b6a9);
            table[0x6a ^ 0x17 ^ 0x7a ^ 4 ^ 0x97] = (byte) (((3 ^ 0 | 2) & 0) >> 1 & 0x3dec7ad1 ^ 0x32);
            table[(0x22 | 0x21) >> 4 & 1 & 0x5e69e795 ^ 0x95] = (byte) ((0x4f | 0x45) >> 2 & 8 ^ 0x67);
            table[125 >>> 2 << 2 ^ 0xea] = (byte) ((0x42 ^ 0x35 ^ 0x3d | 0x1f) ^ 0x28);
            table[(0x5b ^ 0x56) << 1 ^ 6 ^ 0x1b ^ 0x90] = (byte) ((0x15 ^ 0x13 ^ 4 | 1) ^ 0x18);
            table[(36 >>> 3 | 2 | 2) >>> 4 ^ 0x98] = (byte) ((0x2e | 0xf) >> 2 & 6 & 0 ^ 0x4c);
            table[(0x7f | 4) >> 3 << 2 >>> 2 ^ 0x96] = (byte) ((8 ^ 2) >>> 2 >>> 2 ^ 0x4f);
            table[((0x3f ^ 0x31) & 2 | 0) << 3 ^ 0x8a] = (byte) ((0x467a614d & 0x12f9c730) >> 4 ^ 0xffd87bf9);
            table[29 >>> 2 >>> 3 ^ 0x9b] = (byte) ((0x197d886f & 0x99e96a3) >>> 4 >> 2 >> 4 ^ 0xfffdb88b);
            table[(0x37 & 0x13) << 4 >> 1 << 1 ^ 0x1ac] = (byte) (((0x4625bb59 ^ 0xb51a364) & 0x38ad0d3) >>> 4 ^ 0xffeffe9e);
            table[(0x76 | 0x25) >> 2 << 3 ^ 0x75] = (byte) (((0x1afb5523 ^ 0x100b71a5) & 0x390793e ^ 0x866cd1) << 3 ^ 0xef4d991b);
            table[(41 << 1 | 0x2e) >>> 4 ^ 0x99] = (byte) ((0x38d036ba ^ 0x4013e8c) >> 3 ^ 0x1937c64 ^ 0xf9f6a2cc);
            table[(0x23 ^ 0x1a ^ 0x15) & 0x15 ^ 0x9b] = (byte) ((86 >>> 1 >> 1 >> 1 | 4) >> 4 ^ 0x67);
            table[(0x6c & 0x3d | 0x1a) >> 2 ^ 0xaf] = (byte) ((24 >> 1 >> 3 | 0) >>> 1 ^ 0x5d);
            table[119 >>> 1 >> 1 << 2 ^ 0xd5] = (byte) ((0x23369176 | 0x19dda335) >>> 2 ^ 0xf1001366);
            table[(0xe ^ 0xb ^ 0 | 3) ^ 0xa5] = (byte) ((0x5c3d28b7 | 0x5857e88f) >>> 2 & 0x115a9db & 0x2c7510 ^ 0xfffbdfe3);
            table[102 >> 1 >> 3 ^ 0xa5] = (byte) ((0x64ce7c72 & 0x531bec73 ^ 0x42622c) << 2 ^ 0xfedfc6be);
            table[0x13 & 3 ^ 0 ^ 0xa7] = (byte) (361891051 >>> 1 >>> 4 ^ 0xff536ffa);
            table[(110 >>> 2 | 0xa) ^ 0xbe] = (byte) (1030056542 << 4 >> 2 << 3 ^ 0x5352b44a);
            // Because & binds tighter than ^, the value is ((4 & 0 ^ 0x4806b0b7) & 0x19f2b60) ^
            // 0x62074, where the inner part is (4 & 0) ^ 0x4806b0b7. The leading 4 & 0 is 0, so
            // only the hex terms affect the stored byte.
            table[(0x29 ^ 7) << 1 ^ 0x59 ^ 0xa3] = (byte) ((4 & 0 ^ 0x4806b0b7) & 0x19f2b60 ^ 0x62074);
            table[(0x6a & 8 | 7) & 5 ^ 0xa2] = (byte) (((4 | 2) & 0) >>> 4 ^ 0x22);
            table[(70 >> 1 & 7) >>> 3 ^ 0xa8] = (byte) (0 >> 1 >> 1 >> 4 ^ 0x18);
            table[(93 >> 4 & 3 | 0) ^ 0xa8] = (byte) (((225091641 << 1 | 0x153ec0e2) & 0xdadf18c) >>> 2 ^ 0xfc948fbb);
            table[(0x52 & 0x17 | 9) >> 4 ^ 0xab] = (byte) ((0x3e4d3294 | 0x3bdc9d9f) ^ 0x28c36961 ^ 0xe8e12937);
            table[(0x2c ^ 0x11) << 2 ^ 0x5f] = (byte) ((25 >> 2 & 2 | 1) ^ 0 ^ 0 ^ 0x59);
            table[((0x78 ^ 0x47) & 0x21) >> 3 & 3 ^ 0xac] = (byte) ((0x32 ^ 8) << 1 << 2 >>> 1 ^ 0xbf);
            table[(0x37 ^ 0x28) << 4 << 2 ^ 0x76d] = (byte) (76 >>> 4 << 2 & 4 ^ 0x53);
            table[0x11 & 0xf & 0 ^ 0xae] = (byte) (1739022632 >>> 1 ^ 0x2bf6d8dc ^ 0xe7da9786);
            table[(169 << 4 >> 4 ^ 0x23 | 0x4e) ^ 0x61] = (byte) (26 >> 1 & 0 ^ 0x1e);
            table[((0xaf | 0x5d) & 0xc5) << 4 ^ 0xce0] = (byte) ((1190098228 >>> 1 | 0x15e9936f) ^ 0xc8004443);
            table[161 << 2 ^ 0x1d7 ^ 0x3e2] = (byte) (24 << 4 >> 4 >> 4 >>> 2 ^ 0x21);
            table[165 >> 4 >>> 3 << 2 >> 1 ^ 0xb0] = (byte) (1750318180 << 2 << 2 >> 4 << 2 ^ 0x1eb10e47);
            table[(61 >>> 4 | 0) >> 4 >> 2 ^ 0xb3] = (byte) (1 << 2 >>> 3 ^ 0x6d2d732c ^ 0x6d2d7329);
            table[(8 >> 4 | 0x3061175d) ^ 0x306117e9] = (byte) (((0x2a & 0x15 ^ 0x7b99a786) & 0x4f7618bc) << 1 ^ 0x9620016d);
            table[((51 >> 3 & 4) << 3 & 0) << 1 ^ 0xb5] = (byte) (9 >>> 1 >>> 4 ^ 0x21);
            table[94 << 4 >> 2 & 0x22 ^ 0x96] = (byte) ((761850912 >> 1 ^ 0x1ffe1a9 | 0x96d9513 | 0x1f0ffc86) ^ 0xe0900024);
            table[(38 >> 3 | 3) ^ 0xb0] = (byte) (((0x78df1a0e ^ 0x6b17c10f | 0xd70a5dd) >> 1 & 0xb2da31) >> 3 ^ 0xffe9f482);
            table[(99 >> 2 | 0x17 | 0) ^ 0xa7] = (byte) (1461165104 << 3 >> 4 << 4 & 0x735bd369 ^ 0xcfe73eb2);
            table[((0x5b ^ 0) >> 1 & 0x20) << 1 >> 1 ^ 0x99] = (byte) (2078663923 >>> 1 & 0x1aea2d45 ^ 0xe71ddfec);
            // Index expressions such as 5 ^ 0 ^ 0 ^ 1 ^ 0xbe contain terms that are 0 and so
            // change nothing, since x ^ 0 == x. Deleting those zero terms keeps the same slot, but
            // deleting any non-zero term moves the write to a different index.
            table[5 ^ 0 ^ 0 ^ 1 ^ 0xbe] = (byte) (9 << 1 & 0xf ^ 0x4e);
            table[(165 << 3 & 0x522) << 1 >>> 1 ^ 0x59b] = (byte) ((0x1d ^ 0x16) >> 1 >>> 3 ^ 0x68);
            table[(0x2e ^ 0x2a) >> 2 ^ 0xbd] = (byte) ((1 ^ 0 ^ 0) << 1 >> 1 >>> 4 ^ 0x16);
            table[(0xa9 | 0x14) >> 4 ^ 0xb6] = (byte) (((0xa3cb048 ^ 0x7d4be82 | 0x8b525c0) >>> 4 | 0x618996) ^ 0xff002459);
            table[0xb2 ^ 0x28 ^ 0x1d ^ 0x39] = (byte) ((0x22 ^ 0x11 ^ 0xc | 0x24 | 5) ^ 5);
            table[96 >> 1 << 2 ^ 0x7f] = (byte) (((0x18 ^ 3) & 9) >>> 1 ^ 0x2c);
            table[(34 >>> 4 | 0 | 1) >>> 2 ^ 0xc0] = (byte) (1038077428 >> 1 ^ 0x898746e ^ 0xe9886d62);
            table[(127 >>> 3 ^ 3 | 2 | 6) ^ 0xcf] = (byte) ((0x58b1b902 ^ 0x2311d5c9 ^ 0x7903ecce) & 0x198496e ^ 0xff7ffffa);
            table[(39 << 1 ^ 6 ^ 4) << 1 ^ 0x5a] = (byte) (1943218111 >> 1 ^ 0x3029de17 ^ 0xf63fb270);
            table[162 << 3 ^ 0x35a ^ 0x2e3 ^ 0x46a] = (byte) (0x403b51cd ^ 0x2bf459d5 ^ 0x65f55a62 ^ 0xf1c5adc3);
            table[((0x80 ^ 0x3e) & 0x9f) >> 2 >>> 2 << 2 ^ 0xe0] = (byte) ((0x2c | 0x23) << 3 & 0xee ^ 0x54);
            table[194 >> 2 ^ 3 ^ 0xf6] = (byte) (1533172026 >> 4 >> 2 >> 4 ^ 0xffe9271c);
            table[((0x32 ^ 0x25 ^ 0xb) & 0x16 | 0x10 | 0x12) ^ 0xd0] = (byte) ((0x34 & 0x15) << 4 ^ 0x179);
            table[(26 >> 1 >> 3 & 0) << 2 ^ 0xc7] = (byte) ((0x711a09e9 | 0x1220f29d | 0x6778e1cd) ^ 0xfd7e602 ^ 0xbb16ec7 ^ 0x8ce38ce0);
            table[(17 << 4 | 0x14) ^ 0x1dc] = (byte) ((0x73e9541a & 0x3b6f08d5 ^ 0x1ffd57ed) & 0x2240d09d ^ 0xdfffaf3b);
            table[(0xa3 | 0x65) >>> 2 >> 4 ^ 0xca] = (byte) (9 << 2 & 1 ^ 0xb);
            table[(0x8e | 0x70 | 0x68) << 3 ^ 0x73a] = (byte) ((0x25 & 0x12) >>> 4 ^ 0x7142e62b ^ 0x7142e61e);
            table[((6 & 0 ^ 0x3f2a17cf | 0x1a67850) >> 3 | 0x4019954) ^ 0x7f5df34] = (byte) (0x15 & 3 ^ 0 ^ 0x50);
            table[(0xbf | 2) >> 4 >>> 2 ^ 0xce] = (byte) (26 >>> 3 >> 2 >>> 4 ^ 0x46);
            table[(0x6e & 0x67) << 2 ^ 0x155] = (byte) ((1796984071 >> 1 ^ 0x21c2d513 ^ 0x4dcd70e) & 0x76bff82 ^ 0xfffc1b1c);
            // This index shifts a large value left by 3 and then XORs it with a constant that has
            // bit 31 set. The XOR has to cancel every high bit for the index to land inside the
            // array. Changing either constant on its own would almost surely produce an
            // out-of-range or negative index and break class initialization.
            table[(0 >>> 4 ^ 0x1456b284) << 3 ^ 0xa2b594ee] = (byte) ((0x17 ^ 2) << 3 >> 1 ^ 0x6d);
            table[149 >> 4 << 4 ^ 0x5f] = (byte) ((8 >>> 4 ^ 0x37afe8b0) & 0x32f9c2fb ^ 0x32a9c087);
            table[((0xb5 & 0x35) << 2 | 0x8f | 0xc1) ^ 0xf] = (byte) ((0x2d & 0x13 | 0) ^ 0 ^ 0x3d);
            table[(0xa9 & 0x68) >> 1 & 0x11 ^ 3 ^ 0xc2] = (byte) ((0x5b758137 & 0x1991739a) >> 4 >>> 4 ^ 0xffe6eee8);
            table[(((0x54 | 8) ^ 0x3c) << 2 | 0x2d) << 2 ^ 0x666] = (byte) (1693569084 >>> 4 ^ 0x38bb001 ^ 0xfa3b52c6);
            table[(0xaa ^ 5 | 0x5b | 0x56) & 0x78 ^ 0xab] = (byte) ((723150300 << 4 | 0x263248b6 | 0x321b019) ^ 0x48480238);
            table[(0xb0 | 0xa0) ^ 0x21 ^ 0x45] = (byte) (((6 & 3) << 2 >>> 4 | 0x2a91f590) ^ 0x2a91f598);
            table[(0x4d ^ 0 ^ 0x25 | 0x36) ^ 0xab] = (byte) (116913982 << 4 >> 3 ^ 0xf21011e0);
            table[(0x69 ^ 0x5d ^ 1) >> 4 >>> 2 ^ 0xd6] = (byte) (43 << 1 >>> 1 >>> 3 & 3 ^ 0x35);
            table[(0xa8 ^ 0x6f) << 1 & 0x41 ^ 0xd7] = (byte) (((0x1853880d | 0x287141d) >>> 4 ^ 0x19bf6b8) >> 3 ^ 0xfff92e18);
            table[(0xb | 5) << 4 ^ 0x28] = (byte) (1882070369 << 3 ^ 0x69fae053 ^ 0x1775f4a3);
            table[196 >> 3 & 0x15 ^ 0xc9] = (byte) (((0x318b044 ^ 0x2acc759) << 2 | 0x274545d) ^ 0xf90a23ee);
            table[(0x72 ^ 0x67 | 0x14) ^ 0xcf] = (byte) ((28 >>> 1 | 5) >> 3 >> 3 ^ 0x7b);
            table[39 >>> 2 << 4 >> 3 ^ 0xc9] = (byte) ((1 ^ 0) & 0 ^ 0x6d);
            table[((0x88 | 0x3e) >>> 4 | 0 | 0xa) << 3 ^ 0x84] = (byte) ((0x2a614a28 & 0x1b35670c | 0x122d17d) >>> 4 ^ 0xff4dc2c9);
            table[(0xa5 ^ 0x7d) >> 4 << 1 & 2 & 1 ^ 0xdd] = (byte) (0x169e963f & 0x5bdb92f ^ 0x47340ce ^ 0xff102f60);
            table[(0xc4 | 0x59) >> 1 << 2 ^ 0x166] = (byte) ((8 >> 1 | 3) >> 4 ^ 0x3de6bc08 ^ 0x3de6bc2e);
            table[(0x23 & 0x1a | 0) >> 1 ^ 0xde] = (byte) ((0xe | 7) >>> 1 >> 4 ^ 0x12);
            table[(0x96 | 1) << 2 ^ 0x2bc] = (byte) (39 >> 1 >> 4 >> 4 >>> 1 ^ 0x30);
            table[((0x29 ^ 4) << 4 | 0x2ae) ^ 0x21f] = (byte) ((0x3acb810d & 0xc5c6c60) << 1 ^ 0x3d6eef3 ^ 0xecb91133);
            // The expression 284393632 >> 1 >>> 2 mixes a signed and an unsigned right shift. The
            // literal is positive, so both shifts fill with zeros here. A negative starting
            // constant would make the first shift fill with ones instead.
            table[((0xde ^ 0x7e) & 0x9b) >>> 1 & 0x37 ^ 0xe2] = (byte) (284393632 >> 1 >>> 2 ^ 0xfde18f98);
            table[(0x36 ^ 2 | 7) ^ 0xd4] = (byte) ((0x192565fa & 0x66c17de) << 2 << 3 ^ 0xfb7f449e);
            table[(0xd6 ^ 1 ^ 0x3b) << 3 ^ 0x784] = (byte) ((17 >>> 4 >>> 1 >> 1 & 0x739249f) << 1 ^ 0x7a);
            table[(118 >> 2 | 0x17) ^ 0x1c ^ 0xe6] = (byte) (0x55e8564 ^ 0x21e45de ^ 0x46ec7ff ^ 0xfcd1f8d7);
            table[(9 >> 2 | 1) >>> 1 << 3 ^ 0xee] = (byte) (((0x1e52b3e9 | 0x11c47eca) ^ 0x179dc103 ^ 0x1e98cd3 | 0xe583e4) ^ 0xf6184c39);
            table[(0x84 ^ 0x60) << 3 >>> 4 ^ 0x95] = (byte) ((685750086 >> 1 << 3 ^ 0x756a9436 | 0x30d8a499) ^ 0x2ad80f4a ^ 0x23fb1d3e);
            table[(157 >> 2 & 0x1d ^ 4) >> 3 ^ 0xe8] = (byte) ((956368979 << 1 >> 1 & 0x384e8e82 & 0xfa6547) >> 1 ^ 0xffffffaa);
            table[(0x8f | 0x21 | 0x6c) ^ 0x99 ^ 0x9f] = (byte) ((1332472442 >> 1 & 0x8c74c2d ^ 0x6c56e2 | 0x2cd4b3) ^ 0xff122962);
            table[((0xd9 & 0xc4) >>> 2 | 1) ^ 0xdb] = (byte) ((0x3ee5d375 | 0x16eb3326 | 0x206efa54) >> 3 >> 2 ^ 0xfe08803e);
            table[(0xd5 ^ 0x63) >> 1 << 2 ^ 0x187] = (byte) ((4 >>> 1 >>> 2 & 0x1978afba) >> 1 << 1 ^ 0x29);
            table[(195 << 3 | 0xcf) ^ 0x633] = (byte) ((0xe ^ 5 | 8) ^ 0x28);
            table[(40 >> 3 | 4) ^ 0xe8] = (byte) ((8 >>> 2 & 0) >> 3 ^ 0xa);
            table[(0xa7 & 0x5d) << 1 & 0 ^ 0xee] = (byte) ((1982707140 >> 4 ^ 0x706a35c | 0x4d215b) << 1 ^ 0xff250d47);
            table[(6 << 2 | 0x14) ^ 0xf3] = (byte) (2 >> 2 & 0x501963ce ^ 0x25);
            table[201 >>> 3 >>> 3 << 3 ^ 2 ^ 0xea] = (byte) ((0x1a | 0x18) >> 3 >> 3 ^ 0x381c5f78 ^ 0x381c5f5f);
            table[(156 >>> 1 | 0x20) ^ 0x9f] = (byte) (((1738034138 >>> 4 | 0x3f84bae) & 0x192fdd7) >>> 4 ^ 0xffe6f350);
            table[(0xe4 & 0x44 ^ 0x3e | 7) ^ 0x8d] = (byte) ((0x41a34404 & 0x1bab0f57) >> 2 << 2 ^ 0xfe5cfbbc);
            table[((0x4d ^ 0x26 | 0x44) ^ 0x24) << 1 ^ 0x65] = (byte) ((638906115 >> 2 & 0xce428e) >> 3 ^ 0x7ae2c ^ 0xffe8d1c5);
            table[231 << 1 << 3 & 0x643 ^ 0x6b4] = (byte) (((43 >>> 4 << 4 ^ 4) >>> 2 | 2) ^ 0x52);
            table[(184 >>> 4 ^ 1) & 6 ^ 0xf7] = (byte) (((283209750 >>> 1 & 0x3916100) >> 3 | 0x1459d) ^ 0xfffcba46);
            // The index has a nested OR and XOR inside parentheses, followed by << 4 and a final ^
            // 0x46. The shift runs before the outer XOR because of precedence, which places the
            // inner group's bits at bit 4 and above, while the trailing constant sets the low four
            // bits.
            table[((0x93 & 0x3a ^ 0xa | 0x13) ^ 0x10) << 4 ^ 0x46] = (byte) ((421127879 << 2 >> 3 | 0xb6fc538) ^ 0xf01008d7);
            table[(144 << 4 | 0x214) >>> 1 ^ 0x57d] = (byte) ((103 >> 4 << 2 | 0x12) ^ 0x65);
            table[(0x7d | 0x3b) & 0x47 ^ 0x43 ^ 0xfc] = (byte) ((0x12da38d8 & 0x84fcf0a) >>> 3 << 1 >>> 3 ^ 0xfffdafd1);
            table[(4 & 0 | 0x52b58d50) ^ 0x33b7abca ^ 0x61022663] = (byte) (62 >> 3 << 3 >> 1 ^ 0x5f);
            table[54 << 4 << 4 ^ 0x1984 ^ 0x2f7e] = (byte) (((0x18 ^ 6 ^ 0xa) >>> 2 | 4) & 4 ^ 0x19);
            table[(128 << 4 ^ 0x72) >>> 2 >>> 1 ^ 0x1f5] = (byte) ((1074456128 >>> 2 >> 3 >>> 3 | 0x27302f) ^ 0xff98c508);
            table[132 << 4 >>> 4 & 0x67 & 1 ^ 0xfc] = (byte) ((0x3d98b7e7 & 0x3c172e27) << 1 ^ 0x87dfb3e6);
            table[(237 << 4 ^ 0x980) << 1 >>> 2 ^ 0x355] = (byte) (531900351 >>> 4 << 4 ^ 0xe04bd85e);
            table[160 >> 3 >>> 2 ^ 0xfb] = (byte) (0 >> 2 ^ 0x5ce4af8b ^ 0x5ce4af8a);
            table[((9 >> 4 | 0x660a5fff) & 0x4420913d ^ 0x29f3db89) >> 3 ^ 0xdbe79a9] = (byte) ((0x2d ^ 7) >> 4 & 0 ^ 0x69);
            table[(0xdc ^ 0x18) >> 4 & 4 ^ 2 ^ 0x106] = (byte) (((1 ^ 0) >> 1 & 0x597fb173 | 0x29aa80e0) ^ 0x29aa80c3);
            table[(0x87 & 0x5f | 2) << 2 ^ 0x11d] = (byte) (0x1d5e3bb9 ^ 0x70f7704 ^ 0x622c86a ^ 0xe38c7b2d);
            table[(0x62 ^ 0x41) >> 1 << 1 ^ 0x120] = (byte) ((1197343946 >>> 2 << 2 & 0xa0d21f6) << 2 ^ 0xf7cffcef);
            table[(211 << 1 & 0x14b) >> 1 ^ 0x182] = (byte) ((0x2153665 & 0x7cabb3) >>> 3 ^ 0x7c57 ^ 0xfffd07e0);
            table[(0x6d & 0x16 | 3) >> 2 << 2 ^ 0x100] = (byte) ((1126822475 >>> 2 >>> 1 | 0x5101bbd) ^ 0xf28ac033);
            table[83 >>> 4 >> 2 ^ 0x104] = (byte) ((0 ^ 0x4ee5ac5 ^ 0x2d7ce54 | 0x44173a2) ^ 0x679f7b7);
            table[((0xbf & 0x94) >>> 3 | 0) & 7 & 1 ^ 0x106] = (byte) (53 >> 2 >>> 4 ^ 0x39);
            table[65 >>> 4 << 4 >> 3 ^ 0x10f] = (byte) (1505997764 >> 1 >>> 3 >> 4 ^ 0xffa63c34);
            table[(0xd9 ^ 0x62) & 0x9d ^ 0x191] = (byte) (1133342800 >> 1 >>> 2 >> 2 >>> 3 ^ 0xffbc7295);
            table[(((0xfe | 0x63) ^ 0x89) >> 1 & 0x1c) >> 2 ^ 0x10f] = (byte) ((17 >>> 2 | 1) ^ 0x2e);
            // A long run of right shifts on a small literal, as in 172 >>> 3 >>> 4 >> 2 >> 4,
            // quickly reduces the value to zero. At that point the index is just the XOR constant
            // at the end.
            table[172 >>> 3 >>> 4 >> 2 >> 4 ^ 0x10a] = (byte) ((54 >>> 4 | 0) & 2 ^ 0x4b);
            table[(0x3a & 1) >> 4 >> 3 ^ 0x10b] = (byte) (1699613179 >> 2 >>> 2 >>> 1 ^ 0xfcd58fef);
            table[(18 << 3 >> 2 | 7) >> 4 ^ 0x10e] = (byte) (((1 ^ 0) & 0) >> 1 ^ 0x7a);
            table[(0x17 ^ 0x12) >>> 2 >> 4 >>> 3 ^ 0x10d] = (byte) (((0x733a0f98 ^ 0x120ea6d4) & 0x33d0cce2) >>> 4 ^ 0xfdeef71d);
            table[(25 >> 4 | 0) & 0 & 0x33eb3c55 ^ 0x10e] = (byte) ((2 ^ 0 ^ 1) << 2 ^ 3 ^ 2);
            table[187 >> 4 & 0 ^ 0x10f] = (byte) ((4 & 3 & 0x38293006 | 0xed30382) ^ 0xed30387);
            table[(37 << 1 ^ 0x3b) >>> 2 >> 2 ^ 0x117] = (byte) (2082983575 << 2 << 4 & 0x6c457a4 ^ 0xff3ffa60);
            table[(0xf1 ^ 0xa) << 4 << 2 ^ 0x38 ^ 0x3fe9] = (byte) (51 << 1 >> 4 ^ 0x41);
            table[(0x4d & 6) >>> 2 ^ 0 ^ 0x113] = (byte) (((1376118868 >> 1 | 0x280a573) >>> 1 | 0xbf265c2) ^ 0xe00c8003);
            table[(0xf7 ^ 0x7b) & 0x51 ^ 0x113] = (byte) ((0x35 & 0x2c) >> 1 ^ 0xf ^ 0x71);
            table[161 >>> 1 << 1 >>> 2 >> 4 ^ 0x116] = (byte) ((22 >> 1 >>> 4 & 0x405bd29c) >> 4 ^ 0x1b);
            table[((0x7f & 4) >>> 2 >> 4 | 0x2a4ae52d) ^ 0x2a4ae438] = (byte) ((0x1f582bce | 0x17a4d1c3) << 3 ^ 0x1821fb);
            table[(0xe6 & 0x6a | 0x48) >>> 4 ^ 0x110] = (byte) (1 & 0 & 0x29232992 ^ 0x11);
            table[((258 >> 3 | 0x13) & 0xf & 1) >>> 3 ^ 0x117] = (byte) ((1006750714 >> 4 ^ 0x3568281) >>> 3 ^ 0xffed2c4a);
            table[(186 << 3 & 0x236) >> 2 ^ 0x11c] = (byte) ((1630606773 << 4 | 0x10145f09) >>> 1 ^ 0xf6755002);
            table[(244 >>> 1 | 0x64 | 0x5e) >> 1 ^ 0x126] = (byte) ((0 & 0x5a9d2b28 | 0x968fc69) >> 1 ^ 0x4262b47 ^ 0x925554);
            table[232 >> 3 & 3 ^ 0x11b] = (byte) ((5 >> 3 | 0x12285ced) ^ 0x12285cd0);
            table[((0xee ^ 0x91) >> 2 | 0x15) ^ 0x104] = (byte) (((0x6e9d39b5 ^ 0x394ee5ff) >> 2 | 0x117ef75b) >>> 3 ^ 0xfd40211a);
            table[(0x80 & 0x57) >> 4 ^ 0x11c] = (byte) (68 >> 1 << 3 >> 2 & 0x3a ^ 0x4e);
            table[186 >> 2 & 0 ^ 0x11d] = (byte) (638253321 >> 1 & 0x90997a8 ^ 0xfefeeb17);
            // Parentheses force (0x117 | 0x7f) >>> 1 to run before & 0x37. The remaining >>> 3
            // then applies to the masked result, because the shift sits outside that group.
            // Dropping these parentheses would regroup the terms and move the write.
            table[((0x117 | 0x7f) >>> 1 & 0x37) >>> 3 ^ 0x118] = (byte) ((44 >>> 2 & 3 ^ 2) >>> 1 ^ 0x2e);
            table[((0xfc | 0x7a) >> 2 & 7) << 3 ^ 0x127] = (byte) (((0x6bb92549 & 0x606a225a) >> 2 | 0xae92dc) ^ 0xe751652f);
            table[((6 ^ 2) & 0) >>> 4 ^ 0x52d98a47 ^ 0x52d98b67] = (byte) ((6 >> 3 | 0x70574551) << 3 ^ 0x82ba2a83);
            table[(81 << 1 | 0x2e) ^ 0x18f] = (byte) (((1 | 0) & 0 | 0x5514781a) ^ 0x55147818);
            table[(0x9b & 0x38) >>> 2 ^ 0x124] = (byte) (1 >> 1 ^ 0x25345da5 ^ 0x25345da6);
            table[128 >> 1 & 0xa ^ 0x123] = (byte) ((0 | 0x66feb256) << 3 ^ 0x37f592b1);
            table[((0x120 ^ 0x62) >> 1 | 0x55) & 0xc3 ^ 0x1e5] = (byte) ((0x6807d52f ^ 0x21319395) << 4 ^ 0x93646ba0);
            // This is the last write, so when it completes the array is in its final form. The
            // language guarantees that threads which use the class after initialization see every
            // element written above, with no extra synchronization needed.
            table[260 << 4 >>> 4 & 0x80 ^ 0x125] = (byte) ((0 ^ 0x31170d67 ^ 0x10462124) << 3 ^ 0xa896219);
        } else {
            // This branch runs only if guard is true when the block runs. It leaves table as null,
            // so any code that indexes the array without first checking for null would throw
            // NullPointerException.
            table = null;
        }
    }
}
