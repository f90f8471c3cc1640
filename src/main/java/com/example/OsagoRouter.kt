/*
 * Sends the user either to a boarding screen or to the site link from remote config. The boarding
 * flag in preferences is cleared before the screen starts, so the next open call goes to the site
 * unless the flag is set again.
 */
package com.example

import android.app.Activity
import android.content.Context
import android.content.Intent
import ru.tordalia.autoexpert.ui.eosago.OsagoBoardingActivity

class OsagoRouter(ctx: Context, private val preferences: AppPrefs, private val remoteConfigProvider: RemoteConfig) {
    val isBoardingPending: Boolean
        get() = preferences.getEosagoBoarding()

    fun clearBoardingPending() {
        preferences.setEosagoBoarding(false)
    }

    fun open(act: Activity) {
        if (isBoardingPending) {
            clearBoardingPending()
            act.startActivity(Intent(act, OsagoBoardingActivity::class.java))
        } else {
            openOsagoSite(act)
        }
    }

    /**
     * Can also be called directly, which skips the boarding check; the event is logged before the
     * link opens.
     */
    fun openOsagoSite(act: Activity) {
        val link = remoteConfigProvider.osagoUrl
        AnalyticsTracker.trackEvent(act, "open_osago_url", mapOf("link" to link))
        ExternalLinkOpener.openLink(act, link)
    }

}
