package ru.tordalia.autoexpert.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.BaseDialogFragment;
import com.example.RatingCompletionListener;

import ru.likemobile.checkauto.pro.R;

/**
 * Shows the last car sold with this phone number and offers full details in the PRO version.
 * show() puts the car text into the arguments and keeps the listener in a plain field.
 * onViewCreated binds the views and builds the description from that argument. Cancel closes the
 * dialog and finishes the host activity, while Detail hands control to the listener.
 */
public class PhoneInfoDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tvDescription_FDPI)
    TextView tvDescription;

    private Unbinder unbinder;
    /**
     * Set only by show() and not stored in the arguments, so after recreation it is null and
     * clickDetail does nothing.
     */
    private RatingCompletionListener detailNavigator;
    /**
     * Copied from the "last_sold_car_info" argument in onViewCreated.
     */
    private String lastSoldCarInfo;

    public static void show(FragmentManager fm, String lastSoldCarInfo, RatingCompletionListener detailNavigator) {
        final PhoneInfoDialogFragment dialog = new PhoneInfoDialogFragment();
        final Bundle args = new Bundle();
        args.putString("last_sold_car_info", lastSoldCarInfo);
        dialog.setArguments(args);
        dialog.detailNavigator = detailNavigator;
        dialog.show(fm, "PhoneInfoDialogFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup root, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_phone_info, root, false);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar and makes the window background transparent, so only the layout's
        // own background is drawn.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog across the screen width while its height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        lastSoldCarInfo = getArguments().getString("last_sold_car_info");

        // A missing argument is concatenated as the word "null" in the shown text.
        tvDescription.setText("Последний продаваемый автомобиль - " + lastSoldCarInfo + ". "
                + "Полную расшифровку продаваемых авто вы получите в версии PRO");
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroyView();
    }

    @OnClick(R.id.tvCancel_FDPI)
    protected void clickCancel() {
        dismiss();
        // Finishing the host activity closes the whole screen, not just this dialog.
        getActivity().finish();
    }

    @OnClick(R.id.tvDetail_FDPI)
    protected void clickDetail() {
        if (detailNavigator != null) {
            detailNavigator.onRatingCompleted();
        }
    }
}
