/*
 * Adds the mileage section of a report to a list of display items. It always adds a title first;
 * when probeEnabled is false, nothing else is added. Otherwise the response decides what follows:
 * a loading state, the found records, a not-found notice, or an error view. Records come either
 * from a history map of date to mileage, sorted newest first by DateComparator, or from a single
 * date and mileage pair when the history is absent.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import android.text.TextUtils
import ru.likemobile.checkauto.pro.R

class MileageHistoryCards(
    private val probeEnabled: Boolean,
    proPresenter: BillingPricing,
    private val response: ResponseData?,
    private val vin: String
) :
    ProTitleBuilder(proPresenter) {
    override fun populate(context: Context, dataList: MutableList<ListItem>) {
        dataList.add(buildTitle(probeEnabled, "Пробег"))
        if (probeEnabled) {
            // A null response is shown as still loading, through addLoading.
            if(response==null){
                addLoading(context,dataList)
            } else if(response.status == 200){
                if(response.content.isNotEmpty()){
                    // The history field takes precedence over the flat date and mileage fields,
                    // which are read only when history is null.
                    val data = Gson().fromJson(response.content, ProbegResponse::class.java)
                    // A history that is present but empty leads to the not-found notice, even if
                    // the flat date and mileage are filled.
                    if (data.history != null){
                        if(data.history.isNotEmpty()){
                            val space = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                            dataList.add(HeightItem(space))
                            val color = context.resources.getColor(R.color.pdf_report_button)

                            dataList.add(BadgeItem("Пробег найден", R.drawable.baseline_verified_user_black_24, color))

                            // Newest records first
                            val list = data.history.entries.map {
                                // Each map key becomes the record date and each value its mileage.
                                // A key that is not in dd.MM.yyyy form makes the sort throw a
                                // ParseException from SimpleDateFormat.
                                MileageRecord(it.key, it.value)
                            }.sortedWith(DateComparator)

                            list.forEachIndexed { index, record ->
                                if(list.size>1){
                                    dataList.add(DataRowItem("Запись №${index + 1}", ""))
                                }

                                dataList.add(DataRowItem("Дата", record.date))
                                dataList.add(DataRowItem("Пробег", record.mileage))
                                // Records are separated by the three_space gap, and the last one
                                // is followed by the default gap before the closing note.
                                if(index!=list.size-1){
                                    val space2 = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_three_space)
                                    dataList.add(HeightItem(space2))
                                } else {
                                    val space3 = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_default_space)
                                    dataList.add(HeightItem(space3))
                                }
                            }

                            dataList.add(CenterTextItem("Данные фиксируются оператором ТО на момент прохождения последнего технического осмотра"))
                            val space4 = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)

                            dataList.add(HeightItem(space4))
                        } else {
                            addNotFoundItems(dataList, context)
                        }
                    } else if(!TextUtils.isEmpty(data.mileage) && !TextUtils.isEmpty(data.date)){
                        val space = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
                        dataList.add(HeightItem(space))
                        val color = context.resources.getColor(R.color.pdf_report_button)
                        dataList.add(BadgeItem("Пробег найден", R.drawable.baseline_verified_user_black_24, color))
                        dataList.add(DataRowItem("Дата", data.date))
                        dataList.add(DataRowItem("Пробег", data.mileage))

                        dataList.add(CenterTextItem("Данные фиксируются оператором ТО на момент прохождения последнего технического осмотра"))
                        val space4 = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)

                        dataList.add(HeightItem(space4))
                    } else {
                        addNotFoundItems(dataList, context)
                    }
                } else {
                    // A 200 status with empty content counts as no data rather than as an error.
                    addNotFoundItems(dataList, context)
                }
            } else {
                // Any non-200 status goes to displayError with code 1 and the vin.
                displayError(context,dataList,1, vin)
            }

        }
    }
    /**
     * Adds a black info badge and an explanation that no mileage records exist, framed above and
     * below by twin_space gaps.
     */
    private fun addNotFoundItems(
        dataList: MutableList<ListItem>,
        context: Context
    ) {
        val space = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
        dataList.add(HeightItem(space))
        val color3 = context.resources.getColor(R.color.black)

        dataList.add(BadgeItem("Данных не найдено", R.drawable.outline_info_black_24, color3))
        dataList.add(LeftTextItem("По данному авто не найдено записей о пробеге. Такое бывает, если автомобиль ни разу не получал диагностическую карту технического осмотра"))
        val space5 = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)
        dataList.add(HeightItem(space5))
    }
}
