/*
 * Fills a home row from a HomeItem and, on a click, emits its action through the emitter the
 * adapter passes in.
 */
package com.example

import android.support.v4.widget.TextViewCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.ObservableEmitter
import ru.likemobile.checkauto.pro.R

class HomeActionViewHolder(itemView: View) : HomeViewHolder(itemView) {

    override fun bind(emitter: ObservableEmitter<HomeAction>?, item: HomeEntry) {

        // HomeAdapter builds this holder only for VIEW_TYPE_ACTION, which it gives only to
        // HomeItem, so the cast matches.
        val actionItem: HomeItem = item as HomeItem

        // -1 is the default in HomeItem and keeps the layout's own text style.
        if (actionItem.textAppearance != -1) {
            TextViewCompat.setTextAppearance(itemView.findViewById<TextView>(R.id.title), actionItem.textAppearance)
        }
        itemView.findViewById<TextView>(R.id.title).text = itemView.context.resources.getString(actionItem.title)
        itemView.findViewById<ImageView>(R.id.icon).setImageResource(actionItem.icon)

        // The emitter is captured at bind time, so a row bound while it was null stays silent
        // until it is bound again.
        itemView.setOnClickListener { v ->
            emitter?.onNext(actionItem.action)
        }
    }
}
