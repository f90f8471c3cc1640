/*
 * Wires the OK and skip views of NotificationInfoDialogFragment to onVinClick and onCancelClick
 * through debounced listeners. The fragment has no bound fields, so only the two views are kept.
 * unbind() clears them and the target once; a second call throws IllegalStateException.
 */
package ru.tordalia.autoexpert.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class NotificationInfoDialogFragment_ViewBinding implements Unbinder {
    private NotificationInfoDialogFragment target;

    private View okView;
    private View skipView;

    public NotificationInfoDialogFragment_ViewBinding(final NotificationInfoDialogFragment target, View source) {
        this.target = target;

        // If the id is missing, the lookup throws, and the quoted method name appears in the
        // message.
        okView = Utils.findRequiredView(source, R.id.notification_info_ok, "method 'onVinClick'");
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVinClick();
            }
        });

        skipView = Utils.findRequiredView(source, R.id.notification_info_skip, "method 'onCancelClick'");
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        okView.setOnClickListener(null);
        okView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
