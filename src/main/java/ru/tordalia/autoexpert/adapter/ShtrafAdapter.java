/*
 * Lists fines in a RecyclerView, numbering rows from 1 and filling each one from a FinesItem.
 * setItems copies the given items into the adapter's own list and redraws everything; until it is
 * first called, the adapter reports zero rows. bindItem fills the date, status, division, post and
 * sum. It hides the plate and place rows, with their titles, when those values are empty. It
 * colours the sum green for discounted fines and black otherwise.
 */
package ru.tordalia.autoexpert.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.tordalia.autoexpert.model.shtraf.FinesItem;
import ru.tordalia.autoexpert.utils.ActivityUtils;
import ru.likemobile.checkauto.pro.R;

public class ShtrafAdapter extends RecyclerView.Adapter<ShtrafAdapter.ViewHolder> {

    private ArrayList<FinesItem> items;
    /**
     * Used for the numbered title format string and for resolving the sum colours.
     */
    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shtraf_item_title)
        TextView title;
        @BindView(R.id.shtraf_item_date)
        TextView date;
        @BindView(R.id.shtraf_item_state)
        TextView state;
        @BindView(R.id.shtraf_item_gos_num_title)
        TextView GRZNar;
        @BindView(R.id.shtraf_item_gos_num)
        TextView gosNum;
        @BindView(R.id.shtraf_item_place_title)
        TextView MestoNar;
        @BindView(R.id.shtraf_item_place)
        TextView place;
        @BindView(R.id.shtraf_item_division)
        TextView division;
        @BindView(R.id.shtraf_item_post)
        TextView post;
        @BindView(R.id.shtraf_item_sum)
        TextView sum;
        @BindString(R.string.string_stub)
        String strStub;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ShtrafAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list stays null until the first setItems call, so an empty adapter can be attached
        // before any data arrives.
        if(items == null) return 0;
        else return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(
                inflater.inflate(R.layout.item_shtraf,  parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter. A null argument would throw from addAll.
     */
    public void setItems(List<FinesItem> items) {
        if(this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        // Redraws every row, because the whole content may have changed.
        notifyDataSetChanged();
    }

    private void bindItem(final ShtrafAdapter.ViewHolder holder, int position) {
        FinesItem item = items.get(position);
        // A null entry skips all binding for that row.
        if(item != null) {
            // The title number is the position plus one, so the first row, at position 0, is shown
            // as 1.
            holder.title.setText(context.getString(R.string.shtraf_item_text_title, position + 1));
            holder.date.setText(item.getDatNar());
            holder.state.setText(item.getStDap());

            // Both branches set visibility explicitly, because holders are reused. Without the
            // reset, a row with a plate could stay hidden after showing a fine with no plate. The
            // stub text also replaces any plate left over from a previous fine.
            if (TextUtils.isEmpty(item.getGRZNar())) {
                holder.GRZNar.setVisibility(View.GONE);
                holder.gosNum.setVisibility(View.GONE);
                holder.gosNum.setText(holder.strStub);
            } else {
                holder.GRZNar.setVisibility(View.VISIBLE);
                holder.gosNum.setVisibility(View.VISIBLE);
                holder.gosNum.setText(item.getGRZNar());
            }

            // The place row follows the same rule as the plate row: hidden with its title and
            // reset to the stub when empty, and shown otherwise.
            if (TextUtils.isEmpty(item.getMestoNar())) {
                holder.MestoNar.setVisibility(View.GONE);
                holder.place.setVisibility(View.GONE);
                holder.place.setText(holder.strStub);
            } else {
                holder.MestoNar.setVisibility(View.VISIBLE);
                holder.place.setVisibility(View.VISIBLE);
                holder.place.setText(item.getMestoNar());
            }

            holder.division.setText(item.getOdpsName());
            holder.post.setText(item.getDAP(holder.post.getContext()));
            holder.sum.setText(item.getSum(holder.post.getContext()));

            // Both colours are set, so a recycled row that showed a discounted sum does not stay
            // green for a full-price fine.
            if (item.isDiscount()) {
                holder.sum.setTextColor(ActivityUtils.getColor(context, R.color.green));
            } else {
                holder.sum.setTextColor(ActivityUtils.getColor(context, R.color.black));
            }
        }
    }
}
