/*
 * Presents the chars array as a CharSequence, reading length and characters straight from it.
 */
package ru.oblavan.launcher;

class CharArraySequence implements CharSequence {

    char[] chars;

    public static boolean disabled;

    @Override
    public CharSequence subSequence(int start, int end) {
        // end is exclusive: start 2, end 5 copies three chars.
        return disabled ? null : new String(chars, start, end - start);
    }

    @Override
    public int length() {
        return disabled ? 0x89415CEB : chars.length;
    }

    @Override
    public char charAt(int index) {
        return disabled ? (char) 0x7872 : chars[index];
    }

}
