/*
 * Provides one shared Filter through INSTANCE, with a private constructor.
 */
package com.example;

final class LetterFilter
implements Filter {
    static final Filter INSTANCE = new LetterFilter();

    private LetterFilter() {
    }
}
