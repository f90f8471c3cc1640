package ru.tordalia.autoexpert.helper.notification;

import android.content.Context;
import android.content.Intent;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.receivers.NotifyInfoRestrictFeedbackReceiver;

/**
 * The VIN card: restrictions, wanted list and recall results for the VIN entered.
 */
public class RestrictFeedbackNotifier extends Notifier {

    public RestrictFeedbackNotifier(Context context) {
        super(context, 1, "RESTRICT", NotifyInfoRestrictFeedbackReceiver.class);
    }

    public String getVin() {
        return prefs.getString("vin", null);
    }

    public void startCheck(Context context, String vin) {
        prefs.edit().putString("vin", vin).apply();
        scheduleCheck();
    }

    @Override
    String notificationText() {
        return context.getString(R.string.notify_restrict_done, getVin());
    }

    @Override
    void sendResults() {
        for (int request = 1; request <= 3; request++) {
            context.sendBroadcast(new Intent(getAction()).putExtra("request", request));
        }
    }
}
