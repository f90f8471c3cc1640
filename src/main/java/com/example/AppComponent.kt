package com.example

import dagger.android.AndroidInjector
import ru.tordalia.autoexpert.CheckAutoApp
import ru.tordalia.autoexpert.dialogs.BaseDesignAppDialog
import ru.tordalia.autoexpert.dialogs.RatingMessageDialogFragment

/**
 * Extends AndroidInjector for CheckAutoApp; each inject overload takes exactly one target type.
 */
interface AppComponent: AndroidInjector<CheckAutoApp> {

    fun inject(autoExpertApi: AutoExpertApi)

    fun inject(baseReportPresenter: BaseReportPresenter)

    fun inject(ratingMessageDialogFragment: RatingMessageDialogFragment)

    fun inject(baseDesignAppDialog: BaseDesignAppDialog)

}
