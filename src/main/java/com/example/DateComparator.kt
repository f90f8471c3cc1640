/*
 * Sorts mileage records by their dd.MM.yyyy date text, newest first, parsing both dates again on
 * every comparison.
 */
package com.example

import java.text.SimpleDateFormat

object DateComparator: Comparator<MileageRecord> {
    override fun compare(first: MileageRecord, second: MileageRecord): Int {
        return compareByDate(first, second)
    }

    fun compareByDate(first: MileageRecord, second: MileageRecord): Int {
        val format = SimpleDateFormat("dd.MM.yyyy")
        val d1 = format.parse(first.date)
        val d2 = format.parse(second.date)
        // Comparing d2 with d1 reverses the ascending order, so later dates sort earlier.
        return d2.compareTo(d1)
    }
}
