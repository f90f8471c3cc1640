/*
 * Builds the general-details section. It parses the body into the same HistoryResponse type as the
 * ownership section, but shows the whole parsed model in one VehicleHistoryItem between two
 * spacers. Its other branches are loading, not-found and retry views, chosen by the response
 * status.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import ru.likemobile.checkauto.pro.R

/**
 * When skipLink is true, the VIN link item is left out after the details.
 */
class VehicleDetailsSection(
    private val response: ResponseData?,
    private val vin: String,
    private val skipLink: Boolean
) : ItemListBuilder() {
    override fun populate(context: Context, result: MutableList<ListItem>) {
        result.add(HeaderItem("Общие сведения"))
        when {
            response == null -> addLoading(context, result)
            response.status == 200 -> {
                val model = Gson().fromJson(response.content, HistoryResponse::class.java)
                // Unlike the ownership section, no list inside the body is checked. A body status
                // of 200 alone is enough to show the details.
                if (model != null && model.status == 200) {
                    result.add(
                        HeightItem(
                            context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                        )
                    )
                    result.add(VehicleHistoryItem(model))
                    result.add(
                        HeightItem(
                            context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                        )
                    )
                    if (!skipLink) result.add(VinItem(vin))
                } else {
                    addNotFound(context, result)
                }
            }

            // Status -1 maps to the fixed code -3. Because -1 and 404 are distinct values, the
            // order of these two checks does not change the result.
            response.status == -1 -> displayGibddRetry(context, result, vin, -3)
            response.status == 404 -> addNotFound(context, result)
            else -> {
                // Failures other than -1 and 404 take the code from a WebError exception, or 0
                // when the exception is of any other kind or absent.
                displayGibddRetry(
                    context, result, vin,
                    when (val ex = response.exception) {
                        is GibddWebHandler.WebError -> ex.code
                        else -> 0
                    }
                )
            }
        }
    }

    /**
     * Same layout as the ownership not-found view, but uses the vehicle-details not-found string.
     */
    private fun addNotFound(context: Context, result: MutableList<ListItem>) {
        addToDataWithSpaces(
            context, result, listOf(
                BadgeItem("", R.drawable.outline_info_black_24, context.resources.getColor(R.color.black)),
                LeftTextItem(context.resources.getString(R.string.gibdd_vehicle_details_not_found))
            )
        )
    }
}
