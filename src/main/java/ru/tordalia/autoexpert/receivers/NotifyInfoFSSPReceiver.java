/*
 * Shows the FSSP notification through FsspNotifier for each broadcast received. A null context or
 * intent does nothing, and the intent's action and extras are never read.
 */
package ru.tordalia.autoexpert.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.tordalia.autoexpert.helper.notification.FsspNotifier;

public class NotifyInfoFSSPReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            FsspNotifier helper = new FsspNotifier(context);
            helper.showNotification();
        }
    }
}
