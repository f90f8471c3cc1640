package com.example

class DamagePointsItem(
        val accidentNumber: String,
        val damagePoints: ArrayList<String>) : ListItem() {
    /**
     * Type 8 must stay distinct from the other item type constants.
     */
    override val itemType: Int
        get() = 8
}
