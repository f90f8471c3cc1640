package ru.tordalia.autoexpert.helper.notification;

import android.content.Context;
import android.content.Intent;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.receivers.NotifyInfoFSSPReceiver;

/**
 * The FSSP card: debts of the person entered.
 */
public class FsspNotifier extends Notifier {

    public FsspNotifier(Context context) {
        super(context, 2, "FSSP", NotifyInfoFSSPReceiver.class);
    }

    public Person getPerson() {
        if (!prefs.contains("firstname")) {
            return null;
        }
        return new Person(prefs.getString("firstname", ""), prefs.getString("name", ""),
                prefs.getString("middle", ""), prefs.getString("birth", ""));
    }

    public void startCheck(String firstname, String name, String middle, String birth) {
        prefs.edit().putString("firstname", firstname).putString("name", name)
                .putString("middle", middle).putString("birth", birth).apply();
        scheduleCheck();
    }

    @Override
    String notificationText() {
        Person person = getPerson();
        return context.getString(R.string.notify_fssp_done, person == null ? "" : person.getDisplayName());
    }

    @Override
    void sendResults() {
        context.sendBroadcast(new Intent(getAction()));
    }

    public static class Person {
        public final String firstname;
        public final String name;
        public final String middle;
        public final String birth;

        Person(String firstname, String name, String middle, String birth) {
            this.firstname = firstname;
            this.name = name;
            this.middle = middle;
            this.birth = birth;
        }

        public String getDisplayName() {
            return firstname + " " + name + " " + middle + ", " + birth;
        }
    }
}
