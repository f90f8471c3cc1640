/*
 * Shows ad history for a phone number, either from a PhoneCheckResponse JSON passed as
 * perekup_data or fetched through ReportClient.fetchPhoneInfo. A fetched response is cached as
 * JSON in PhoneDao under the phone. showResults reverses the ad list and fills ItemListAdapter in
 * a fixed order: an optional protected-phone warning, a title, a statistics item, another title,
 * then up to 50 car ads. fromPerekup records which source was used; the no-data dialog returns to
 * PhoneActivity only for fetched data.
 */
package ru.tordalia.autoexpert.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.AppPrefs;
import com.example.AppUtils;
import com.example.BaseRxActivity;
import com.example.CarAdvBean;
import com.example.CarAdvStatistic;
import com.example.CarAdvItem;
import com.example.CarAdvStatisticItem;
import com.example.DialogConfig;
import com.example.DialogHelper;
import com.example.ItemListAdapter;
import com.example.PhoneCheckBody;
import com.example.PhoneCheckData;
import com.example.PhoneCheckResponse;
import com.example.PhoneDao;
import com.example.ReportClient;
import com.example.TitleItem;
import com.example.WarningInfo;
import com.example.WarningItem;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ru.likemobile.checkauto.pro.R;

public class PhoneCheckActivity extends BaseRxActivity {

    @BindView(R.id.answer_recyclerView)
    RecyclerView mRecyclerView;

    private String phone;
    private ItemListAdapter adapter;
    /**
     * Set only when the data came from the perekup_data extra; it decides whether the no-data
     * dialog reopens PhoneActivity.
     */
    private boolean fromPerekup = false;

    public ReportClient api;
    public AppPrefs prefs;

    /**
     * phoneTag must not be null, since replace is called on it. Every "+" is removed, as in
     * PhoneActivity.createIntent.
     */
    public static Intent createIntent(Context context, String phoneTag, String perekupResponseJson) {
        Intent intent = new Intent(context, PhoneCheckActivity.class);
        intent.putExtra("phone_tag", phoneTag.replace("+", ""));
        if (perekupResponseJson != null) {
            intent.putExtra("perekup_data", perekupResponseJson);
        }

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_check);
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.phone_title));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Loading happens after onCreate has bound the views, and setupRecyclerView runs first so
        // that the adapter exists before results are added.
        super.onPostCreate(savedInstanceState);

        setupRecyclerView();

        loadPhoneData();
    }

    private void setupRecyclerView() {
        adapter = new ItemListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    private void loadPhoneData() {
        phone = getIntent().getStringExtra("phone_tag");

        String perekupResponseJson = getIntent().getStringExtra("perekup_data");
        if (perekupResponseJson != null) {
            fromPerekup = true;

            // Parses the same type that cacheResult stores.
            PhoneCheckResponse response = new Gson().fromJson(perekupResponseJson, PhoneCheckResponse.class);
            showResults(response.getBody());
        } else if (isConnected()) {
            fetchPhoneInfo(phone);
        }
    }

    private void fetchPhoneInfo(String phone) {
        showProgressDialogById(R.string.loading_data, this);
        AppUtils.INSTANCE.getGeneralCount(this);

        api.fetchPhoneInfo(getString(R.string.perekup_token), phone, new Callback<PhoneCheckResponse>() {
            @Override
            public void onResponse(Call<PhoneCheckResponse> call, Response<PhoneCheckResponse> response) {
                // Counted whenever an HTTP response arrives, before the body is checked.
                AppUtils.INSTANCE.incrementSuccessCount(PhoneCheckActivity.this);
                hideProgressDialog();
                if (response.body() != null) {
                    // Only a non-null body is cached, keyed by the phone read from the intent.
                    cacheResult(response.body());
                    showResults(response.body().getBody());
                } else {
                    showNoDataDialog();
                }
            }

            @Override
            public void onFailure(Call<PhoneCheckResponse> call, Throwable t) {
                hideProgressDialog();
                t.printStackTrace();
                showNoDataDialog();
            }
        });
    }

    private void cacheResult(PhoneCheckResponse body) {
        PhoneDao phoneDao = new PhoneDao(this);
        // The DAO is opened and closed around each insert.
        phoneDao.open();
        phoneDao.insert(phone, new Gson().toJson(body));
        phoneDao.close();
    }

    private void showResults(PhoneCheckBody body) {
        if (body != null) {
            ArrayList<PhoneCheckData> array = body.getData();
            if (array != null && array.size() > 0) {

                // Reverses the list in place. Both the statistics names and the car list then
                // start from the element that was last.
                Collections.reverse(array);

                addProtectedWarning(array);

                // The order of the items added here is the order in which they appear on screen.
                adapter.addItem(new TitleItem(getString(R.string.cars_adv_statistic)));
                adapter.addItem(buildStatisticsItem(array));
                adapter.addItem(new TitleItem(getString(R.string.last_cars)));
                addCarItems(array);

                // A single full refresh after all items are added.
                adapter.notifyDataSetChanged();
            } else {
                showNoDataDialog();
            }

        } else {
            showNoDataDialog();
        }
    }

    private void showNoDataDialog() {
        DialogHelper.show(PhoneCheckActivity.this,
                new DialogConfig.DialogConfigBuilder()
                        .setTitle(getString(R.string.info_dialog_phone_check_no_data_title))
                        .setMessage(getString(R.string.info_dialog_phone_check_no_data_text))
                        .setPositiveButtonText("ok")
                        .build(),
                dialog -> {
                    // finish is called before PhoneActivity starts, so the two screens do not
                    // stack. PhoneActivity is started only when the data was fetched, carrying the
                    // same phone.
                    dialog.dismiss();
                    finish();

                    if (!fromPerekup) {
                        startActivity(PhoneActivity.createIntent(this, phone));
                    }
                });
    }

    private void addProtectedWarning(ArrayList<PhoneCheckData> array) {
        boolean protectedParsed = false;
        // The loop checks every ad. A single ad whose tags contain the exact string is enough to
        // add one warning item.
        for (PhoneCheckData d : array) {
            ArrayList<String> t = d.getTags();
            // once any ad is marked as protected, the warning is shown
            if (t != null && t.size() > 0 && t.contains("телефон защищен")) {
                protectedParsed = true;
            }
        }

        if (protectedParsed) {
            adapter.addItem(new WarningItem(new WarningInfo(getString(R.string.warning_info_phone_title),
                    getString(R.string.warning_info_phone_subtitle),
                    getString(R.string.warning_info_phone_linktext),
                    (view) -> showPhoneWarningInfo())));
        }
    }

    /**
     * Expects a non-empty array; substring would throw on an empty builder, and showResults calls
     * this only when at least one ad exists. With 7 ads, the first 5 car names are joined with ",
     * ", the trailing ", " is dropped and "more 2" is appended. With 3 ads, all 3 names are used
     * and nothing is appended.
     */
    private CarAdvStatisticItem buildStatisticsItem(ArrayList<PhoneCheckData> array) {
        int moreNames = 0;
        if (array.size() > 5) {
            moreNames = array.size() - 5;
        }

        int nameFor = 5;
        if (array.size() <= 5) {
            nameFor = array.size();
        }

        String brand;
        StringBuilder carBrands = new StringBuilder();
        for (int i = 0; i < nameFor; i++) {
            carBrands.append(array.get(i).getCarName()).append(", ");
        }
        brand = carBrands.toString().substring(0, carBrands.toString().length() - 2);

        StringBuilder brandString = new StringBuilder(getString(R.string.cars_adv_statistic_names, brand));
        if (moreNames > 0) {
            brandString.append(getString(R.string.cars_adv_statistic_names_more, moreNames));
        }

        return new CarAdvStatisticItem(new CarAdvStatistic(
                getString(R.string.cars_adv_statistic_phone, phone),
                getString(R.string.cars_adv_statistic_count, array.size()),
                brandString.toString()
        ));
    }

    private void addCarItems(ArrayList<PhoneCheckData> array) {
        // Caps the list at 50 items, so 120 ads add 50 CarAdvItems.
        int len = array.size() <= 50 ? array.size() : 50;
        for (int i = 0; i < len; i++) {
            PhoneCheckData d = array.get(i);
            CarAdvItem item = new CarAdvItem(new CarAdvBean(
                    d.getCarName(),
                    getString(R.string.string_rub, d.getPrice()),
                    d.getCreatedAt(),
                    getString(R.string.string_km, d.getMileage())
            ));
            adapter.addItem(item);
        }
    }

    private void showPhoneWarningInfo() {
        DialogHelper.showLinksDialog(PhoneCheckActivity.this,
                getString(R.string.info_dialog_phone_text_with_links),
                getString(R.string.info_dialog_phone_btn_text));
    }

    @Override
    public void onBackPressed() {
        // Saves the counter and broadcasts before super.onBackPressed, the same as in
        // FsspActivity.
        prefs.setCountSaved(prefs.getCount() + 1);
        sendBroadcast(new Intent("show_rating_dialog"));
        super.onBackPressed();
    }
}
