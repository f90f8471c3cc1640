/*
 * Builds the vehicle passport (PTS) check section: a header, then a loading row, a rating prompt,
 * the passport details, or a not-found or retry block. The rating gate runs before the response
 * status is read, so an unrated app shows only the prompt even when data has arrived. Gson parses
 * a 200 status as HistoryResponse, and the details are shown only if the inner status is also 200
 * and the passport has a non-blank number and issue. Other statuses lead either to a retry with a
 * code or to an information badge.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import ru.likemobile.checkauto.pro.R

class PtsCheckItems(
    private val ptsResponse: ResponseData?,
    private val vin: String,
    private val ratingHelper: AppRatingHelper
) : ItemListBuilder() {
    override fun populate(context: Context, dataList: MutableList<ListItem>) {
        super.populate(context, dataList)
        val ptsTitle = context.resources.getString(R.string.gibdd_details_section_pts_check_title)
        dataList.add(HeaderItem(header = ptsTitle))

        if (ptsResponse == null) {
            // A null response shows only the header and loading rows.
            addLoading(context, dataList)
        } else {
            // Returning here hides every result until ratingHelper reports the app as rated. The
            // prompt is a thumb-up badge plus a VinCheckItem with icon_id 1.
            if (!ratingHelper.isRated()) {
                addToDataWithSpaces(
                    context, dataList, listOf(
                        BadgeItem(
                            "",
                            R.drawable.baseline_thumb_up_black_24,
                            context.resources.getColor(R.color.gibdd_details_pts_fail)
                        ), VinCheckItem(
                            vin = vin,
                            text = context.resources.getString(R.string.gibdd_pts_send_rating),
                            btnTitle = context.resources.getString(R.string.gibdd_pts_send_rating_btn),
                            icon_id = 1
                        )
                    )
                )
                return
            }

            when (ptsResponse.status) {
                200 -> {
                    val gson = Gson()
                    val req =
                        gson.fromJson(ptsResponse.content, HistoryResponse::class.java)
                    // An HTTP 200 alone is not enough. The parsed body must also report status 200
                    // and carry both passport fields, or the not-found text replaces the details.
                    if (req == null || req.status != 200 || req.requestResult.vehiclePassport == null ||
                        req.requestResult.vehiclePassport.issue.isNullOrBlank() ||
                        req.requestResult.vehiclePassport.number.isNullOrBlank()
                    ) {
                        addToDataWithSpaces(
                            context, dataList,
                            listOf(
                                LeftTextItem(context.getString(R.string.gibdd_details_section_pts_check_not_found_text))
                            )
                        )
                        return
                    }

                    dataList.add(
                        HeightItem(
                            context.resources.getDimensionPixelSize(
                                R.dimen.gibdd_details_twin_space
                            )
                        )
                    )
                    val st = context.getString(R.string.gibdd_details_section_pts_check_ащгтв)
                    val checkColor = context.resources.getColor(R.color.pdf_report_button)
                    dataList.add(
                        BadgeItem(
                            text = st,
                            icon = R.drawable.baseline_verified_user_black_24,
                            tint = checkColor
                        )
                    )
                    // The type row comes from the third character of the number; see
                    // getDocumentKind.
                    dataList.add(DataRowItem("Тип", getDocumentKind(req.requestResult.vehiclePassport)))
                    dataList.add(
                        DataRowItem(
                            "Серия и номер ПТС",
                            req.requestResult.vehiclePassport.number
                        )
                    )
                    dataList.add(DataRowItem("Выпуск", req.requestResult.vehiclePassport.issue))
                    // The status text is fixed, and no field of the response feeds it.
                    dataList.add(
                        DataRowItem(
                            "Статус",
                            "Не числится в списке украденных бланков"
                        )
                    )
                    dataList.add(
                        HeightItem(
                            context.resources.getDimensionPixelSize(
                                R.dimen.gibdd_details_twin_space
                            )
                        )
                    )
                }


                else -> {
                    // Status -1 is passed on as retry code -3, and 404 gets an info badge instead
                    // of a retry. Any other status takes its code from a GibddWebHandler.WebError
                    // exception, or 0 when the exception is absent or of another type.
                    if (ptsResponse.status == -1) {
                        displayGibddRetry(context, dataList, vin, -3)
                    } else if (ptsResponse.status == 404) {
                        addPtsNotFound(context, dataList)
                    } else {
                        val exception = ptsResponse.exception
                        val code =
                            if (exception is GibddWebHandler.WebError) exception.code else 0
                        displayGibddRetry(context, dataList, vin, code)
                    }
                }
            }
        }
    }


    /**
     * Used for status 404: a black info badge with the not-found string, laid out by
     * addToDataWithSpaces.
     */
    private fun addPtsNotFound(context: Context, list: MutableList<ListItem>) {
        val iconTintColor = context.resources.getColor(R.color.black)
        addToDataWithSpaces(
            context, list,
            listOf(
                BadgeItem("", R.drawable.outline_info_black_24, iconTintColor),
                LeftTextItem(context.getString(R.string.gibdd_vehicle_pts_not_found))
            )
        )
    }

    // The third character of the passport number tells whether it is an original
    private fun getDocumentKind(vehiclePassport: VehiclePassport): String {
        // Example: a number whose third character is 'Т' or 'У' gives "Оригинал", and any other
        // character there gives "Не определено". This is reached only after populate has checked
        // that number is non-blank.
        return if (vehiclePassport.number[2] == 'Т' || vehiclePassport.number[2] == 'У')
            "Оригинал"
        else
            "Не определено"
    }

}
