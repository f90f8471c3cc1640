/*
 * Sends named analytics events with optional parameters to Firebase Analytics. The event name is
 * always logged first, parameters are copied into a Bundle by their runtime type, and the event
 * goes out only while the enabled flag is set.
 */
package com.example

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsTracker {
    private var enabled = true

    fun trackEvent(
        ctx: Context,
        event: String,
        opts: Map<String, Any> = emptyMap()
    ) {
        Logger.withTag("Analytics").log("Track $event")
        if (enabled) {
            // The analytics instance is looked up from the given context on every call rather than
            // kept by the object.
            val analytics = FirebaseAnalytics.getInstance(ctx)
            val bundle = Bundle()
            // Only String, Long and Int values are forwarded
            opts.forEach { (key, value) ->
                when (value) {
                    is String -> bundle.putString(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Int -> bundle.putInt(key, value)
                }
            }
            analytics.logEvent(event, bundle)
        }
    }
}
