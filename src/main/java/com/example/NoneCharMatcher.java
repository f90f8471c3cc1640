/*
 * Singleton matcher, NONE, that rejects every character. Its indexIn skips the scan and returns -1
 * once startIndex passes the same bounds check as CharMatcher.indexIn.
 */
package com.example;

import com.google.common.base.Preconditions;

final class NoneCharMatcher
extends NamedCharMatcher {
    static final NoneCharMatcher NONE = new NoneCharMatcher();

    private NoneCharMatcher() {
        super("CharMatcher.none()");
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }

    @Override
    public final int indexIn(CharSequence sequence, int startIndex) {
        Preconditions.checkPositionIndex(startIndex, sequence.length(), "index");
        return -1;
    }
}
