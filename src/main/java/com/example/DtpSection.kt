/*
 * Builds the display items for an accident section from one fetched response: a header, then a
 * loading state, a list of accident records, a not-found badge or a retry view, chosen by the
 * response and its status. On status 200 the JSON body is parsed with Gson into AccidentsResponse,
 * and the accidents are walked in order, appending rows, damage-point items and spacers to the
 * caller's mutable list. Every branch except the null-response one appends, or passes on, the same
 * action button bound to the VIN.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import ru.likemobile.checkauto.pro.R

/**
 * A null response selects the loading branch, and vin is handed to every action button and retry
 * view this section builds.
 */
class DtpSection(
    private val response: ResponseData?,
    private val vin: String
) : ItemListBuilder() {

    /**
     * The null check comes first in the when, so later branches can read response.status and
     * response.exception without null checks.
     */
    override fun populate(context: Context, result: MutableList<ListItem>) {
        result.add(HeaderItem("ДТП"))
        when {
            response == null -> addLoading(context, result)
            response.status == 200 -> {
                val model = Gson().fromJson(response.content, AccidentsResponse::class.java)
                // Both the HTTP status and the body's own status must be 200, and the accident
                // list must be non-empty. For example, a 200 reply whose body has an empty list
                // falls to the not-found badge.
                if (model != null && model.status == 200 && !model.requestResult.accidents.isNullOrEmpty()) {
                    result.add(HeightItem(context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)))
                    result.add(
                        BadgeItem(
                            String.format("%d ДТП", model.requestResult.accidents.size),
                            R.drawable.baseline_report_problem_black_24,
                            context.resources.getColor(R.color.gibdd_details_history_danger)
                        )
                    )
                    // Set once any record has damage points, and read only after the last record
                    // to decide on the trailing EmptyItem.
                    var hasDamaged = false
                    // Records are numbered only when there are several. With 3 accidents the rows
                    // read "Запись №1" to "Запись №3", while a single accident gets no number row.
                    model.requestResult.accidents.forEachIndexed { index, it ->
                        if (model.requestResult.accidents.size > 1) {
                            result.add(DataRowItem("Запись №${index + 1}", ""))
                        }
                        result.add(DataRowItem(context.getString(R.string.dtp_info_date), it.accidentDateTime))
                        result.add(DataRowItem(context.getString(R.string.dtp_info_type), it.accidentType))
                        result.add(DataRowItem(context.getString(R.string.dtp_info_region), it.regionName))
                        result.add(
                            DataRowItem(
                                context.getString(R.string.dtp_info_model),
                                "${it.vehicleMark} (${it.vehicleModel})"
                            )
                        )
                        result.add(DataRowItem(context.getString(R.string.dtp_info_year), it.vehicleYear))
                        // A DamagePointsItem is added only for records with a non-empty
                        // damagePoints list, keyed by the record's accidentNumber.
                        if (it.damagePoints.isNotEmpty()) {
                            hasDamaged = true
                            result.add(DamagePointsItem(it.accidentNumber, it.damagePoints))
                        }
                        // With 3 records, a three-space spacer follows indices 0 and 1. Index 2 is
                        // the last, so it takes the else branch instead.
                        if (index != model.requestResult.accidents.size - 1 && model.requestResult.accidents.size > 1) {
                            result.add(HeightItem(context.resources.getDimensionPixelSize(R.dimen.gibdd_details_three_space)))
                        } else if (index == model.requestResult.accidents.size - 1) {
                            // after the last record, only when any record showed damage points
                            if (hasDamaged) {
                                result.add(EmptyItem())
                            }
                        }
                    }
                    // After the whole record list there is one twin-space spacer, then the action
                    // button.
                    result.add(HeightItem(context.resources.getDimensionPixelSize(R.dimen.gibdd_details_twin_space)))
                    result.add(
                        ActionButtonItem(
                            vin,
                            1,
                            R.color.blue_new_expert,
                            "Запрос проверки ДТП в базе страховых компаний (с детализацией ремонтных работ и поврежденных элементов)"
                        )
                    )
                } else {
                    // Reached on a 200 reply whose body fails the checks above. The badge and text
                    // go through addToDataWithSpaces, followed by the same action button.
                    addToDataWithSpaces(
                        context, result, listOf(
                            BadgeItem(
                                "ДТП не найдены",
                                R.drawable.baseline_verified_user_black_24,
                                context.resources.getColor(R.color.pdf_report_button)
                            ),
                            LeftTextItem(context.getString(R.string.gibdd_vehicle_dtp_not_found))

                        )
                    )
                    result.add(
                        ActionButtonItem(
                            vin,
                            1,
                            R.color.blue_new_expert,
                            "Запрос проверки ДТП в базе страховых компаний (с детализацией ремонтных работ и поврежденных элементов)"
                        )
                    )
                }

            }

            // A status of -1 passes the fixed code -3 to the retry view, along with the action
            // button.
            response.status == -1 ->
                displayGibddRetry(
                    context, result, vin, -3,
                    listOf(
                        ActionButtonItem(
                            vin,
                            1,
                            R.color.blue_new_expert,
                            "Запрос проверки ДТП в базе страховых компаний (с детализацией ремонтных работ и поврежденных элементов)"
                        )
                    )
                )

            else -> {
                // Only a GibddWebHandler.WebError supplies a code. Any other exception, or none,
                // gives 0.
                val code = when (val ex = response.exception) {
                    is GibddWebHandler.WebError -> ex.code
                    else -> 0
                }
                displayGibddRetry(
                    context,
                    result,
                    vin,
                    code,
                    listOf(
                        ActionButtonItem(
                            vin,
                            1,
                            R.color.blue_new_expert,
                            "Запрос проверки ДТП в базе страховых компаний (с детализацией ремонтных работ и поврежденных элементов)"
                        )
                    )
                )
            }
        }
    }
}
