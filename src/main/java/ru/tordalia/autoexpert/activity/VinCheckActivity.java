/*
 * Shows the outcomes of a VIN check. Each overridden factory method builds a Retrofit callback
 * that turns one service's reply into a follow-up activity or a dialog, and the click handlers
 * start further lookups. Every callback closes the progress indicator before anything else. Most
 * callbacks then look in the body for a captcha or service error code before they read any data,
 * so those errors never reach the data branches. The VIN, the handler, the timeout runnable, the
 * PDF flag and the progress receiver are inherited state that all callbacks share. onCreate
 * registers the receiver and creates the PDF resolver, and onDestroy unregisters and releases
 * them.
 */
package ru.tordalia.autoexpert.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.SocketTimeoutException;

import ru.tordalia.autoexpert.Constants;
import ru.tordalia.autoexpert.data.InfoService;
import ru.tordalia.autoexpert.data.PdfPathResolver;
import ru.tordalia.autoexpert.dialogs.DialogActionListener;
import ru.tordalia.autoexpert.dialogs.DialogBuilder;
import ru.tordalia.autoexpert.dialogs.DialogDismissListener;
import ru.tordalia.autoexpert.model.FeedbackResponseModel;
import ru.tordalia.autoexpert.model.TO.TOResponse;
import ru.tordalia.autoexpert.model.TO.TOResponseSingle;
import ru.tordalia.autoexpert.model.dtp.DtpResponse;
import ru.tordalia.autoexpert.model.history.HistoryResponse;
import ru.tordalia.autoexpert.model.limit.LimitRecord;
import ru.tordalia.autoexpert.model.limit.LimitResponse;
import ru.tordalia.autoexpert.model.reestr.Item;
import ru.tordalia.autoexpert.model.reestr.Reestr;
import ru.tordalia.autoexpert.model.rsa.RsaResponse;
import ru.tordalia.autoexpert.model.search.Record;
import ru.tordalia.autoexpert.model.search.SearchResponse;
import ru.tordalia.autoexpert.utils.ActivityUtils;
import ru.tordalia.autoexpert.utils.DateUtils;
import ru.tordalia.autoexpert.utils.DialogUtils;
import ru.likemobile.checkauto.pro.R;

public class VinCheckActivity extends VinCheckActivityBase {

    /**
     * Opens the check screen for the given VIN and finishes the calling activity, so Back does not
     * return to the caller. A null activity makes the call do nothing. The VIN travels as an extra
     * keyed by a string resource, so the receiving side must read it with the same resource key.
     */
    public static void launch(BaseActivity activity, String vin) {
        if (activity != null) {
            Intent intent = new Intent(activity, VinCheckActivity.class);
            intent.putExtra(activity.getString(R.string.vin_data_tag), vin);

            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Registers the inherited progress receiver for the "LoadPrimer3" broadcast action and creates
     * the PDF path resolver. onDestroy undoes both steps, so this registration and that release
     * must stay paired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(progressReceiver, new IntentFilter("LoadPrimer3"));
        pdfLoader = new PdfPathResolver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only when the inherited field is set. The release call
        // after it relies on onCreate having created the resolver.
        if (progressReceiver != null) {
            unregisterReceiver(progressReceiver);
        }

        pdfLoader.release();
    }

    //получение данных по ДТП
    @NonNull
    @Override
    Callback<DtpResponse> dtpCallback() {
        // Builds the accident-lookup callback. Status 201 counts as a captcha failure and any
        // status above 500 as a service failure. A status of exactly 500 passes both checks and
        // falls through to the accident check.
        return new Callback<DtpResponse>() {
            @Override
            public void onResponse(Call<DtpResponse> call, Response<DtpResponse> response) {
                hideProgress();

                if(response.body() != null && response.body().getStatus() == 201){
                    showRecaptchaError();
                    return;
                }

                if(response.body() != null && response.body().getStatus() > 500) {
                    showServiceError(vin);
                    return;
                }

                // A non-empty accident list opens the accident screen with the whole body. A
                // missing body, a missing result or list, or an empty list all lead to the
                // not-found dialog in the else branch.
                if(response.body() != null && response.body().getRequestResult() != null &&
                        response.body().getRequestResult().getAccidents() != null &&
                        !response.body().getRequestResult().getAccidents().isEmpty()) {
                    startActivity(DtpActivity.createIntent(VinCheckActivity.this, response.body()));
                } else {
                    // The custom title is inflated and its background tinted green before it is
                    // passed to the dialog as its title view.
                    View dialogTitleView = getLayoutInflater().inflate(R.layout.cust_dialog_title, null);
                    RelativeLayout rlTitleView = (RelativeLayout) dialogTitleView.findViewById(R.id.rlTitle_CDT);
                    rlTitleView.setBackgroundColor(ContextCompat.getColor(VinCheckActivity.this, R.color.green));

                    DialogUtils.showDialog(VinCheckActivity.this, new DialogBuilder.Builder()
                                    .setMessage("В базе АИУС ГИБДД не найдено записей о ДТП " +
                                            "с 01.07.2016. " +
                                            "Для точной проверки автомобиля перед покупкой рекомендуется " +
                                            "воспользоваться услугой выездной диагностики")
                                    .setLeftButtonText("Подробнее").setRightButtonText("Ok").build(),
                            dialogTitleView,
                            new DialogActionListener() {
                                // The positive action opens the in-app web page for the
                                // diagnostics offer. The negative action only closes the dialog.
                                @Override
                                public void onPositive(DialogInterface dialog) {
                                    WebActivity.start(VinCheckActivity.this, WebActivity.Page.ROSPODBOR);
                                }

                                @Override
                                public void onNegative(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            }
                    );
                }
            }

            @Override
            public void onFailure(Call<DtpResponse> call, Throwable t) {
                hideProgress();

                // A socket timeout shows the service error; any other failure shows the generic
                // service-down message.
                if(t instanceof SocketTimeoutException) {
                    showServiceError(vin);
                } else {
                    showMessage(getString(R.string.service_down), false);
                }
            }
        };
    }

    //получение данных о полисе ОСАГО
    @NonNull
    @Override
    Callback<RsaResponse> rsaCallback() {
        // Builds the insurance-policy callback with the same 201 and above-500 checks as the
        // accident lookup. When the body carries a result, the validCaptcha flag decides between
        // opening the policy screen and showing the captcha error.
        return new Callback<RsaResponse>() {
            @Override
            public void onResponse(Call<RsaResponse> call, Response<RsaResponse> response) {
                hideProgress();

                if(response.body() != null && response.body().getStatus() == 201) {
                    showRecaptchaError();
                    return;
                }

                if(response.body() != null && response.body().getStatus() > 500) {
                    showServiceError(vin);
                    return;
                }

                if(response.body() != null && response.body().getRequestResult() != null) {
                    if(response.body().getValidCaptcha()) {
                        startActivity(RsaActivity.createIntent(VinCheckActivity.this, response.body()));
                        return;
                    }

                    showRecaptchaError();
                } else if (response.isSuccessful()) {
                    if (!"33".equals(response.headers().get("Content-Length"))
                            && !"54".equals(response.headers().get("Content-Length"))) {
                        View dialogTitleView = getLayoutInflater().inflate(R.layout.cust_dialog_title, null);
                        RelativeLayout rlTitleView = (RelativeLayout) dialogTitleView.findViewById(R.id.rlTitle_CDT);
                        rlTitleView.setBackgroundColor(ContextCompat.getColor(VinCheckActivity.this, R.color.green));

                        DialogUtils.showDialog(VinCheckActivity.this, new DialogBuilder.Builder()
                                        .setMessage("В базе Российского Союза Автостраховщиков сведений о договоре ОСАГО " +
                                                "с указанными реквизитами не найдены, но это не является основаниям " +
                                                "для отказа в получении выплаты.")
                                        .setRightButtonText("Ok").build(),
                                null,
                                new DialogDismissListener() {
                                    // Closing the dialog is the only action of its single button.
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                    } else {
                        showRecaptchaError();
                    }
                }
            }

            // Here only a socket timeout leads to a message. Other failures just close the
            // progress indicator.
            @Override
            public void onFailure(Call<RsaResponse> call, Throwable t) {
                hideProgress();

                if(t instanceof SocketTimeoutException) {
                    showServiceError(vin);
                }
            }
        };
    }

    //получение данных о розыске
    @NonNull
    @Override
    Callback<SearchResponse> searchCallback() {
        // Rules here: 201 means a captcha error, anything above 500 or an unsuccessful HTTP status
        // means a service error, at least one record shows a wanted notice, and everything else
        // shows the not-wanted message.
        return new Callback<SearchResponse>() {
            // The checks run in order: body status, then HTTP status, then records. This means a
            // body with status 201 inside an unsuccessful HTTP reply still produces the captcha
            // error and not the service error.
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                hideProgress();

                if(response.body() != null && response.body().getStatus() == 201){
                    showRecaptchaError();
                    return;
                }

                if(response.body() != null && response.body().getStatus() > 500) {
                    showServiceError(vin);
                    return;
                }

                if (!response.isSuccessful()) {
                    showServiceError(vin);
                    return;
                }

                //обработка пустого сообщения
                if (response.body() != null && response.body().getRequestResult() != null
                        && !response.body().getRequestResult().getRecords().isEmpty()
                        ) {
                    // Only the first record is shown, even when several come back. Its model, year
                    // of manufacture and initiator region are joined with newlines under the
                    // wanted notice.
                    Record result = response.body().getRequestResult().getRecords().get(0);
                    showResultDialog(getString(R.string.search_result),
                            "Значится в розыске \n" +  "Марка(модель) ТС: " + result.getwModel() + "\n" +
                                    "Год выпуска ТС: " + result.getwGodVyp() + "\n" +
                                    "Регион инициатора розыска: " + result.getwRegInic(),
                            false,
                            getString(R.string.dialog_button_text_ok));
                    return;
                }

                // This call passes true, while the found-record call above passes false. The flag
                // tells showResultDialog which of the two outcomes it is showing.
                showResultDialog(getString(R.string.search_result),
                        getString(R.string.search_message),
                        true,
                        getString(R.string.dialog_button_text_ok));
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                hideProgress();
                if(t instanceof SocketTimeoutException) {
                    showServiceError(vin);
                }
            }
        };
    }

    @NonNull
    @Override
    Callback<LimitResponse> limitCallback() {
        // Builds the restriction-lookup callback with the same 201 and above-500 body checks.
        // Unlike the wanted lookup, it reads the body without checking the HTTP status first.
        return new Callback<LimitResponse>() {

            @Override
            public void onResponse(Call<LimitResponse> call, Response<LimitResponse> response) {
                hideProgress();

                if(response.body() != null && response.body().getStatus() == 201){
                    showRecaptchaError();
                    return;
                }

                if(response.body() != null && response.body().getStatus() > 500) {
                    showServiceError(vin);
                    return;
                }

                //обработка пустого сообщения
                if (response.body() != null && response.body().getRequestResult() != null
                        && !response.body().getRequestResult().getRecords().isEmpty()
                        ) {
                    // Each record adds one text block that ends in a blank line, so two records
                    // give two blocks separated by an empty line. Dates are formatted with the
                    // dd.MM.yyyy pattern. The issuer and the restriction kind are looked up by the
                    // record's codes in two constant maps, and the restriction code is cast to int
                    // first. A code missing from a map shows up as the text "null", because string
                    // concatenation renders a null value that way.
                    String s = "";
                    for (LimitRecord record : response.body().getRequestResult().getRecords()) {
                        s += "Наложено ограничение " +
                                "\nМарка(модель): " + record.getTsmodel() +
                                "\nГод выпуска ТС: " + record.getTsyear() +
                                "\nДата наложения ограничения: " + DateUtils.formatDate(record.getDateogr(), "dd.MM.yyyy") + " г. " +
                                "\nРегион инициатора ограничения: " + record.getRegname() +
                                "\nКем наложено ограничение: " + Constants.DIV_TYPES.get(record.getDivtype()) +
                                "\nВид ограничение: " + Constants.OGR_TYPES.get((int)record.getOgrkod()) +
                                "\n\n";
                    }

                    // All blocks go into one dialog, with false marking the found outcome.
                    showResultDialog(getString(R.string.search_result), s,
                            false,
                            getString(R.string.dialog_button_text_ok));
                    return;
                }

                // No records, or a missing body or result, shows the no-restriction message with
                // the true flag.
                showResultDialog(getString(R.string.search_result),
                        getString(R.string.limit_message),
                        true,
                        getString(R.string.dialog_button_text_ok));
            }

            @Override
            public void onFailure(Call<LimitResponse> call, Throwable t) {
                hideProgress();

                if(t instanceof SocketTimeoutException) {
                    showServiceError(vin);
                }
            }
        };
    }

    @NonNull
    @Override
    Callback<Reestr> reestrCallback() {
        // Builds the pledge-registry callback. Here the body's error field signals the captcha
        // failure, not a status code. A null error and an error of 0 both count as success.
        return new Callback<Reestr>() {
            @Override
            public void onResponse(Call<Reestr> call, @NonNull Response<Reestr> response) {
                hideProgress();

                if(response.body() != null && response.body().getError() != null && response.body().getError() != 0){
                    showRecaptchaError();
                    return;
                }

                // The keyboard is hidden before any of the remaining outcomes is shown.
                ActivityUtils.hideKeyboard(VinCheckActivity.this);

                if (response.body() != null && response.body().getItems() != null) {
                    if (response.body().getItems().size() > 0) {
                        //автомобиль есть в базе ФНП
                        Item result = response.body().getItems().get(0);
                        String docId = "" + (TextUtils.isEmpty(result.getDocId()) ? "Не указано" : result.getDocId());
                        String regDate = "" + (TextUtils.isEmpty(result.getRegDate()) ? "Не указано" : DateUtils.formatRegDate(result.getRegDate()));
                        String regNumber = "" + (TextUtils.isEmpty(result.getRegNumber()) ? "Не указано" : result.getRegNumber());
                        String regInfo = "" + (TextUtils.isEmpty(result.getRegInfoText()) ? "Не указано" : result.getRegInfoText());
                        String pledgor = "" + (TextUtils.isEmpty(result.getPledgor()) ? "Не указано" : result.getPledgor());
                        String mortgagees = "" + (TextUtils.isEmpty(result.getMortgagees()) ? "Не указано" : result.getMortgagees());

                        String dialogContent;
                        dialogContent = "ID документа: " + docId + "\n" +
                                "Дата регистрации: " + regDate + "\n" +
                                "Номер рег.: " + regNumber + "\n" +
                                "Текст рег. инф.: " + regInfo + "\n" +
                                "Залогодатель: " + pledgor + "\n" +
                                "Залогодержатель: " + mortgagees;

                        // All six fields go into one plain message dialog. The false flag is
                        // passed the same way as for the other found outcomes.
                        showMessage(dialogContent, false);
                    } else {
                        //если строк в результате 0, значит автомобиль в базе не найден
                        String dialogInfo = "";
                        // An empty item list ends the same way as the missing body or item list in
                        // the else branch below: the not-found text, shown together with the bank
                        // list.
                        dialogInfo += getString(R.string.reestr_no);
                        showBankList(true, dialogInfo);
                    }
                } else {
                    //сервер ФНП не возвращает ничего в случае того, что автомобиль не в базе
                    String dialogInfo = "";
                    dialogInfo += getString(R.string.reestr_no);
                    showBankList(true, dialogInfo);
                }

            }

            @Override
            public void onFailure(Call<Reestr> call, Throwable t) {
                hideProgress();

                // A timeout here shows the generic service-down message instead of the
                // VIN-specific service error used by the other lookups.
                if(t instanceof SocketTimeoutException) {
                    showMessage(getString(R.string.service_down), false);
                }
            }
        };
    }

    @NonNull
    @Override
    Callback<HistoryResponse> historyCallback() {
        // Builds the history callback. Status 201 is checked first for any body. The above-500
        // check sits only inside the branch where a result is present.
        return new Callback<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                hideProgress();
                if(response.body() != null && response.body().getStatus() == 201){
                    showRecaptchaError();
                    return;
                }

                // When a result is present, status 404 shows the not-found dialog. A result with a
                // vehicle opens a report screen, and a result without a vehicle shows the same
                // not-found dialog.
                if(response.body() != null && response.body().getRequestResult() != null) {
                    if(response.body() != null && response.body().getStatus() > 500) {
                        showServiceError(vin);
                        return;
                    }

                    if (response.body() != null && response.body().getStatus() == 404) {
                        // The three not-found dialogs in this callback are identical. Their
                        // positive action closes the dialog and opens an external history site
                        // through an ACTION_VIEW intent, and their negative action only closes the
                        // dialog.
                        DialogUtils.showDialog(VinCheckActivity.this, new DialogBuilder.Builder()
                                        .setMessage(getString(R.string.history_empty_data_new))
                                        .setRightButtonText("Ok")
                                        .setLeftButtonText("Перейти на сайт")
                                        .build(),
                                new DialogActionListener() {
                                    @Override
                                    public void onPositive(DialogInterface dialog) {
                                        dialog.dismiss();
                                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                                "https://carvx.jp"));
                                        startActivity(i);
                                    }

                                    @Override
                                    public void onNegative(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                    } else if (response.body() != null && response.body().getRequestResult() != null
                            && response.body().getRequestResult().getVehicle() != null) {
                        // The inherited isPdfReport flag chooses the report-purchase screen, which
                        // receives the body, the VIN and an empty string. Otherwise the history
                        // screen opens with the body alone.
                        if(isPdfReport) {
                            startActivity(ExpertReportBuyActivity.createIntent(VinCheckActivity.this, response.body(), vin, ""));
                        } else {
                            startActivity(HistoryActivity.createIntent(VinCheckActivity.this, response.body()));
                        }
                    } else {
                        DialogUtils.showDialog(VinCheckActivity.this, new DialogBuilder.Builder()
                                        .setMessage(getString(R.string.history_empty_data_new))
                                        .setRightButtonText("Ok")
                                        .setLeftButtonText("Перейти на сайт")
                                        .build(),
                                new DialogActionListener() {
                                    @Override
                                    public void onPositive(DialogInterface dialog) {
                                        dialog.dismiss();
                                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                                "https://carvx.jp"));
                                        startActivity(i);
                                    }

                                    @Override
                                    public void onNegative(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                    }
                } else {
                    // Without a result, status 404 still shows the not-found dialog. Every other
                    // case, a missing body included, shows the service error, so a body with
                    // status 200 and no result ends there too.
                    if (response.body() != null && response.body().getStatus() == 404) {
                        DialogUtils.showDialog(VinCheckActivity.this, new DialogBuilder.Builder()
                                        .setMessage(getString(R.string.history_empty_data_new))
                                        .setRightButtonText("Ok")
                                        .setLeftButtonText("Перейти на сайт")
                                        .build(),
                                new DialogActionListener() {
                                    @Override
                                    public void onPositive(DialogInterface dialog) {
                                        dialog.dismiss();
                                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                                "https://carvx.jp"));
                                        startActivity(i);
                                    }

                                    @Override
                                    public void onNegative(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                    } else {
                        showServiceError(vin);
                    }
                }
            }

            @Override
            public void onFailure(Call<HistoryResponse> call, Throwable t) {
                hideProgress();

                if(t instanceof SocketTimeoutException) {
                    showServiceError(vin);
                }
            }
        };
    }

    /**
     * This callback is created once per activity instance and reused by every feedback request. A
     * null response, a null body or an empty body shows the no-data message. Otherwise the body is
     * handed to the feedback screen.
     */
    @NonNull
    private Callback<FeedbackResponseModel> feedbackCallback = new Callback<FeedbackResponseModel>() {
        @Override
        public void onResponse(Call<FeedbackResponseModel> call, Response<FeedbackResponseModel> response) {
            hideProgress();

            if (response == null || response.body() == null || response.body().isEmpty()) {
                DialogUtils.showMessage(VinCheckActivity.this, getString(R.string.feedback_no_data_dialog));
                return;
            }

            ProdFeedbackActivity.start(VinCheckActivity.this, response.body());
        }

        @Override
        public void onFailure(Call<FeedbackResponseModel> call, Throwable t) {
            hideProgress();
            // Any failure, timeouts included, shows the feedback error message.
            DialogUtils.showMessage(VinCheckActivity.this, getString(R.string.feedback_error_dialog));
        }
    };

    /**
     * This callback is also created once per activity instance. The body is assigned to a
     * TOResponse variable, so TOResponseSingle is a subtype of it, and the same object is checked
     * in two ways.
     */
    @NonNull
    private Callback<TOResponseSingle> toCallback = new Callback<TOResponseSingle>() {
        @Override
        public void onResponse(Call<TOResponseSingle> call, Response<TOResponseSingle> response) {
            hideProgress();

            if (response != null && response.body() != null) {
                TOResponse to = response.body();
                // A positive count with a records list opens the results list. Otherwise the
                // single-item fields decide the outcome: a non-empty diagnostic end value opens
                // the results for that item, code 400 shows the error message, and anything else
                // shows the no-data dialog.
                if (to.getCount() > 0 && to.getRecords() != null) {
                    TOResultsActivity.start(VinCheckActivity.this, to);
                } else {
                    TOResponseSingle toSingle = response.body();
                    if(toSingle != null && !TextUtils.isEmpty(toSingle.getDiagnosticEnd())) {
                        TOResultsActivity.start(VinCheckActivity.this, response.body());
                    } else if(toSingle.code == 400) {
                        DialogUtils.showMessage(VinCheckActivity.this, getString(R.string.TO_error_dialog));
                    } else {
                        // In this dialog the positive action does nothing and the negative action
                        // runs onDiagnosticSiteClick.
                        DialogUtils.showDialog(VinCheckActivity.this, new DialogBuilder.Builder()
                                        .setMessage(getString(R.string.TO_no_data_dialog))
                                        .setLeftButtonText(getString(android.R.string.ok))
                                        .setRightButtonText(getString(R.string.diagnostic_btn_from_TO))
                                        .build(), new DialogActionListener() {
                                    @Override
                                    public void onPositive(DialogInterface dialog) {

                                    }

                                    @Override
                                    public void onNegative(DialogInterface dialog) {
                                        onDiagnosticSiteClick();
                                    }
                                }
                        );
                    }
                }
            } else {
                // A null response or a null body shows the same no-data dialog as above, with the
                // same two actions.
                DialogUtils.showDialog(VinCheckActivity.this, new DialogBuilder.Builder()
                                .setMessage(getString(R.string.TO_no_data_dialog))
                                .setLeftButtonText(getString(android.R.string.ok))
                                .setRightButtonText(getString(R.string.diagnostic_btn_from_TO))
                                .build(), new DialogActionListener() {
                            @Override
                            public void onPositive(DialogInterface dialog) {

                            }

                            @Override
                            public void onNegative(DialogInterface dialog) {
                                onDiagnosticSiteClick();
                            }
                        }
                );
            }
        }

        @Override
        public void onFailure(Call<TOResponseSingle> call, Throwable t) {
            hideProgress();
            // Any failure shows the inspection error message, the same text used for code 400.
            DialogUtils.showMessage(VinCheckActivity.this, getString(R.string.TO_error_dialog));
        }
    };

    @OnClick
    public void getProbeg() {
        // Delegates to the inherited mileage request, which receives the click with no extra
        // handling here.
        requestProbeg();
    }

    @OnClick
    public void getDB() {
        // Delegates to the inherited database request.
        requestDb();
    }

    @OnClick
    public void getBdGBDDNotOfficial() {
        // This handler calls no service. When the handler exists, it shows progress and schedules
        // the timeout runnable 1000 ms later. With no handler, the click does nothing.
        if(handler != null) {
            showProgress(getString(R.string.loading_data), this);
            handler.postDelayed(timeoutRunnable, 1000);
        }
    }

    @OnClick
    public void getReestrAutoGibdd() {
        // The registry lookup starts with a captcha request that uses the listener returned by
        // getListener.
        requestCaptcha(getListener());
    }

    @OnClick
    public void getTaxiChecing() {
        // Delegates to the inherited taxi-check request.
        requestTaxi();
    }

    @OnClick
    public void getProdFeedback() {
        // Progress is shown before the request so that the callback's hideProgress has something
        // to close. A new feedback-type InfoService, given null as its third argument, is built on
        // every tap.
        showProgress(getString(R.string.loading_data), this);

        InfoService feedbackService = new InfoService(this, InfoService.Type.FEEDBACK, null);
        feedbackService.getFeedback(vin, feedbackCallback);
    }

    @OnClick
    public void getTOChecking() {
        // The inspection lookup follows the same pattern: show progress, build a new InfoService
        // of the TO type, then request with the shared TO callback.
        showProgress(getString(R.string.loading_data), this);

        InfoService toService = new InfoService(this, InfoService.Type.TO, null);
        toService.getTo(vin, toCallback);
    }
}
