/*
 * Gives a view an elevation that follows its state by installing a StateListAnimator that animates
 * over the design library's app bar duration.
 */
package com.example;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

public class ElevationHelper {
    private static final int[] STATE_LIST_ANIMATOR_ATTRS = {
            android.R.attr.stateListAnimator
    };

    public static void setupElevation(View view, float restingElevation) {
        int animationDuration =
                view.getResources().getInteger(android.support.design.R.integer.app_bar_elevation_anim_duration);

        // Liftable but not lifted: flat; enabled: resting elevation; otherwise flat immediately
        StateListAnimator stateListAnimator = new StateListAnimator();
        // The animator uses the first entry whose state set matches, so this
        // liftable-but-not-lifted entry must come before the plain enabled one, or it would never
        // be reached; an enabled, liftable, lifted view fails here and gets restingElevation from
        // the next entry.
        stateListAnimator.addState(
                new int[]{
                        android.R.attr.enabled,
                        android.support.design.R.attr.state_liftable,
                        -android.support.design.R.attr.state_lifted
                },
                ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(animationDuration));
        stateListAnimator.addState(
                new int[]{android.R.attr.enabled},
                ObjectAnimator.ofFloat(view, "elevation", restingElevation)
                        .setDuration(animationDuration));
        // An empty state set matches every state, so this zero-duration entry catches disabled
        // views and flattens them at once.
        stateListAnimator.addState(
                new int[0],
                ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(0));
        view.setStateListAnimator(stateListAnimator);
    }
}
