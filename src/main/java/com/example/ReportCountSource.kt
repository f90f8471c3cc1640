package com.example

/**
 * Supplies a report count as a plain int.
 */
interface ReportCountSource {
    val reportCount: Int
}
