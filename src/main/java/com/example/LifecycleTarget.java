package com.example;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Holds either an {@link Activity} or a support {@link Fragment}.
 */
public class LifecycleTarget
{
    private Object target;

    public boolean isFragment()
    {
	return target instanceof Fragment;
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
    public Fragment getSupportFragment()
    {
	return (Fragment) target;
    }
}
