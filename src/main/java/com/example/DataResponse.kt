/*
 * Gson model of a "data" list of string maps, empty when the key is absent.
 */
package com.example

import com.google.gson.annotations.SerializedName

class DataResponse : ResponseBase() {
    @SerializedName("data")
    var data: List<Map<String, String>> =
        emptyList()
        private set
}
