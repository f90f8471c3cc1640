/*
 * Adds a confirmation hook, which receives the dialog, to DialogCallback's dismissal hook.
 */
package com.example;

import android.content.DialogInterface;

public interface ConfirmDialogCallback extends DialogCallback {
    void onDialogConfirmed(DialogInterface dialog);
}
