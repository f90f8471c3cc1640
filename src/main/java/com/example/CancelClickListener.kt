/*
 * No-op handler for the dialog's negative button; the dialog still dismisses.
 */
package com.example

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {

    override fun onClick(
        di: DialogInterface,
        i: Int
    ) {
    }
}
