/*
 * Abstract base for reporters that each handle one throwable passed to report.
 */
package com.example;

abstract class Reporter {
    private static final Throwable[] EMPTY_THROWABLES = new Throwable[0];

    public abstract void report(Throwable th);
}
