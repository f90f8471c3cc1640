package ru.tordalia.autoexpert.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.example.HistoryItem;
import com.example.PhoneDao;
import com.example.PhoneItem;
import com.example.ReportDao;
import com.example.VinDao;
import com.example.VinRecordItem;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.tordalia.autoexpert.db.HistoryDatabase;

/** The history sources: each lists its checks newest first, deletes one for good, and an unknown tab fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryViewModelTest {

    @Before
    public void ioInLine() {
        // The DAOs share one helper that each call closes: io work runs in line so no two overlap.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void ioReset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void sourcesListNewestFirstAndDeleteForGood() {
        Application app = RuntimeEnvironment.getApplication();
        VinDao vins = new VinDao(app);
        PhoneDao phones = new PhoneDao(app);
        standin.api.StandInApi.storeVins("XTA210990Y2766389", "WVWZZZ1KZAW000001", "XTA210990Y2766389");
        standin.api.StandInApi.storePhones("+79001111111", "+79002222222");

        HistoryDatabase db = Room.databaseBuilder(app, HistoryDatabase.class, "history.db").build();
        HistoryViewModel model = new HistoryViewModel(vins, db, phones, new ReportDao(app));

        // Mode 1 is the VIN tab: a VIN checked twice is listed once, the newest first.
        List<HistoryItem> vinItems = model.loadItems(1).blockingGet();
        assertEquals(2, vinItems.size());
        assertEquals("WVWZZZ1KZAW000001", ((VinRecordItem) vinItems.get(0)).getRecord().getVin());
        List<HistoryItem> phoneItems = model.loadItems(3).blockingGet();
        assertEquals("+79002222222", ((PhoneItem) phoneItems.get(0)).getRecord().getPhone());

        model.getSources().get(0).getLoader().deleteItem(vinItems.get(0));
        List<HistoryItem> left = model.loadItems(1).blockingGet();
        assertEquals(1, left.size());
        assertEquals("XTA210990Y2766389", ((VinRecordItem) left.get(0)).getRecord().getVin());

        // No tab has mode 9: the load fails instead of listing anything.
        assertTrue(model.loadItems(9).test().errors().get(0) instanceof NullPointerException);
    }
}
