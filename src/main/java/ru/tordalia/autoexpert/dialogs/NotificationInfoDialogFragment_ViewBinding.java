package ru.tordalia.autoexpert.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import ru.likemobile.checkauto.pro.R;

/**
 * Attaches the ok and skip listeners; the fragment has no bound fields, so only these two views
 * are tracked.
 */
public class NotificationInfoDialogFragment_ViewBinding implements Unbinder {
    private NotificationInfoDialogFragment target;

    private View okView;
    private View skipView;

    public NotificationInfoDialogFragment_ViewBinding(final NotificationInfoDialogFragment target, View source) {
        this.target = target;

        okView = b_2.a(source, R.id.notification_info_ok, "method 'onVinClick'");
        okView.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onVinClick();
            }
        });

        skipView = b_2.a(source, R.id.notification_info_skip, "method 'onCancelClick'");
        skipView.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void a() {
        // A second call throws IllegalStateException; removing the listeners stops the views from
        // referring to the fragment.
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
