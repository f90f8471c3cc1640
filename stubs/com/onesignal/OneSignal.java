// Stand-in for the OneSignal push SDK (not served here): keeps the init options and tags it is given and sends
// nothing. On init it subscribes the device with a push token taken from the setting "onesignal.push_token"
// (a system property), or else a token it makes once and keeps in the app's preferences, and tells the
// subscription observers on the main thread.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OneSignal {
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    private static final Map<String, String> tags = new HashMap<>();
    private static final List<OSSubscriptionObserver> observers = new ArrayList<>();
    private static OSSubscriptionState subscription = new OSSubscriptionState(null);

    public static Builder startInit(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static synchronized OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState(subscription);
    }

    public static synchronized void addSubscriptionObserver(OSSubscriptionObserver observer) {
        observers.add(observer);
    }

    private static synchronized void subscribe(String token) {
        final OSSubscriptionStateChanges changes =
                new OSSubscriptionStateChanges(subscription, new OSSubscriptionState(token));
        subscription = changes.getTo();
        for (final OSSubscriptionObserver observer : new ArrayList<>(observers)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    observer.onOSSubscriptionChanged(changes);
                }
            });
        }
    }

    public static class Builder {
        private final Context context;
        private OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
        private boolean unsubscribeWhenDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            this.displayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            this.unsubscribeWhenDisabled = set;
            return this;
        }

        public void init() {
            String token = System.getProperty("onesignal.push_token");
            if (token == null || token.isEmpty()) {
                SharedPreferences prefs = context.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
                token = prefs.getString("push_token", null);
                if (token == null) {
                    token = UUID.randomUUID().toString();
                    prefs.edit().putString("push_token", token).apply();
                }
            }
            subscribe(token);
        }
    }
}
