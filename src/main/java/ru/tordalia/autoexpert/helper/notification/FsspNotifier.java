package ru.tordalia.autoexpert.helper.notification;

import android.content.Context;
import android.content.Intent;

import java.util.List;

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
        // The card has no region: "*" asks for any, as FsspActivity asks for any birth date.
        api().getFsspInfo(firstname, name, middle, birth, "*").subscribe(response -> saveResult(1,
                response.body() != null && response.body().getErrorCode() == 200 && response.body().getValues() instanceof List
                        && !((List) response.body().getValues()).isEmpty(), null, new Intent(getAction())), error -> { });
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
