package ru.tordalia.autoexpert.utils;

import android.content.res.Resources;

/**
 * Density conversions for views that size themselves in code.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
