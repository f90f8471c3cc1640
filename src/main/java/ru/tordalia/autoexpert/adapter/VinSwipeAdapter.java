/*
 * Shows stored VIN records as swipeable rows, one VIN title per row. Dismissing a row through the
 * ItemTouchListener callback deletes the record from both the database and the list. onItemMove
 * returns false, so drag moves are not applied. setItems keeps the caller's list and redraws it.
 * It must run before the list is shown, since getItemCount reads the list directly.
 */
package ru.tordalia.autoexpert.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.VinDao;
import com.example.VinRecord;

import java.util.ArrayList;

import ru.tordalia.autoexpert.view.touch.ItemTouchListener;
import ru.likemobile.checkauto.pro.R;

public class VinSwipeAdapter extends RecyclerView.Adapter<VinSwipeAdapter.ViewHolder> implements ItemTouchListener {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private ArrayList<VinRecord> items;
    /**
     * Used only to open a VinDao when a row is deleted.
     */
    private Context context;

    public VinSwipeAdapter(Context context) {
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(
                inflater.inflate(R.layout.item_vin, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void setItems(ArrayList<VinRecord> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private void bindItem(ViewHolder holder, int position) {
        holder.title.setText(items.get(position).getVin());
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false reports that the move was not handled, and the list order is left
        // unchanged.
        return false;
    }

    // Removes the VIN from the database and from the list
    public void deleteItem(int position) {
        VinDao mLoaderCL = new VinDao(context);
        mLoaderCL.open();
        // Deletes the database row by the record's id before removing the list entry.
        // notifyItemRemoved then animates just that row out. A position at or past the end deletes
        // nothing.
        if(position < getItemCount()) {
            mLoaderCL.deleteById(items.get(position).getId());
            // With an int argument this is remove(int), which removes by index, not by object.
            items.remove(position);
            notifyItemRemoved(position);
            mLoaderCL.close();
        }
    }

    @Override
    public void onItemDismiss(int position) {
        deleteItem(position);
    }
}
