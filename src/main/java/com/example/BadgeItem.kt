package com.example

class BadgeItem(val text: String,
                val icon: Int,
                val tint: Int) : ListItem() {
    override val itemType: Int
        get() = 12

    /**
     * Badges with equal text, icon and tint are equal; otherwise this falls back to HistoryItem's
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BadgeItem) {
            return text == other.text && icon == other.icon && tint == other.tint
        }
        return super.equals(other)
    }
}
