package ru.tordalia.autoexpert.ui.gibdd

import android.arch.lifecycle.ViewModel

/**
 * The GIBDD result screen's view model; the screen keeps its state in its loaders.
 */
class GibddVinResultViewModel : ViewModel()
