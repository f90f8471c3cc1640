// Stand-in for OneSignal's OSSubscriptionObserver (not served here).
package com.onesignal;

public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
