/*
 * Ties a HistoryLoader to two integer values, title and mode.
 */
package com.example

data class HistorySource
(val title: Int, val mode: Int, val loader: HistoryLoader)
