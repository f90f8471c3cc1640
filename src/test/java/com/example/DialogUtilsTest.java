package com.example;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ru.likemobile.checkauto.pro.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogUtilsTest {
    private final List<String> calls = new ArrayList<>();

    private final ConfirmDialogCallback confirm = new ConfirmDialogCallback() {
        @Override
        public void onDialogConfirmed(DialogInterface dialog) {
            calls.add("confirmed");
        }

        @Override
        public void onDialogDismissed(DialogInterface dialog) {
            calls.add("dismissed");
        }
    };

    @Test
    public void confirmDialogActsOnPositiveAndPlainDialogDismissesOnPositive() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        DialogConfig config = new DialogConfig.DialogConfigBuilder().setMessage("Написать в поддержку?")
                .setPositiveButtonText("Да").setNegativeButtonText("Нет").build();

        // A confirm dialog's positive button is its action (AppUtils' "Написать" to support reaches
        // RatingDialogListener.onDialogDismissed, which writes the mail); the negative one confirms.
        AlertDialog first = DialogUtils.showConfirmDialog(activity, config, confirm);
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog second = DialogUtils.showConfirmDialog(activity, config, confirm);
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A plain DialogCallback is told of a dismissal on the positive button as well.
        AlertDialog third = DialogUtils.showDialog(activity, config, (DialogCallback) dialog -> calls.add("plain"));
        third.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[dismissed, confirmed, plain]", calls.toString());
    }
}
