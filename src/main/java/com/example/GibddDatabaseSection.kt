/*
 * Builds the display rows for a section listing registration records from a JSON response,
 * appending them to the caller's mutable list in on-screen order. populate always adds a title
 * from buildTitle, and only when enabled adds content: a loading row while the response is null, a
 * not-found badge and text for a non-200 status or an empty or missing data list, or else a found
 * badge, a disclaimer and one block of field rows per record. Each record is a map read by fixed
 * keys, and addField drops blank values, so absent fields leave no row.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import ru.likemobile.checkauto.pro.R

/**
 * enabled drives both the title's pro flag and whether any content follows; when it is false the
 * section is only its title.
 */
class GibddDatabaseSection(
    private val enabled: Boolean,
    proPresenter: BillingPricing,
    private val response: ResponseData?
) : ProTitleBuilder(proPresenter) {
    override fun populate(context: Context, dataList: MutableList<ListItem>) {
        dataList.add(buildTitle(pro = enabled, txt = "База ГИБДД (неофиц)"))
        if (enabled) {
            if (response != null) {
                if (response.status == 200) {
                    val gson = Gson()
                    // Gson returns null for empty content, so both result and its data list are
                    // null-checked; each element of data is then read as a map from field name to
                    // value.
                    val result = gson.fromJson(response.content, DataResponse::class.java)
                    val list = result?.data
                    if (list != null && list.isNotEmpty()) {
                        dataList.add(
                            HeightItem(
                                context.resources.getDimensionPixelSize(
                                    R.dimen.gibdd_details_default_space
                                )
                            )
                        )
                        val textCenter = "Данные найдены"
                        val icon = R.drawable.outline_info_black_24
                        val black = context.resources.getColor(R.color.black)
                        dataList.add(BadgeItem(textCenter, icon, black))
                        val textRight =
                            "Внимание! В данном блоке содержатся данные взятые из открытого доступа в интернете. Точность и актуальность информации не гарантируется"
                        dataList.add(LeftTextItem(textRight))
                        // Indices are iterated rather than elements because both the record number
                        // shown and the choice of trailing spacer depend on position.
                        for (i in list.indices) {
                            val item = list[i]
                            // Numbered headers appear only when there are at least two records:
                            // with 3 records the headers read 1, 2 and 3, and with 1 record none
                            // is added.
                            if (list.size > 1) dataList.add(DataRowItem("Запись №" + (i + 1), ""))
                            var key = "Дата регистрации"
                            // Each value is cast to String?; a missing key gives null, which
                            // addField skips, so only present, non-blank fields produce rows.
                            addField(dataList, key, item["date"] as String?)
                            key = "VIN"
                            addField(dataList, key, item["vin"] as String?)
                            key = "ГРЗ"
                            addField(dataList, key, item["gn"] as String?)
                            key = "Марка"
                            addField(dataList, key, item["mark"] as String?)
                            key = "Модель"
                            addField(dataList, key, item["model"] as String?)
                            key = "СТС"
                            addField(dataList, key, item["sts"] as String?)
                            key = "ПТС"
                            addField(dataList, key, item["pts"] as String?)
                            key = "ФИО владельца"
                            addField(dataList, key, item["fio"] as String?)
                            key = "Дата рождения"
                            addField(dataList, key, item["birthday"] as String?)
                            key = "Номер телефона"
                            addField(dataList, key, item["phone"] as String?)
                            key = "Цена по ДКП"
                            addField(dataList, key, item["cost"] as String?)
                            // Records are separated by the three_space gap, while the last one
                            // closes the block with default_space.
                            if (i != list.size - 1) {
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
                            }
                        }
                    } else {
                        // Reached when the response parsed but held no records; the rows produced
                        // match the non-200 branch below.
                        val centerText = "Данных не найдено"
                        val icon = R.drawable.outline_info_black_24
                        val black = context.resources.getColor(R.color.black)
                        val textRight =
                            "По результату запроса особых отметок по данному автомобилю не обнаружено"
                        val firstItem = listOf(
                            BadgeItem(
                                centerText,
                                icon,
                                black
                            ), LeftTextItem(textRight)
                        )
                        addToDataWithSpaces(context, dataList, firstItem)
                    }
                } else {
                    // A non-200 status shows the same not-found badge and text rather than a
                    // separate error row.
                    val textCenter = "Данных не найдено"
                    val icon = R.drawable.outline_info_black_24
                    val black = context.resources.getColor(R.color.black)
                    val textRight =
                        "По результату запроса особых отметок по данному автомобилю не обнаружено"
                    val firstItem = listOf(
                        BadgeItem(
                            textCenter,
                            icon,
                            black
                        ), LeftTextItem(textRight)
                    )
                    addToDataWithSpaces(context, dataList, firstItem)
                }
            } else {
                // A null response is shown as a loading row.
                addLoading(context, dataList)
            }
        }

    }

    /**
     * Trimming is used only for the check, so a value made only of spaces is skipped, while a
     * non-blank value is added untrimmed.
     */
    private fun addField(dataList: MutableList<ListItem>, key: String, value: String?) {
        if (value != null && value.trim().isNotEmpty()) dataList.add(DataRowItem(key, value))
    }
}
