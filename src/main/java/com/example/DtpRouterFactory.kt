/*
 * Builds a DtpRouter from the given context, preferences and remote config.
 */
package com.example

import android.content.Context

class DtpRouterFactory {
    fun create(ctx: Context, preferences: AppPrefs, remoteConfigProvider: RemoteConfig): DtpRouter {
        return DtpRouter(ctx, preferences, remoteConfigProvider)
    }
}
