package com.example

class PhotoItem(val photo: Picture) : ListItem() {
    /**
     * Type 21, distinct from every other item type constant here.
     */
    override val itemType: Int
        get() = 21

}
