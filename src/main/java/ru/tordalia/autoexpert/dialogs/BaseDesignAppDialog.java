/*
 * Shows a dialog built from an AppDialogData model: an optional icon, an optional title, a text
 * and up to three action buttons. The static show() stores the model as a parcelable argument and
 * adds the fragment with state loss allowed. onCreate runs injection and reads the model back, and
 * onCreateView inflates the model's own layout, binds its views and fills them. Any button press
 * dismisses the dialog. An ActionEvent with the button's code and extras is then posted on the
 * RxBus only if that button was shown with non-empty text and a code other than -1.
 */
package ru.tordalia.autoexpert.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.ActionButton;
import com.example.AppDialogData;
import com.example.BaseDialogFragment;
import com.example.BaseMvpActivity;
import com.example.ComponentLocator;
import com.example.RxBus;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.utils.ScreenUtils;

public class BaseDesignAppDialog extends BaseDialogFragment {

    /**
     * Read from the "model" argument in onCreate. It also names the layout to inflate, so that
     * layout must contain the bad_* ids bound below.
     */
    protected AppDialogData model;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * image and title are looked up as optional and stay null when the layout lacks them; text and
     * the three buttons are required.
     */
    @BindView(R.id.bad_image)
    ImageView image;

    @BindView(R.id.bad_text)
    TextView text;

    @BindView(R.id.bad_title)
    TextView title;

    @BindView(R.id.bad_btn1)
    TextView btn1;

    @BindView(R.id.bad_btn2)
    TextView btn2;

    @BindView(R.id.bad_btn3)
    TextView btn3;

    /**
     * Does nothing when either argument is null. The tag is the class name, so every instance
     * shown this way uses the same tag.
     */
    public static void show(BaseMvpActivity context, AppDialogData model) {
        if (context == null || model == null) {
            return;
        }
        final BaseDesignAppDialog dialog = new BaseDesignAppDialog();
        final Bundle params = new Bundle();
        params.putParcelable("model", model);
        dialog.setArguments(params);
        dialog.show(context.getSupportFragmentManager(), BaseDesignAppDialog.class.getName());
    }

    /**
     * Receives the ActionEvent from onButtonPressed and must be non-null whenever a shown button
     * is pressed.
     */
    public RxBus rxBus;

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss allowed lets the dialog be added even after the activity has
        // saved its state, where a plain commit would throw.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentLocator.getComponent().inject(this);

        // Reads back the model that show() stored. Fragment arguments survive recreation, so the
        // model returns with the fragment.
        model = getArguments().getParcelable("model");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflates the layout named by the model, so one fragment class serves different dialog
        // designs.
        final View result = inflater.inflate(model.getLayout(), container, false);
        unbinder = ButterKnife.bind(this, result);

        result.setMinimumWidth(ScreenUtils.getMinimumWidth(getActivity()));

        updateViews();

        return result;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the system title bar; any title is shown through the layout's own title view.
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Forces the window to the ScreenUtils width only on wide screens; other screens keep
            // the default dialog width.
            if (getDialog().getWindow() != null && getActivity() != null && ScreenUtils.isWideScreen(getActivity())) {
                getDialog().getWindow().setLayout(ScreenUtils.getWindowWidth(getActivity()), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } catch (Throwable throwable) {
            // failures while sizing the dialog window are ignored
        }
    }

    @OnClick(R.id.bad_btn1)
    public void onButtonClick1() {
        onButtonPressed(btn1, model.getFirstButton());
    }

    @OnClick(R.id.bad_btn2)
    public void onButtonClick2() {
        onButtonPressed(btn2, model.getSecondButton());
    }

    @OnClick(R.id.bad_btn3)
    public void onButtonClick3() {
        onButtonPressed(btn3, model.getThirdButton());
    }

    private void updateViews() {
        // With no model there is nothing to show, so the dialog closes itself.
        if (model == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Если задано изображение, отображаем блок
        if (model.getIconRes() > 0) {
            if (image != null) {
                image.setVisibility(View.VISIBLE);
                image.setImageDrawable(ContextCompat.getDrawable(getContext(), model.getIconRes()));
            }
        } else if (image != null) {
            image.setVisibility(View.GONE);
        }

        // Тексты
        text.setText(model.getText());
        if (title != null) {
            title.setText(model.getTitle());
        }

        // A null ActionButton hides its view, and a hidden button later keeps onButtonPressed from
        // posting.
        bindButton(btn1, model.getFirstButton());
        bindButton(btn2, model.getSecondButton());
        bindButton(btn3, model.getThirdButton());
    }

    @Override
    public void dismiss() {
        // Routes every dismiss, including the one in onButtonPressed, through the state-loss
        // variant so it does not throw after the activity has saved its state.
        super.dismissAllowingStateLoss();
    }

    private void bindButton(TextView button, ActionButton model) {
        if (model != null) {
            button.setText(model.text);
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    private void onButtonPressed(TextView button, ActionButton model) {
        // Dismisses before the check, so a press that posts nothing still closes the dialog.
        dismiss();
        if (isButtonShown(button, model)) {
            //noinspection unchecked
            rxBus.post(new ActionButton.ActionEvent(model.code, model.extras));
        }
    }

    /**
     * For example, a visible button with text "OK" and code 5 passes, while code -1, empty text or
     * a hidden view blocks the post.
     */
    private boolean isButtonShown(TextView button, ActionButton model) {
        return button != null
                && button.getVisibility() == View.VISIBLE
                && model != null
                && !TextUtils.isEmpty(model.text)
                && model.code != -1;
    }
}
