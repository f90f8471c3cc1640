package ru.tordalia.autoexpert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.dialogs.NotificationInfoDialogFragment;
import ru.tordalia.autoexpert.receivers.NotifyInfoFSSPReceiver;
import ru.tordalia.autoexpert.receivers.NotifyInfoRestrictFeedbackReceiver;
import ru.tordalia.autoexpert.state.AppState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotifyInfoActivityTest {

    /** ButterKnife's listener takes one click a frame: let the frame pass after each. */
    private static void click(TextView view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The cards' state lives as long as the process; each test starts as a fresh run does. */
    @After
    public void freshRun() {
        AppState.getInstance().setState(1, 1);
        AppState.getInstance().setState(2, 1);
    }

    @Test
    public void fsspCardNeedsEveryFieldThenSchedulesTheNotificationThatTheReceiverPosts() {
        Context app = RuntimeEnvironment.getApplication();
        NotifyInfoActivity activity = Robolectric.buildActivity(NotifyInfoActivity.class).setup().get();
        TextView ok = activity.findViewById(R.id.notify_c2_btn_ok);
        EditText surname = activity.findViewById(R.id.notify_c2_firstname);

        click(ok);                      // add -> edit
        click(ok);                      // all fields empty
        assertEquals("Заполните поле", surname.getError().toString());

        surname.setText("Иванов");
        ((EditText) activity.findViewById(R.id.notify_c2_name)).setText("Иван");
        ((EditText) activity.findViewById(R.id.notify_c2_middlename)).setText("Иванович");
        click(ok);                      // the birth date is still empty
        assertNotNull(((EditText) activity.findViewById(R.id.notify_c2_bith)).getError());

        ((EditText) activity.findViewById(R.id.notify_c2_bith)).setText("01.01.1990");
        click(ok);
        TextView subtitle = activity.findViewById(R.id.notify_c2_subtitle);
        assertEquals("Иванов Иван Иванович, 01.01.1990", subtitle.getText().toString());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Intent scheduled = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(NotifyInfoFSSPReceiver.class.getName(), scheduled.getComponent().getClassName());

        new NotifyInfoFSSPReceiver().onReceive(app, scheduled);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("Долгов нет", ((TextView) activity.findViewById(R.id.notify_c2_res)).getText().toString());
    }

    @Test
    public void vinCardNeedsTheVinThenSchedulesTheNotificationThatItsReceiverPosts() {
        Context app = RuntimeEnvironment.getApplication();
        NotifyInfoActivity activity = Robolectric.buildActivity(NotifyInfoActivity.class).setup().get();
        TextView ok = activity.findViewById(R.id.notify_c1_btn_ok);
        EditText vin = activity.findViewById(R.id.notify_c1_subtitle);

        click(ok);                      // add -> edit
        click(ok);                      // the VIN is empty
        assertEquals("Заполните поле", vin.getError().toString());

        vin.setText("XTA21099043567890");
        click(ok);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Intent scheduled = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(NotifyInfoRestrictFeedbackReceiver.class.getName(), scheduled.getComponent().getClassName());

        new NotifyInfoRestrictFeedbackReceiver().onReceive(app, scheduled);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Проверка VIN XTA21099043567890 завершена", shadowOf(notifications.getActiveNotifications()[0]
                .getNotification()).getContentText().toString());
        assertEquals("Ограничений нет", ((TextView) activity.findViewById(R.id.notify_c1_res_1)).getText().toString());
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
