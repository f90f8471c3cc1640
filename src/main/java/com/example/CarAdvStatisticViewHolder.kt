/*
 * Shows one advert statistics row. bind takes each of the three strings of a CarAdvStatistic,
 * parses it as HTML and puts the result into the matching TextView, so markup in the strings is
 * rendered rather than shown as raw tags.
 */
package com.example

import android.os.Build
import android.support.v7.widget.RecyclerView
import ru.likemobile.checkauto.pro.R
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer

class CarAdvStatisticViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(carAdvStatisticBean: CarAdvStatistic) {
        // The lookup runs on every bind, and the !! throws if the inflated layout has no view with
        // this id.
        containerView.findViewById<TextView>(R.id.statistic_number)!!.text = toSpannedHtml(carAdvStatisticBean.number)
        containerView.findViewById<TextView>(R.id.statistic_adv_count)!!.text = toSpannedHtml(carAdvStatisticBean.advCount)
        containerView.findViewById<TextView>(R.id.statistic_carslist)!!.text = toSpannedHtml(carAdvStatisticBean.carsList)
    }

    /**
     * From API 24 (N) on, the two-argument fromHtml with compact mode is used. Older devices only
     * have the one-argument form, so the version check picks the call that exists.
     */
    private fun toSpannedHtml(source: String): Spanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(source)
            }
}
