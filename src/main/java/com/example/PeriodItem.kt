/*
 * List item of view type 6 describing one ownership period out of len periods, with index giving
 * its position. It picks an icon and a label from personType, formats dates as dd.MM.yyyy and
 * renders the whole "from–to, duration" line in bold. An open-ended final period (empty to) is
 * measured up to the current date, while every other period uses its own end date.
 */
package com.example

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat
import ru.likemobile.checkauto.pro.R

class PeriodItem(val index: Int, private val len: Int, private val period: OwnershipPeriod) : ListItem() {
    override val itemType: Int
        get() = 6

    /**
     * -1 means no icon, used when personType is neither "Natural" nor "Legal".
     */
    val iconRes: Int
        get() = when (period.personType) {
            "Natural" -> R.drawable.baseline_account_circle_black_24
            "Legal" -> R.drawable.baseline_work_black_24
            else -> -1
        }

    fun buildPeriodText(ctx: Context): CharSequence {
        val spannable = SpannableStringBuilder()
        val finalDate = period.to
        val text = if (index != len - 1)
            ctx.getString(R.string.owner_period_from_to, formatDate(period.from), formatDate(finalDate), formatDuration(ctx, finalDate))
        else {
            if (!TextUtils.isEmpty(finalDate))
                ctx.getString(R.string.owner_period_from_to, formatDate(period.from), formatDate(finalDate), formatDuration(ctx, finalDate))
            else
                ctx.getString(R.string.owner_period_from_to_now, formatDate(period.from), formatDuration(ctx, DateFormatUtil.getCurrentDate()))
        }
        val text2 = SpannableString(text)
        // The bold span covers the whole text, from 0 to its length.
        text2.setSpan(StyleSpan(Typeface.BOLD), 0, text2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.append(text2)
        return spannable
    }

    val personTypeText: CharSequence
        get() = personTypeName(period.personType)

    fun getLastOperationText(ctx: Context): CharSequence {
        return describeOperation(ctx, period.lastOperation)
    }

    private fun formatDate(s: String): CharSequence {
        // Joda's DateTime constructor parses ISO strings, so a date in any other form throws here.
        val d = DateTime(s)
        return DateTimeFormat.forPattern("dd.MM.yyyy").print(d)
    }

    private fun formatDuration(context: Context, s: String): CharSequence {
        val dfrom = parseDate(period.from)
        val dto = parseDate(s)
        // Only the years and months of the Period are used. For example, 1 year 3 months shows
        // both plurals, 2 years 0 months shows years alone, and 0 years 0 months shows the
        // less-than-a-month text.
        val dp = Period(dfrom, dto)
        val text: CharSequence
        val years = dp.years
        val months = dp.months
        text = if (years == 0) {
            if (months == 0) {
                context.getString(R.string.less_then_month)
            } else {
                TextTools.getPluralString(context, R.plurals.plural_monthes, months)
            }
        } else {
            if (months > 0)
                TextTools.getPluralString(context, R.plurals.plural_years, years) + " " + TextTools.getPluralString(context, R.plurals.plural_monthes, months)
            else TextTools.getPluralString(context, R.plurals.plural_years, years).toString()
        }
        return text
    }

    /**
     * Tries the ISO pattern with milliseconds and zone first, then dd.MM.yyyy, and returns -1 when
     * neither matches.
     */
    private fun parseDate(s: String): Long {
        val formats = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd.MM.yyyy")
        for (format in formats) {
            try {
                val d = DateTimeFormat.forPattern(format).parseDateTime(s).millis
                return d
            } catch (e: Exception) {
                // not in this format, try the next one
            }
        }
        return -1
    }

    /**
     * An unknown person type yields an empty label.
     */
    private fun personTypeName(s: String): String {
        return when (s) {
            "Natural" -> "Физическое лицо"
            "Legal" -> "Юридическое лицо"
            else -> ""
        }
    }
}
