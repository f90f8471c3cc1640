/*
 * Connects PromoProVersionActivity to its layout: rl_get_spy_container becomes its getSpyContainer
 * field, and the exert, spion, tvversionPRO and back views get debounced click listeners that call
 * the activity methods with those names. The clickable views are kept in private fields only so
 * that unbind can remove their listeners, which capture the activity. unbind clears the target
 * reference first, then the field and every listener, and a repeated call throws.
 */
package ru.tordalia.autoexpert.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class PromoProVersionActivity_ViewBinding implements Unbinder {
    private PromoProVersionActivity target;
    private View exertView;
    private View spionView;
    private View tvversionProView;
    private View backView;

    public PromoProVersionActivity_ViewBinding(PromoProVersionActivity target, View view) {
        this.target = target;
        // Throws with a message naming 'getSpyContainer' if the id is absent or the view is not a
        // RelativeLayout.
        target.getSpyContainer = Utils.findRequiredViewAsType(view, R.id.rl_get_spy_container, "field 'getSpyContainer'", RelativeLayout.class);
        View exert = Utils.findRequiredView(view, R.id.exert, "method 'exert'");
        this.exertView = exert;
        exert.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exert();
            }
        });
        View spion = Utils.findRequiredView(view, R.id.spion, "method 'spion'");
        this.spionView = spion;
        spion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.spion();
            }
        });
        // Only a presence check is made, since the handler uses nothing beyond
        // View.setOnClickListener.
        View tvversionPro = Utils.findRequiredView(view, R.id.tvversionPRO, "method 'tvversionPRO'");
        this.tvversionProView = tvversionPro;
        // This handler starts a purchase, so debouncing keeps a quick double tap from calling
        // tvversionPRO twice.
        tvversionPro.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvversionPRO();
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
    }

    @Override
    public void unbind() {
        PromoProVersionActivity target = this.target;
        // A null target shows that unbind already ran; the repeated call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.getSpyContainer = null;
        // Detaching each listener before releasing its view leaves nothing on the views that
        // points back at the activity.
        this.exertView.setOnClickListener(null);
        this.exertView = null;
        this.spionView.setOnClickListener(null);
        this.spionView = null;
        this.tvversionProView.setOnClickListener(null);
        this.tvversionProView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
