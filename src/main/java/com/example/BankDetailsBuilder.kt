/*
 * Builds the bank-pledge section of a VIN report list and appends it in order to the caller's
 * list. It always adds a title. When withBank is true it then adds one of: a loading placeholder
 * if no report has arrived, an error row for any status other than 200, a not-found badge, or one
 * block of rows per pledge record parsed from the JSON content. ProTitleBuilder supplies
 * buildTitle, and ItemListBuilder supplies the spacing, loading and error helpers.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import ru.likemobile.checkauto.pro.R

class BankDetailsBuilder(private val withBank: Boolean, proPresenter: BillingPricing, private val report: ResponseData?, private val vin: String
) : ProTitleBuilder(proPresenter) {
    override fun populate(context: Context, dataList: MutableList<ListItem>) {
        val title = context.getString(R.string.gibdd_details_bank_title)
        // The title is added even when withBank is false, in which case buildTitle returns a plain
        // text item instead of a header and nothing else follows.
        dataList.add(buildTitle(withBank, title))
        if (withBank) {
            if (report != null) {
                if (report.status == 200) {
                    // Gson maps report.content onto EncumbranceResult, and the null-safe check
                    // below also covers a null result.
                    val gson = Gson().fromJson(report.content, EncumbranceResult::class.java)
                    // Records are rendered only when totalCount and the size of items are both
                    // above 0; a count of 0 or an empty list falls through to the not-found badge.
                    if ((gson?.items != null) && (gson.totalCount != null) && ((gson.totalCount ?: 0) > 0) && (gson.items != null) && ((gson.items?.size?:0) > 0)) {
                        var space = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                        dataList.add(HeightItem(space))
                        val color = context.resources.getColor(R.color.gibdd_details_history_danger)
                        dataList.add(BadgeItem("Найден залог", R.drawable.baseline_report_problem_black_24, color))
                        // Each record gets its rows plus a warning text. A "Запись №n" heading
                        // appears only when there are two or more records and is numbered from 1,
                        // so three records get headings 1, 2 and 3.
                        gson.items!!.forEachIndexed { index, details ->
                            if (gson.items!!.size>1){
                                dataList.add(DataRowItem("Запись №${index+1}", ""))
                            }
                            dataList.add(DataRowItem("Дата рег-ции", details.regDate))
                            dataList.add(DataRowItem("Номер увед-ния", details.regNumber))
                            dataList.add(DataRowItem("Имущество", details.regInfoText))
                            dataList.add(DataRowItem("Залогодатель", details.pledgor))
                            dataList.add(DataRowItem("Залогодержатель", details.mortgagees))
                            dataList.add(CenterTextItem("Внимание! Рекомендуем проверить детальную расшифровку статуса залога на сайте реестра залогов. Возможно кредит на автомобиль уже был закрыт."))
                            // Records are separated by the three-space gap, and the last record is
                            // closed by the twin-space gap.
                            if (index != gson.items!!.size - 1) {
                                space = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_three_space)
                                dataList.add(HeightItem(space))
                            } else {
                                space = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                                dataList.add(HeightItem(space))
                            }
                        }
                    } else {
                        addNotFound(context, dataList)
                    }
                } else {
                    displayError(context, dataList, 4, vin)
                }
            } else {
                addLoading(context, dataList)
            }
        }
    }

    /**
     * The not-found badge and its explanatory text are wrapped in twin-space gaps by
     * addToDataWithSpaces.
     */
    private fun addNotFound(context: Context, list: MutableList<ListItem>) {
        val color = context.resources.getColor(R.color.pdf_report_button)
        val warn = BadgeItem("Залог не найден", R.drawable.baseline_verified_user_black_24, color)
        val message = context.getString(R.string.gibdd_details_bank_not_found)
        val data = listOf(warn, LeftTextItem(message))
        addToDataWithSpaces(context, list, data)
    }
}
