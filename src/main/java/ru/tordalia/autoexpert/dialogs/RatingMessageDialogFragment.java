package ru.tordalia.autoexpert.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import com.example.AppRatingHelper;
import com.example.BaseDialogFragment;
import com.example.ComponentLocator;

import ru.likemobile.checkauto.pro.R;

/**
 * Asks the user to rate the app: "yes" opens the store page through the rating helper, "later"
 * only closes the dialog.
 */
public class RatingMessageDialogFragment extends BaseDialogFragment {

    @Inject
    public AppRatingHelper ratingHelper;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentLocator.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_rating_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    void clickLater() {
        dismissAllowingStateLoss();
    }

    void clickYes() {
        ratingHelper.rateApp();
        dismissAllowingStateLoss();
    }
}
