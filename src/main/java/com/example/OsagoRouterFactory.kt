/*
 * Builds an OsagoRouter from the given context, preferences and remote config.
 */
package com.example

import android.content.Context

class OsagoRouterFactory {
    fun create(ctx: Context, preferences: AppPrefs, remoteConfigProvider: RemoteConfig) : OsagoRouter{
        return OsagoRouter(ctx, preferences, remoteConfigProvider)
    }
}
