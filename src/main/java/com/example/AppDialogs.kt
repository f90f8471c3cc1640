package com.example

import android.content.Context

/**
 * Shows a message dialog whose button hands the dialog to the callback (see DialogUtils).
 */
object AppDialogs {
    @JvmStatic
    fun show(context: Context, config: DialogConfig, callback: DialogCallback) {
        DialogUtils.showDialog(context, config, callback)
    }
}
