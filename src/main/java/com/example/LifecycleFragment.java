package com.example;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * A fragment to which {@link LifecycleCallback} objects can be added and from which they
 * can be fetched by tag.
 */
public interface LifecycleFragment
{
    /**
     * Adds a {@link LifecycleCallback} object with the provided tag.
     *
     * @see #getCallback(String, Class)
     */
    public void addCallback(String tag, LifecycleCallback lifecycleCallback);

    /**
     * Returns the {@link LifecycleCallback} added with the given tag.
     */
    public <T extends LifecycleCallback> T getCallback(String tag, Class<T> callbackClass);

    /**
     * Get the activity that owns this fragment.
     */
    public Activity getActivity();

    /**
     * Starts an activity for a result.
     */
    public void startActivityForResult(Intent intent, int code);
}
