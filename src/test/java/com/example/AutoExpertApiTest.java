package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Completable;
import io.reactivex.Single;
import standin.api.StandInApi;

/**
 * The app's API client, built as the app's module builds it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AutoExpertApiTest {

    private ReportClient api;

    @Before
    public void setUp() {
        StandInApi.start();
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(app);
        api = new ReportClient(app, prefs.getTask(), prefs);
    }

    private static <T> T answer(Single<T> call) {
        AtomicReference<Object> got = new AtomicReference<>();
        call.subscribe(got::set, got::set);
        StandInApi.await(() -> got.get() != null);
        if (got.get() instanceof Throwable) {
            throw new AssertionError((Throwable) got.get());
        }
        @SuppressWarnings("unchecked") T t = (T) got.get();
        return t;
    }

    private static Throwable outcome(Completable call) {
        AtomicReference<Throwable> got = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        call.subscribe(() -> done.set(true), e -> { got.set(e); done.set(true); });
        StandInApi.await(done::get);
        return got.get();
    }

    @Test
    public void aHeldVinComesBackWithItsRecordsAnUnknownOneAsNotFound() {
        EncumbranceResult pledges = answer(api.getReestrData("XTA21099043512345"));
        assertEquals(1, pledges.getItems().size());
        assertEquals("Иванов Иван Иванович", pledges.getItems().get(0).getPledgor());
        ProbegResponse mileage = answer(api.getProbegData("xta21099043512345"));
        assertEquals("143900", mileage.getMileage());
        assertEquals(3, mileage.getHistory().size());

        EncumbranceResult none = answer(api.getReestrData("XTA00000000000000"));
        assertEquals(0, none.getItems().size());
        assertEquals(404, none.code);
        assertTrue(answer(api.getProbegData("XTA00000000000000")).getHistory().isEmpty());
    }

    @Test
    public void aPlateGivesItsVinAnUnknownPlateNone() {
        assertEquals("XTA21099043512345", answer(api.getCarInfo("а123вс77")).getVin());
        assertEquals(null, answer(api.getCarInfo("Х000ХХ00")).getVin());
    }

    @Test
    public void registeringAPushTokenCompletesOnlyForAHeldVin() {
        assertEquals(null, outcome(api.registerToken("XTA21099043512345", "token-1")));
        assertTrue(outcome(api.registerToken("XTA00000000000000", "token-1")) instanceof NullPointerException);
    }
}
