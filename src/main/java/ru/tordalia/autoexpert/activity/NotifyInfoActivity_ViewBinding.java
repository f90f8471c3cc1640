/*
 * Binds the notification screen's views to fields of a NotifyInfoActivity and routes clicks on
 * five of them to its handler methods, and unbind undoes both. The constructor looks up each view
 * by id under the given root, casts it to the field's declared type and stores it on the target.
 * Clickable views are also kept in private fields so that unbind can later detach their listeners.
 * The views form two groups, prefixed c1 and c2, and each group has a title, OK and cancel buttons
 * and LoadingView result slots; c2 adds name and birth-date inputs. unbind works once, and a
 * second call throws IllegalStateException.
 */
package ru.tordalia.autoexpert.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.tordalia.autoexpert.view.LoadingView;
import ru.likemobile.checkauto.pro.R;

public class NotifyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how unbind recognises that it has already run.
     */
    private NotifyInfoActivity target;
    /**
     * The five clickable views are held here only so unbind can remove their listeners; the
     * target's own fields are cleared separately.
     */
    private View btnOkView;
    private View btnCancelView;
    private View fsspOkView;
    private View fsspCancelView;
    private View birthView;

    public NotifyInfoActivity_ViewBinding(NotifyInfoActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error.
        target.c1Title = Utils.findRequiredViewAsType(view, R.id.notify_c1_title, "field 'c1Title'", TextView.class);
        target.c1VinEt = Utils.findRequiredViewAsType(view, R.id.notify_c1_subtitle, "field 'c1VinEt'", EditText.class);
        // Views that also have a click handler are found and cast in two steps, so the error text
        // can name both the field and the method it serves.
        View okView = Utils.findRequiredView(view, R.id.notify_c1_btn_ok, "field 'c1BtnOk' and method 'onRestrictFeedbackOkBtnClick'");
        target.c1BtnOk = Utils.castView(okView, R.id.notify_c1_btn_ok, "field 'c1BtnOk'", TextView.class);
        this.btnOkView = okView;
        // The debouncing listener ignores further clicks, on any view using this listener type,
        // until a re-enable posted after this click has run, so a quick double tap reaches the
        // handler once.
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The anonymous listener captures the target parameter, so the view keeps the
                // activity reachable until unbind removes the listener.
                target.onRestrictFeedbackOkBtnClick();
            }
        });
        View cancelView = Utils.findRequiredView(view, R.id.notify_c1_btn_cancel, "field 'c1BtnCancel' and method 'onCancelClick'");
        target.c1BtnCancel = Utils.castView(cancelView, R.id.notify_c1_btn_cancel, "field 'c1BtnCancel'", TextView.class);
        this.btnCancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClick();
            }
        });
        target.c1Res1 = Utils.findRequiredViewAsType(view, R.id.notify_c1_res_1, "field 'c1Res1'", LoadingView.class);
        target.c1Res2 = Utils.findRequiredViewAsType(view, R.id.notify_c1_res_2, "field 'c1Res2'", LoadingView.class);
        target.c1Res3 = Utils.findRequiredViewAsType(view, R.id.notify_c1_res_3, "field 'c1Res3'", LoadingView.class);
        target.c2Title = Utils.findRequiredViewAsType(view, R.id.notify_c2_title, "field 'c2Title'", TextView.class);
        target.c2SubTitle = Utils.findRequiredViewAsType(view, R.id.notify_c2_subtitle, "field 'c2SubTitle'", TextView.class);
        target.editContainer = Utils.findRequiredViewAsType(view, R.id.notify_c2_edit_container, "field 'editContainer'", LinearLayout.class);
        View fsspOk = Utils.findRequiredView(view, R.id.notify_c2_btn_ok, "field 'c2BtnOk' and method 'onFSSPOkBtnClick'");
        target.c2BtnOk = Utils.castView(fsspOk, R.id.notify_c2_btn_ok, "field 'c2BtnOk'", TextView.class);
        this.fsspOkView = fsspOk;
        fsspOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFSSPOkBtnClick();
            }
        });
        View fsspCancel = Utils.findRequiredView(view, R.id.notify_c2_btn_cancel, "field 'c2BtnCancel' and method 'onCancelClick2'");
        target.c2BtnCancel = Utils.castView(fsspCancel, R.id.notify_c2_btn_cancel, "field 'c2BtnCancel'", TextView.class);
        this.fsspCancelView = fsspCancel;
        fsspCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClick2();
            }
        });
        target.c2Res = Utils.findRequiredViewAsType(view, R.id.notify_c2_res, "field 'c2Res'", LoadingView.class);
        target.firstname = Utils.findRequiredViewAsType(view, R.id.notify_c2_firstname, "field 'firstname'", EditText.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.notify_c2_name, "field 'name'", EditText.class);
        target.middle = Utils.findRequiredViewAsType(view, R.id.notify_c2_middlename, "field 'middle'", EditText.class);
        // The birth field is both a bound EditText and a click target, so, like the buttons, it is
        // kept in birthView for listener removal.
        View birth = Utils.findRequiredView(view, R.id.notify_c2_bith, "field 'bith' and method 'opedDateDialog'");
        target.bith = Utils.castView(birth, R.id.notify_c2_bith, "field 'bith'", EditText.class);
        this.birthView = birth;
        birth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.opedDateDialog();
            }
        });
    }

    @Override
    public void unbind() {
        NotifyInfoActivity target = this.target;
        // A null target means unbind already ran, so a repeated call stops here instead of
        // touching view fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first, so any later call is refused even if a step below
        // fails.
        this.target = null;
        target.c1Title = null;
        target.c1VinEt = null;
        target.c1BtnOk = null;
        target.c1BtnCancel = null;
        target.c1Res1 = null;
        target.c1Res2 = null;
        target.c1Res3 = null;
        target.c2Title = null;
        target.c2SubTitle = null;
        target.editContainer = null;
        target.c2BtnOk = null;
        target.c2BtnCancel = null;
        target.c2Res = null;
        target.firstname = null;
        target.name = null;
        target.middle = null;
        target.bith = null;
        // Removing each listener releases the anonymous class that holds the activity; the view
        // reference is then released too.
        this.btnOkView.setOnClickListener(null);
        this.btnOkView = null;
        this.btnCancelView.setOnClickListener(null);
        this.btnCancelView = null;
        this.fsspOkView.setOnClickListener(null);
        this.fsspOkView = null;
        this.fsspCancelView.setOnClickListener(null);
        this.fsspCancelView = null;
        this.birthView.setOnClickListener(null);
        this.birthView = null;
    }
}
