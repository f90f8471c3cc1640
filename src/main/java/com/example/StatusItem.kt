package com.example

open class StatusItem : HistoryItem() {
    /**
     * Setters are private, so only StatusItem changes these; they start as 0, false, null.
     */
    var icon = 0
        private set
    var enabled = false
        private set
    var text: CharSequence? = null
        private set
    override val itemType: Int
        get() = 27
}
