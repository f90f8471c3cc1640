/*
 * Registers default values with the shared remote config store on construction and exposes feature
 * switches and URLs. Each of these is read from the store on every access, so values change once a
 * fetch activates new ones. fetchRemoteConfig wraps the store's fetch, and activation on success,
 * in a Completable.
 */
package com.example

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class RemoteConfig {

    init {
        val configDefaults = mapOf(
            "PhoneNumber_Tab" to "on",
            "Outdoor_Tab" to "on",
            "GIBDD_purchase_version" to "0",
            "Kartoteka_enable" to "Off",
            "privacy_policy_AVTOEXPERT_PRO" to "http://carcheck.example/agreement"
        )

        // Runs for every new instance and registers the same defaults again.
        RemoteConfigStore.getInstance().setDefaults(configDefaults)
    }

    fun fetchRemoteConfig(): Completable {
        return Completable.create(RemoteConfigFetcher)
    }

    val isPhoneNumberTabEnabled: Boolean
        get() = "on" == RemoteConfigStore.getInstance().getString("PhoneNumber_Tab")

    val isOutdoorTabEnabled: Boolean
        get() = "on" == RemoteConfigStore.getInstance().getString("Outdoor_Tab")

    val osagoUrl: String
        get() {
            val store = RemoteConfigStore.getInstance()
            val url = store.getString("OsagoUrl")
            // OsagoUrl has no registered default, so the built-in URL is used whenever the store
            // returns null.
            return url ?: "https://carcheck.example/osago"
        }

    val audatexUrl: String
        get() {
            val store = RemoteConfigStore.getInstance()
            val url = store.getString("AudatexUrl")
            return url ?: "http://audahistory.audatex.ru/"
        }

    val privacyPolicyUrl: String
        get() {
            val store = RemoteConfigStore.getInstance()
            val url = store.getString("privacy_policy_AVTOEXPERT_PRO")
            return url ?: "http://carcheck.example/agreement"
        }

    val kartotekaUrl: String
        get() {
            val store = RemoteConfigStore.getInstance()
            val url = store.getString("KartotekaUrl")
            return url ?: "http://vehicle-records.example?utm_source=app&utm_medium=gn_view&utm_campaign=partner"
        }

    val isKartotekaEnabled: Boolean
        get() = "On" == RemoteConfigStore.getInstance().getString("Kartoteka_enable")

    val isAlwaysEnabled: Boolean
        get() = true

    val isGibddPurchaseVersion: Boolean
        get() {
            val store = RemoteConfigStore.getInstance()
            // True when the value is "0", which is also the registered default.
            return "0" == store.getString("GIBDD_purchase_version")
        }

    // Completes whether or not the fetch succeeded
    private object RemoteConfigFetcher : CompletableOnSubscribe {

        override fun subscribe(subscriber: CompletableEmitter) {
            RemoteConfigStore.getInstance().fetch(0L).addOnCompleteListener { task ->
                Logger.log("Remote config fetched " + task.isSuccessful)
                // Fetched values take effect only on success; a failure is logged and the
                // previously active values stay in place.
                if (task.isSuccessful) {
                    RemoteConfigStore.getInstance().activateFetched()
                } else {
                    Logger.error(task.exception, "Remote config fail")
                }
                subscriber.onComplete()
            }
        }
    }
}
