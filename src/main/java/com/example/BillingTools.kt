package com.example

/**
 * The store id of the pro version.
 */
object BillingTools {
    @JvmStatic
    fun getProVersionProductId(): String = "avtoexpert_pro_version"
}
