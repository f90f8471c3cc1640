package com.example

class StatusNoteItem(val color: Int, val text: String) : HistoryItem() {
    /**
     * Type 22; each item class here returns a distinct constant.
     */
    override fun getItemType(): Int {
        return 22
    }
}
