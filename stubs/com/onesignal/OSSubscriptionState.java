// Stand-in for OneSignal's OSSubscriptionState (not served here): the push token of a subscription.
package com.onesignal;

public class OSSubscriptionState {
    private final String pushToken;

    OSSubscriptionState(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getPushToken() {
        return pushToken;
    }
}
