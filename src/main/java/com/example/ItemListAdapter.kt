/*
 * Drives a RecyclerView of mixed rows: titles, car adverts, advert statistics and warnings. Each
 * item reports its row kind through reportCount, and getItemViewType returns that value.
 * onCreateViewHolder inflates the matching layout and holder for that kind. onBindViewHolder then
 * casts both the holder and the item back to their concrete types to fill the row.
 */
package com.example

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import ru.likemobile.checkauto.pro.R

class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order. addItem only appends and calls no notify method, so rows added after
     * the list is shown appear only once the caller notifies the adapter.
     */
    private val items = ArrayList<ReportCountSource>()

    fun addItem(item: ReportCountSource) {
        items.add(item)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.reportCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 to 3 falls back to a title row, so creating a holder never
        // fails.
        return when(viewType) {
            ITEM_TITLE -> TitleViewHolder(parent.inflateView(R.layout.item_title))
            ITEM_CAR_ADV -> CarAdvViewHolder(parent.inflateView(R.layout.item_car_adv))
            ITEM_CAR_ADV_STATISTIC -> CarAdvStatisticViewHolder(parent.inflateView(R.layout.item_car_adv_statistic))
            ITEM_WARNING -> WarningViewHolder(parent.inflateView(R.layout.item_warning_info))
            else -> TitleViewHolder(parent.inflateView(R.layout.item_title))
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switches on the holder's view type, which came from the item's reportCount. Each item
        // must be the class that matches its reportCount (for example, a TitleItem reports 0), or
        // the casts below throw ClassCastException. A type outside 0 to 3 matches no branch and
        // binds nothing.
        when(holder.itemViewType) {
            ITEM_TITLE -> (holder as TitleViewHolder).bindTitle((items[position] as TitleItem).title)
            ITEM_CAR_ADV -> {
                // clear runs before bind, so the recycled row starts from dashes.
                val carAdvItem = items[position] as CarAdvItem
                (holder as CarAdvViewHolder).clear()
                holder.bind(carAdvItem.mCarAdvBean)
            }
            ITEM_CAR_ADV_STATISTIC -> {
                val statisticItem = items[position] as CarAdvStatisticItem
                (holder as CarAdvStatisticViewHolder).bind(statisticItem.carAdvStatisticBean)
            }
            ITEM_WARNING -> {
                val warningItem = items[position] as WarningItem
                (holder as WarningViewHolder).bind(warningItem.warningInfo)
            }
        }
    }

    companion object {

        // View types reported by the list items
        const val ITEM_TITLE = 0
        /**
         * These values must stay distinct, because the same number selects both the holder created
         * and the branch that binds it.
         */
        const val ITEM_CAR_ADV = 1
        const val ITEM_CAR_ADV_STATISTIC = 2
        const val ITEM_WARNING = 3
    }
}
