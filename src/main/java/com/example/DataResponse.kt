package com.example

class DataResponse : ResponseBase() {
    /**
     * Starts as an empty list; only this class can replace it.
     */
    @dhn(Ch = "data")
    var data: List<Map<String, String>> =
        emptyList()
        private set
}
