package com.example;

import com.google.android.gms.common.util.PlatformVersion;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.GuardedBy;

/**
 * Tracks whether the application is in the background, using activity lifecycle and
 * memory trim callbacks, and notifies listeners when that state changes.
 *
 * The {@code inForeground} flag is true while the application is in the background.
 */
public final class ForegroundObserver
implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2
{
    /**
     * The single instance. Its monitor guards listeners and registered.
     */
    private static final ForegroundObserver INSTANCE = new ForegroundObserver();

    /**
     * Set by a UI-hidden trim and cleared when an activity is created or resumed.
     */
    private final AtomicBoolean inForeground;
    /**
     * Once true, isForeground no longer consults the process importance.
     */
    private final AtomicBoolean hasSeenActivity;
    @GuardedBy("sInstance")
    private final ArrayList<ForegroundListener> listeners;
    @GuardedBy("sInstance")
    private boolean registered;

    /**
     * Callback interface for observing state changes.
     */
    public interface ForegroundListener
    {
	/**
	 * @param inForeground true when the app moved to the background, false when an
	 * activity was created or resumed again.
	 */
	public void onForegroundChanged(boolean inForeground);
    }

    private ForegroundObserver() {
	inForeground = new AtomicBoolean();
	hasSeenActivity = new AtomicBoolean();
	listeners = new ArrayList<ForegroundListener>();
	registered = false;
    }

    /**
     * Returns the singleton instance of this class.
     */
    public static ForegroundObserver getInstance()
    {
	return INSTANCE;
    }

    public static void register(Application application)
    {
	// Repeated calls are no-ops, so the callbacks are never added to the application twice.
	synchronized (INSTANCE) {
	    if (!INSTANCE.registered)
	    {
		application.registerActivityLifecycleCallbacks(INSTANCE);
		application.registerComponentCallbacks(INSTANCE);
		INSTANCE.registered = true;
	    }
	}
    }

    /**
     * Returns true while the application is in the background. Before any activity was seen,
     * the process importance is checked once; below Jelly Bean {@code foundHere} is returned
     * instead.
     */
    @TargetApi(16)
    public final boolean isForeground(boolean foundHere) {
	if (!this.hasSeenActivity.get()) {
	    if (!PlatformVersion.isAtLeastJellyBean()) {
		return foundHere;
	    }
	    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
	    ActivityManager.getMyMemoryState(runningAppProcessInfo);
	    // getAndSet lets only the first caller apply the importance result. If an activity
	    // callback set the flag meanwhile, that callback's state wins.
	    if (!this.hasSeenActivity.getAndSet(true)) {
		// Importance above 100 (IMPORTANCE_FOREGROUND) means the process is not foreground.
		if (runningAppProcessInfo.importance > 100) {
		    this.inForeground.set(true);
		}
	    }
	}

	foundHere = isForegroundState();
	return foundHere;
    }

    /**
     * Returns true while the application is considered to be in the background.
     */
    public final boolean isForegroundState()
    {
	return inForeground.get();
    }

    /**
     * Adds a listener to be notified of state changes.
     */
    public final void addListener(ForegroundListener foregroundListener)
    {
	synchronized (INSTANCE)
	{
	    this.listeners.add(foregroundListener);
	}
    }

    public final void onActivityCreated(Activity activity, Bundle bundle)
    {
	// compareAndSet notifies only on a real transition, so repeated creates or resumes fire no
	// duplicate events.
	boolean changed = inForeground.compareAndSet(true, false);
	hasSeenActivity.set(true);
	if (changed)
	{
	    notifyListeners(false);
	}
    }

    public final void onActivityDestroyed(Activity activity)
    {

    }

    public final void onActivityPaused(Activity activity)
    {

    }

    public final void onActivityResumed(Activity activity)
    {
	boolean changed = inForeground.compareAndSet(true, false);
	hasSeenActivity.set(true);
	if (changed)
	{
	    notifyListeners(false);
	}
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {

    }

    public final void onActivityStarted(Activity activity)
    {

    }

    public final void onActivityStopped(Activity activity)
    {

    }

    public final void onConfigurationChanged(Configuration configuration)
    {

    }

    public final void onLowMemory()
    {

    }

    public final void onTrimMemory(int n)
    {
	// 20 is TRIM_MEMORY_UI_HIDDEN: the UI is no longer visible
	if (n == 20)
	{
	    // Only the first UI-hidden trim after a visible phase notifies.
	    if (this.inForeground.compareAndSet(false, true))
	    {
		this.hasSeenActivity.set(true);
		this.notifyListeners(true);
	    }
	}
    }

    /**
     * Listeners run while the instance monitor is held, so other threads calling addListener wait
     * until all are notified.
     */
    private final void notifyListeners(boolean value)
    {
	synchronized (INSTANCE)
	{
	    ArrayList<ForegroundListener> arrayList = this.listeners;
	    // The size is read once, so a listener added during the loop is not called in this round.
	    int n = arrayList.size();
	    int i = 0;
	    while (i < n)
	    {
		Object object = arrayList.get(i);
		++i;
		((ForegroundListener) object).onForegroundChanged(value);
	    }
	    return;
	}
    }

}
