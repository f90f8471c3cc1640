/*
 * Lets the user check a vehicle by the number typed into one text field, allowing three checks per
 * 60-second countdown. Tapping the check view calls checkVin, which asks the VinCheckController to
 * validate the field and start a check. Results come back through the CheckCallback field, which
 * opens follow-up dialogs, other screens or error messages. The attempt counter, the countdown and
 * the limit dialog are shared state: each accepted check starts the countdown again, and only its
 * finish resets the counter. The controller is created in onCreate, gets the callback and host
 * again on each onResume, and is stopped and released in onDestroy.
 */
package ru.tordalia.autoexpert.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.tordalia.autoexpert.checks.model.request.RequestType;
import ru.tordalia.autoexpert.checks.presentation.controller.VinCheckController;
import ru.tordalia.autoexpert.checks.presentation.callback.CheckCallback;
import ru.tordalia.autoexpert.dialogs.AlertDialogConfig.Builder;
import ru.tordalia.autoexpert.dialogs.BaseDesignAppDialog;
import ru.tordalia.autoexpert.dialogs.DesignDialogConfig.DialogBuilder;
import ru.tordalia.autoexpert.dialogs.DesignDialogConfig.DialogButton;
import ru.tordalia.autoexpert.model.history.HistoryResponse;
import ru.tordalia.autoexpert.utils.DialogUtils;
import ru.likemobile.checkauto.pro.R;

public class GosNumActivity extends BaseActivity {

    @BindView(R.id.etGosNum_AV)
    EditText etNumberCar;
    @BindView(R.id.llCheck_AV)
    LinearLayout llCheck;

    /**
     * Length of the throttling window in seconds; the countdown runs limitSeconds * 1000 ms with
     * one tick per second.
     */
    private final int limitSeconds = 60;
    /**
     * Checks started in the current window; checkVin increments it, and only the countdown's
     * onFinish sets it back to zero.
     */
    private int attemptCount = 0;

    private VinCheckController presenter;
    /**
     * Created in setupLimitTimer during onCreate, so it is non-null by the time checkVin or
     * onDestroy uses it.
     */
    public CountDownTimer limitTimer;
    private AlertDialog limitDialog;

    /**
     * Converts the remaining milliseconds to whole seconds by integer division before putting them
     * into the limit message, e.g. 42500 ms gives 42.
     */
    private String formatLimitText(long millisUntilFinished) {
        return getString(R.string.gosnum_check_limit_dialog_text, millisUntilFinished / 1000);
    }

    private void setupViews() {
        updateLayoutMargin();
        // The field starts unfocusable, so it does not take focus when the screen opens; the first
        // tap enables focus in touch mode, focuses it and asks for the soft keyboard.
        etNumberCar.setFocusable(false);
        etNumberCar.setOnClickListener(v -> {
            etNumberCar.setFocusableInTouchMode(true);
            etNumberCar.requestFocus();
            showKeyboard();
        });
        setupLimitTimer();
    }

    private void setupLimitTimer(){
        // The limit dialog is built once and reused; its OK button only dismisses it, and onTick
        // rewrites its message while it is showing.
        limitDialog = DialogUtils.buildDialog(this, new Builder()
                .setMessage(formatLimitText(limitSeconds))
                .setPositiveText(getString(android.R.string.ok))
                .build(), DialogInterface::dismiss)
                .create();

        limitTimer = new CountDownTimer(limitSeconds * 1000, 1000) {
            @Override
            public void onFinish() {
                // When the window ends, an open limit dialog is closed and the counter is cleared,
                // so the next tap on the check view is accepted again.
                if (limitDialog != null && limitDialog.isShowing()) {
                    limitDialog.dismiss();
                }
                attemptCount = 0;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Only a visible dialog is updated; ticks while it is hidden change nothing.
                if (limitDialog != null && limitDialog.isShowing()) {
                    limitDialog.setMessage(formatLimitText(millisUntilFinished));
                }
            }
        };
    }

    private void updateLayoutMargin() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // The top margin is one fifth of the screen height minus 100 dp converted to pixels. For
        // example, a screen 1920 px tall at density 3 gives 384 - 300 = 84 px, and short, dense
        // screens give a negative margin.
        int marginTop = size.y / 5 - (int) (getResources().getDisplayMetrics().density * 100);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, marginTop , 0, 0);
        llCheck.setLayoutParams(layoutParams);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etNumberCar, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.tvCheck_AV)
    public void checkVin() {
        // Nothing happens unless the controller accepts the field's content.
        if (presenter.validate(etNumberCar)) {

            // at most three checks until the limit timer resets the counter
            if (attemptCount < 3){
                // Example: the first three taps in a window each start a check and start the
                // countdown again. A fourth tap before onFinish only shows the limit dialog with
                // the seconds left.
                attemptCount++;
                limitTimer.start();
                presenter.startCheck(etNumberCar);
            } else
                limitDialog.show();
        }
    }

    /**
     * Receives every outcome from the controller, which gets it in onCreate and again in onResume.
     * The lambdas inside read this field when clicked, so the report buttons reuse the same
     * callback.
     */
    private CheckCallback callback = new CheckCallback() {

        @Override
        public void onVinFound(String vin, String gosNumber) {
            // Offers three follow-ups for the found VIN: open the VIN checks screen, run the RSA
            // check through the controller, or open the report for that VIN.
            BaseDesignAppDialog.show(GosNumActivity.this, new DialogBuilder()
                    .setCancelable(true)
                    .setText(getString(R.string.open_vin_ckecks_after_gos_num, vin, gosNumber))
                    .setLeftButton(new DialogButton(getString(R.string.open_vin_ckecks_after_gos_num_vin_btn), view -> VinCheckActivity.launch(GosNumActivity.this, vin) ))
                    .setMiddleButton(new DialogButton(getString(R.string.open_vin_ckecks_after_gos_num_vin_btn_rsa), view -> {
                        presenter.checkRsa();
                    }))
                    .setRightButton(new DialogButton(getString(R.string.open_vin_ckecks_after_gos_num_vin_btn_report), view -> openReport(3, callback, vin, true))).build());
        }

        @Override
        public void onVinFoundInRsa(String s) {
            // Offers the same choices as onVinFound, without the RSA check.
            BaseDesignAppDialog.show(GosNumActivity.this, new DialogBuilder()
                    .setCancelable(true)
                    .setText(getString(R.string.find_vin_by_rsa_dialog_text, s))
                    .setLeftButton(new DialogButton(getString(R.string.open_vin_ckecks_after_gos_num_vin_btn), view -> VinCheckActivity.launch(GosNumActivity.this, s) ))
                    .setRightButton(new DialogButton(getString(R.string.open_vin_ckecks_after_gos_num_vin_btn_report), view -> openReport(3, callback, s, true))).build());
        }

        @Override
        public void onHistoryLoaded(RequestType.Kind type, HistoryResponse response){
            // This screen is finished before the report purchase screen is started with the loaded
            // history and its registration number.
            finish();
            startActivity(ExpertReportBuyActivity.createIntent(GosNumActivity.this, response, response.getRegnum(), ""));
        }

        @Override
        public void onRsaResult(int type, String vin, String info, String regNum, AlertDialog dialog, boolean confirmed) {
            // Closes the dialog handed in by the controller, then resumes the check with the given
            // VIN and registration number.
            dialog.dismiss();
            presenter.continueCheck(vin, regNum);
        }

        @Override
        public void onOpenWebSearch(String gosNum) {
            WebActivityVinSearchByGosnum.start(GosNumActivity.this, gosNum);
        }

        @Override
        public void onError(int errorCode) {
            // Codes 1 and 3 show the same car-info dialog, 2 and 4 show one-button message
            // dialogs, and 5 shows a plain message; any other code shows nothing.
            if (errorCode == 1) showBadCarInfoDialog();

            if (errorCode == 2) DialogUtils.showDialog(GosNumActivity.this, new Builder()
                    .setMessage(getString(R.string.need_recaptcha))
                    .setPositiveText("\u041e\u043a")
                    .build(), DialogInterface::dismiss);

            if (errorCode == 3) showBadCarInfoDialog();

            if (errorCode == 4) DialogUtils.showDialog(GosNumActivity.this, new Builder()
                    .setMessage(getString(R.string.need_google_recaptcha))
                    .setPositiveText("\u041e\u043a")
                    .build(), DialogInterface::dismiss);

            if (errorCode == 5) {
                DialogUtils.showMessage((Context) GosNumActivity.this,
                        getString(R.string.rsa_site_timeout_error_message));
            }
        }

        // The dialog cannot be cancelled. Its left button runs no action of its own; its right
        // button opens VinActivity and finishes this screen.
        private void showBadCarInfoDialog(){
            DialogBuilder dialogBuilder = new DialogBuilder()
                    .setCancelable(false)
                    .setText(getString(R.string.bad_carinfo_dialog_text))
                    .setLeftButton(new DialogButton(GosNumActivity.this.getString(R.string.bad_carinfo_dialog_btn_cancel), view -> {}))
                    .setRightButton(new DialogButton(GosNumActivity.this.getString(R.string.bad_carinfo_dialog_btn_vin), view -> {
                        startActivity(new Intent(GosNumActivity.this, VinActivity.class));
                        finish();
                    }));
            BaseDesignAppDialog.show(GosNumActivity.this, dialogBuilder.build());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once the controller exists.
        if (presenter != null)
            presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gos_num);
        // Views must be bound before setupViews, which sizes llCheck and wires the number field.
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.main_screen_menu_gosnum));
        setupViews();

        // The controller is built for the GOS request kind after the views exist; onResume and
        // onDestroy rely on it being non-null.
        presenter = new VinCheckController(RequestType.Kind.GOS, callback);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown keeps onTick and onFinish from running after destruction; then
        // the controller's requests are stopped and the controller is released.
        limitTimer.cancel();
        presenter.stopRequests();
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The callback and host are attached again on every resume, before the base class resumes.
        presenter.setCallback(callback);
        presenter.attachHost(controllerHost);
        super.onResume();
    }
}
