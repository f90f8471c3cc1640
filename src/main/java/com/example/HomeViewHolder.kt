/*
 * Base for home list holders, whose bind gets the adapter's emitter (null while nobody is
 * subscribed) and the entry at its position.
 */
package com.example

import android.support.v7.widget.RecyclerView
import android.view.View
import io.reactivex.ObservableEmitter

abstract class HomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(emitter: ObservableEmitter<HomeAction>?, item: HomeEntry)
}
