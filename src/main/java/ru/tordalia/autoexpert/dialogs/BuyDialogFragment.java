/*
 * Shows a purchase prompt for one of two products, pro or spy, and passes the buy and restore
 * buttons on to a PurchaseManager. show() puts the product type in the arguments bundle and keeps
 * the callback in a field. onCreateView binds the views with ButterKnife, reads the type back and
 * fills the title, icon and texts through updateContent, which also lets the callback set up the
 * buy button. onCreateDialog removes the title bar, onStart widens the window on tablets and
 * onDestroyView releases the bindings; each button closes the dialog after any callback call.
 */
package ru.tordalia.autoexpert.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ru.tordalia.autoexpert.billing.PurchaseManager;
import ru.tordalia.autoexpert.utils.ScreenUtils;
import ru.likemobile.checkauto.pro.R;

public class BuyDialogFragment extends DialogFragment {

    /**
     * show() writes the type under this key and onCreateView reads it back, so both must use the
     * same key.
     */
    private static final String ARGUMENT_TYPE = "buy_dialog_argument_type";

    /**
     * show() accepts these codes, and updateContent and the click handlers compare dialogType
     * against them; any other positive value keeps the layout's default content and makes buy and
     * restore only dismiss.
     */
    private final static int TYPE_PRO = 1;
    private final static int TYPE_SPY = 2;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * These bound fields are package-private because the generated binding class assigns them
     * directly; they are null before onCreateView and after unbind.
     */
    @BindView(R.id.buy_dialog_title)
    TextView title;

    @BindView(R.id.buy_dialog_text_1)
    TextView text1;

    @BindView(R.id.buy_dialog_icon_2)
    ImageView image2;

    @BindView(R.id.buy_dialog_text_2)
    TextView text2;

    @BindView(R.id.buy_dialog_buy)
    TextView buyBtn;

    /**
     * Stays 0 until onCreateView reads the argument, and 0 matches neither type.
     */
    private int dialogType;

    /**
     * Only show() sets this; a fragment built any other way has no callback, so the buy button
     * setup and the purchase and restore calls are skipped.
     */
    private PurchaseManager callback;

    /**
     * Shows nothing when the activity, the callback or its fragment manager is null, or when dialogType is
     * zero or negative. The type goes into the arguments bundle, but the callback is held only in
     * a field.
     */
    public static void show(AppCompatActivity activity, int dialogType, PurchaseManager callback) {
        if (activity == null || dialogType <= 0 || callback == null || activity.getSupportFragmentManager() == null) {
            return;
        }

        final BuyDialogFragment dialog = new BuyDialogFragment();

        final Bundle args = new Bundle();
        args.putInt(ARGUMENT_TYPE, dialogType);
        dialog.setArguments(args);

        dialog.callback = callback;

        dialog.show(activity.getSupportFragmentManager(), "BuyDialogFragment");
    }

    public static void showSpy(AppCompatActivity activity, PurchaseManager callback) {
        // Fixes the type to TYPE_SPY (2), so callers need not know the codes.
        show(activity, TYPE_SPY, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.buy_dialog, parent, false);
        unbinder = ButterKnife.bind(this, v);

        // The type comes back from the arguments bundle on each view creation, not from a field
        // set in show().
        dialogType = getArguments().getInt(ARGUMENT_TYPE);

        // updateContent writes into the bound views, so it must run after ButterKnife.bind.
        updateContent();

        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        if (dlg.getWindow() != null) {
            // requestFeature fails once content has been set, so it runs here, before the fragment
            // places its view in the dialog.
            dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dlg;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only on tablets is the width set to ScreenUtils.getScreenWidth(getActivity()) with the height
        // wrapping the content; other devices keep the default size.
        if (ScreenUtils.isTablet(getActivity())) {
            getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null if onCreateView never ran, so the check keeps teardown from failing.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.buy_dialog_buy)
    public void onBuyClick() {
        // Without a callback the click only dismisses; with one, exactly one method runs, chosen
        // by dialogType, and the dialog is dismissed in every case.
        if (callback != null) {
            if (dialogType == TYPE_PRO && callback != null) {
                callback.buyPro();
            }
            if (dialogType == TYPE_SPY && callback != null) {
                callback.buySpy();
            }
        }
        dismiss();
    }

    @OnClick(R.id.buy_dialog_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.buy_dialog_restore)
    public void onRestoreClick() {
        // Works like onBuyClick: the type picks restorePro or restoreSpy, and the dialog closes
        // either way.
        if (callback != null) {
            if (dialogType == TYPE_PRO && callback != null) {
                callback.restorePro();
            }
            if (dialogType == TYPE_SPY && callback != null) {
                callback.restoreSpy();
            }
        }
        dismiss();
    }

    /**
     * The pro branch sets title, icon and second text, appends " VIN" to text1 and lets the
     * callback set up buyBtn; the spy branch leaves text1 as inflated.
     */
    private void updateContent() {
        if (dialogType == TYPE_PRO) {
            title.setText(getString(R.string.buy_dialog_title_pro));
            // The suffix goes onto the freshly inflated text, so a layout text "Check" becomes
            // "Check VIN" once per created view.
            text1.setText(text1.getText().toString() + " VIN");
            image2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_car_blue));
            text2.setText(getString(R.string.buy_dialog_pro_2));

            if (callback != null) {
                callback.setupProButton(getContext(), buyBtn, true);
            }

        } else if (dialogType == TYPE_SPY) {
            title.setText(getString(R.string.buy_dialog_title_spy));
            image2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_phone_book));
            text2.setText(getString(R.string.buy_dialog_spy_2));

            if (callback != null) {
                callback.setupSpyButton(getContext(), buyBtn, true);
            }
        }
    }
}
