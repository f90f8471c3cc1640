/*
 * Shows a list of Datum cars in a RecyclerView, one item_auto_info row per entry, with name,
 * price, creation date and mileage. The constructor keeps the given list reference, so later edits
 * to that list appear only after the owner notifies the adapter. onCreateViewHolder inflates a
 * row, ViewHolder binds its text views through ButterKnife, and onBindViewHolder fills them by
 * position.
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

import ru.tordalia.autoexpert.model.deprecated.Datum;
import ru.likemobile.checkauto.pro.R;

public class AutoInfoAdapter extends RecyclerView.Adapter<AutoInfoAdapter.ViewHolder> {

    private ArrayList<Datum> cars;

    public AutoInfoAdapter(ArrayList<Datum> cars) {
        this.cars = cars;
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the constructor must receive a non-null list.
        return cars.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_auto_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.carName.setText(cars.get(position).getCarName());
        // Price and mileage get unit suffixes by concatenation, e.g. a price of 500000 shows as
        // "500000 руб.".
        holder.price.setText(cars.get(position).getPrice() + " руб.");
        holder.date.setText(cars.get(position).getCreatedAt());
        holder.mileage.setText(cars.get(position).getMileage() + " км.");

    }

    /**
     * The holder is non-static, so each one keeps a reference to its adapter, and ButterKnife
     * fills the four annotated fields from itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.carName_textView_itemAutoInfo)
        TextView carName;
        @BindView(R.id.price_textView_itemAutoInfo)
        TextView price;
        @BindView(R.id.date_textView_itemAutoInfo)
        TextView date;
        @BindView(R.id.mileage_textView_itemAutoInfo)
        TextView mileage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
