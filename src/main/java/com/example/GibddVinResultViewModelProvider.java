package com.example;

import dagger.internal.Factory;
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultViewModel;

/**
 * A new GibddVinResultViewModel on each get().
 */
public final class GibddVinResultViewModelProvider implements Factory<GibddVinResultViewModel> {

    private GibddVinResultViewModelProvider() {
    }

    @Override
    public GibddVinResultViewModel get() {
        return new GibddVinResultViewModel();
    }

    public static GibddVinResultViewModelProvider create() {
        return new GibddVinResultViewModelProvider();
    }
}
