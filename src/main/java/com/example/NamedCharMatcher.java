/*
 * Gives a CharMatcher a fixed, non-null description that toString returns. A null description
 * fails with NullPointerException at construction.
 */
package com.example;

import com.google.common.base.Preconditions;

abstract class NamedCharMatcher
extends CharMatcherBase {
    private final String description;

    NamedCharMatcher(String description) {
        this.description = Preconditions.checkNotNull(description);
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
