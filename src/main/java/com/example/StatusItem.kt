/*
 * Maps a places-left count, default 0, to a color and a text by fixed thresholds; itemType is 11.
 */
package com.example

import android.content.Context
import ru.likemobile.checkauto.pro.R

open class StatusItem(private val placesLeft: Int = 0) : ListItem() {
    var icon = 0
        private set
    var enabled = false
        private set
    var text: CharSequence? = null
        private set
    override val itemType: Int
        get() = 11

    fun placesColor(ctx: Context): Int {
        // At most 4 gives the report button color, 5 or 6 the warning color, and above 6 the
        // danger color.
        return if (placesLeft <= 4) ctx.resources.getColor(R.color.pdf_report_button) else if (placesLeft <= 6) ctx.resources.getColor(R.color.gibdd_details_history_warning) else ctx.resources.getColor(R.color.gibdd_details_history_danger)
    }

    fun placesText(ctx: Context): CharSequence {
        // Up to 4 uses the plural string, 5 and 6 each pick a fixed text, and above 6 formats the
        // count.
        return if (placesLeft <= 4) TextTools.getPluralString(ctx, R.plurals.plural_pts, placesLeft) else if (placesLeft <= 5) ctx.resources.getString(R.string.gibdd_details_history_one_place_left) else if (placesLeft <= 6) ctx.resources.getString(R.string.gibdd_details_history_no_place_left) else ctx.resources.getString(R.string.gibdd_details_history_dup_place_left, placesLeft)
    }
}
