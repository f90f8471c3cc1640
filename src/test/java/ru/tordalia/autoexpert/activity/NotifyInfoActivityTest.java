package ru.tordalia.autoexpert.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlarmManager;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.dialogs.NotificationInfoDialogFragment;
import ru.tordalia.autoexpert.receivers.NotifyInfoFSSPReceiver;
import ru.tordalia.autoexpert.state.AppState;
import standin.api.StandInApi;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NotifyInfoActivityTest {

    @Before
    public void startServer() {
        StandInApi.start();
    }

    /** The cards' state lives as long as the process; each test starts as a fresh run does. */
    @After
    public void freshRun() {
        AppState.getInstance().setState(1, 1);
        AppState.getInstance().setState(2, 1);
    }

    @Test
    public void fsspCardNeedsEveryFieldThenShowsTheServersDebtsAndItsNotificationNamesThePerson() {
        Context app = RuntimeEnvironment.getApplication();
        NotifyInfoActivity activity = Robolectric.buildActivity(NotifyInfoActivity.class).setup().get();
        TextView ok = activity.findViewById(R.id.notify_c2_btn_ok);
        EditText surname = activity.findViewById(R.id.notify_c2_firstname);

        StandInApi.tap(ok);                      // add -> edit
        StandInApi.tap(ok);                      // all fields empty
        assertEquals("Заполните поле", surname.getError().toString());

        surname.setText("Иванов");
        ((EditText) activity.findViewById(R.id.notify_c2_name)).setText("Иван");
        ((EditText) activity.findViewById(R.id.notify_c2_middlename)).setText("Иванович");
        ((EditText) activity.findViewById(R.id.notify_c2_bith)).setText("01.02.1980");
        StandInApi.tap(ok);
        TextView result = activity.findViewById(R.id.notify_c2_res);
        StandInApi.await(() -> result.isShown() && "Есть долги".contentEquals(result.getText()));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        new NotifyInfoFSSPReceiver().onReceive(app, shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Проверка долгов: Иванов Иван Иванович, 01.02.1980", shadowOf(notifications.getActiveNotifications()[0]
                .getNotification()).getContentText().toString());
    }

    @Test
    public void notificationPromptComesOnceAndOpensTheNotificationsScreen() {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        NotificationInfoDialogFragment.show(host.getSupportFragmentManager());
        host.getSupportFragmentManager().executePendingTransactions();
        NotificationInfoDialogFragment.show(host.getSupportFragmentManager());
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, host.getSupportFragmentManager().getFragments().size());

        NotificationInfoDialogFragment prompt = (NotificationInfoDialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        // Called directly: a click on a view of a dialog leaves ButterKnife's listener disabled for later tests.
        prompt.onVinClick();
        assertEquals(NotifyInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
