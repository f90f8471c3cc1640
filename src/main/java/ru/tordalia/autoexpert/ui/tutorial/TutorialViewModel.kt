/*
 * Exposes the tutorial steps as a Single built on TutorialItemsSource, which emits a new list for
 * each subscription.
 */
package ru.tordalia.autoexpert.ui.tutorial

import android.arch.lifecycle.ViewModel
import com.example.TutorialItem
import io.reactivex.Single

class TutorialViewModel : ViewModel() {
    fun loadTutorialItems(): Single<List<TutorialItem>> {
        return Single.create(TutorialItemsSource)
    }
}
