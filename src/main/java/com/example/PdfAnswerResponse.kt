package com.example

class PdfAnswerResponse : ResponseBase() {
    @dhn(Ch = "values")
    var values: String? = null
        private set

    @dhn(Ch = "Question")
    var question: String? = null
        private set

    @dhn(Ch = "PdfId")
    var pdfId: String? = null
        private set

    /**
     * answers starts as an empty list, while the String fields default to null.
     */
    @dhn(Ch = "Answers")
    var answers = ArrayList<AnswerItem>()
        private set

    @dhn(Ch = "RequestResult")
    private val requestResult: Map<String, Any> = emptyMap()
}
