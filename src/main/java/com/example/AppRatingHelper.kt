/*
 * Gates on a stored count, reads and sets a flag through AppUtils, and opens a view intent for
 * this package.
 */
package com.example

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.likemobile.checkauto.pro.R

class AppRatingHelper(private val context: Context, private val prefs: AppPrefs) {

  fun isSupportedVersion() = prefs.count == 3 || prefs.count == 7 || prefs.count == 16

  fun isRated() = AppUtils.isGoing(context)

  fun markRated() {
    AppUtils.setGoing(context)
  }

  fun rateApp() {
    // The flag is set before launching, so it stays set even if startActivity throws.
    markRated()

    val intent = Intent(Intent.ACTION_VIEW)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    val uri = Uri.parse("${context.getString(R.string.play_market_url)}${context.packageName}")
    intent.data = uri
    context.startActivity(intent)
  }

}
