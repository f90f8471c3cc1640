package com.example

class PhotoItem(val photo: Picture) : HistoryItem() {
    /**
     * Type 21, distinct from every other item type constant here.
     */
    override fun getItemType(): Int {
        return 21
    }

}
