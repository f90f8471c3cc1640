/*
 * Supplies one Filter instance in INSTANCE, built only here.
 */
package com.example;

final class SymbolFilter
implements Filter {
    static final Filter INSTANCE = new SymbolFilter();

    private SymbolFilter() {
    }
}
