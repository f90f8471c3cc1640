package com.example

/**
 * Here status is an Int, while PhoneCheckData.status is a String.
 */
data class PhoneCheckResponse(
        @dhn(Ch = "body")
        var body: PhoneCheckBody? = null,

        @dhn(Ch = "status")
        var status: Int? = null) : ResponseBase() {

    override fun toString(): String {
        return "PhoneCheckResponse(body=$body, status=$status)"
    }
}
