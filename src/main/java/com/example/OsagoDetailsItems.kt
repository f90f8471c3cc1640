/*
 * Builds the list rows for the OSAGO insurance section of a vehicle report and appends them to a
 * list the caller supplies. The title row comes first through the inherited buildTitle, and
 * nothing more is added when showOsago is false. What follows depends on osagoResponse. With no
 * response there is a request prompt. A 200 status whose content parses to a non-empty array gives
 * a found badge and one block of rows per policy. Every other case gives a not-found badge, an
 * explanation and an order button.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.tordalia.autoexpert.activity.WebActivityVinSearchByVIN
import ru.likemobile.checkauto.pro.R

class OsagoDetailsItems(
    private val showOsago: Boolean,
    proPresenter: BillingPricing,
    private val osagoResponse: ResponseData?,
    private val vin: String
) : ProTitleBuilder(proPresenter) {
    override fun populate(context: Context, dataList: MutableList<ListItem>) {
        dataList.add(buildTitle(showOsago, "Проверка ОСАГО"))
        if (!showOsago) return

        // With no response object, the section holds only an action item carrying the VIN and the
        // check and send-request texts, with 0 as its last argument.
        if (osagoResponse == null) {
            addToDataWithSpaces(
                context, dataList, listOf(
                    ActionItem(
                        vin,
                        context.resources.getString(R.string.gibdd_osago_check_text),
                        context.resources.getString(R.string.gibdd_osago_send_request),
                        0
                    )
                )
            )
        } else if (osagoResponse.status == 200) {
            val gson = Gson()
            // The parameterized TypeToken keeps the element type at runtime, so Gson builds
            // OsagoItem objects; a plain List class would yield generic map entries instead.
            val responseType =
                TypeToken.getParameterized(List::class.java, WebActivityVinSearchByVIN.OsagoItem::class.java).type
            // Gson returns null for null or empty content, which is why the check below tolerates
            // null as well as an empty list.
            val osagoList = gson.fromJson<List<WebActivityVinSearchByVIN.OsagoItem>>(osagoResponse.content, responseType)
            if (!osagoList.isNullOrEmpty()) {
                dataList.add(
                    HeightItem(
                        context.resources.getDimensionPixelSize(
                            R.dimen.gibdd_details_twin_space
                        )
                    )
                )
                val checkColor = context.resources.getColor(R.color.pdf_report_button)
                dataList.add(
                    BadgeItem(
                        text = "Полис найден",
                        icon = R.drawable.baseline_verified_user_black_24,
                        tint = checkColor
                    )
                )
                // Example with two records: "Запись №1", four data rows, a three-space spacer,
                // then "Запись №2", four data rows, the default spacer and the order button. A
                // single record gets no number label.
                for (i in osagoList.indices) {
                    val osago = osagoList[i]
                    // The label is 1-based, taken from i + 1.
                    if (osagoList.size > 1) {
                        dataList.add(DataRowItem("Запись №${i + 1}", ""))
                    }
                    dataList.add(DataRowItem("Серия полиса", osago.series))
                    dataList.add(DataRowItem("Номер полиса", osago.number))
                    dataList.add(DataRowItem("Страховщик", osago.insurer))
                    dataList.add(DataRowItem("Тип полиса", osago.type))
                    // Only the last record is followed by the default spacer and the electronic
                    // OSAGO order button with action code 5, so the button appears once, below all
                    // records.
                    if (i != osagoList.size - 1) {
                        dataList.add(
                            HeightItem(
                                context.resources.getDimensionPixelSize(
                                    R.dimen.gibdd_details_three_space
                                )
                            )
                        )
                    } else {
                        dataList.add(
                            HeightItem(
                                context.resources.getDimensionPixelSize(
                                    R.dimen.gibdd_details_default_space
                                )
                            )
                        )
                        dataList.add(
                            ActionButtonItem(
                                vin,
                                5,
                                R.color.blue_new_expert,
                                context.getString(R.string.order_electronic_osago)
                            )
                        )
                    }
                }


            } else {
                // An empty array, or no content, shows the same not-found block and button as a non-200 status.
                addToDataWithSpaces(
                    context, dataList, listOf(
                        BadgeItem(
                            text = "Полиса не найдено",
                            icon = R.drawable.baseline_report_problem_black_24,
                            tint = context.resources.getColor(R.color.gibdd_details_history_danger)
                        ), LeftTextItem(
                            text = "Сведения о договоре ОСАГО по указанному VIN не найдены, но это не является основанием для отказа в получении страховой выплаты"
                        )
                    ), listOf(
                        ActionButtonItem(
                            vin,
                            5,
                            R.color.blue_new_expert,
                            context.getString(R.string.order_electronic_osago)
                        )
                    )
                )
            }
        } else {
            // A non-200 status is never parsed, so its content is ignored entirely.
            addToDataWithSpaces(
                context, dataList,
                listOf(
                    BadgeItem(
                        text = "Полиса не найдено",
                        icon = R.drawable.baseline_report_problem_black_24,
                        tint = context.resources.getColor(R.color.gibdd_details_history_danger)
                    ), LeftTextItem(
                        text = "Сведения о договоре ОСАГО по указанному VIN не найдены, но это не является основанием для отказа в получении страховой выплаты"
                    )
                ),
                listOf(
                    ActionButtonItem(
                        vin,
                        5,
                        R.color.blue_new_expert,
                        context.getString(R.string.order_electronic_osago)
                    )
                )
            )
        }
    }

}
