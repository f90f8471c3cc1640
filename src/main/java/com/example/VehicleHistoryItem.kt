/*
 * Wraps a HistoryResponse as a list entry of type 3 and exposes display text built from its nested
 * vehicle data. Each getter follows requestResult, then vehicle, then one field, and gives an
 * empty string when any link is null. The item holds no state beyond the wrapped response, so
 * every access reads the values again. getVehicleTypeName also needs a Context to map the numeric
 * type to a label from array resources.
 */
package com.example

import android.content.Context
import ru.likemobile.checkauto.pro.R

class VehicleHistoryItem(
    private val historyResponse: HistoryResponse
) : ListItem() {

    override val itemType = 3

    val modelName: CharSequence
        get() = historyResponse.requestResult?.vehicle?.model ?: ""

    val vin: String
        get() = historyResponse.requestResult?.vehicle?.year ?: ""

    val plateNumber: String
        get() = historyResponse.requestResult?.vehicle?.vin ?: ""

    val brand: String
        get() = historyResponse.requestResult?.vehicle?.bodyNumber ?: ""

    val certificateNumber: String
        get() = historyResponse.requestResult?.vehicle?.color ?: ""

    val registrationDate: String
        get() = historyResponse.requestResult?.vehicle?.engineVolume ?: ""

    fun hasDocumentNumber(): Boolean =
        historyResponse.requestResult?.vehicle?.powerKwt != null
                || historyResponse.requestResult?.vehicle?.powerHp != null

    /**
     * Joins powerKwt and powerHp with a slash and uses a fixed placeholder for whichever side is
     * null: 110 and null give "110/н.д". An empty string comes only when the vehicle itself is
     * missing.
     */
    val documentPair: String
        get() = historyResponse.requestResult?.vehicle?.let {
            buildString {
                append(it.powerKwt ?: "н.д")
                append('/')
                append(it.powerHp ?: "н.д")
            }
        } ?: ""

    fun getVehicleTypeName(ctx: Context): String {
        val vehicleType = historyResponse.requestResult?.vehicle?.type?.toIntOrNull()
        val resources = ctx.resources
        val typesValues = resources.getStringArray(R.array.vehicle_types).toList()
        val typesKeysList = resources.getIntArray(R.array.vehicle_types_int)
        // Both arrays are paired by index, so their entries must stay in the same order. A type
        // that is missing, fails to parse as an integer or is not listed falls through to the
        // fixed fallback text.
        for (i in typesKeysList.indices) {
            val policyType = typesKeysList[i]
            if (vehicleType != null && policyType == vehicleType) {
                return typesValues[i]
            }
        }
        return "Неуказано"
    }
}
