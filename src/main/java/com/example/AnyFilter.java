/*
 * Holds one shared Filter instance, and the private constructor blocks any other.
 */
package com.example;

final class AnyFilter
implements Filter {
    static final Filter INSTANCE = new AnyFilter();

    private AnyFilter() {
    }
}
