/*
 * Holds the only Filter instance of this class in INSTANCE.
 */
package com.example;

final class LowerFilter
implements Filter {
    static final Filter INSTANCE = new LowerFilter();

    private LowerFilter() {
    }
}
