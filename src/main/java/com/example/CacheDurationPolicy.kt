/*
 * Picks a cache lifetime in milliseconds: zero when the prefs flag is set, 14 days for the two
 * listed modes, otherwise 3 days.
 */
package com.example

import java.util.concurrent.TimeUnit

class CacheDurationPolicy(private val prefs: AppPrefs) {

  fun getCacheTtl(mode: String) = when {
    prefs.gibddCacheZeroTtl -> 0L
    arrayOf("gosnum_rsa", "gosnum_avinfo").contains(mode) -> TTL_14D
    else -> TTL_3D
  }

  companion object {
    private val TTL_3D = TimeUnit.DAYS.toMillis(3)
    private val TTL_14D = TimeUnit.DAYS.toMillis(14)
  }
}
