/*
 * Offers one Filter instance via INSTANCE, and no other can be built.
 */
package com.example;

final class NoneFilter
implements Filter {
    static final Filter INSTANCE = new NoneFilter();

    private NoneFilter() {
    }
}
