/*
 * Builds the ownership-history section: a header, then a loading state, a status item with a run
 * of period items, a not-found message or a retry view, chosen by the response. On status 200 the
 * body is parsed with Gson into HistoryResponse. The nested period list is read through safe
 * calls, so a missing level leads to the not-found branch rather than an exception.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import ru.likemobile.checkauto.pro.R

class OwnershipSection(
    private val response: ResponseData?,
    private val vin: String
) : ItemListBuilder() {
    override fun populate(context: Context, result: MutableList<ListItem>) {
        result.add(HeaderItem("История владения"))
        when {
            response == null -> addLoading(context, result)
            response.status == 200 -> {
                val model = Gson().fromJson(response.content, HistoryResponse::class.java)
                val list = model?.requestResult?.ownershipPeriods?.ownershipPeriods
                if (model != null && model.status == 200 && !list.isNullOrEmpty()) {
                    result.add(
                        HeightItem(
                            context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                        )
                    )
                    // Periods with an empty from are dropped before counting. For example, 4
                    // periods with one empty from give StatusItem(3), and PeriodItems for indices
                    // 0 to 2, each given the filtered size 3.
                    val filtered = list.filter { it.from.isNotEmpty() }
                    result.add(StatusItem(filtered.size))
                    filtered.forEachIndexed { index, it ->
                        result.add(PeriodItem(index, filtered.size, it))
                        // A spacer goes only between periods, since a closing spacer is added
                        // after the loop.
                        if (index != filtered.size - 1) {
                            result.add(
                                HeightItem(
                                    context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                                )
                            )
                        }
                    }
                    result.add(
                        HeightItem(
                            context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                        )
                    )
                } else {
                    addNotFound(context, result)
                }
            }

            // A 404 reply shows the same not-found message as a 200 reply with no periods.
            response.status == 404 -> addNotFound(context, result)
            // Status -1 maps to the fixed code -3. Other failures take the code from a WebError
            // exception, or 0.
            response.status == -1 -> displayGibddRetry(context, result, vin, -3)
            else -> {
                displayGibddRetry(
                    context, result, vin, when (val ex = response.exception) {
                        is GibddWebHandler.WebError -> ex.code
                        else -> 0
                    }
                )
            }
        }
    }


    /**
     * Shows a badge with empty text and an info icon, followed by the history not-found text, laid
     * out by addToDataWithSpaces.
     */
    private fun addNotFound(context: Context, result: MutableList<ListItem>) {
        addToDataWithSpaces(
            context, result, listOf(
                BadgeItem("", R.drawable.outline_info_black_24, context.resources.getColor(R.color.black)),
                LeftTextItem(context.getString(R.string.gibdd_vehicle_history_not_found))
            )
        )
    }
}
