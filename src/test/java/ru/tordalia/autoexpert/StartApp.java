package ru.tordalia.autoexpert;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.api.StandInApi;
import standin.api.StandInApiServer;

/**
 * The start command (README): runs the app as its host does, under Robolectric. It starts the stand-in
 * API server, lets Robolectric create CheckAutoApp from the manifest, starts the launcher activity and
 * lets the app move on for the seconds given by -Dstart.seconds (default 8). Each screen reached is
 * printed (activity and visible texts) and drawn to target/start-N-Activity.png.
 * Run: mvn -B -o -q test -Dtest=StartApp [-Dstart.seconds=8]
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInApi.start();
        System.out.println("Stand-in API server at " + System.getProperty(StandInApiServer.URL_SETTING));
        long seconds = Long.getLong("start.seconds", 8L);
        long end = System.currentTimeMillis() + seconds * 1000;
        Host host = new Host();
        Activity screen = host.startLauncher();
        int n = 1;
        show(n, screen);
        while (System.currentTimeMillis() < end) {
            Activity next = host.runUntilNextScreen(end - System.currentTimeMillis());
            if (next != screen) {
                screen = next;
                show(++n, screen);
            }
        }
        System.out.println("== screen reached after " + seconds + " s: " + screen.getClass().getName());
        show(n, screen);
    }

    private static void show(int n, Activity screen) throws Exception {
        File png = new File("target/start-" + n + "-" + screen.getClass().getSimpleName() + ".png");
        Host.writePng(screen, png);
        System.out.println("== " + screen.getClass().getName() + " (" + png + ")");
        System.out.print(Host.visibleTexts(screen));
    }
}
