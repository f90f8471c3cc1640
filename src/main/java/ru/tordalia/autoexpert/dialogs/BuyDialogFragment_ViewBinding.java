/*
 * Connects BuyDialogFragment to its inflated layout. The constructor finds the five views the
 * fragment keeps, assigns its fields directly and sends clicks on the buy, restore and cancel
 * views to onBuyClick, onRestoreClick and onCancelClick. unbind() undoes this once, clearing the
 * fields and listeners; a second call throws IllegalStateException.
 */
package ru.tordalia.autoexpert.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class BuyDialogFragment_ViewBinding implements Unbinder {
    private BuyDialogFragment target;

    private View buyView;
    private View restoreView;
    private View cancelView;

    public BuyDialogFragment_ViewBinding(final BuyDialogFragment target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, and the quoted text
        // names the field in the error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.buy_dialog_title, "field 'title'", TextView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.buy_dialog_text_1, "field 'text1'", TextView.class);
        target.image2 = Utils.findRequiredViewAsType(source, R.id.buy_dialog_icon_2, "field 'image2'", ImageView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.buy_dialog_text_2, "field 'text2'", TextView.class);
        // The buy view is found once and serves both as the buyBtn field and as the click source,
        // so its description names both.
        View view = Utils.findRequiredView(source, R.id.buy_dialog_buy, "field 'buyBtn' and method 'onBuyClick'");
        target.buyBtn = Utils.castView(view, R.id.buy_dialog_buy, "field 'buyBtn'", TextView.class);
        this.buyView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap does not reach onBuyClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyClick();
            }
        });

        restoreView = Utils.findRequiredView(source, R.id.buy_dialog_restore, "method 'onRestoreClick'");
        restoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRestoreClick();
            }
        });

        cancelView = Utils.findRequiredView(source, R.id.buy_dialog_cancel, "method 'onCancelClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        BuyDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the work below, so a repeated unbind hits the check above.
        this.target = null;

        target.title = null;
        target.text1 = null;
        target.image2 = null;
        target.text2 = null;
        target.buyBtn = null;

        // The listeners capture target, so they are removed to stop the views from keeping the
        // fragment reachable.
        buyView.setOnClickListener(null);
        buyView = null;
        restoreView.setOnClickListener(null);
        restoreView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
