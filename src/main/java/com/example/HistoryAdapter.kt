/*
 * Shows HistoryItem rows in a RecyclerView and picks the layout and holder from each item's class.
 * getItemViewType tags each item, and createItemViewHolder turns that tag into a holder that is
 * given the current listener. bindItem then hands the item to that holder's bind. The list belongs
 * to the adapter and changes only through replaceItems and removeItem, and both of them notify the
 * RecyclerView. Subclasses can override bindItem and createItemViewHolder to add other kinds of
 * row.
 */
package com.example

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.likemobile.checkauto.pro.R

open class HistoryAdapter(ctx: Context, listener: ItemListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context
    val layoutInflater: LayoutInflater
    protected val items: MutableList<HistoryItem> = ArrayList()
    /**
     * Each holder is given this value when it is created, so changing the listener later does not
     * reach holders that already exist.
     */
    var listener: ItemListener? = null
        private set

    init {
        this.context = ctx
        this.listener = listener
        layoutInflater = LayoutInflater.from(context)
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder, overridden or not, returns an
        // ItemViewHolder.
        bindItem(viewHolder as ItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }
    /**
     * Items that are neither VinRecordItem nor VinHistoryItem get -1, which createItemViewHolder treats
     * as a VIN row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is VinRecordItem) {
            VIEW_TYPE_VIN
        } else if (item is VinHistoryItem) {
            VIEW_TYPE_VIN_HISTORY
        } else {
            -1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    open fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun replaceItems(list: List<HistoryItem>) {
        // items is a val, so it is refilled in place, and notifyDataSetChanged rebinds every
        // visible row because no per-item diff is worked out.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int): HistoryItem {
        // removeAt throws for a position outside 0 until itemCount, and notifyItemRemoved gets the
        // same position so the correct row animates out.
        val removed = items.removeAt(position)
        notifyItemRemoved(position)
        return removed
    }

    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Every other type, VIN and -1 included, gets item_vin and VinViewHolder, whose bind casts
        // to VinRecordItem, so any other item class needs an override here.
        when (viewType) {
            VIEW_TYPE_VIN_HISTORY -> run {
                val itemView = layoutInflater.inflate(R.layout.history_item_gosnum_vin, parent, false)
                return VinHistoryViewHolder(itemView, listener)
            }

            else -> {
                val itemView = layoutInflater.inflate(R.layout.item_vin, parent, false)
                return VinViewHolder(itemView, listener)
            }
        }
    }

    fun clear() {
        // Holders created after this call get a null listener, so their clicks do nothing.
        listener = null
    }

    interface ItemListener {
        fun onItemClick(item: HistoryItem)

        fun onCopyItem(item: HistoryItem)
    }

    companion object {

        private val VIEW_TYPE_VIN = 1
        private val VIEW_TYPE_VIN_HISTORY = 2
    }
}
