package ru.tordalia.autoexpert.state;

import android.util.SparseIntArray;

/**
 * The state of each notification card of NotifyInfoActivity (1 add, the default; 2 edit; 3 finished) while the
 * app runs; the notifiers keep it across runs.
 */
public final class AppState {

    private static final AppState INSTANCE = new AppState();

    private final SparseIntArray states = new SparseIntArray();
    private boolean notificationInfoShown;

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }

    public int getState(int type) {
        return states.get(type, 1);
    }

    public void setState(int type, int state) {
        states.put(type, state);
    }

    /** The notifications prompt comes once a run. */
    public boolean canShow() {
        return !notificationInfoShown;
    }

    public void markShown() {
        notificationInfoShown = true;
    }
}
