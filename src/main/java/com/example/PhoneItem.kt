/*
 * History item for a UserRecord, whose createIntent returns an Intent with no target.
 */
package com.example

import android.content.Context
import android.content.Intent

class PhoneItem(val record: UserRecord) : HistoryItem() {
    override fun createIntent(ctx: Context): Intent {
        return Intent()
    }
}
