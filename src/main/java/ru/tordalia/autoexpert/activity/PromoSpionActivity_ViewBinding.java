/*
 * Connects PromoSpionActivity to its layout: rl_get_pro_container becomes its getProContainer
 * field, and the versionPRO, exert, back and buySpion views get debounced listeners that call the
 * activity methods with those names. The four clickable views are kept in private fields only so
 * unbind can remove their listeners, which capture the activity. unbind drops the target first,
 * then clears the field and each listener, and a second call throws.
 */
package ru.tordalia.autoexpert.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class PromoSpionActivity_ViewBinding implements Unbinder {
    private PromoSpionActivity target;
    private View versionProView;
    private View exertView;
    private View backView;
    private View buySpionView;

    public PromoSpionActivity_ViewBinding(PromoSpionActivity target, View view) {
        this.target = target;
        // Throws with a message naming 'getProContainer' when the id is missing or the view is not
        // a RelativeLayout.
        target.getProContainer = Utils.findRequiredViewAsType(view, R.id.rl_get_pro_container, "field 'getProContainer'", RelativeLayout.class);
        // Only presence is checked, because the handler needs nothing beyond
        // View.setOnClickListener.
        View versionPro = Utils.findRequiredView(view, R.id.versionPRO, "method 'versionPRO'");
        this.versionProView = versionPro;
        versionPro.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.versionPRO();
            }
        });
        View exert = Utils.findRequiredView(view, R.id.exert, "method 'exert'");
        this.exertView = exert;
        exert.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exert();
            }
        });
        View back = Utils.findRequiredView(view, R.id.back, "method 'back'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        View buySpion = Utils.findRequiredView(view, R.id.buySpion, "method 'buySpion'");
        this.buySpionView = buySpion;
        // buySpion starts a purchase, so debouncing keeps a fast double tap from calling it twice.
        buySpion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buySpion();
            }
        });
    }

    @Override
    public void unbind() {
        PromoSpionActivity target = this.target;
        // A null target means unbind already finished, so the repeated call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.getProContainer = null;
        // Each listener is removed before its view reference is dropped, so the views stop holding
        // the activity.
        this.versionProView.setOnClickListener(null);
        this.versionProView = null;
        this.exertView.setOnClickListener(null);
        this.exertView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.buySpionView.setOnClickListener(null);
        this.buySpionView = null;
    }
}
