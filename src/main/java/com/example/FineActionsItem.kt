package com.example

class FineActionsItem(val item: FineDecision, val data: List<FineDecision>) : ListItem() {
    /**
     * Holds one decision plus the full list; the item type is 23.
     */
    override val itemType: Int
        get() = 23
}
