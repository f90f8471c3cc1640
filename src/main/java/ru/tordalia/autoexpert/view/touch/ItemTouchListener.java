package ru.tordalia.autoexpert.view.touch;

/**
 * What a list adapter does when its row is dragged or swiped away (the adapters of MyCheckActivity).
 */
public interface ItemTouchListener {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
