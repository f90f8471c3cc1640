package com.example

/**
 * Supplies history entries for a list and deletes a single entry on request.
 */
interface HistoryLoader {

    fun loadItems(): dsg<List<HistoryItem>>

    fun deleteItem(item: HistoryItem)
}
