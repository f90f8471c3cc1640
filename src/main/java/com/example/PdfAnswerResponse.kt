/*
 * Gson model of a report answer holding values, the question text, PdfId and a list of answer
 * options. Only deserialization sets these fields, and callers can read them. RequestResult is
 * parsed into a private map that this class does not expose.
 */
package com.example

import com.google.gson.annotations.SerializedName

class PdfAnswerResponse : ResponseBase() {
    @SerializedName("values")
    var values: String? = null
        private set

    @SerializedName("Question")
    var question: String? = null
        private set

    @SerializedName("PdfId")
    var pdfId: String? = null
        private set

    @SerializedName("Answers")
    var answers = ArrayList<AnswerItem>()
        private set

    @SerializedName("RequestResult")
    private val requestResult: Map<String, Any> = emptyMap()
}

/**
 * One answer option of a report question.
 */
typealias AnswerItem = AnswerModel
