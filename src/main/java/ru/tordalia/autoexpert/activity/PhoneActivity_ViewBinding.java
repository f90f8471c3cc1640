/*
 * Butterknife binding for PhoneActivity. It assigns the phone field and the layout from source by
 * id, and routes taps on tvCheck_AP to checkPhone. unbind clears them once.
 */
package ru.tordalia.autoexpert.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class PhoneActivity_ViewBinding implements Unbinder {
    private PhoneActivity target;

    private View checkView;

    public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone_AP, "field 'etPhone'", EditText.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck_AP, "field 'llCheck'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvCheck_AP, "method 'checkPhone'");
        checkView = view;
        // The debouncing listener drops rapid repeat taps, so checkPhone does not start
        // PhoneCheckActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkPhone();
            }
        });
    }

    @Override
    public void unbind() {
        // Because target is nulled before the views are cleared, a second unbind throws
        // IllegalStateException.
        PhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPhone = null;
        target.llCheck = null;

        checkView.setOnClickListener(null);
        checkView = null;
    }
}
