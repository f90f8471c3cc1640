package com.example

class EmptyItem : ListItem() {
    /**
     * Carries no data, only its type, which is 24.
     */
    override val itemType: Int
        get() = 24
}
