/*
 * Butterknife binding for FsspActivity. The constructor looks up each annotated view by id in
 * source, stores it in the activity's field, and wires the tvCheck_AP view to doneClick. unbind
 * undoes this once, clearing the fields and the listener.
 */
package ru.tordalia.autoexpert.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class FsspActivity_ViewBinding implements Unbinder {
    private FsspActivity target;

    private View doneView;

    public FsspActivity_ViewBinding(final FsspActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or the view has a different type.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_fsspActivity, "field 'mProgressBar'", ProgressBar.class);
        target.mCaptchaText = Utils.findRequiredViewAsType(source, R.id.captchaText_editText_fsspActivity, "field 'mCaptchaText'", EditText.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name_editText_fsspActivity, "field 'mName'", EditText.class);
        target.mFam = Utils.findRequiredViewAsType(source, R.id.fam_editText_fsspActivity, "field 'mFam'", EditText.class);
        target.mPatr = Utils.findRequiredViewAsType(source, R.id.patr_editText_fsspActivity, "field 'mPatr'", EditText.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date_button_fsspActivity, "field 'mDate'", MaskedEditText.class);
        target.checkRegionValue = Utils.findRequiredViewAsType(source, R.id.checkRegionValue, "field 'checkRegionValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCheck_AP, "method 'doneClick'");
        doneView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps triggers doneClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so a second unbind call throws
        // IllegalStateException instead of clearing twice.
        FsspActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mProgressBar = null;
        target.mCaptchaText = null;
        target.mName = null;
        target.mFam = null;
        target.mPatr = null;
        target.mDate = null;
        target.checkRegionValue = null;

        // Removing the listener stops the button from calling into the activity after unbinding.
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
