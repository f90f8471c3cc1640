/*
 * Emits a fixed list of five tutorial items, each pairing -1 with a title string resource, in
 * order one to five. It succeeds synchronously on subscription and never signals an error.
 */
package ru.tordalia.autoexpert.ui.tutorial

import com.example.TutorialItem
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import ru.likemobile.checkauto.pro.R

internal object TutorialItemsSource : SingleOnSubscribe<List<TutorialItem>> {
    override fun subscribe(emitter: SingleEmitter<List<TutorialItem>>) {
        emitter.onSuccess(arrayListOf(TutorialItem(-1, R.string.tutorial_title_1), TutorialItem(-1, R.string.tutorial_title_2), TutorialItem(-1, R.string.tutorial_title_3), TutorialItem(-1, R.string.tutorial_title_4), TutorialItem(-1, R.string.tutorial_title_5)))
    }
}
