/*
 * Extends the base binding for VinCheckActivity. super binds the VIN view and the seven shared
 * buttons first, and then this constructor binds seven more buttons, each with a debouncing
 * listener that calls the matching target method. unbind detaches these seven and then calls
 * super.unbind, which clears the shared buttons and mVin.
 */
package ru.tordalia.autoexpert.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class VinCheckActivity_ViewBinding extends VinCheckActivityBase_ViewBinding {
    /**
     * Shadows the base class's target field; each class checks and clears its own copy on unbind.
     */
    private VinCheckActivity target;

    private View reestrView;

    private View probegView;

    private View techInspectionView;

    private View taxiView;

    private View feedbackView;

    private View dbView;

    private View bdGbddView;

    public VinCheckActivity_ViewBinding(VinCheckActivity target, View source) {
        // Must run first: it sets target.mVin and the shared buttons, and a missing shared view
        // throws here before any subclass button is bound.
        super(target, source);

        this.target = target;

        View view;
        // Same pattern as the base: the view is found, kept for unbind, and given a debouncing
        // listener.
        view = Utils.findRequiredView(source, R.id.notarius_button_vinCheckActivity, "method 'getReestrAutoGibdd'");
        reestrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getReestrAutoGibdd();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_probeg, "method 'getProbeg'");
        probegView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getProbeg();
            }
        });

        view = Utils.findRequiredView(source, R.id.vinCheckActivity_TO, "method 'getTOChecking'");
        techInspectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getTOChecking();
            }
        });

        view = Utils.findRequiredView(source, R.id.vinCheckActivity_Taxi, "method 'getTaxiChecing'");
        taxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getTaxiChecing();
            }
        });

        view = Utils.findRequiredView(source, R.id.vinCheckActivity_feedback, "method 'getProdFeedback'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getProdFeedback();
            }
        });

        view = Utils.findRequiredView(source, R.id.db_vinCheckActivity, "method 'getDB'");
        dbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getDB();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnBdGBDDNotOfficial_AVC, "method 'getBdGBDDNotOfficial'");
        bdGbddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getBdGBDDNotOfficial();
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a second unbind through this class's own target; the base class repeats
        // the check on its own field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        reestrView.setOnClickListener(null);
        reestrView = null;
        probegView.setOnClickListener(null);
        probegView = null;
        techInspectionView.setOnClickListener(null);
        techInspectionView = null;
        taxiView.setOnClickListener(null);
        taxiView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        dbView.setOnClickListener(null);
        dbView = null;
        bdGbddView.setOnClickListener(null);
        bdGbddView = null;

        // Called last, so the subclass buttons are detached before the base clears the shared
        // buttons and mVin; without this call those would keep their listeners and references.
        super.unbind();
    }
}
