package ru.tordalia.autoexpert.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.PhoneDao;
import com.example.UserRecord;

import java.util.ArrayList;

import ru.tordalia.autoexpert.view.touch.ItemTouchListener;
import ru.likemobile.checkauto.pro.R;

/**
 * Lists the stored phone checks; a swipe deletes the check from the database and the list.
 */
public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.ViewHolder> implements ItemTouchListener {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }

    private ArrayList<UserRecord> items;
    private Context context;

    public PhoneAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(items.get(position).getPhone());
    }

    public void setItems(ArrayList<UserRecord> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    @Override
    public void onItemDismiss(int position) {
        PhoneDao phoneDao = new PhoneDao(context);
        phoneDao.open();
        if (position < getItemCount()) {
            phoneDao.deleteById(items.get(position).getId());
            items.remove(position);
            notifyItemRemoved(position);
        }
        phoneDao.close();
    }
}
