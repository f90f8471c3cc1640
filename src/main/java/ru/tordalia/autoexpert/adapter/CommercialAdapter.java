/*
 * Lists Kommercial entries in two-column item_dual rows, with the start date on the left and the
 * license stop on the right. items starts as null and getItemCount treats that as an empty list,
 * so onBindViewHolder is reached only once a list has been assigned.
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

import ru.tordalia.autoexpert.model.autocode.Kommercial;
import ru.likemobile.checkauto.pro.R;

public class CommercialAdapter extends RecyclerView.Adapter<CommercialAdapter.ViewHolder> {

    private ArrayList<Kommercial> items;

    @Override
    public int getItemCount() {
        // As in FeedbackAdapter, a null items list is counted as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dual, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView passes only positions below getItemCount, so items is non-null here.
        holder.left.setText(items.get(position).getKommercialStartDate());
        holder.right.setText(items.get(position).getKommercialLicenseStop());
    }

    /**
     * The holder is static, so it keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.left)
        TextView left;
        @BindView(R.id.right)
        TextView right;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
