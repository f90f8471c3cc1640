/*
 * Matches exactly one stored character by ==, and prints as CharMatcher.is with that character
 * hex-escaped.
 */
package com.example;

final class SingleCharMatcher
extends CharMatcherBase {
    private final char character;

    SingleCharMatcher(char c) {
        this.character = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.character;
    }

    @Override
    public final String toString() {
        String escaped = CharMatcher.hexEscape(this.character);
        // The capacity of 18 is the fixed text, a 16-char prefix plus a 2-char suffix.
        return new StringBuilder(18 + String.valueOf(escaped).length()).append("CharMatcher.is('").append(escaped).append("')").toString();
    }
}
