/*
 * Shows a list of road accidents from a DtpResponse delivered in the Intent that createIntent
 * builds. onCreate reads the response and fills a RecyclerView through DtpInfoAdapter.
 */
package ru.tordalia.autoexpert.activity;

import com.example.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.tordalia.autoexpert.adapter.DtpInfoAdapter;
import ru.tordalia.autoexpert.model.dtp.DtpResponse;
import ru.likemobile.checkauto.pro.R;

public class DtpActivity extends BaseActivity {

    @BindView(R.id.rvDtpList_AD) RecyclerView rvDtpList;

    private DtpInfoAdapter adapter;
    private DtpResponse response;

    /**
     * The extra key "DTPResponse" must match the one onCreate reads back.
     */
    public static Intent createIntent(Context context, DtpResponse response) {
        return new Intent(context, DtpActivity.class)
                .putExtra("DTPResponse", response);
    }

    /**
     * The adapter is attached before its data is set, and notifyDataSetChanged then redraws the
     * list with the accidents.
     */
    private void setupAccidentList() {
        adapter = new DtpInfoAdapter();
        rvDtpList.setAdapter(adapter);
        adapter.setAccidents(response.getRequestResult().getAccidents());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dtp);
        ButterKnife.bind(this);

        // Must be assigned before setupAccidentList, which reads it.
        response = (DtpResponse) getIntent().getSerializableExtra("DTPResponse");
        setupAccidentList();
        setToolbarTitle(getString(R.string.dtp_title));
    }
}
