/*
 * Implements both suppression operations by calling straight through to the Throwable's own
 * addSuppressed and printStackTrace.
 */
package com.example;

final class DefaultSuppressionStrategy
extends SuppressionStrategy {
    DefaultSuppressionStrategy() {
    }

    @Override
    public final void addSuppressed(Throwable thrown, Throwable suppressed) {
        thrown.addSuppressed(suppressed);
    }

    @Override
    public final void printStackTrace(Throwable thrown) {
        thrown.printStackTrace();
    }
}
