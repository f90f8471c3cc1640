/*
 * Lets the user enter a phone number, optionally prefilled from the phone_tag extra, and opens
 * PhoneCheckActivity with it. createIntent stores the number without "+", and fillPhoneFromIntent
 * adds one back. The field is not focusable until it is first tapped; that tap prefills "+7" and
 * shows the keyboard. On first use, a warning dialog is shown once, controlled by a saved flag in
 * prefs.
 */
package ru.tordalia.autoexpert.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.AppPrefs;
import com.example.BaseRxActivity;
import com.example.DialogHelper;

import ru.likemobile.checkauto.pro.R;

public class PhoneActivity extends BaseRxActivity {

    @BindView(R.id.etPhone_AP)
    EditText etPhone;

    @BindView(R.id.llCheck_AP)
    LinearLayout llCheck;

    public AppPrefs prefs;

    public static Intent createIntent(Context context) {
        return createIntent(context, null);
    }

    /**
     * Removes every "+" from phoneTag, so "+79001234567" is stored as "79001234567". A null or
     * empty tag adds no extra.
     */
    public static Intent createIntent(Context context, String phoneTag) {
        Intent intent = new Intent(context, PhoneActivity.class);
        if (!TextUtils.isEmpty(phoneTag)) {
            intent.putExtra("phone_tag", phoneTag.replace("+", ""));
        }

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        ButterKnife.bind(this);

        setToolbarTitle("Проверка номера продавца");

        setupPhoneField();

        fillPhoneFromIntent();

        showFirstCheckWarning();
    }

    private void setupPhoneField() {
        adjustCheckLayout();
        // The field starts non-focusable so the keyboard does not open on entry. The first tap
        // makes it focusable, and if the field is empty it fills "+7", puts the cursor after it
        // and shows the keyboard.
        etPhone.setFocusable(false);
        etPhone.setOnClickListener(v -> {
            etPhone.setFocusableInTouchMode(true);
            etPhone.requestFocus();

            if (etPhone.getText().toString().trim().isEmpty()) {
                etPhone.setText("+7");
                etPhone.setSelection("+7".length());
                showKeyboard();
            }
        });
    }

    private void fillPhoneFromIntent() {
        if (getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("phone_tag")) {

            // Adds back the single "+" that createIntent removed.
            String phoneTag = "+" + getIntent().getExtras().getString("phone_tag");
            etPhone.setText(phoneTag);
        }
    }

    private void adjustCheckLayout() {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int heightDiv3 = size.y / 3;
        // Top margin equals one third of the screen height minus 64dp. For example, a 1920px-tall
        // screen at density 3 gives 640 − 192 = 448px.
        linearParams.setMargins(0, heightDiv3 - (int) (64 * getResources().getDisplayMetrics().density), 0, 0);
        llCheck.setLayoutParams(linearParams);
    }

    private void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etPhone, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.tvCheck_AP)
    public void checkPhone() {
        // Only an empty field is rejected; any other text, including the prefilled "+7", is passed
        // on.
        if (etPhone.getText().toString().length() == 0) {
            etPhone.setError(getString(R.string.fail_phone));
        } else {
            startActivity(PhoneCheckActivity.createIntent(this, etPhone.getText().toString(), null));
            // finish removes this screen from the back stack. PhoneCheckActivity's no-data dialog
            // starts it again with the same phone.
            finish();
        }
    }

    private void showFirstCheckWarning() {
        if (!prefs.getFirstPhoneCheck()) {
            // The flag is marked before the dialog is shown, so the warning appears only once,
            // even if the dialog is never dismissed.
            prefs.markFirstPhoneCheckDone();

            DialogHelper.showInfo(PhoneActivity.this,
                    getString(R.string.warning_title),
                    getString(R.string.info_dialog_phone_first_check_text_with_links),
                    getString(android.R.string.ok));
        }
    }
}
