/*
 * Loads the history list as a single result and deletes one item.
 */
package com.example

import io.reactivex.Single

interface HistoryLoader {

    fun loadItems(): Single<List<HistoryItem>>

    fun deleteItem(item: HistoryItem)
}
