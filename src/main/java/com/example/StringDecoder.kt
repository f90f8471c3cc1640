package com.example

/**
 * The app keeps a few of its own strings encoded and reads them through StringDecoder: decode hands
 * back its argument unchanged. The API's base URL comes from a setting (AutoExpertApi.baseUrl).
 */
object StringDecoder {
    @JvmStatic
    fun decode(encoded: String?): String? = encoded
}
