/*
 * Shows a list of RSA request results in a RecyclerView, one row per result, inflated from
 * item_rsa. onCreateViewHolder inflates a row, and the ViewHolder binds its five TextViews through
 * ButterKnife. onBindViewHolder then fills them from the result at that position. setItems must be
 * called before the list is shown, since getItemCount reads the list's size directly.
 */
package ru.tordalia.autoexpert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.tordalia.autoexpert.model.rsa.RsaRequestResult;
import ru.likemobile.checkauto.pro.R;

public class RsaInfoAdapter extends RecyclerView.Adapter<RsaInfoAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNumberValue_AD)
        TextView tvNumberValue;
        @BindView(R.id.tvSerialValue_AD)
        TextView tvSerialValue;
        @BindView(R.id.tvRestrictValue_AD)
        TextView tvRestrictValue;
        @BindView(R.id.tvUnqValue_AD)
        TextView tvUnqValue;
        @BindView(R.id.tvCompanyValue_AD)
        TextView tvCompanyValue;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ArrayList<RsaRequestResult> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(
                inflater.inflate(R.layout.item_rsa, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Keeps the caller's list itself rather than a copy, and sends no change notification, so the
     * caller must notify the adapter after setting or changing items.
     */
    public void setItems(ArrayList<RsaRequestResult> items) {
        this.items = items;
    }

    private void bindItem(final RsaInfoAdapter.ViewHolder holder, int position) {
        RsaRequestResult rsaRequestResult = items.get(position);
        // Appending an empty string turns each getter's value into a String before setText,
        // whatever its type. A null value would appear as the text null.
        holder.tvNumberValue.setText(rsaRequestResult.getPolicyBsoNumber() + "");
        holder.tvSerialValue.setText(rsaRequestResult.getPolicyBsoSerial() + "");

        // Only the values 0 and 1 set the restriction text. For any other value the field keeps
        // whatever text the reused row showed before.
        if (rsaRequestResult.getPolicyIsRestrict() == 0) holder.tvRestrictValue.setText("без ограничений");
        if (rsaRequestResult.getPolicyIsRestrict() == 1) holder.tvRestrictValue.setText("с ограничениями");

        holder.tvUnqValue.setText(rsaRequestResult.getPolicyUnqId() + "");
        holder.tvCompanyValue.setText(rsaRequestResult.getInsCompanyName() + "");
    }
}
