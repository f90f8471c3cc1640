/*
 * Keeps a single shared Filter in INSTANCE, and nothing else can construct one.
 */
package com.example;

final class ControlFilter
implements Filter {
    static final Filter INSTANCE = new ControlFilter();

    private ControlFilter() {
    }
}
