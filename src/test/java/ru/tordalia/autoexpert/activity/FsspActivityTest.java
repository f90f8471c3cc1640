package ru.tordalia.autoexpert.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.likemobile.checkauto.pro.R;
import standin.api.StandInApi;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FsspActivityTest {

    private FsspActivity activity;

    @Before
    public void setUp() {
        StandInApi.start();
        activity = Robolectric.buildActivity(FsspActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FsspActivity.class)).setup().get();
    }

    private void fill(String surname, String name, String patronymic, String birthDate, String region) {
        ((EditText) activity.findViewById(R.id.fam_editText_fsspActivity)).setText(surname);
        ((EditText) activity.findViewById(R.id.name_editText_fsspActivity)).setText(name);
        ((EditText) activity.findViewById(R.id.patr_editText_fsspActivity)).setText(patronymic);
        ((EditText) activity.findViewById(R.id.date_button_fsspActivity)).setText(birthDate);
        StandInApi.tap(activity.findViewById(R.id.checkRegionValue));
        ListView regions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        ListAdapter adapter = regions.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (region.equals(adapter.getItem(i))) {
                regions.performItemClick(regions, i, i);
            }
        }
        StandInApi.tap(activity.findViewById(R.id.tvCheck_AP));
    }

    @Test
    public void aPersonWithDebtsGetsTheirCount() {
        fill("Иванов", "Иван", "Иванович", "01021980", "Москва");

        StandInApi.await(() -> StandInApi.latestDialogText().contains("Найдено исполнительных производств: 2"));
    }

    @Test
    public void aPersonNotHeldGetsNothingFound() {
        fill("Петров", "Пётр", "Петрович", "", "Москва");

        StandInApi.await(() -> StandInApi.latestDialogText().contains(activity.getString(R.string.no_fssp)));
    }

    @Test
    public void anEmptySurnameIsRefusedWithoutARequest() {
        fill(" ", "Иван", "Иванович", "", "Москва");

        TextView surname = activity.findViewById(R.id.fam_editText_fsspActivity);
        assertEquals(activity.getString(R.string.field_cant_null), String.valueOf(surname.getError()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertNull(((TextView) activity.findViewById(R.id.name_editText_fsspActivity)).getError());
    }
}
