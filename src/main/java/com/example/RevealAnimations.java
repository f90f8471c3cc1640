/*
 * Builds an animator that moves a RevealableView's reveal from its current RevealInfo to a circle
 * at (x, y) with maxRadius, and a listener that tells the view when a reveal starts and ends. On
 * API 21 and up, a platform circular reveal plays together with the property animation.
 */
package com.example;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class RevealAnimations
{
    public static Animator createRevealAnimator(final RevealableView view, final float x, final float y, final float maxRadius)
    {
        // With a single target value, the animator reads the start from the view's RevealProperty
        // and interpolates through RevealEvaluator.
        Animator animator = ObjectAnimator.ofObject(view, RevealableView.RevealProperty.INSTANCE, RevealableView.RevealEvaluator.INSTANCE,
            new RevealableView.RevealInfo[] {new RevealableView.RevealInfo(x, y, maxRadius)});
        if(Build.VERSION.SDK_INT >= 21)
        {
            RevealableView.RevealInfo revealInfo = view.getRevealInfo();
            // The circular reveal starts from the current radius, so a RevealInfo must be set
            // first; x and y are truncated to ints for it.
            if (revealInfo == null)
            {
                throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
            }
            AnimatorSet animatorSet = new AnimatorSet();
            AnimatorSet animatorSet2 = animatorSet;
            animatorSet2.playTogether(new Animator[] {animator, ViewAnimationUtils.createCircularReveal((View) view, (int) x, (int) y, revealInfo.radius, maxRadius)});
            animator = animatorSet2;
        }
        return animator;
    }

    public static Animator.AnimatorListener createRevealListener(RevealableView view)
    {
        return new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                view.onRevealStart();
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                view.onRevealEnd();
            }
        };
    }
}
