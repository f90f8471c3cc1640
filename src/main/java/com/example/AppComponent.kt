package com.example

import ru.tordalia.autoexpert.CheckAutoApp
import ru.tordalia.autoexpert.dialogs.BaseDesignAppDialog
import ru.tordalia.autoexpert.dialogs.RatingMessageDialogFragment

/**
 * Extends dmt for CheckAutoApp; each inject overload takes exactly one target type.
 */
interface AppComponent: dmt<CheckAutoApp> {

    fun inject(autoExpertApi: AutoExpertApi)

    fun inject(baseReportPresenter: BaseReportPresenter)

    fun inject(ratingMessageDialogFragment: RatingMessageDialogFragment)

    fun inject(baseDesignAppDialog: BaseDesignAppDialog)

}
