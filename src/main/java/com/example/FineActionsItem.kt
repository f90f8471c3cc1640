package com.example

class FineActionsItem(val item: FineDecision, val data: List<FineDecision>) : HistoryItem() {
    /**
     * Holds one decision plus the full list; the item type is 23.
     */
    override fun getItemType(): Int {
        return 23
    }
}
