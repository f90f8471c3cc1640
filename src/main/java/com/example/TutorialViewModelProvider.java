package com.example;

import dagger.internal.Factory;
import ru.tordalia.autoexpert.ui.tutorial.TutorialViewModel;

/**
 * A new TutorialViewModel on each get().
 */
public final class TutorialViewModelProvider implements Factory<TutorialViewModel> {

    private TutorialViewModelProvider() {
    }

    @Override
    public TutorialViewModel get() {
        return new TutorialViewModel();
    }

    public static TutorialViewModelProvider create() {
        return new TutorialViewModelProvider();
    }
}
