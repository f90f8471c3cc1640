package ru.tordalia.autoexpert.utils;

/**
 * Small helpers of the older screens.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** 5 gives "05"; two or more digits stay as they are. */
    public static String formatTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
