package com.example;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

/**
 * Message dialogs of the check screens: one button that hands the dialog to the callback.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static AlertDialog show(Activity activity, DialogConfig config, DialogCallback callback) {
        return show(activity, config, null, null, callback);
    }

    /**
     * With a custom title view and content view, either of which may be null.
     */
    public static AlertDialog show(Activity activity, DialogConfig config, View titleView, View contentView,
                                   DialogCallback callback) {
        AlertDialog.Builder builder = DialogUtils.getAlertDialog(activity, config, callback);
        if (titleView != null) {
            builder.setCustomTitle(titleView);
        }
        if (contentView != null) {
            builder.setView(contentView);
        }
        AlertDialog dialog = builder.create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * An HTML text whose links open on a tap.
     */
    public static AlertDialog showInfo(Activity activity, String title, String textWithLinks, String buttonText) {
        TextView text = new TextView(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, 0);
        text.setText(Html.fromHtml(textWithLinks));
        text.setMovementMethod(LinkMovementMethod.getInstance());
        DialogConfig config = new DialogConfig.DialogConfigBuilder()
                .setTitle(title)
                .setPositiveButtonText(buttonText)
                .build();
        return show(activity, config, null, text, dialog -> dialog.dismiss());
    }

    public static AlertDialog showLinksDialog(Activity activity, String textWithLinks, String buttonText) {
        return showInfo(activity, null, textWithLinks, buttonText);
    }
}
