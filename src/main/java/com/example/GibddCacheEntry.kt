/*
 * Immutable check result for one VIN and check type, with its status and update time.
 */
package com.example

data class GibddCacheEntry(
    val vin: String,
    val checkType: String,
    val content: String,
    val status: Int,
    val timeUpdate: Long
)
