/*
 * Exposes one shared Filter as INSTANCE, with construction closed to other code.
 */
package com.example;

final class DigitFilter
implements Filter {
    static final Filter INSTANCE = new DigitFilter();

    private DigitFilter() {
    }
}
