/*
 * Immutable record pairing a gosNum with a VIN and its createdAt time.
 */
package com.example

data class GosNumEntry(val gosNum: String,
                           val vin: String,
                           val createdAt: Long)
