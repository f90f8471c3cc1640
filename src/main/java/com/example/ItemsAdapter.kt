/*
 * Shows the report list in a RecyclerView. setItems pushes a new list into a BehaviorSubject, and
 * a subscriber on the main thread diffs that list against the current one, swaps the contents and
 * sends the change notifications. getItemViewType returns each item's itemType, createHolder turns
 * that number into a layout and holder class, and bind passes Picasso and the item to the holder.
 * Holders for interactive rows get the ActionListener, so their events reach the owner through
 * onItemAction.
 */
package com.example

import android.content.Context
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import ru.likemobile.checkauto.pro.R

/**
 * Адаптер для списка отчета
 */
class ItemsAdapter(private val context: Context, private val picasso: Picasso, private val actionListener: ItemsAdapter.ActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every count, type and bind call. It is changed only inside the subscriber,
     * so it always matches what RecyclerView was last told through dispatchUpdatesTo.
     */
    private val items = ArrayList<ListItem>()
    /**
     * Keeps the latest list. The subscription in init exists from construction, so no setItems
     * call is missed.
     */
    private val dataSubject = BehaviorSubject.create<List<ListItem>>()


    init {
        // observeOn moves the diff, the list swap and the notifications onto the main thread, even
        // when setItems is called from a background thread.
        dataSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({ dataList ->
            synchronized(this@ItemsAdapter) {
                // The diff must run before items is replaced, because the callbacks below read the
                // old list from items and the new one from dataList.
                val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int {
                        return items.size
                    }

                    override fun getNewListSize(): Int {
                        return dataList.size
                    }

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        // Two rows count as the same item only when both class and position match.
                        // For example, a new item of another class at position 3 is a removal plus
                        // an insertion, not a change.
                        return items[oldItemPosition]::class == dataList[newItemPosition]::class &&
                                items[oldItemPosition].position == dataList[newItemPosition].position
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        // Relies on the equals of the ListItem subclasses. With plain identity
                        // equals, every freshly built item counts as changed and is rebound.
                        return items[oldItemPosition] == dataList[newItemPosition]
                    }
                })
                // The contents are replaced in place before dispatching, so getItemCount already
                // returns the new size when RecyclerView applies the updates.
                items.clear()
                items.addAll(dataList)
                diffResult.dispatchUpdatesTo(this@ItemsAdapter)
            }
        }, { error -> })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder returns a VehicleViewHolder in every branch.
        bind(holder as VehicleViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createHolder(parent, viewType)

    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun getItemCount(): Int = items.size

    fun bind(holder: VehicleViewHolder, position: Int) {
        holder.bind(picasso, items[position])
    }

    fun createHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        // Maps itemType to a holder and layout. For example, type 7 gives a KeyValueViewHolder on
        // the key_value layout. Types 11 and 12 share one layout with different holders, and any
        // number not listed falls to the else branch on the history layout.
        when (viewType) {

            1  -> return TitleGravityViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_history, parent, false))
            2  -> return TitleGravityViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_simple_text, parent, false))
            3  -> return VehicleInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_general_details, parent, false))
            6  -> return PersonViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_owner_history_item, parent, false))
            7  -> return KeyValueViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_key_value, parent, false))
            8  -> return PictureViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_damage_point, parent, false))
            9  -> return HeightSpacerViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_space, parent, false))
            10 -> return TitleRetryViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_retry, parent, false), actionListener)
            11 -> return StatusViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_owner_history_summary_item, parent, false))
            12 -> return IconTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_owner_history_summary_item, parent, false))
            13 -> return BuyProViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_buy_pro, parent, false), actionListener)
            14 -> return EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_loading, parent, false))
            15 -> return RequestViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_osago_request, parent, false), actionListener)
            16 -> return SendRequestViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_tech_request, parent, false), actionListener)
            17 -> return RetryViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_retry, parent, false), actionListener)
            18 -> return TitleGravityViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_small_text, parent, false))
            19 -> return ClickableViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_expert_report, parent, false), actionListener)
            20 -> return ArrowTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_btn, parent, false), actionListener)
            21 -> return ImageLoadViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_damage_point, parent, false))
            22 -> return ColoredTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_colored_text, parent, false))
            23 -> return PayViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_fines_pay, parent, false), actionListener)
            24 -> return DtpLegendViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_dtp_legend, parent, false))
            25 -> return TitleGravityViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_header_pro, parent, false))
            26 -> return TitleGravityViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_subscription_info, parent, false))
            27 -> return LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_simple_btn, parent, false), actionListener)
            28 -> return ConfirmViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_vin_owner, parent, false), actionListener)
            29 -> return TitleActionViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_btn2, parent, false), actionListener)
            else -> return TitleGravityViewHolder(LayoutInflater.from(context).inflate(R.layout.gibdd_details_item_history, parent, false))
        }
    }

    /**
     * Delivery is asynchronous through the main-thread scheduler, so getItems called right after
     * this may still return the previous list.
     */
    fun setItems(dataList: List<ListItem>) {
        dataSubject.onNext(dataList)
    }

    /**
     * Returns the live backing list, not a copy, so its contents change with the next update.
     */
    fun getItems(): List<ListItem> = items

    interface ActionListener {
        /**
         * Holders report a numeric action type and an optional payload, both chosen by the holder.
         */
        fun onItemAction(type: Int, data:Any?)
    }
}
