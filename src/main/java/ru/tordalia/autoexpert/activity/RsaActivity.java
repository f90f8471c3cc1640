/*
 * Shows the request results of an RsaResponse in a list. createIntent stores the response under
 * the key "RSAResponse". onCreate binds the views, reads that extra back, calls setupList to hand
 * getRequestResult() to a new RsaInfoAdapter, and then sets the toolbar title.
 */
package ru.tordalia.autoexpert.activity;

import com.example.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.tordalia.autoexpert.adapter.RsaInfoAdapter;
import ru.tordalia.autoexpert.model.rsa.RsaResponse;
import ru.likemobile.checkauto.pro.R;

public class RsaActivity extends BaseActivity {

    private RsaInfoAdapter rsaInfoAdapter;
    private RsaResponse rsaResponse;

    @BindView(R.id.rvRsaList_AD)
    RecyclerView rvRsaList;

    public static Intent createIntent(Context context, RsaResponse response) {
        return new Intent(context, RsaActivity.class).putExtra("RSAResponse", response);
    }

    /**
     * Needs both rvRsaList and rsaResponse, so it may run only after ButterKnife.bind and after
     * the extra has been read.
     */
    private void setupList() {
        rsaInfoAdapter = new RsaInfoAdapter();
        rvRsaList.setAdapter(rsaInfoAdapter);
        rsaInfoAdapter.setItems(rsaResponse.getRequestResult());
        rsaInfoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rsa);
        ButterKnife.bind(this);
        // The key must match the one used in createIntent.
        rsaResponse = (RsaResponse) getIntent().getSerializableExtra("RSAResponse");
        setupList();
        setToolbarTitle(getString(R.string.rsa_title));
    }
}
