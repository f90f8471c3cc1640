package com.example

import com.google.gson.annotations.SerializedName

/**
 * SerializedName on each field fixes the JSON name; only allfines is non-null.
 */
data class PayFineItem(
    @field:SerializedName("name") private val name: String?,
    @field:SerializedName("code") val code: String?,
    @field:SerializedName("site") private val site: String?,
    @field:SerializedName("target") val target: String?,
    @field:SerializedName("pic") val pic: String?,
    @field:SerializedName("allfines") private val allfines: Boolean,
    @field:SerializedName("addpnam") val addPName: String?,
    @field:SerializedName("addpval") val addPValue: String?
)
