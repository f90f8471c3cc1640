package com.example

/**
 * Paging fields default to null and data may be null rather than empty, so readers must check
 * both.
 */
data class PhoneCheckBody(
        @dhn(Ch = "page_size")
        var pageSize: Int? = null,

        @dhn(Ch = "total_pages")
        var totalPages: Int? = null,

        @dhn(Ch = "total_count")
        var totalCount: Int? = null,

        @dhn(Ch = "curr_count")
        var currCount: Int? = null,

        @dhn(Ch = "curr_page")
        var currPage: Int? = null,

        @dhn(Ch = "data")
        var data: ArrayList<PhoneCheckData>? = null) {

    override fun toString(): String {
        return "PhoneCheckBodyResponse(pageSize=$pageSize, totalPages=$totalPages, totalCount=$totalCount, currCount=$currCount, currPage=$currPage, data=$data)"
    }
}
