/*
 * Shows the home list of header rows and action rows and turns taps on action rows into a stream
 * of HomeAction. Subscribing to observable stores the emitter in the adapter. bindItem passes the
 * emitter it holds at that moment to each holder, and the holder calls onNext on a click. Rows
 * bound before anyone subscribes keep a null emitter and emit nothing until they are rebound, so
 * subscribe before the list is first laid out.
 */
package com.example

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import ru.likemobile.checkauto.pro.R

class HomeAdapter(ctx: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater: LayoutInflater
    private val items: MutableList<HomeEntry> = ArrayList()

    /**
     * Only one emitter is kept, so a new subscription replaces the old one, and disposing any
     * subscription sets the field back to null.
     */
    private var emitter: ObservableEmitter<HomeAction>? = null

    // Emits the action of a clicked item while someone is subscribed
    val observable: Observable<HomeAction> = Observable.create(ObservableOnSubscribe<HomeAction> { e ->
        emitter = e
        // Holders bound after cancellation get null and do not emit into a disposed stream.
        e.setCancellable { emitter = null }
    })

    init {
        layoutInflater = LayoutInflater.from(ctx)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindItem(viewHolder as HomeViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * An entry of any other class gets -1, which createItemViewHolder turns into a header row
     * whose bind does nothing.
     */
    override fun getItemViewType(position: Int) = when (val entry = items[position]) {
        is HomeHeaderItem -> VIEW_TYPE_HEADER
        is HomeItem -> VIEW_TYPE_ACTION
        else -> -1
    }

    fun bindItem(holder: HomeViewHolder, position: Int) {
        val item = items[position]
        // The holder gets the emitter's current value, not a live link to the field.
        holder.bind(emitter, item)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        when (viewType) {
            VIEW_TYPE_ACTION -> {
                val itemView = layoutInflater.inflate(R.layout.home_item_list, parent, false)
                return HomeActionViewHolder(itemView)
            }

            else -> {
                val itemView = layoutInflater.inflate(R.layout.home_item_header, parent, false)
                return HomeHeaderViewHolder(itemView)
            }
        }
    }

    fun replaceItems(list: List<HomeEntry>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    companion object {

        private const val VIEW_TYPE_ACTION = 2
        private const val VIEW_TYPE_HEADER = 1
    }
}
