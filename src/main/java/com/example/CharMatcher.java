/*
 * Base for character predicates: subclasses supply matches, and indexIn uses it to find the first
 * match at or after start.
 */
package com.example;

import com.google.common.base.Preconditions;

public abstract class CharMatcher {
    public static CharMatcher is(char match) {
        return new SingleCharMatcher(match);
    }

    protected CharMatcher() {
    }

    public abstract boolean matches(char c);

    public int indexIn(CharSequence cs, int start) {
        int length = cs.length();
        // A start equal to length is allowed and yields -1, while a start outside 0..length throws
        // IndexOutOfBoundsException.
        Preconditions.checkPositionIndex(start, length, "index");
        for (int pos = start; pos < length; pos++) {
            if (this.matches(cs.charAt(pos))) {
                return pos;
            }
        }
        return -1;
    }

    static String hexEscape(char c) {
        char[] cArray = {'\\', 'u', '\0', '\0', '\0', '\0'};
        int i = 0;
        // Fills the digits right to left, low nibble first, so 'A' (0x41) gives a backslash, a u,
        // then 0041.
        while (i < 4) {
            cArray[5 - i] = "0123456789ABCDEF".charAt(c & 0xF);
            ++i;
            c = (char)(c >> 4);
        }
        return String.copyValueOf(cArray);
    }
}
