/*
 * Holds the single shared Filter of this class as INSTANCE.
 */
package com.example;

final class WhitespaceFilter
implements Filter {
    static final Filter INSTANCE = new WhitespaceFilter();

    private WhitespaceFilter() {
    }
}
