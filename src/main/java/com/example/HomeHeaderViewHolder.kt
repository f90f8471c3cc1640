/*
 * Holder for header rows, and its bind leaves the inflated layout as it is.
 */
package com.example

import android.view.View
import io.reactivex.ObservableEmitter

class HomeHeaderViewHolder(itemView: View) : HomeViewHolder(itemView) {
    override fun bind(emitter: ObservableEmitter<HomeAction>?, item: HomeEntry) {

    }

}
