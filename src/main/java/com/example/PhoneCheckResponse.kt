/*
 * Top-level Gson response: the paged body plus an integer status, both null when absent. It
 * extends ResponseBase.
 */
package com.example

import com.google.gson.annotations.SerializedName

data class PhoneCheckResponse(
        @SerializedName("body")
        var body: PhoneCheckBody? = null,

        @SerializedName("status")
        var status: Int? = null) : ResponseBase() {

    override fun toString(): String {
        return "PhoneCheckResponse(body=$body, status=$status)"
    }
}
