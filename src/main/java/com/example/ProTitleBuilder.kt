/*
 * Builds a section title. Pro sections become a HeaderItem, with a red "PRO" suffix when billing
 * is enabled through BillingPricing; other sections become a TextItem holding only the text.
 */
package com.example

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

open class ProTitleBuilder(private val proPresenter: BillingPricing) : ItemListBuilder() {


    fun buildTitle(pro: Boolean, txt: String): ListItem {
        val builder = SpannableStringBuilder()
        val item: ListItem
        if (pro) {
            builder.append(txt)
            if (proPresenter.isBillingEnabled()) {
                builder.append(" ")
                val pro = SpannableString("PRO")
                pro.setSpan(ForegroundColorSpan(Color.RED), 0, pro.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(pro)
            }
            item = HeaderItem(builder)
        } else {
            builder.append(txt)
            item = TextItem(builder)
        }
        return item
    }

}
