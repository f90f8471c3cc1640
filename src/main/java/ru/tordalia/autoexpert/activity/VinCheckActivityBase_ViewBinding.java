/*
 * Connects VinCheckActivityBase to its layout. The constructor finds the VIN text view and seven
 * buttons in source, assigns the text view to target.mVin, and gives each button a debouncing
 * listener that calls one of the target's click methods. The buttons are kept in fields so unbind
 * can detach their listeners. unbind also nulls target, so a second call throws.
 */
package ru.tordalia.autoexpert.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class VinCheckActivityBase_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second unbind call sees null and throws.
     */
    private VinCheckActivityBase target;

    /**
     * This and the following button fields are kept only so unbind can remove their listeners.
     */
    private View historyView;

    private View dtpView;

    private View searchView;

    private View limitView;

    private View reportView;

    private View carView;

    private View diagnosticView;

    public VinCheckActivityBase_ViewBinding(VinCheckActivityBase target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw when an id is missing from the layout; the description
        // strings name the field or method in that error.
        target.mVin = Utils.findRequiredViewAsType(source, R.id.vin_textView_vinCheck, "field 'mVin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.history_gibdd_button_vinCheckActivity, "method 'getHistoryAutoGibdd'");
        historyView = view;
        // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a
        // double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getHistoryAutoGibdd();
            }
        });

        view = Utils.findRequiredView(source, R.id.dtp_gibdd_button_vinCheckActivity, "method 'getDTPAutoGibdd'");
        dtpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getDTPAutoGibdd();
            }
        });

        view = Utils.findRequiredView(source, R.id.search_gibdd_button_vinCheckActivity, "method 'getSearchAutoGibdd'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getSearchAutoGibdd();
            }
        });

        view = Utils.findRequiredView(source, R.id.limit_gibdd_button_vinCheckActivity, "method 'getLimitAutoGibdd'");
        limitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getLimitAutoGibdd();
            }
        });

        view = Utils.findRequiredView(source, R.id.rlGetReport_AVC, "method 'getPdfReport'");
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getPdfReport();
            }
        });

        view = Utils.findRequiredView(source, R.id.car_priceCheckActivity, "method 'getCar'");
        carView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getCar();
            }
        });

        view = Utils.findRequiredView(source, R.id.diagnostic_car_btn, "method 'onDiagnosticSiteClick'");
        diagnosticView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDiagnosticSiteClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so mVin can still be cleared through it.
        VinCheckActivityBase target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the reference stops the activity from holding a view that has been unbound.
        target.mVin = null;

        // Each listener is removed before its view reference is dropped, so the buttons no longer
        // call into the activity.
        historyView.setOnClickListener(null);
        historyView = null;
        dtpView.setOnClickListener(null);
        dtpView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        limitView.setOnClickListener(null);
        limitView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        carView.setOnClickListener(null);
        carView = null;
        diagnosticView.setOnClickListener(null);
        diagnosticView = null;
    }
}
