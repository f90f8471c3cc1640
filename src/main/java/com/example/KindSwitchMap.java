/*
 * Fills a table sized by Tags.Kind.values() that turns each of seven Tags.Kind constants into a
 * case number from 1 through 7, indexing by the constant minus one.
 */
package com.example;

// Maps Tags.Kind values to switch case numbers.
final class KindSwitchMap {
    static final int[] kindOrdinals = new int[Tags.Kind.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError on one constant skips only
        // that slot. A constant equal to 1 fills slot 0, and any slot left unassigned stays 0.
        try {
            KindSwitchMap.kindOrdinals[Tags.Kind.FIRST - 1] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            KindSwitchMap.kindOrdinals[Tags.Kind.SECOND - 1] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            KindSwitchMap.kindOrdinals[Tags.Kind.THIRD - 1] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            KindSwitchMap.kindOrdinals[Tags.Kind.FOURTH - 1] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            KindSwitchMap.kindOrdinals[Tags.Kind.FIFTH - 1] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            KindSwitchMap.kindOrdinals[Tags.Kind.SIXTH - 1] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            KindSwitchMap.kindOrdinals[Tags.Kind.SEVENTH - 1] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
