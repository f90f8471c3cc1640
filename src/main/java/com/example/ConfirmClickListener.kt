/*
 * Button handler that runs its stored action and ignores the dialog and button passed in.
 */
package com.example

import android.content.DialogInterface

class ConfirmClickListener(private val action: Function0<Unit>) : DialogInterface.OnClickListener {

    override fun onClick(
        di: DialogInterface,
        i: Int
    ) {
        action.invoke()
    }
}
