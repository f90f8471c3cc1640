/*
 * Wires PromoExpertActivity to its layout. Three containers become fields of the activity, and
 * four views (versionPRO, spion, tvcheck_APC and back) get click listeners that call the activity
 * methods with those names. Each clickable view is also kept in a private field so that unbind can
 * detach its listener, since the listener holds the activity. unbind drops the target first, then
 * clears the fields and the listeners, and it throws if called again.
 */
package ru.tordalia.autoexpert.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class PromoExpertActivity_ViewBinding implements Unbinder {
    private PromoExpertActivity target;
    /**
     * Held only for unbind; the activity itself has no fields for these four views.
     */
    private View versionProView;
    private View spionView;
    private View tvcheckView;
    private View backView;

    public PromoExpertActivity_ViewBinding(PromoExpertActivity target, View view) {
        this.target = target;
        // The text argument names the field in the exception thrown when the id is missing or the
        // view is not a LinearLayout.
        target.proAndSpyContainer = Utils.findRequiredViewAsType(view, R.id.liner2, "field 'proAndSpyContainer'", LinearLayout.class);
        target.proContainer = Utils.findRequiredViewAsType(view, R.id.expert_pro_container, "field 'proContainer'", RelativeLayout.class);
        target.spyContainer = Utils.findRequiredViewAsType(view, R.id.expert_spy_container, "field 'spyContainer'", RelativeLayout.class);
        // Only presence is checked here: the handler needs nothing beyond View.setOnClickListener,
        // so no cast is made.
        View versionPro = Utils.findRequiredView(view, R.id.versionPRO, "method 'versionPRO'");
        this.versionProView = versionPro;
        // Debounced: further clicks are ignored until a re-enable posted after this click runs, so
        // a double tap starts only one PromoProVersionActivity.
        versionPro.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.versionPRO();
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
        View tvcheck = Utils.findRequiredView(view, R.id.tvcheck_APC, "method 'tvcheck_APC'");
        this.tvcheckView = tvcheck;
        tvcheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvcheck_APC();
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
        PromoExpertActivity target = this.target;
        // A null target marks an unbind that already finished, so a second call throws instead of
        // working on cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.proAndSpyContainer = null;
        target.proContainer = null;
        target.spyContainer = null;
        // Each listener is removed before its view is released, so the view no longer holds the
        // activity through the anonymous class.
        this.versionProView.setOnClickListener(null);
        this.versionProView = null;
        this.spionView.setOnClickListener(null);
        this.spionView = null;
        this.tvcheckView.setOnClickListener(null);
        this.tvcheckView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
