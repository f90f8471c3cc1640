/*
 * Base for history row holders, and its default bind does nothing.
 */
package com.example

import android.support.v7.widget.RecyclerView
import android.view.View

open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun bind(item: HistoryItem) {}
}
