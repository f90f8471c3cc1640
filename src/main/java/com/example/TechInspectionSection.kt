/*
 * Builds list rows for a technical-inspection check from a JSON response parsed with the injected
 * Gson. After the title, and only when enabled, there are four outcomes. A null response shows
 * loading, and a non-200 status goes to displayError with an order button. A result with no
 * records gives a danger badge plus the same button. Otherwise a badge is followed by one block of
 * fields per inspection card. In the found case the order button is appended only after the final
 * record, so it appears once whatever the record count.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import ru.likemobile.checkauto.pro.R

/**
 * Unlike the other sections, the Gson instance is passed in, so populate creates none itself.
 */
class TechInspectionSection(
    private val enabled: Boolean,
    private val gson: Gson,
    proPresenter: BillingPricing,
    private val response: ResponseData?,
    private val vin: String
) : ProTitleBuilder(proPresenter) {
    override fun populate(context: Context, dataList: MutableList<ListItem>) {
        val title = buildTitle(pro = enabled, txt = "Проверка техосмотра")
        dataList.add(title)
        if (enabled) {
            if (response != null) {
                if (response.status == 200) {
                    val techResponse = gson.fromJson(response.content, TechResponse::class.java)
                    // A null parsed object, null records and an empty records list all fall to the
                    // not-found branch; Gson returns null for empty content.
                    if (techResponse?.records != null && techResponse.records.isNotEmpty()) {
                        val spaceTwin =
                            context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                        dataList.add(HeightItem(spaceTwin))
                        val green = context.resources.getColor(R.color.pdf_report_button)
                        dataList.add(
                            BadgeItem(
                                text = "Найдены записи ТО",
                                icon = R.drawable.baseline_verified_user_black_24,
                                tint = green
                            )
                        )
                        for ((index, item) in techResponse.records.withIndex()) {
                            // Record headers are added only when there are at least two records.
                            if (techResponse.records.size > 1) dataList.add(
                                DataRowItem(
                                    "Запись №${index + 1}",
                                    ""
                                )
                            )
                            dataList.add(DataRowItem("Номер ДК", item.dkNumber))
                            dataList.add(DataRowItem("VIN", item.vin))
                            // The body number is read from the response rather than from the
                            // record, so it repeats unchanged in every block.
                            dataList.add(DataRowItem("Номер Кузова", techResponse.bodyNumber))
                            dataList.add(DataRowItem("Гос Номер", item.localNote))
                            dataList.add(DataRowItem("Оператор ТО", item.operator))
                            dataList.add(DataRowItem("ФИО эксперта", item.expert))
                            dataList.add(
                                DataRowItem(
                                    "Дата диагностики",
                                    item.diagnosticStart
                                )
                            )
                            dataList.add(
                                DataRowItem(
                                    "Действует до",
                                    item.diagnosticEnd
                                )
                            )
                            // Earlier records get three_space, while the last gets default spacing
                            // followed by the order button built with vin and 6; for 3 records the
                            // button therefore appears once, after record 3.
                            if (index != techResponse.records.size - 1) {
                                val space =
                                    context.resources.getDimensionPixelSize(R.dimen.gibdd_details_three_space)
                                dataList.add(HeightItem(space))
                            } else {
                                val spaceDefault =
                                    context.resources.getDimensionPixelSize(R.dimen.gibdd_details_default_space)
                                dataList.add(HeightItem(spaceDefault))
                                val text = context.getString(R.string.order_electronic_to)
                                dataList.add(
                                    ActionButtonItem(
                                        vin,
                                        6,
                                        R.color.blue_new_expert,
                                        text
                                    )
                                )
                            }
                        }
                    } else {
                        val red =
                            context.resources.getColor(R.color.gibdd_details_history_danger)
                        val textRight =
                            context.resources.getString(R.string.gibdd_tech_check_text)
                        // The badge with its explanation and the button are passed to
                        // addToDataWithSpaces as two separate lists.
                        val firstItem = listOf(
                            BadgeItem(
                                text = "Карт ТО не найдено",
                                icon = R.drawable.baseline_report_problem_black_24,
                                tint = red
                            ),
                            LeftTextItem(textRight)
                        )
                        // This branch passes 6 to ActionButtonItem, matching the found branch; the
                        // error branch below passes 5.
                        val text = context.getString(R.string.order_electronic_to)
                        val secondItem = listOf(
                            ActionButtonItem(
                                vin,
                                6,
                                R.color.blue_new_expert,
                                text
                            )
                        )
                        addToDataWithSpaces(context, dataList, firstItem, secondItem)
                    }
                } else {
                    // The button built here is handed to displayError along with 2 and the VIN.
                    val text = context.getString(R.string.order_electronic_to)
                    val secondItem = listOf(
                        ActionButtonItem(
                            vin,
                            5,
                            R.color.blue_new_expert,
                            text
                        )
                    )
                    displayError(context, dataList, 2, vin, secondItem)
                }
            } else {
                // A null response is shown as a loading row.
                addLoading(context, dataList)
            }
        }
    }

}
