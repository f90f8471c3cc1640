/*
 * Three-step tutorial for the edtp section. When the user completes it, it opens the URL from
 * remote config in an external handler, logs an "open_audatex_url" event carrying that URL, and
 * closes.
 */
package ru.tordalia.autoexpert.ui.edtp

import com.example.AnalyticsTracker
import com.example.BoardingActivity
import com.example.TutorialItem
import com.example.ExternalLinkOpener
import io.reactivex.Single
import ru.likemobile.checkauto.pro.R

class DtpBoardingActivity : BoardingActivity() {

    override fun complete() {
        val url = remoteConfigProvider.audatexUrl
        ExternalLinkOpener.openLink(this, url)
        AnalyticsTracker.trackEvent(this, "open_audatex_url", mapOf("url" to url))
        finish()
    }

    override fun getTutorialSteps(): Single<List<TutorialItem>> {
        return Single.just(listOf(
            TutorialItem(-1, R.string.edtp_tutorial_1),
            TutorialItem(-1, R.string.edtp_tutorial_2),
            TutorialItem(-1, R.string.edtp_tutorial_3)
        ))
    }

    /**
     * Every step uses the same item layout.
     */
    override fun getItemLayout(): Int = R.layout.item_boarding

}
