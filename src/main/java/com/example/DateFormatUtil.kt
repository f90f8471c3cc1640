package com.example

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Dates as the lists show them: a record's time (millis) as dd.MM.yyyy, and now in a given pattern.
 */
object DateFormatUtil {

    @JvmStatic
    fun formatDate(millis: Long): String = DateTimeFormat.forPattern("dd.MM.yyyy").print(millis)

    @JvmStatic
    fun format(millis: Long): String = formatDate(millis)

    @JvmStatic
    fun formatNow(pattern: String): String = DateTimeFormat.forPattern(pattern).print(DateTime.now())

    @JvmStatic
    fun getCurrentDate(): String = formatNow("dd.MM.yyyy")
}
