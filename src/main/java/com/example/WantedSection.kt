/*
 * Builds list rows for a stolen-vehicle check, with a plain HeaderItem and no enabled flag or pro
 * title. A null response shows loading. A 200 response whose parsed body also reports 200 and has
 * records shows a danger badge and four fields per record. Any other 200 outcome shows a not-found
 * badge and text. Non-200 responses split on status: -1 shows the gibdd_error_captcha text, and
 * any other status goes to displayGibddRetry with a captcha type taken from a WebError exception,
 * or 0.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import ru.likemobile.checkauto.pro.R

class WantedSection(private val response: ResponseData?, private val vin: String) : ItemListBuilder() {
    override fun populate(context: Context, dataList: MutableList<ListItem>) {
        dataList.add(HeaderItem("Угон"))
        if (response == null) {
            addLoading(context, dataList)
        } else if (response.status == 200) {
            val content = response.content
            val gson = Gson()
            val result = gson.fromJson(content, WantedResponse::class.java)
            // Two statuses are checked, the one on response and the one inside the parsed body,
            // and both must be 200 for the records to show; a 200 response failing either check
            // falls to the not-found branch.
            if (result != null && result.status == 200 && result.requestResult.records.isNotEmpty()) {
                val spaceTwin =
                    context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                dataList.add(HeightItem(spaceTwin))
                val red = context.resources.getColor(R.color.gibdd_details_history_danger)
                dataList.add(
                    BadgeItem(
                        text = "Машина в угоне",
                        icon = R.drawable.baseline_report_problem_black_24,
                        tint = red
                    )
                )
                // Each record ends with restrist_space, and after the loop a twin_space matches
                // the one added before the badge; no record numbers are shown, unlike the other
                // sections.
                for (item in result.requestResult.records) {
                    dataList.add(
                        DataRowItem(
                            context.getString(R.string.wanted_info_model),
                            item.model
                        )
                    )
                    dataList.add(
                        DataRowItem(
                            context.getString(R.string.wanted_info_year),
                            item.yearOfManufacture
                        )
                    )
                    dataList.add(
                        DataRowItem(
                            context.getString(R.string.wanted_info_date),
                            item.purchaseDate
                        )
                    )
                    dataList.add(
                        DataRowItem(
                            context.getString(R.string.wanted_info_reg),
                            item.registrationStart
                        )
                    )
                    val space =
                        context.resources.getDimensionPixelSize(R.dimen.gibdd_details_restrist_space)
                    dataList.add(HeightItem(space))
                }
                val spaceTwin2 =
                    context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                dataList.add(HeightItem(spaceTwin2))
            } else {
                val green = context.resources.getColor(R.color.pdf_report_button)
                val firstItem = listOf(
                    BadgeItem(
                        text = "В угоне не числится",
                        icon = R.drawable.baseline_verified_user_black_24,
                        tint = green
                    ),
                    LeftTextItem(context.getString(R.string.gibdd_vehicle_wanted_not_found))
                )
                addToDataWithSpaces(context, dataList, firstItem)
            }
        } else {
            // Status -1 is handled apart from other failures: it shows only the captcha error text
            // and adds no retry row.
            if (response.status == -1) {
                val firstItem = listOf(
                    LeftTextItem(context.getString(R.string.gibdd_error_captcha))
                )
                addToDataWithSpaces(context, dataList, firstItem)
            } else {
                // captchaType stays 0 unless the exception is a GibddWebHandler.WebError, whose
                // code is passed on instead.
                var captchaType = 0
                if (response.exception is GibddWebHandler.WebError) {
                    captchaType = response.exception.code
                }
                displayGibddRetry(context, dataList, vin, captchaType)
            }
        }
    }
}
