/*
 * Gson model of a paged result: page size, page numbers and counts, plus the list of entries
 * found. Each field is read from the snake_case JSON key named in its SerializedName. Every field
 * is nullable and defaults to null, so keys missing from the JSON stay null and callers must check
 * them.
 */
package com.example

import com.google.gson.annotations.SerializedName

data class PhoneCheckBody(
        @SerializedName("page_size")
        var pageSize: Int? = null,

        @SerializedName("total_pages")
        var totalPages: Int? = null,

        @SerializedName("total_count")
        var totalCount: Int? = null,

        @SerializedName("curr_count")
        var currCount: Int? = null,

        @SerializedName("curr_page")
        var currPage: Int? = null,

        @SerializedName("data")
        var data: ArrayList<PhoneCheckData>? = null) {

    override fun toString(): String {
        return "PhoneCheckBodyResponse(pageSize=$pageSize, totalPages=$totalPages, totalCount=$totalCount, currCount=$currCount, currPage=$currPage, data=$data)"
    }
}
