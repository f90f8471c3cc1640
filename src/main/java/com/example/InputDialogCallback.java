/*
 * Callback that receives both the dialog and an EditText when input is confirmed.
 */
package com.example;

import android.content.DialogInterface;
import android.widget.EditText;

public interface InputDialogCallback {
    void onInputConfirmed(DialogInterface dialog, EditText input);
}
