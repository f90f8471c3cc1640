/*
 * Shows the restrict-feedback notification through RestrictFeedbackNotifier for each broadcast
 * received. A null context or intent does nothing, and nothing in the intent besides its presence
 * is used.
 */
package ru.tordalia.autoexpert.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.tordalia.autoexpert.helper.notification.RestrictFeedbackNotifier;

public class NotifyInfoRestrictFeedbackReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            RestrictFeedbackNotifier notifier = new RestrictFeedbackNotifier(context);
            notifier.showNotification();
        }
    }
}
