/*
 * Four-step tutorial for the eosago section. When the user completes it, it asks osagoProvider to
 * open the site and closes the screen.
 */
package ru.tordalia.autoexpert.ui.eosago

import com.example.BoardingActivity
import com.example.OsagoProvider
import com.example.TutorialItem
import io.reactivex.Single
import ru.likemobile.checkauto.pro.R

class OsagoBoardingActivity : BoardingActivity() {

    /**
     * Must be assigned before complete runs, or the lateinit access throws.
     */
    lateinit var osagoProvider: OsagoProvider

    override fun complete() {
        osagoProvider.openOsagoSite(this)
        finish()
    }

    override fun getTutorialSteps(): Single<List<TutorialItem>> {
        return Single.just(listOf(
            TutorialItem(-1, R.string.eosago_tutorial_1),
            TutorialItem(-1, R.string.eosago_tutorial_2),
            TutorialItem(-1, R.string.eosago_tutorial_3),
            TutorialItem(-1, R.string.eosago_tutorial_4)
        ))
    }

    override fun getItemLayout(): Int = R.layout.item_boarding

}
