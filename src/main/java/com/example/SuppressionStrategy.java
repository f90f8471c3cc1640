/*
 * Abstract pair of suppression operations, adding a suppressed throwable and printing a stack
 * trace, which DefaultSuppressionStrategy delegates to Throwable.
 */
package com.example;

abstract class SuppressionStrategy {
    private static final Throwable[] EMPTY_THROWABLE_ARRAY = new Throwable[0];

    SuppressionStrategy() {
    }

    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);

    public abstract void printStackTrace(Throwable throwable);
}
