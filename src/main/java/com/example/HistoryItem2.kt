package com.example

/**
 * A plain pair of strings. Equality, hashCode and copy come from the data class.
 */
data class HistoryItem2(val data: String, val value: String)
