/*
 * Provides a base screen for a paged tutorial; subclasses supply the pages as a Single and decide
 * what completion does. onCreate sets the layout and the terms link. onPostCreate installs an
 * empty pager, then loads the pages on an io thread and swaps them in on the main thread. A load
 * error calls complete at once. The page listener changes the button label and the terms text on
 * the last page, and the button either advances or calls complete. remoteConfigProvider must be
 * set before the terms text is tapped.
 */
package com.example

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.text.Html
import android.view.View
import android.widget.TextView
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.tordalia.autoexpert.view.DotIndicator
import ru.likemobile.checkauto.pro.R

abstract class TutorialActivity : BaseRxActivity() {

    /**
     * Replaced on every setPages call; the page listener reads its count to find the last page.
     */
    lateinit var adapter: GreetingPagerAdapter

    lateinit var vmFactory: ViewModelFactory
    lateinit var remoteConfigProvider: RemoteConfig

    /**
     * Subclasses may override this to use another layout for each page.
     */
    open fun getItemLayout() = R.layout.item_tutorial

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            findViewById<DotIndicator>(R.id.page_indicator).setCurrentPage(position, true)
            // On the last page the terms text appears only when showTerms returns true, and the
            // button gets the tutorial_skip label.
            if (position == adapter.count - 1) {
                if (showTerms()) {
                    findViewById<TextView>(R.id.tutorial_terms_text).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tutorial_terms_text).text = Html.fromHtml(resources.getString(R.string.tutorial_terms_text))
                }

                findViewById<TextView>(R.id.tutorial_next_btn).setText(R.string.tutorial_skip)
            } else {
                // INVISIBLE keeps the view's space, so the layout does not shift between pages.
                findViewById<TextView>(R.id.tutorial_terms_text).visibility = View.INVISIBLE

                findViewById<TextView>(R.id.tutorial_next_btn).setText(R.string.tutorial_next)
            }
        }
    }

    abstract fun getTutorialSteps(): Single<List<TutorialItem>>

    abstract fun complete()

    open fun showTerms(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tutorial)

        supportActionBar?.hide()

        findViewById<TextView>(R.id.tutorial_terms_text).setOnClickListener {
            ExternalLinkOpener.openLink(this@TutorialActivity, remoteConfigProvider.privacyPolicyUrl)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Installs an empty adapter first, so the adapter is set before the page listener or the
        // button can read it.
        setPages(emptyList())

        findViewById<TextView>(R.id.tutorial_next_btn).setOnClickListener {
            val currentItem = findViewById<ViewPager>(R.id.tutorial_pager).currentItem


            // With one page, index 0 is also the last, so the first tap calls complete.
            if (findViewById<ViewPager>(R.id.tutorial_pager).adapter != null) {
                if (currentItem == findViewById<ViewPager>(R.id.tutorial_pager).adapter!!.count - 1) {
                    complete()
                } else {
                    findViewById<ViewPager>(R.id.tutorial_pager).setCurrentItem(currentItem + 1, true)
                }
            }
        }

        // Pages load on an io thread and are set on the main thread, because setPages touches
        // views; any error calls complete, which ends the tutorial.
        compositeDisposable.add(getTutorialSteps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { setPages(it) },
                        { complete() }
                )
        )
    }

    private fun setPages(images: List<TutorialItem>) {

        adapter = GreetingPagerAdapter(images, getItemLayout())
        // Keeps every page alive, so no page is rebuilt while swiping.
        findViewById<ViewPager>(R.id.tutorial_pager).offscreenPageLimit = adapter.count
        findViewById<ViewPager>(R.id.tutorial_pager).adapter = adapter
        findViewById<ViewPager>(R.id.tutorial_pager).currentItem = 0
        findViewById<ViewPager>(R.id.tutorial_pager).addOnPageChangeListener(pageChangeListener)

        // The dot count follows the new adapter, so the indicator resets together with the pager.
        findViewById<DotIndicator>(R.id.page_indicator).setNumberOfItems(adapter.count)
    }
}
