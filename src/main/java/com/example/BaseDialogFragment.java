package com.example;

import android.support.v4.app.DialogFragment;

/**
 * The app's dialogs are support-library dialog fragments.
 */
public class BaseDialogFragment extends DialogFragment {
}
