/*
 * Base screen for checking one VIN. onCreate reads the VIN from the launching intent, shows it and
 * records it through VinCheckLoader. Each check button passes a numeric type to startCheck. A
 * solved captcha comes back through onResult into handleResult, which maps the type to a request:
 * types 3 to 6 go through requestByType, while 2 and 7 have their own methods. Subclasses supply
 * one callback per response model, so this class only sends requests. Mileage, taxi, bank-list,
 * OSAGO and PDF-report flows report through dialogs, and onStop cancels handler's timeoutRunnable.
 */
package ru.tordalia.autoexpert.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.d_2;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import d.b_2;
import d.l;

import java.net.SocketTimeoutException;

import ru.tordalia.autoexpert.LinkUtils;
import ru.tordalia.autoexpert.data.VinCheckLoader;
import ru.tordalia.autoexpert.dialogs.DialogActionListener;
import ru.tordalia.autoexpert.dialogs.DialogBuilder;
import ru.tordalia.autoexpert.listeners.ResultListener;
import ru.tordalia.autoexpert.model.CaptchaModelResponse;
import ru.tordalia.autoexpert.model.ProbegModel;
import ru.tordalia.autoexpert.model.TaxiModel;
import ru.tordalia.autoexpert.model.dtp.DtpResponse;
import ru.tordalia.autoexpert.model.history.HistoryResponse;
import ru.tordalia.autoexpert.model.limit.LimitResponse;
import ru.tordalia.autoexpert.model.reestr.Reestr;
import ru.tordalia.autoexpert.model.rsa.RsaResponse;
import ru.tordalia.autoexpert.model.search.SearchResponse;
import ru.tordalia.autoexpert.network.CaptchaService;
import ru.tordalia.autoexpert.network.InfoService;
import ru.tordalia.autoexpert.network.PdfPathResolver;
import ru.tordalia.autoexpert.state.AppState;
import ru.tordalia.autoexpert.utils.ActivityUtils;
import ru.tordalia.autoexpert.utils.ClipboardUtils;
import ru.tordalia.autoexpert.utils.DialogUtils;
import ru.likemobile.checkauto.pro.R;

public abstract class VinCheckActivityBase extends BaseActivity implements ResultListener {

    /**
     * Used in this class only by the retry button in showReportError and never assigned here, so
     * it must be set before that dialog's retry is pressed.
     */
    protected PdfPathResolver pdfLoader;

    @BindView(R.id.vin_textView_vinCheck)
    TextView mVin;
    /**
     * Read in onCreate from the intent extra named by R.string.vin_data_tag; every check request
     * in this class sends it.
     */
    protected String vin;
    /**
     * Holds the last token handed to handleResult, which replaces it even when the type is 0.
     */
    protected String token;

    protected VinCheckLoader vinHelper;

    /**
     * Created with the field, so it posts to the looper of the thread that builds the activity;
     * onStop removes timeoutRunnable from it.
     */
    protected Handler handler = new Handler();
    /**
     * Separates a history check (type 3) started for a PDF report from a plain history check,
     * since both buttons start the same check.
     */
    protected boolean isPdfReport = false;

    @OnClick
    public void getHistoryAutoGibdd() {
        // Reset here because the flag stays true after a PDF request until the next plain history
        // request.
        isPdfReport = false;
        startCheck(3, getListener(), vin, true);
    }

    @OnClick
    public void getDTPAutoGibdd() {
        // Types 4, 5 and 6 pass false as the last argument, while both type-3 buttons pass true.
        startCheck(4, getListener(), vin, false);
    }

    @OnClick
    public void getSearchAutoGibdd() {
        startCheck(5, getListener(), vin, false);
    }

    @OnClick
    public void getLimitAutoGibdd() {
        startCheck(6, getListener(), vin, false);
    }

    @OnClick
    public void getPdfReport() {
        isPdfReport = true;
        startCheck(3, getListener(), vin, true);
    }

    /**
     * When run, ends a wait by hiding progress and showing a result that says no special marks
     * were found.
     */
    protected Runnable timeoutRunnable = () -> {
        hideProgress();
        showResultMessage("Особых отметок по данному автомобилю не найдено", true);
    };

    // Tracks the PDF report: hides the progress when done and offers a retry when loading failed
    protected BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Progress is hidden on every broadcast this receiver gets, before any extra is
            // checked.
            hideProgress();
            if (intent.getStringExtra("UPDATE_PROGRESS") != null && intent.getStringExtra("UPDATE_PROGRESS").equals("UPDATE_PROGRESS")) {
                if (intent.getBundleExtra("resultData").getInt("progress") == 100) {
                    hideProgress();
                }
            } else if (intent.getStringExtra("PDFID_LOADED") != null && intent.getStringExtra("PDFID_LOADED").equals("PDFID_LOADED")) {
                // Any result code other than 200 counts as a failed load and brings up the retry
                // dialog; a progress update at 100 needs nothing more.
                int code = intent.getBundleExtra("resultData").getInt("code");
                if (code != 200) {
                    showReportError(VinCheckActivityBase.this);
                }
            }
        }
    };

    /**
     * The context is used only to show the dialog. Retry reloads a fixed report address through
     * pdfLoader with false as the second argument, and cancel just dismisses.
     */
    protected void showReportError(VinCheckActivityBase context) {
        DialogActionListener actionListener = new DialogActionListener() {
            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick(DialogInterface dialog) {
                pdfLoader.loadPdf("https://vin-reports.example/vin/pdf_report/example1.pdf", false);
            }
        };
        DialogUtils.showDialog(context, new DialogBuilder.Builder()
                .setMessage("Отчет не успел сформироваться до конца. Повторите загрузку или вернитесь к проверке позже.")
                .setPositiveButton("Повторить")
                .setNegativeButton("Отмена")
                .build(), actionListener);
    }

    /**
     * Does nothing when offline. A reply that carries a captcha opens the captcha dialog as type
     * 2, with that reply's session and token and the given listener rather than getListener(). A
     * reply without a captcha goes to onCaptchaUnavailable.
     */
    public void requestCaptcha(ResultListener listener) {
        if (isOnline()) {
            showProgress(getString(R.string.loading_data), this);
            new CaptchaService(VinCheckActivityBase.this).getCaptcha(vin, new d.d_2<CaptchaModelResponse>() {
                @Override
                public void a(b_2<CaptchaModelResponse> call, l<CaptchaModelResponse> response) {
                    hideProgress();
                    if (response.c() != null && response.c().getCaptcha() != null) {
                        showCaptchaDialog(response.c().getCaptchaImage(), 2, response.c().getSes(), response.c().getToken(), listener, false);
                    } else {
                        onCaptchaUnavailable(vin);
                    }
                }

                @Override
                public void a(b_2<CaptchaModelResponse> call, Throwable t) {
                    hideProgress();
                    // Only a timeout is handled like a missing captcha; any other Throwable just
                    // hides progress.
                    if (t instanceof SocketTimeoutException) {
                        onCaptchaUnavailable(vin);
                    }
                }
            });
        }
    }

    /**
     * Shows progress and prepares the request itself because handleResult calls it directly, not
     * through requestByType. The VIN arrives as code and the captcha answer as imagecode.
     */
    protected void requestReestr(String code, String ses, String imagecode, String token) {
        showProgress(getString(R.string.loading_data), this);
        ActivityUtils.prepareRequest(this);
        new InfoService(this).getReestr(code, ses, imagecode, token, reestrCallback());
    }

    /**
     * Like requestDtp, requestSearch and requestLimit, it shows no progress itself and relies on
     * requestByType having done so.
     */
    protected void requestHistory(String code, String registrationNumber, String ses, boolean saveHistory) {
        new InfoService(this).getHistory(code, registrationNumber, ses, historyCallback());
    }

    /**
     * Example: handleResult(4, "x7k", ses, "t1", ...) calls requestByType("x7k", vin, "t1", 4,
     * false). That shows progress, prepares the request and, if online, calls requestDtp("x7k",
     * vin, "t1"), so the token travels in the ses slot. A type outside 3 to 6 gets only the
     * progress and the preparation.
     */
    protected void requestByType(String code, String registrationNumber, String ses, int requestType, boolean saveHistory) {
        showProgress(getString(R.string.loading_data), this);
        ActivityUtils.prepareRequest(this);
        switch (requestType) {
            case 3:
                if (isOnline()) requestHistory(code, registrationNumber, ses, saveHistory);
                break;
            case 4:
                if (isOnline()) requestDtp(code, registrationNumber, ses);
                break;
            case 5:
                if (isOnline()) requestSearch(code, registrationNumber, ses);
                break;
            case 6:
                if (isOnline()) requestLimit(code, registrationNumber, ses);
                break;
        }
    }


    /**
     * more chooses both the message (the given list or R.string.no_bank) and which bank array the
     * list dialog shows. The negative button opens that list and the positive one only closes.
     */
    protected void showBankList(boolean more, String list) {
        String string = getString(R.string.no_bank);
        String message = more ? list : string;
        showActionDialog(true, new DialogBuilder.Builder()
                .setMessage(message)
                .setPositiveButton(getString(android.R.string.ok))
                .setNegativeButton(getString(R.string.banks_list)), new DialogActionListener() {
            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
                int array = more ? R.array.banks_list_big : R.array.banks_list_small;
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                        VinCheckActivityBase.this,
                        android.R.layout.simple_list_item_1,
                        getResources().getStringArray(array));
                DialogUtils.showListDialog(VinCheckActivityBase.this, new DialogBuilder.Builder()
                        .setTitle(getString(R.string.banks_list))
                        .setPositiveButton(getString(android.R.string.ok))
                        .build(), arrayAdapter, null, DialogInterface::dismiss);
            }

            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onResult(int type, String code, String ses, String token, d_2 dialog, boolean saveHistory) {
        handleResult(type, code, ses, token, dialog, saveHistory);
    }

    // Runs the request that the solved captcha was asked for
    protected void handleResult(int type, String code, String ses, String token, d_2 dialog, boolean saveHistory) {
        // Stored before the type check, so a type-0 result still replaces the token.
        this.token = token;
        if (type != 0) {
            switch (type) {
                case 2:
                    // For the registry, the VIN is sent as code and the captcha answer as
                    // imagecode, and ses comes from the captcha reply.
                    if (isOnline()) requestReestr(vin, ses, code, this.token);
                    break;
                case 3:
                    // Only history forwards saveHistory, while 4 to 6 always pass false. For these
                    // types, this.token goes in the ses position and the ses argument is not used.
                    if (isOnline()) requestByType(code, vin, this.token, type, saveHistory);
                    break;
                case 4:
                case 5:
                case 6:
                    if (isOnline()) requestByType(code, vin, this.token, type, false);
                    break;
                case 7:
                    if (isOnline())
                        requestRsa(vin, ses, code, this.token);
                    break;
            }

        }
        // The captcha dialog is dismissed in every case, including type 0, an unlisted type or
        // being offline.
        dialog.dismiss();
    }

    protected void requestDtp(String code, String registrationNumber, String ses) {
        new InfoService(this).getDtp(code, registrationNumber, ses, dtpCallback());
    }

    /**
     * Same argument layout as requestReestr: VIN, captcha session, captcha answer, token.
     */
    protected void requestRsa(String code, String ses, String imagecode, String token) {
        showProgress(getString(R.string.loading_data), this);
        ActivityUtils.prepareRequest(this);
        new InfoService(this).getRsa(code, ses, imagecode, token, rsaCallback());
    }

    protected void requestSearch(String code, String registrationNumber, String ses) {
        new InfoService(this).getSearch(code, registrationNumber, ses, searchCallback());
    }

    protected void requestLimit(String code, String registrationNumber, String ses) {
        new InfoService(this).getLimit(code, registrationNumber, ses, limitCallback());
    }

    @OnClick
    public void getCar() {
        LinkUtils.openUrl(this, "http://toptraffic.go2cloud.org/aff_c?offer_id=1979&aff_id=AFFILIATE_ID&url_id=2");
    }

    // Counts back presses and asks for the rating dialog
    @Override
    public void onBackPressed() {
        // Raised before the broadcast and before super.onBackPressed, which may finish the
        // activity.
        AppState
                .getInstance()
                .setBackPressCount(AppState
                        .getInstance()
                        .getBackPressCount() + 1);
        sendBroadcast(new Intent("show_rating_dialog"));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vin_check);
        // Binding must come before setText because ButterKnife.bind assigns mVin. The intent must
        // carry extras, or getExtras() returns null and the next line fails.
        ButterKnife.bind(this);
        vin = getIntent().getExtras().getString(getString(R.string.vin_data_tag));
        mVin.setText(vin);
        // Runs after vin is read, so the VIN saved is the one just shown.
        initVinHelper();
        setToolbarTitle(getString(R.string.vin_title));
    }

    @OnClick
    protected void onDiagnosticSiteClick() {
        LinkUtils.openUrl(this, "http://partner-site.example/?utm_source=autoexpert&utm_campaign=reklama");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops a pending timeoutRunnable from firing after the screen is no longer visible.
        if (handler != null) handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * Each request method fetches its callback from the matching method here at the moment it
     * sends, so the subclass decides how each result is handled.
     */
    abstract d.d_2<Reestr> reestrCallback();

    abstract d.d_2<LimitResponse> limitCallback();

    abstract d.d_2<HistoryResponse> historyCallback();

    abstract d.d_2<SearchResponse> searchCallback();

    abstract d.d_2<DtpResponse> dtpCallback();

    abstract d.d_2<RsaResponse> rsaCallback();

    /**
     * Every check button passes this to startCheck. By default it is the activity itself, whose
     * onResult forwards to handleResult.
     */
    protected ResultListener getListener() {
        return this;
    }

    /**
     * Sends the VIN for a mileage lookup with progress shown; each outcome hides progress and
     * shows a single message.
     */
    protected void requestProbeg() {
        showProgress(getString(R.string.loading_data), this);
        new InfoService(this).getProbeg(vin, new d.d_2<ProbegModel>() {
            @Override
            public void a(b_2<ProbegModel> call, l<ProbegModel> response) {
                hideProgress();
                if (response != null) {
                    String message;
                    // Success needs a non-null response.c() with both mileage and date non-empty,
                    // and the string is formatted with the date first, then the mileage.
                    if ((response.c() != null) && (!TextUtils.isEmpty(response.c().getProbeg())) && (!TextUtils.isEmpty(response.c().getDate())))
                        message = getString(R.string.probeg_responce_success, response.c().getDate(), response.c().getProbeg());
                    else message = getString(R.string.probeg_responce_noinfo);
                    DialogUtils.showMessage(VinCheckActivityBase.this, message);
                } else DialogUtils.showMessage(VinCheckActivityBase.this, getString(R.string.probeg_responce_error));
            }

            @Override
            public void a(b_2<ProbegModel> call, Throwable t) {
                hideProgress();
                DialogUtils.showMessage(VinCheckActivityBase.this, getString(R.string.probeg_responce_error));
            }
        });
    }

    /**
     * Plain notice with one Ok button that only dismisses.
     */
    protected void showRecaptchaError() {
        DialogBuilder dialogBuilder = new DialogBuilder.Builder().setMessage(getString(R.string.need_recaptcha)).setPositiveButton("Ok").build();
        DialogUtils.showOkDialog(this, dialogBuilder, DialogInterface::dismiss);
    }

    /**
     * Opens the loader, saves the VIN and closes it, in that order, so the loader is not left open
     * after onCreate.
     */
    protected void initVinHelper() {
        vinHelper = new VinCheckLoader(this);
        vinHelper.open();
        vinHelper.saveVin(vin);
        vinHelper.close();
    }

    /**
     * The positive button carries a cancel label and does nothing in its handler. The negative one
     * copies the VIN to the clipboard before opening the external page, so it can be pasted there.
     */
    protected void showOsagoDialog() {
        DialogBuilder dialogBuilder = new DialogBuilder.Builder()
                .setMessage(getString(R.string.open_osago_by_link))
                .setPositiveButton(getString(R.string.bad_carinfo_dialog_btn_cancel))
                .setNegativeButton(getString(R.string.dialog_OSAGO_btn_copy_and_go_to_site))
                .build();
        DialogUtils.showDialog(this, dialogBuilder, new DialogActionListener() {
            @Override
            public void onNegativeClick(DialogInterface dialog) {
                ClipboardUtils.copyToClipboard(VinCheckActivityBase.this, vin);
                LinkUtils.openUrl(VinCheckActivityBase.this, "http://dkbm-web.autoins.ru/dkbm-web-1.0/policy.htm");
            }

            @Override
            public void onPositiveClick(DialogInterface dialog) {
            }
        });
    }

    /**
     * Response handling: code 404 gives the no-data message, 200 opens TaxiResultsActivity with
     * the model, and any other code shows the purchase-error dialog. A null response or
     * response.c() only hides progress, and a Throwable shows the same no-data message as 404.
     */
    protected void requestTaxi() {
        InfoService infoService = new InfoService(this);
        d.d_2<TaxiModel> callback = new d.d_2<TaxiModel>() {
            @Override
            public void a(b_2<TaxiModel> call, l<TaxiModel> response) {
                hideProgress();
                if (response != null && response.c() != null) {
                    if (response.c().code == 404) {
                        String message = getString(R.string.taxi_check_no_data_dialog);
                        DialogUtils.showMessage(VinCheckActivityBase.this, message);
                    } else if (response.c().code == 200) {
                        TaxiResultsActivity.start(VinCheckActivityBase.this, response.c());
                    } else {
                        DialogUtils.showMessageDialog(VinCheckActivityBase.this, getString(R.string.string_purchase_error), null, null);
                    }
                }
            }

            @Override
            public void a(b_2<TaxiModel> call, Throwable t) {
                hideProgress();
                String message = getString(R.string.taxi_check_no_data_dialog);
                DialogUtils.showMessage(VinCheckActivityBase.this, message);
            }
        };
        infoService.showInputDialog(this, (dialog, inputText) -> {
            // Invalid input is ignored and the dialog stays open for correction; progress is shown
            // only once valid input starts the request.
            if (infoService.isInputValid(inputText)) {
                dialog.dismiss();
                showProgress(getString(R.string.loading_data), this);
                infoService.getTaxi(inputText.getText().toString(), callback);
            }
        });
    }
}
