package com.example

import android.app.Activity
import android.os.Build
import android.support.v4.content.ContextCompat
import ru.likemobile.checkauto.pro.R

/**
 * Colours the status bar of a screen with the app's dark primary colour (Android 5 and later).
 */
object StatusBarHelper {
    @JvmStatic
    fun setup(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
        }
    }
}
