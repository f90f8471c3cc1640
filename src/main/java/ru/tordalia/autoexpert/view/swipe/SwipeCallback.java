package ru.tordalia.autoexpert.view.swipe;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import ru.tordalia.autoexpert.view.touch.ItemTouchListener;

/**
 * Hands a row's swipe (left or right) and move to the adapter.
 */
public class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    private final ItemTouchListener listener;

    public SwipeCallback(ItemTouchListener listener) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
