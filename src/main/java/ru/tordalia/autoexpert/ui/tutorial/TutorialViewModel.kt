package ru.tordalia.autoexpert.ui.tutorial

import com.example.Single
import com.example.TutorialItem
import com.example.ViewModel

class TutorialViewModel : ViewModel() {
    /**
     * The items are fixed, so the Single emits the same list on every subscribe without I/O.
     */
    fun loadTutorialItems(): Single<List<TutorialItem>> {
        return Single.create(TutorialItemsSource)
    }
}
