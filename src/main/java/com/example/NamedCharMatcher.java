package com.example;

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
