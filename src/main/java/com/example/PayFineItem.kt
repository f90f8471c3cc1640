package com.example

/**
 * JsonKey on each backing field fixes the JSON name; only allfines is non-null.
 */
data class PayFineItem(
    @field:JsonKey(value = "name") private val name: String?,
    @field:JsonKey(value = "code") val code: String?,
    @field:JsonKey(value = "site") private val site: String?,
    @field:JsonKey(value = "target") val target: String?,
    @field:JsonKey(value = "pic") val pic: String?,
    @field:JsonKey(value = "allfines") private val allfines: Boolean,
    @field:JsonKey(value = "addpnam") val addpnam: String?,
    @field:JsonKey(value = "addpval") val addpval: String?
)
