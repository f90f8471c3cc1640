package com.example

import android.content.Context

/**
 * Plural texts: the quantity string for n with n formatted in.
 */
object TextTools {

    @JvmStatic
    fun getPluralString(ctx: Context, pluralsId: Int, n: Int): String = ctx.resources.getQuantityString(pluralsId, n, n)
}
