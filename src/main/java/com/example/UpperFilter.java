/*
 * Keeps one Filter instance in INSTANCE behind a private constructor.
 */
package com.example;

final class UpperFilter
implements Filter {
    static final Filter INSTANCE = new UpperFilter();

    private UpperFilter() {
    }
}
