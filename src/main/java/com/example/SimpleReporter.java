/*
 * Reports a throwable by printing its stack trace to standard error.
 */
package com.example;

final class SimpleReporter extends Reporter {
    @Override // com.example.Reporter
    public final void report(Throwable thrown) {
        thrown.printStackTrace();
    }
}
