/*
 * Shows a full-screen information dialog whose OK button opens NotifyInfoActivity and whose skip
 * button only closes it. show() checks AppState.canShow() and calls markShown() before the dialog
 * appears, so the state changes even if the user never taps anything. ButterKnife binds the click
 * handlers in onCreateView and onDestroyView releases them. onCreateDialog removes the title bar
 * and onStart stretches the window over the screen with a transparent background.
 */
package ru.tordalia.autoexpert.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ru.tordalia.autoexpert.activity.NotifyInfoActivity;
import ru.tordalia.autoexpert.state.AppState;
import ru.likemobile.checkauto.pro.R;

public class NotificationInfoDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    public static void show(FragmentManager fm) {
        if (fm == null || !AppState.getInstance().canShow()) {
            return;
        }

        // Marking happens before the dialog is shown, so whether later calls show it again depends
        // only on how canShow reads this mark.
        AppState.getInstance().markShown();

        final NotificationInfoDialogFragment dialog = new NotificationInfoDialogFragment();
        dialog.show(fm, "NotificationInfoDialogFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.notifications_info_dialog, parent, false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        if (dlg.getWindow() != null) {
            dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dlg;
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // MATCH_PARENT in both directions plus ColorDrawable(0), which is fully transparent,
            // leaves only the layout's own drawing visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroyView();
    }

    @OnClick(R.id.notification_info_ok)
    public void onVinClick() {
        // The activity is started from the host activity first, then the dialog closes.
        NotifyInfoActivity.start(getActivity());
        dismiss();
    }

    @OnClick(R.id.notification_info_skip)
    public void onCancelClick() {
        dismiss();
    }
}
