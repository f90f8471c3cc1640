/*
 * Prints a throwable's stack trace, then the stack trace of each throwable its registry lists for
 * it, each one prefixed with "Suppressed: ".
 */
package com.example;

import java.util.List;

final class SuppressedReporter extends Reporter {
    private final SuppressedRegistry registry = new SuppressedRegistry();

    @Override // com.example.Reporter
    public final void report(Throwable thrown) {
        thrown.printStackTrace();
        List<Throwable> suppressed = this.registry.getSuppressed(thrown, false);
        if (suppressed == null) {
            return;
        }
        // Holding the list's lock while iterating keeps code that synchronizes on the same list
        // from changing it during the loop.
        synchronized (suppressed) {
            for (Throwable suppressed2 : suppressed) {
                System.err.print("Suppressed: ");
                suppressed2.printStackTrace();
            }
        }
    }
}
