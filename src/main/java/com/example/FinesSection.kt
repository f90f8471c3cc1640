/*
 * Builds the display items for a list of fines from an already loaded ApiResponse, so there is no
 * loading or error branch. After the base populate, it adds a badge whose label is a plural form
 * chosen by the fine count. Then, for each fine, it adds photos, key rows, an optional note and a
 * FineActionsItem that holds both the fine and the whole list.
 */
package com.example

import android.content.Context
import ru.likemobile.checkauto.pro.R

class FinesSection(private val response: ApiResponse) : ItemListBuilder() {

    override fun populate(context: Context, result: MutableList<ListItem>) {
        super.populate(context, result)
        result.add(HeightItem(context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)))
        result.add(
            BadgeItem(
                TextTools.getPluralString(context, R.plurals.plural_fines, response.data.size),
                R.drawable.baseline_report_problem_black_24,
                context.resources.getColor(R.color.gibdd_details_history_danger)
            )
        )
        // A numbered title row is added only when there are two or more fines.
        response.data.forEachIndexed { index, it ->
            if (response.data.size > 1) {
                result.add(DataRowItem("Штраф №${index + 1}", "", R.style.GibddFineKey))
            }
            it.pictures.forEach { img ->
                result.add(PhotoItem(img))
            }
            result.add(DataRowItem("Дата и время нарушения", it.decisionDate))
            result.add(DataRowItem("Статья КоАП РФ", it.koapCode))
            result.add(DataRowItem("Подразделение ГИБДД", getDepartmentName(it, response)))
            result.add(DataRowItem("Постановление", "${it.postNumber} от ${it.postDate}"))
            result.add(DataRowItem("Сумма (руб)", it.sum))
            // The orange note appears only when additionalInfo is neither null nor empty.
            if (!it.additionalInfo.isNullOrEmpty()) {
                result.add(StatusNoteItem(R.color.orange, "Постановление направлено в ФССП РФ"))
            }
            result.add(FineActionsItem(it, response.data))
            // A spacer goes between fines but not after the last one. With 2 fines, it follows
            // only index 0.
            if (index != response.data.size - 1 && response.data.size > 1) {
                result.add(HeightItem(context.resources.getDimensionPixelSize(R.dimen.gibdd_details_three_space)))
            }
        }
    }

    /**
     * Looks up the fine's division key in the divisions map. A null map or a missing key gives an
     * empty string.
     */
    private fun getDepartmentName(item: FineDecision, response: ApiResponse) =
        response.divisions?.get(item.division)?.name ?: ""
}
