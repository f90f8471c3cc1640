package com.example

class SummaryItem : HistoryItem() {
    /**
     * The setter is private and nothing here assigns it, so summary stays null.
     */
    var summary: CharSequence? = null
        private set

    override fun getItemType(): Int {
        return 13
    }
}
