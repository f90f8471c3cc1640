package com.example

class DamagePointsItem(
        val accidentNumber: String,
        val damagePoints: ArrayList<String>) : HistoryItem() {
    /**
     * Type 8 must stay distinct from the other item type constants.
     */
    override fun getItemType(): Int {
        return 8
    }
}
