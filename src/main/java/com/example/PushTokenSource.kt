/*
 * Creates the OneSignal push token Single. It emits the current token at once when that token is
 * non-empty, otherwise it waits for a subscription change that carries a token.
 */
package com.example

import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

object PushTokenSource : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {

        val permissionSubscriptionState = OneSignal.getPermissionSubscriptionState()
        if (permissionSubscriptionState.subscriptionStatus?.pushToken != null
                && permissionSubscriptionState.subscriptionStatus.pushToken?.isNotEmpty() == true) {
            emitter.onSuccess(permissionSubscriptionState.subscriptionStatus.pushToken)
        } else {
            val observer = object : OSSubscriptionObserver {
                override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges) {
                    // Changes with a null token are skipped and waiting continues; only null is
                    // checked here, so an empty token from a change is emitted.
                    if (stateChanges.to.pushToken == null) {
                        Logger.debug("Null push token, skip")
                    } else {

                        emitter.onSuccess(stateChanges.to.pushToken)
                    }
                }
            }
            // Set before the observer is added, so disposing the Single removes the observer even
            // if no token ever arrives.
            emitter.setCancellable { OneSignal.removeSubscriptionObserver(observer) }
            OneSignal.addSubscriptionObserver(observer)
        }
    }
}
