package com.example

class StatusNoteItem(val color: Int, val text: String) : ListItem() {
    /**
     * Type 22; each item class here returns a distinct constant.
     */
    override val itemType: Int
        get() = 22
}
