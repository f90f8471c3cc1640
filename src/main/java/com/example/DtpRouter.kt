/*
 * Sends the user either to a boarding screen or to an external link taken from remote config, and
 * logs the link opened. The boarding flag in preferences is cleared before the screen starts, so
 * the next open call goes to the link unless the flag is set again.
 */
package com.example

import android.app.Activity
import android.content.Context
import android.content.Intent
import ru.tordalia.autoexpert.ui.edtp.DtpBoardingActivity

class DtpRouter(ctx: Context, private val preferences: AppPrefs, private val remoteConfigProvider: RemoteConfig) {
    val isBoardingPending: Boolean
        get() = preferences.getEdtpBoarding()

    fun clearBoardingPending() {
        preferences.setEdtpBoarding(false)
    }

    fun open(act: Activity) {
        if (isBoardingPending) {
            clearBoardingPending()
            act.startActivity(Intent(act, DtpBoardingActivity::class.java))
        } else {
            // The link comes from remote config on each call.
            val url = remoteConfigProvider.audatexUrl
            ExternalLinkOpener.openLink(act, url)
            AnalyticsTracker.trackEvent(act, "open_audatex_url", mapOf("url" to url))
        }
    }
}
