package com.example

/**
 * A plain pair of strings. Equality, hashCode and copy come from the data class.
 */
data class MileageRecord(val date: String, val mileage: String)
