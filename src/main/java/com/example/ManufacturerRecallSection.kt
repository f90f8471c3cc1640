/*
 * Builds list rows describing manufacturer recall entries for a vehicle from a JSON response.
 * After the title, and only when enabled, a null response shows a loading row, a non-200 status
 * goes to displayError with 3 and the VIN, and a null or empty parsed result goes to addNotFound.
 * Otherwise a warning badge is followed by one block per recall entry. Each entry is a positional
 * string array read by index, while the VIN comes once from the top level of the response.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import ru.likemobile.checkauto.pro.R

class ManufacturerRecallSection(
    private val enabled: Boolean,
    proPresenter: BillingPricing,
    private val response: ResponseData?,
    private val vin: String
) : ProTitleBuilder(proPresenter) {
    override fun populate(context: Context, dataList: MutableList<ListItem>) {
        dataList.add(buildTitle(pro = enabled, txt = "Отзыв автопроизводителем"))
        if (enabled) {
            if (response != null) {
                if (response.status == 200) {
                    val gson = Gson()
                    // Gson yields null for empty content, hence the null check before isEmpty.
                    val recall = gson.fromJson(response.content, VendorReturnResponse::class.java)
                    if (recall != null && !recall.isEmpty()) {
                        val spaceTwin =
                            context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                        dataList.add(HeightItem(spaceTwin))
                        val red =
                            context.resources.getColor(R.color.gibdd_details_history_danger)
                        dataList.add(
                            BadgeItem(
                                text = "Отзывался автопроизводиетелем",
                                icon = R.drawable.baseline_report_problem_black_24,
                                tint = red
                            )
                        )
                        // Each element of data is addressed by position: index 2 is shown as the
                        // date, 3 and 4 as make and model, and 1 as the free-text description;
                        // index 0 is not displayed.
                        for ((position, cars) in recall.data.withIndex()) {
                            if (recall.data.size > 1) dataList.add(
                                DataRowItem(
                                    "Запись №${position + 1}",
                                    ""
                                )
                            )
                            dataList.add(DataRowItem("Дата", cars[2]))
                            // The VIN is read from the response's top-level field, so every entry
                            // shows the same value.
                            dataList.add(DataRowItem("VIN", recall.vin))
                            dataList.add(DataRowItem("Марка", cars[3]))
                            dataList.add(DataRowItem("Модель", cars[4]))
                            dataList.add(LeftTextItem(cars[1]))
                            // Entries are separated by three_space; after the last one, twin_space
                            // mirrors the gap added before the badge.
                            if (position != recall.data.size - 1) {
                                val space =
                                    context.resources.getDimensionPixelSize(R.dimen.gibdd_details_three_space)
                                dataList.add(HeightItem(space))
                            } else {
                                val spaceTwin =
                                    context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                                dataList.add(HeightItem(spaceTwin))
                            }
                        }
                    } else {
                        addNotFound(context, dataList)
                    }
                } else {
                    displayError(context, dataList, 3, vin)
                }
            } else {
                addLoading(context, dataList)
            }
        }

    }

    /**
     * Empty-result output: a verified badge tinted with pdf_report_button plus a fixed
     * explanation, both handed to addToDataWithSpaces.
     */
    private fun addNotFound(context: Context, dataList: MutableList<ListItem>) {
        val firstItem = listOf(
            BadgeItem(
                text = "Автомобиль не отзывался",
                icon = R.drawable.baseline_verified_user_black_24,
                tint = context.resources.getColor(R.color.pdf_report_button)
            ),
            LeftTextItem("По данному авто не найдено отзывных компаний автопроизводителем на территории РФ")
        )
        addToDataWithSpaces(context, dataList, firstItem)
    }

}
