/*
 * Defines AbstractLookaheadIterator's four states as the ints 1 to 4. getStates returns a copy, so
 * callers cannot change STATES.
 */
package com.example;

final class IteratorState {
    public static final int READY = 1;
    public static final int NOT_READY = 2;
    public static final int DONE = 3;
    public static final int FAILED = 4;
    private static final int[] STATES = new int[]{1, 2, 3, 4};

    public static int[] getStates() {
        return (int[])STATES.clone();
    }
}
