/*
 * Builds a table indexed by state minus one, where READY gets 1 and DONE gets 2. NOT_READY and
 * FAILED keep the default 0, which sends them to the default branch of hasNext's switch.
 */
package com.example;

// Maps iterator states to the case numbers used in AbstractLookaheadIterator.hasNext.
final class IteratorStateSwitchMap {
    static final int[] stateOrdinals = new int[IteratorState.getStates().length];

    static {
        try {
            IteratorStateSwitchMap.stateOrdinals[IteratorState.READY - 1] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            IteratorStateSwitchMap.stateOrdinals[IteratorState.DONE - 1] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
