/*
 * Pager adapter that shows one inflated page per tutorial item, filling in a title text and an
 * optional icon whose width comes from a dimension resource. Each page view also serves as the
 * pager's key object, which is why isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package com.example

import android.content.Context
import android.os.Parcelable
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ru.likemobile.checkauto.pro.R

class GreetingPagerAdapter(
    private var tutorialItems: List<TutorialItem>,
    private var layoutId: Int
) : PagerAdapter() {

    override fun getCount(): Int {
        return tutorialItems.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val context = collection.context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without a parent and attached further down with addView.
        val view = inflater.inflate(layoutId, null)

        val titleTextView = view.findViewById<View>(R.id.item_tutorial_title) as TextView
        if (titleTextView != null) {
            if (position < tutorialItems.size) {
                titleTextView.text = context.getString(tutorialItems[position].title)
            }
        }

        val imageView = view.findViewById<ImageView>(R.id.icon)
        if (imageView != null) {
            // An icon value of -1 means the page has no icon
            if (tutorialItems[position].icon != -1) {
                imageView.visibility = View.VISIBLE
                val layoutParams = imageView.layoutParams
                // The item's width field is a dimension resource id; it is converted to pixels
                // here before the layout params are written back.
                layoutParams.width =
                    collection.resources.getDimensionPixelSize(tutorialItems[position].width)
                imageView.layoutParams = layoutParams
                imageView.setImageResource(tutorialItems[position].icon)
            } else {
                // GONE rather than INVISIBLE, so the hidden icon takes up no space on the page.
                imageView.visibility = View.GONE
            }
        }

        // The view is appended to the container; the pager orders its pages itself.
        collection.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun saveState(): Parcelable? {
        // Returning null means the adapter keeps nothing across pager state saves.
        return null
    }

    companion object {
        private const val TAG = "GreetingPagerAdapter"
    }
}
