/*
 * Opens a screen for each HomeAction chosen on the home screen, using the given activity both as
 * the Intent's Context and as the one that starts the new screen. VIN, GOSNUM, FEE and FSSP build
 * an explicit Intent right here. OUTDOOR and TELNUM go through helpers on their target activity
 * classes, so changes to how those screens take their arguments are made in those classes.
 */
package com.example

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import ru.tordalia.autoexpert.activity.FsspActivity
import ru.tordalia.autoexpert.activity.PhoneActivity
import ru.tordalia.autoexpert.activity.ShtrafActivity
import ru.tordalia.autoexpert.activity.WebActivity
import ru.tordalia.autoexpert.ui.gosnum.GosNumActivity
import ru.tordalia.autoexpert.ui.vin.VinActivity

class ActionNavigator {

    fun navigate(ctx: AppCompatActivity, action: HomeAction) {
        when (action) {
            HomeAction.VIN -> ctx.startActivity(Intent(ctx, VinActivity::class.java))
            HomeAction.GOSNUM -> ctx.startActivity(Intent(ctx, GosNumActivity::class.java))
            HomeAction.FEE -> ctx.startActivity(Intent(ctx, ShtrafActivity::class.java))
            HomeAction.FSSP -> ctx.startActivity(Intent(ctx, FsspActivity::class.java))
            HomeAction.OUTDOOR -> WebActivity.start(ctx, WebActivity.ArgumentType.ROSPODBOR)
            HomeAction.TELNUM -> ctx.startActivity(PhoneActivity.createIntent(ctx))
        }
    }
}
