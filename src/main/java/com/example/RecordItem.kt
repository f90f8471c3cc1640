/*
 * History item for a PersonInfo, whose createIntent returns an Intent with no target.
 */
package com.example

import android.content.Context
import android.content.Intent

class RecordItem(val record: PersonInfo) : HistoryItem() {

    override fun createIntent(ctx: Context): Intent {
        return Intent()
    }
}
