/*
 * Handles the answers to the rating confirm dialog. Both outcomes reset the rating through the
 * optional RatingResettable and close the dialog, and only the dismiss path also opens the support
 * mail through AppUtils.sendSupportEmail.
 */
package com.example

import android.content.Context
import android.content.DialogInterface

class RatingDialogListener(private val ratingResettable: RatingResettable?, private val context: Context) : ConfirmDialogCallback {

    override fun onDialogConfirmed(dialog: DialogInterface) {
        if (ratingResettable != null) {
            ratingResettable.resetRating()
        }
        dialog.dismiss()
    }

    override fun onDialogDismissed(dialog: DialogInterface) {
        if (ratingResettable != null) {
            ratingResettable.resetRating()
        }
        AppUtils.sendSupportEmail(context)
        dialog.dismiss()
    }
}
