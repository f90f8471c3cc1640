package com.example

/**
 * The app keeps a few of its own strings encoded and reads them through StringDecoder. Decoding them is
 * not part of this build: decode hands back its argument unchanged. The API's base URL comes from a
 * setting instead (AutoExpertApi.baseUrl).
 */
object StringDecoder {
    @JvmStatic
    fun decode(encoded: String?): String? = encoded
}
