/*
 * Shows a vertical list of feedback entries taken from a FeedbackResponseModel passed in the
 * launching Intent. start puts the model into the Intent under the key "FeedbackResponseModel".
 * onCreate binds the RecyclerView, sets the toolbar title and the up arrow, and then calls
 * loadFeedback. loadFeedback reads the same key back, builds FeedbackModel rows and hands them to
 * a FeedbackAdapter built from the model's getVin() value.
 */
package ru.tordalia.autoexpert.activity;

import com.example.BaseActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.tordalia.autoexpert.adapter.FeedbackAdapter;
import ru.tordalia.autoexpert.model.FeedbackModel;
import ru.tordalia.autoexpert.model.FeedbackResponseModel;
import ru.likemobile.checkauto.pro.R;

public class ProdFeedbackActivity extends BaseActivity {
    @BindView(R.id.feedback_list)
    RecyclerView feedbackList;

    /**
     * Each raw row is a list of strings read by position: index 1 gives the reason, 2 the date, 3
     * marka and 4 model, and index 0 is not read. A row shorter than five entries throws
     * IndexOutOfBoundsException, and an empty outer list yields an empty result.
     */
    private List<FeedbackModel> buildFeedbackItems(FeedbackResponseModel data) {
        List<FeedbackModel> feedbackItems = new ArrayList<>();

        List<List<String>> rawFeedbackItems = data.getData();
        for (int i = 0; i < rawFeedbackItems.size(); i++) {
            List<String> rawItem = rawFeedbackItems.get(i);
            FeedbackModel item = new FeedbackModel();
            item.setReason(rawItem.get(1));
            item.setDate(rawItem.get(2));
            item.setMarka(rawItem.get(3));
            item.setModel(rawItem.get(4));
            feedbackItems.add(item);
        }

        return feedbackItems;
    }

    /**
     * Does nothing when activity is null; the key written here must match the one loadFeedback
     * reads with getSerializableExtra.
     */
    public static void start(Activity activity, FeedbackResponseModel data) {
        if (activity != null) {
            Intent intent = new Intent(activity, ProdFeedbackActivity.class);
            intent.putExtra("FeedbackResponseModel", data);
            activity.startActivity(intent);
        }
    }

    private void loadFeedback() {
        // The extra is read as Serializable under the same key start uses.
        FeedbackResponseModel feedbackData = (FeedbackResponseModel) getIntent().getSerializableExtra("FeedbackResponseModel");

        // set a LinearLayoutManager with default vertical orientation
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        feedbackList.setLayoutManager(mLayoutManager);
        feedbackList.setHasFixedSize(true);

        FeedbackAdapter mAdapter = new FeedbackAdapter(feedbackData.getVin());
        feedbackList.setAdapter(mAdapter);
        mAdapter.setFeedbacks(buildFeedbackItems(feedbackData));
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.prod_feedback_result_screen_title));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Runs last because it needs feedbackList, which is only set once ButterKnife.bind has
        // run.
        loadFeedback();
    }
}
