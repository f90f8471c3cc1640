/*
 * Adds the registration-restriction section of a report: a header, then a loading state, one card
 * per restriction record, a "no restrictions" notice, or a retry view. The records come from a
 * Gson-parsed RestrictionsResponse. The companion tables turn numeric division and
 * restriction-type codes into Russian labels. A regex pulls an enforcement proceeding number out
 * of the reason text so that a search button can be offered. Unlike the mileage section, the
 * header is always followed by content and no enable flag is checked.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import ru.likemobile.checkauto.pro.R
import java.util.HashMap
import java.util.regex.Pattern

class RestrictionCards(
    private val response: ResponseData?,
    private val vin: String
) : ItemListBuilder() {
    override fun populate(
        context: Context,
        dataList: MutableList<ListItem>
    ) {
        dataList += HeaderItem("Ограничения регистрации")
        // A null response means the request has not finished, so a loading state is shown.
        if(response==null){
            addLoading(context,dataList)
        } else if(response.status == 200){
            val res = Gson().fromJson(response.content,RestrictionsResponse::class.java)
            // Both the outer response status and the parsed inner status must be 200, and records
            // must be non-empty. A null parse result, an inner non-200 status or an empty list all
            // lead to the "no restrictions" branch.
            if(res!=null && res.status==200 && res.requestResult.records.isNotEmpty()){

                val space = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_default_space)
                dataList.add(HeightItem(space))

                val color = context.resources.getColor(R.color.gibdd_details_history_danger)
                dataList.add(BadgeItem("Машина в аресте", R.drawable.baseline_report_problem_black_24, color))
                res.requestResult.records.forEachIndexed { index, record ->
                    if(res.requestResult.records.size>1){
                        dataList.add(DataRowItem("Запись №${index + 1}", ""))
                    }




                    dataList.add(DataRowItem(context.getString(R.string.restrict_info_model), record.vehicleModel))
                    dataList.add(DataRowItem(context.getString(R.string.restrict_info_year), record.vehicleYear))
                    dataList.add(DataRowItem(context.getString(R.string.restrict_info_date), record.restrictionDate))
                    dataList.add(DataRowItem(context.getString(R.string.restrict_info_reg), record.regName))
                    // A code missing from the table shows an empty value. For example,
                    // divisionType "9" has no entry, so the row reads blank.
                    dataList.add(DataRowItem(context.getString(R.string.restrict_info_whom), whomNames[record.divisionType] ?: ""))
                    dataList.add(DataRowItem(context.getString(R.string.restrict_info_type), restrictTypeNames[record.restrictionCode] ?: ""))
                    dataList.add(DataRowItem(context.getString(R.string.restrict_info_reason), record.mainRestriction))
                    dataList.add(DataRowItem(context.getString(R.string.restrict_info_tel), record.phone))

                    // Enforcement proceeding number mentioned in the restriction reason
                    val matcher = ipPattern.matcher(record.mainRestriction)

                    // Only the first match is used. Group 1 drops the surrounding " ИП: " and the
                    // trailing space, so the reason text "… ИП: 12345/21/77001-ИП от …" yields
                    // "12345/21/77001-ИП".
                    if (matcher.find()) {
                        val innData = matcher.group(1)
                        dataList.add(ActionButtonItem(
                            innData,
                            8,
                            R.color.blue_new_expert,
                            "Поиск исполнительного производства"))
                    }


                    // Records are separated by the three_space gap, and the last one is followed
                    // by the default gap.
                    if(index!=res.requestResult.records.size-1){
                        val space2 = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_three_space)
                        dataList.add(HeightItem(space2))
                    } else {
                        val space3 = context.resources.getDimensionPixelSize(R.dimen.gibdd_details_default_space)
                        dataList.add(HeightItem(space3))
                    }
                }
            } else {
                // The green "no restrictions" badge and its explanatory text are passed together,
                // so addToDataWithSpaces lays them out as one block.
                addToDataWithSpaces(context,dataList, listOf(BadgeItem("Ограничений рег-ции нет", R.drawable.baseline_verified_user_black_24, context.resources.getColor(R.color.pdf_report_button)), LeftTextItem(context.getString(R.string.gibdd_vehicle_restrict_not_found))))
            }
        } else {
            // Status -1 is reported to the retry view as -3. Other failures use the LoadError code
            // when that exception is present, and the response status otherwise.
            if(response.status==-1){
                displayGibddRetry(context, dataList, vin, -3)
            }else {
                val code = if(response.exception is GibddWebHandler.LoadError) response.exception.code else response.status
                displayGibddRetry(context, dataList, vin, code)
            }
        }
    }

    companion object {
        /**
         * Maps the divisionType code, held as a string, to the kind of authority that imposed the
         * restriction.
         */
        private val whomNames = HashMap<String, String>().apply {
            put("0", "не предусмотренный код")
            put("1", "Судебные органы")
            put("2", "Судебный пристав")
            put("3", "Таможенные органы")
            put("4", "Органы социальной защиты")
            put("5", "Нотариус")
            put("6", "ОВД или иные правоохр. органы")
            put("7", "ОВД или иные правоохр. органы (прочие)")
        }

        /**
         * Code "0" maps to an empty label, which shows the same as an unknown code.
         */
        private val restrictTypeNames = HashMap<String, String>().apply {
            put("0", "")
            put("1", "Запрет на регистрационные действия")
            put("2", "Запрет на снятие с учета")
            put("3", "Запрет на регистрационные действия и прохождение ГТО")
            put("4", "Утилизация (для транспорта не старше 5 лет)")
            put("5", "Аннулирование")
        }

        /**
         * A space is required both before "ИП:" and after the number, so a number at the very end
         * of the reason text is not matched.
         */
        private val ipPattern: Pattern = Pattern.compile(" ИП: (\\d+\\/\\d+\\/\\d+-\\S+) ")
    }
}
