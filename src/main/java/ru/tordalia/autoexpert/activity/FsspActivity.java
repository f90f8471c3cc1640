/*
 * Collects a person's surname, first name, patronymic, an optional birth date and a region,
 * validates them, and sends them to ReportClient.getFsspInfo, then reports how many non-empty
 * result groups came back. The region picker built in onCreate puts the chosen region's numeric id
 * into the region view's tag, and sendRequest later reads it from there. doneClick validates and
 * calls sendRequest, which calls queryFssp. The subscriber in queryFssp branches on the response
 * error code and either shows a message or builds a result dialog through showResultDialog.
 * Pressing back bumps a saved counter and broadcasts show_rating_dialog.
 */
package ru.tordalia.autoexpert.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.BaseRxActivity;
import com.example.AppPrefs;
import com.example.AppUtils;
import com.example.CaptchaResponse;
import com.example.DialogConfig;
import com.example.DialogHelper;
import com.example.ReportClient;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import ru.likemobile.checkauto.pro.R;

public class FsspActivity extends BaseRxActivity {


    @BindView(R.id.progressBar_fsspActivity)
    ProgressBar mProgressBar;

    @BindView(R.id.captchaText_editText_fsspActivity)
    EditText mCaptchaText;

    @BindView(R.id.name_editText_fsspActivity)
    EditText mName;

    @BindView(R.id.fam_editText_fsspActivity)
    EditText mFam;

    @BindView(R.id.patr_editText_fsspActivity)
    EditText mPatr;

    @BindView(R.id.date_button_fsspActivity)
    MaskedEditText mDate;

    @BindView(R.id.checkRegionValue)
    TextView checkRegionValue;


    /**
     * getFsspInfo is called on this field, which is never assigned in this class, so it must be
     * set before a search runs.
     */
    public ReportClient api;
    public AppPrefs prefs;
    private CaptchaResponse helper = new CaptchaResponse();

    @Override
    public void onBackPressed() {
        // The counter is saved and the broadcast is sent before super.onBackPressed, so both
        // happen while the activity is still running.
        prefs.setCountSaved(prefs.getCount() + 1);
        sendBroadcast(new Intent("show_rating_dialog"));
        super.onBackPressed();
    }


    /**
     * Pairs a display name from region_titles with the id at the same index in region_values, so
     * the two stay together when the list is sorted.
     */
    static final class Region {
        String name;
        int value;

        public Region(String name, int value) {
            this.name = name;
            this.value = value;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fssp);
        setToolbarTitle(getString(R.string.fssp_title));
        ButterKnife.bind(this);

        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Регион
        final String[] items = getResources().getStringArray(R.array.region_titles);
        // The two arrays are read in parallel by index. region_values needs at least as many
        // entries as region_titles, or the loop below throws ArrayIndexOutOfBoundsException.
        final int[] values = getResources().getIntArray(R.array.region_values);

        final List<Region> regions = new LinkedList<Region>();
        for (int i = 0; i < items.length; i++) {
            regions.add(new Region(items[i], values[i]));
        }

        // Sorts by name with String.compareTo, which orders by character code. Because each id
        // travels with its name, titles "B", "A" with values 2, 1 become [A/1, B/2].
        Collections.sort(regions, new Comparator<Region>() {
            public int compare(Region o1, Region o2) {
                return o1.name.compareTo(o2.name);
            }
        });

        // Built from the sorted list, so row i in the dialog maps to regions.get(i). In the
        // example above, picking row 0 yields id 1.
        final String[] regionNames = new String[regions.size()];
        for (int i = 0; i < regions.size(); ++i) {
            regionNames[i] = regions.get(i).name;
        }


        checkRegionValue.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FsspActivity.this);
                builder.setItems(regionNames, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // The text shows the name and the tag holds the id as an Integer.
                        // doneClick checks the text, and sendRequest reads the tag.
                        int foreignId = regions.get(item).value;
                        String name = regions.get(item).name;
                        checkRegionValue.setText(name);
                        checkRegionValue.setTag(Integer.valueOf(foreignId));
                    }
                });
                builder.show();
            }
        });
    }

    private void sendRequest() {
        // Without a connection nothing is sent, and no message is shown here.
        if (isConnected()) {

            // The birth date is optional. getRawText excludes the mask characters, so an untouched
            // field sends "*". Otherwise the text is sent as the mask formats it.
            final String dPicker = TextUtils.isEmpty(mDate.getRawText())
                    ? "*"
                    : mDate.getText().toString();
            // Converts the Integer id stored by the picker to text, so id 77 becomes "77".
            final String region = String.valueOf(checkRegionValue.getTag());
            queryFssp("ses",
                    "cap",
                    mFam.getText().toString(),
                    mName.getText().toString(),
                    mPatr.getText().toString(),
                    dPicker,
                    region
            );
        }
    }

    private void queryFssp(
            final String ses,
            final String code,
            final String f,
            final String i,
            final String o,
            final String birthday,
            final String searchRegionId
    ) {
        // The progress dialog opens before the request is made, and every branch of both callbacks
        // hides it.
        showProgressDialog(getString(R.string.loading_data), this);
        AppUtils.INSTANCE.getGeneralCount(this);

        // Adds the subscription to the base class's compositeDisposable so that it can be disposed
        // together with the others.
        compositeDisposable.add(
                api.getFsspInfo(f, i, o, birthday, searchRegionId)
                        .subscribe(response -> {
                            hideProgressDialog();

                            // A null body, or a code other than 201, 202 or 200, falls through to
                            // the final service_down branch.
                            if (response.body() != null && response.body().getErrorCode() == 201) {
                                showAlertIfAlive(getString(R.string.no_fssp), true);

                            } else if (response.body() != null && response.body().getErrorCode() == 202) {

                                DialogHelper.show(FsspActivity.this,
                                        new DialogConfig.DialogConfigBuilder()
                                                .setMessage(getString(R.string.need_recaptcha))
                                                .setPositiveButtonText("Ok").build(),
                                        dialog -> dialog.dismiss());

                            } else if (response.body() != null && response.body().getErrorCode() == 200) {
                                AppUtils.INSTANCE.incrementSuccessCount(this);
                                // Only a List value is read as results. Any other value shows the
                                // same need_recaptcha message as code 202.
                                if (response.body().getValues() instanceof List) {
                                    List list = (List) response.body().getValues();
                                    if (list.size() > 0) {

                                        // t counts the inner lists that have at least one line.
                                        // For values [[a,b],[],[c]], t is 2.
                                        int t = 0;
                                        String text = "";

                                        for (List<String> fssp : (List<List<String>>) list) {
                                            if (fssp.size() > 0) {
                                                t++;
                                                for (String line : fssp) {
                                                    text += "\n\n" + line;
                                                }
                                            }
                                        }
                                        // Only the count t is inserted into the fssp_format
                                        // string.
                                        showResultDialog(String.format(getString(R.string.fssp_format), t));
                                    } else {
                                        showAlertIfAlive(getString(R.string.no_fssp), true);
                                    }
                                } else {
                                    DialogHelper.show(FsspActivity.this,
                                            new DialogConfig.DialogConfigBuilder()
                                                    .setMessage(getString(R.string.need_recaptcha))
                                                    .setPositiveButtonText("Ok").build(),
                                            dialog -> dialog.dismiss());
                                }
                            } else {
                                hideProgressDialog();
                                showAlertIfAlive(getString(R.string.service_down), false);
                            }
                        }, e -> {
                            // Any error emitted by the request shows service_down and does not
                            // retry.
                            hideProgressDialog();
                            showAlertIfAlive(getString(R.string.service_down), false);
                        }));
    }

    /**
     * Parses body as HTML; LinkMovementMethod makes any links in it clickable. The title view gets
     * the dialog_button_text_light background, and tapping anywhere on the text opens the fixed
     * URL through openUrl.
     */
    public void showResultDialog(String body) {
        LayoutInflater inflater = getLayoutInflater();
        View dialogTitle = inflater.inflate(R.layout.cust_dialog_title, null);
        RelativeLayout rl = (RelativeLayout) dialogTitle.findViewById(R.id.rlTitle_CDT);
        rl.setBackgroundColor(ContextCompat.getColor(this, R.color.dialog_button_text_light));

        TextView textView = new TextView(this);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml(body));
        textView.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        textView.setTextSize(16);
        textView.setPadding(30, 30, 30, 30);
        textView.setOnClickListener(view -> {
            String url = "http://fssprus.ru/iss/ip";
            openUrl(url);
        });

        DialogHelper.show(FsspActivity.this,
                new DialogConfig.DialogConfigBuilder()
                        .setPositiveButtonText("ok").build(),
                rl,
                textView,
                dialog -> dialog.dismiss());
    }

    @OnClick(R.id.tvCheck_AP)
    public void doneClick() {
        // Clears the old errors first, so only the field that fails in this attempt is marked.
        mFam.setError(null);
        mName.setError(null);
        mPatr.setError(null);
        checkRegionValue.setError(null);

        // Checks surname, name, patronymic and region in that order and stops at the first one
        // that is blank after trimming. The date is not checked because sendRequest replaces an
        // empty date with "*".
        if (mFam.getText().toString().trim().isEmpty()) {
            mFam.setError(getString(R.string.field_cant_null));
        } else if (mName.getText().toString().trim().isEmpty()) {
            mName.setError(getString(R.string.field_cant_null));
        } else if (mPatr.getText().toString().trim().isEmpty()) {
            mPatr.setError(getString(R.string.field_cant_null));
        } else if (String.valueOf(checkRegionValue.getText()).trim().isEmpty()) {
            checkRegionValue.setError(getString(R.string.field_cant_null));
        } else {
            sendRequest();
        }
    }

}
