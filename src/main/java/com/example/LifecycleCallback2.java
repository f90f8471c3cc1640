/*
 * Abstract base whose subclasses define a single release step.
 */
package com.example;

public abstract class LifecycleCallback2 {

    public abstract void release();
}
