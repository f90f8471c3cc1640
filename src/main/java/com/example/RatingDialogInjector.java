/*
 * Assigns an AppRatingHelper to the ratingHelper field of a RatingMessageDialogFragment, for
 * dependency injection.
 */
package com.example;

import ru.tordalia.autoexpert.dialogs.RatingMessageDialogFragment;

public final class RatingDialogInjector {
    public static void injectRatingHelper(RatingMessageDialogFragment ratingMessageDialogFragment, AppRatingHelper ratingHelper) {
        ratingMessageDialogFragment.ratingHelper = ratingHelper;
    }
}
