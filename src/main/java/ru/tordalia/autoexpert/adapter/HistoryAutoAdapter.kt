package ru.tordalia.autoexpert.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.example.HistoryModel
import com.example.ListItem
import ru.likemobile.checkauto.pro.R

/**
 * The owner periods of a vehicle's history, one line each: dates and the last registration action.
 */
class HistoryAutoAdapter(private val context: Context, history: HistoryModel) : RecyclerView.Adapter<HistoryAutoAdapter.Holder>() {
    private val periods = history.requestResult.ownershipPeriods.ownershipPeriods

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val period = periods[position]
        holder.text.text = context.getString(R.string.expert_history_period, position + 1, period.from.take(10),
                period.to?.take(10) ?: context.getString(R.string.expert_history_period_now),
                ListItem.describeOperation(context, period.lastOperation))
    }

    override fun getItemCount(): Int = periods.size
}
