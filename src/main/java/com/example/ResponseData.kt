package com.example

/**
 * One answer for one check mode: the raw body, the error if the request failed, the status
 * (HTTP-like, or a negative GIBDD code) and whether it came from the cache.
 */
data class ResponseData(
    val content: String,
    val exception: Throwable?,
    val status: Int,
    val mode: String = "",
    val cached: Boolean = false
)
