/*
 * Connects MyCheckActivity's five view fields to the inflated layout. The constructor looks up
 * each view by id, checks its type and assigns it to the activity's package-visible field, so
 * those fields are usable once binding is done. unbind nulls the fields and drops the target, and
 * a second call throws.
 */
package ru.tordalia.autoexpert.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class MyCheckActivity_ViewBinding implements Unbinder {

    private MyCheckActivity target;

    /**
     * Each lookup names the field so a missing or wrongly typed view fails with that field's name
     * in the message.
     */
    public MyCheckActivity_ViewBinding(MyCheckActivity target, View view) {
        this.target = target;

        target.rvVinCheckList = Utils.findRequiredViewAsType(view, R.id.vin_recyclerView_myCheckActivity, "field 'rvVinCheckList'", RecyclerView.class);
        target.rvPhoneCheckList = Utils.findRequiredViewAsType(view, R.id.phone_recyclerView_myCheckActivity, "field 'rvPhoneCheckList'", RecyclerView.class);
        target.rvReportCheckList = Utils.findRequiredViewAsType(view, R.id.report_recyclerView_myCheckActivity, "field 'rvReportCheckList'", RecyclerView.class);
        target.mNoData = Utils.findRequiredViewAsType(view, R.id.noData_textView_activityMyCheck, "field 'mNoData'", TextView.class);
        target.tlChecks = Utils.findRequiredViewAsType(view, R.id.tlChecks_AMC, "field 'tlChecks'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MyCheckActivity target = this.target;
        // The target is cleared on the first unbind, so a repeated call is reported as an error
        // instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVinCheckList = null;
        target.rvPhoneCheckList = null;
        target.rvReportCheckList = null;
        target.mNoData = null;
        target.tlChecks = null;
    }
}
