package com.example

import android.app.Activity
import android.view.WindowManager

/**
 * Window setup of the splash screen: it fills the whole screen, status bar included.
 */
object WindowHelper {
    @JvmStatic
    fun setup(activity: Activity) {
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
