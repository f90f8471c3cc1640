package com.example

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

/**
 * The debug menu: the views of its modules, one under the other.
 */
class DebugMenuView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    fun setModules(vararg modules: DebugModule) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (module in modules) {
            addView(module.createView(inflater, this))
        }
    }
}
