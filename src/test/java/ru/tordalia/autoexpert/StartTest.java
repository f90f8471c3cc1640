package ru.tordalia.autoexpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.RobolectricTestRunner;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.ui.home.MainScreenActivity;
import ru.tordalia.autoexpert.ui.splash.SplashActivity;
import ru.tordalia.autoexpert.ui.tutorial.TutorialActivity;
import standin.api.StandInApi;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartTest {

    @Test
    public void firstRunGoesFromSplashThroughTheTutorialToHomeAndLaterRunsSkipTheTutorial() {
        StandInApi.start();
        Host host = new Host();
        assertTrue(host.startLauncher() instanceof SplashActivity);

        Activity tutorial = host.runUntilNextScreen(10_000);
        assertTrue(tutorial instanceof TutorialActivity);
        ViewPager pager = tutorial.findViewById(R.id.tutorial_pager);
        StandInApi.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        TextView next = tutorial.findViewById(R.id.tutorial_next_btn);
        for (int page = 1; page < 5; page++) {
            next.performClick();
            host.step();
        }
        assertEquals(4, pager.getCurrentItem());
        assertEquals("Начать", next.getText().toString());
        next.performClick();

        Activity home = host.runUntilNextScreen(5_000);
        assertTrue(home instanceof MainScreenActivity);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        StandInApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        host.step();
        String texts = Host.visibleTexts(home);
        assertTrue(texts, texts.contains("Проверка по VIN") && texts.contains("Долги ФССП")
                && texts.contains("Штрафы ГИБДД"));

        assertTrue(host.startLauncher() instanceof SplashActivity);
        assertTrue(host.runUntilNextScreen(10_000) instanceof MainScreenActivity);
    }
}
