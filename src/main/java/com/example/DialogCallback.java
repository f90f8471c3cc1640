/*
 * Single-method callback that receives the DialogInterface when a dialog is dismissed.
 */
package com.example;

import android.content.DialogInterface;

public interface DialogCallback {
    void onDialogDismissed(DialogInterface dialog);
}
