package ru.tordalia.autoexpert.helper.notification;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.example.AppPrefs;
import com.example.AppProvidesModule;
import com.example.ReportClient;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.activity.NotifyInfoActivity;
import ru.tordalia.autoexpert.state.AppState;

/**
 * A notification card of NotifyInfoActivity: keeps what the user entered, the card's state and its
 * check's results, schedules the check's notification and posts it when its receiver fires.
 */
abstract class Notifier {

    /** The check's notification comes one day after the card is finished. */
    static final long CHECK_DELAY_MS = AlarmManager.INTERVAL_DAY;
    private static final String CHANNEL = "notify_info";

    final Context context;
    final SharedPreferences prefs;
    private final int type;
    private final String action;
    private final Class<? extends BroadcastReceiver> receiver;

    Notifier(Context context, int type, String name, Class<? extends BroadcastReceiver> receiver) {
        this.context = context;
        this.type = type;
        this.receiver = receiver;
        this.prefs = context.getSharedPreferences("notify_" + name, Context.MODE_PRIVATE);
        this.action = context.getPackageName() + ".NOTIFY_" + name;
        int saved = prefs.getInt("state", 0);
        if (saved != 0 && AppState.getInstance().getState(type) == 0) {
            AppState.getInstance().setState(type, saved);
        }
    }

    public int getType() {
        return type;
    }

    /** The broadcast that tells an open NotifyInfoActivity the check has finished. */
    public String getAction() {
        return action;
    }

    public boolean hasStatus(int number) {
        return prefs.getBoolean("status_" + number, false);
    }

    public Data getData() {
        return new Data();
    }

    public void saveState() {
        prefs.edit().putInt("state", AppState.getInstance().getState(type)).apply();
    }

    public void clearState() {
        prefs.edit().clear().apply();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.cancel(checkIntent());
    }

    /** The app's API client, as the screens are given it. */
    ReportClient api() {
        return new AppProvidesModule((Application) context.getApplicationContext()).provideApi(context, new AppPrefs(context));
    }

    /** Keeps a check's result where hasStatus and getData read it, and tells an open NotifyInfoActivity. */
    void saveResult(int number, boolean status, String data, Intent broadcast) {
        prefs.edit().putBoolean("status_" + number, status).putString("data_" + type + "_" + number, data).apply();
        context.sendBroadcast(broadcast);
    }

    void scheduleCheck() {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + CHECK_DELAY_MS, checkIntent());
    }

    private PendingIntent checkIntent() {
        Intent intent = new Intent(context, receiver).setAction(action);
        return PendingIntent.getBroadcast(context, type, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Posts the check's notification, which opens NotifyInfoActivity, and tells an open one. */
    public void showNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.notifications_btn), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, NotifyInfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_check_notify)
                .setContentTitle(context.getString(R.string.notifications_btn))
                .setContentText(notificationText())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, type, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(type, builder.build());
        sendResults();
    }

    abstract String notificationText();

    abstract void sendResults();

    /** Texts that came with a check's results, by card type and result number. */
    public final class Data {
        public String getString(int type, int number) {
            return prefs.getString("data_" + type + "_" + number, null);
        }
    }
}
