/*
 * Holds one heading row. bindTitle looks up the item_title TextView on each call and sets its text
 * to the given string.
 */
package com.example

import ru.likemobile.checkauto.pro.R

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer

class TitleViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bindTitle(titleText: String) {
        containerView.findViewById<TextView>(R.id.item_title).text = titleText
    }
}
