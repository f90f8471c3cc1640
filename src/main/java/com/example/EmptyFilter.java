/*
 * Provides a single Filter instance, and its private constructor permits no others.
 */
package com.example;

final class EmptyFilter
implements Filter {
    static final Filter INSTANCE = new EmptyFilter();

    private EmptyFilter() {
    }
}
