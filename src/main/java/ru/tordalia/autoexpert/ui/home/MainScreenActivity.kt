package ru.tordalia.autoexpert.ui.home

import android.os.Bundle

/**
 * The home screen that the splash and the tutorial open: the drawer screen of MainActivityParent.
 * Once it has been shown, the first-run tutorial is not shown again.
 */
class MainScreenActivity : MainActivityParent() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkNotificationShouldShow()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        startBillingAsyncTask()
    }
}
