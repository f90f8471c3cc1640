package ru.tordalia.autoexpert.activity;

import com.example.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.tordalia.autoexpert.adapter.TOAdapter;
import com.example.DiagnosticRecord;
import ru.tordalia.autoexpert.model.TO.TOResponse;
import ru.tordalia.autoexpert.model.TO.TOResponseSingle;
import ru.likemobile.checkauto.pro.R;

public class TOResultsActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Prefers the detailed records when the list has any entries. Otherwise it builds a single
     * item from the header fields. A null response gives an empty list.
     */
    private List<DiagnosticRecord> buildItemList(TOResponseSingle response) {
        List<DiagnosticRecord> resultList = new ArrayList<>();
        if (response != null) {
            if (response.getRecords() != null && response.getRecords().size() > 0) {
                return response.getRecords();
            } else {
                // Build list from header
                DiagnosticRecord toItem = new DiagnosticRecord();
                toItem.setVin(response.getVin());
                toItem.setDkNumber(response.getDkNomer());
                toItem.setDiagnosticStart(response.getDiagnosticStart());
                toItem.setDiagnosticEnd(response.getDiagnosticEnd());
                toItem.setLocalNote(response.getLicensePlateNum());
                resultList.add(toItem);
            }
        }
        return resultList;
    }

    /**
     * Both overloads store the model under the same "model_in_list" key that populateList reads
     * back. A null activity makes the call do nothing.
     */
    public static void start(Activity activity, TOResponse model) {
        if (activity != null) {
            Intent newActivity = new Intent(activity, TOResultsActivity.class);
            newActivity.putExtra("model_in_list", model);
            activity.startActivity(newActivity);
        }
    }

    public static void start(Activity activity, TOResponseSingle model) {
        if (activity != null) {
            Intent newActivity = new Intent(activity, TOResultsActivity.class);
            newActivity.putExtra("model_in_list", model);
            activity.startActivity(newActivity);
        }
    }

    private void populateList() {
        // The extra is read back as TOResponseSingle whichever overload put it there.
        TOResponseSingle toResponseModel = (TOResponseSingle) getIntent().getSerializableExtra("model_in_list");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Create adapter
        TOAdapter adapter = new TOAdapter(toResponseModel.getBodyNumber());
        recyclerView.setAdapter(adapter);
        // Items are set after the adapter is attached to the RecyclerView.
        adapter.setItems(buildItemList(toResponseModel));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_recyclerview);

        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.TO_check_label));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        populateList();
    }
}
