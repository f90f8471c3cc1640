/*
 * Lets a presenter show a loading dialog through getLoadingDialog and dismiss it through
 * hideLoadingDialog, as BaseMvpActivity implements it.
 */
package com.example;

import android.app.ProgressDialog;

public interface LoadingCallback {
    ProgressDialog getLoadingDialog();

    void hideLoadingDialog();
}
