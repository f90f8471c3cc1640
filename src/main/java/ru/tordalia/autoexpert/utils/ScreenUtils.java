package ru.tordalia.autoexpert.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen sizes for the older screens' rows and dialogs.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Screens at least 600dp wide count as wide.
     */
    public static boolean isWideScreen(Context context) {
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density >= 600;
    }

    /**
     * A dialog takes at least nine tenths of the screen width.
     */
    public static int getMinimumWidth(Context context) {
        return getScreenWidth(context) * 9 / 10;
    }

    /**
     * On a wide screen a dialog window is kept to two thirds of the width.
     */
    public static int getWindowWidth(Context context) {
        return getScreenWidth(context) * 2 / 3;
    }
}
