// Stand-in for OneSignal's OSSubscriptionStateChanges (not served here): the subscription state before and after a change.
package com.onesignal;

public class OSSubscriptionStateChanges {
    private final OSSubscriptionState from;
    private final OSSubscriptionState to;

    OSSubscriptionStateChanges(OSSubscriptionState from, OSSubscriptionState to) {
        this.from = from;
        this.to = to;
    }

    public OSSubscriptionState getTo() {
        return to;
    }
}
