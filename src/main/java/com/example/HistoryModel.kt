package com.example

/**
 * The GIBDD history answer under the name the report screen uses.
 */
typealias HistoryModel = HistoryResponse
