/*
 * Base for history entries that build an intent; label and key default to empty.
 */
package com.example

import android.content.Context
import android.content.Intent

abstract class HistoryItem {

    open val label: String
        get() = ""

    open val key: String
        get() = ""

    abstract fun createIntent(ctx: Context): Intent
}
