/*
 * Shows FeedbackModel entries for one vehicle in item_feedback rows. The vin comes from the
 * constructor and is the same on every row, while date, marka, model and reason come from each
 * entry. setFeedbacks swaps the list and redraws every row, and before it is called the null list
 * counts as zero rows.
 */
package ru.tordalia.autoexpert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.tordalia.autoexpert.model.FeedbackModel;
import ru.likemobile.checkauto.pro.R;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

    private List<FeedbackModel> feedbacks;
    private String vin;

    public FeedbackAdapter(String vin) {
        this.vin = vin;
    }

    @Override
    public int getItemCount() {
        return feedbacks == null ? 0 : feedbacks.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        return new ViewHolder(root);
    }

    public void setFeedbacks(List<FeedbackModel> feedbacks) {
        this.feedbacks = feedbacks;
        // This is a full refresh, since no difference between the old and new lists is computed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeedbackModel feedback = feedbacks.get(position);
        // A null entry skips every setText call, so the row keeps the texts it showed before.
        if (feedback != null) {
            holder.date.setText(feedback.getDate());
            holder.vin.setText(vin);
            holder.marka.setText(feedback.getMarka());
            holder.model.setText(feedback.getModel());
            // The reason is passed as a format argument to getString and placed into the
            // feedback_item_reason string.
            holder.reason.setText(holder.reason.getContext().getString(R.string.feedback_item_reason, feedback.getReason()));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.feedback_date_value)
        TextView date;
        @BindView(R.id.feedback_vin_value)
        TextView vin;
        @BindView(R.id.feedback_marka_value)
        TextView marka;
        @BindView(R.id.feedback_model_value)
        TextView model;
        @BindView(R.id.feedback_reason)
        TextView reason;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
