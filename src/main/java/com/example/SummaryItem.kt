package com.example

class SummaryItem : ListItem() {
    /**
     * The setter is private and nothing here assigns it, so summary stays null.
     */
    var summary: CharSequence? = null
        private set

    override val itemType: Int
        get() = 13
}
