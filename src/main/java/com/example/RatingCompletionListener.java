/*
 * Listener signalled through onRatingCompleted, which takes no arguments.
 */
package com.example;

public interface RatingCompletionListener {
    void onRatingCompleted();
}
