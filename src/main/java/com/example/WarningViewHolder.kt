/*
 * Shows a warning row with a title, a subtitle and a tappable link. bind turns linkText into a
 * SpannableString and attaches a click handler through applyClickableSpan. It then sets the result
 * on the link view, so taps reach the optional listener with that view as the argument.
 */
package com.example

import ru.likemobile.checkauto.pro.R

import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer

class WarningViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(warningInfo: WarningInfo) {
        containerView.findViewById<TextView>(R.id.warning_title).text = warningInfo.title
        containerView.findViewById<TextView>(R.id.warning_subtitle).text = warningInfo.subtitle
        SpannableString(warningInfo.linkText).let { spannable ->
            spannable.applyClickableSpan(warningInfo.linkText, true) {
                // If onClickListener is null, the tap does nothing.
                warningInfo.onClickListener?.onClick(containerView.findViewById<TextView>(R.id.warning_link))
            }
            containerView.findViewById<TextView>(R.id.warning_link).text = spannable
            // LinkMovementMethod makes the TextView pass touches to its clickable spans. Without
            // it, tapping the link would not run the handler.
            containerView.findViewById<TextView>(R.id.warning_link).movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
