/*
 * Base for builders that append display items to a shared list. Subclasses override populate, and
 * the helpers wrap each block of items in vertical gaps so that sections stay evenly spaced.
 */
package com.example

import android.content.Context
import ru.likemobile.checkauto.pro.R

open class ItemListBuilder {

    open fun populate(context: Context, dataList: MutableList<ListItem>) {
    }

    companion object

    /**
     * Adds a twin-space gap, then the data, then a closing gap. The closing gap is twin-space when
     * more is empty; otherwise it is the default gap, followed by the extra items.
     */
    fun addToDataWithSpaces(ctx: Context, dataList: MutableList<ListItem>, data: Collection<ListItem>, more: Collection<ListItem> = emptyList()) {
        dataList.add(HeightItem(ctx.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)))
        dataList.addAll(data)
        if (more.isEmpty()) {
            dataList.add(HeightItem(ctx.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)))
        } else {
            dataList.add(HeightItem(ctx.resources.getDimensionPixelSize(R.dimen.gibdd_details_default_space)))
        }
        dataList.addAll(more)
    }

    fun addLoading(context: Context, dataList: MutableList<ListItem>) {
        addToDataWithSpaces(context, dataList, listOf(DividerItem()))
    }

    fun displayError(context: Context, dataList: MutableList<ListItem>, code: Int, vin: String, more:List<ListItem> = emptyList()) {
        addToDataWithSpaces(context, dataList, listOf(VinModeItem(vin, code)), more)
    }

    /**
     * Codes -6 and -4 both show the timeout message, -5 shows the bad-response one and -3 the
     * captcha one. Any other code gives a titled item holding only the VIN. Unlike displayError,
     * more is appended after the twin-space gap.
     */
    fun displayGibddRetry(context: Context, dataList: MutableList<ListItem>, vin: String, code: Int, more:List<ListItem> = emptyList()) {
        val items = when(code) {
            -6 -> { listOf(TitledItem(vin, context.getString(R.string.gibdd_error_timeout))) }
            -5 -> { listOf(TitledItem(vin, context.getString(R.string.gibdd_error_bad))) }
            -4 -> { listOf(TitledItem(vin, context.getString(R.string.gibdd_error_timeout))) }
            -3 -> { listOf(TitledItem(vin, context.getString(R.string.gibdd_error_captcha))) }
            else -> {
                listOf(TitledItem(vin))
            }
        }
        addToDataWithSpaces(context, dataList, items)
        dataList.addAll(more)
    }
}
