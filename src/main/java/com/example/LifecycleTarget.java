package com.example;

import android.app.Activity;

/**
 * Holds either an {@link Activity} or a {@link SupportFragment}.
 */
public class LifecycleTarget
{
    private Object target;

    public boolean isFragment()
    {
	return target instanceof SupportFragment;
    }

    public final boolean isActivity()
    {
	return target instanceof Activity;
    }

    /**
     * Unchecked cast: call only when isActivity is true, or a fragment target throws
     * ClassCastException.
     */
    public Activity getActivity()
    {
	return (Activity) target;
    }

    /**
     * Unchecked cast: call only when isFragment is true.
     */
    public SupportFragment getSupportFragment()
    {
	return (SupportFragment) target;
    }
}
