package com.example

class EmptyItem : HistoryItem() {
    /**
     * Carries no data, only its type, which is 24.
     */
    override fun getItemType(): Int {
        return 24
    }
}
