/*
 * Offers report choices for a confirmed VIN and acts on the choice. onVinConfirmed and
 * addContinueAction attach buttons that carry action code 1 or 2, with the VIN in a bundle. The
 * bus subscription made in onCreate receives the resulting events and records the VIN in VinDao.
 * It then opens GibddVinResultActivity for code 1 or the expert report purchase screen for code 2.
 */
package ru.tordalia.autoexpert.ui.vin

import android.os.Bundle
import com.example.ActionButton
import com.example.ReportClient
import com.example.AppDialogData
import io.reactivex.functions.Consumer
import com.example.RxBus
import com.example.VinCheckActivity
import com.example.VinDao
import javax.inject.Inject
import ru.tordalia.autoexpert.aaaMVP.presentation.activity.ExpertReportBuyActivity_mvp
import ru.tordalia.autoexpert.dialogs.BaseDesignAppDialog
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultActivity
import ru.likemobile.checkauto.pro.R

/**
 * Turns a confirmed VIN into report choices. Button presses come back as ActionButton.ActionEvent over
 * the bus.
 */
class VinActivity : VinCheckActivity() {
    @Inject
    lateinit var vinDBDataSource: VinDao
    @Inject
    override lateinit var api: ReportClient
    @Inject
    lateinit var rxBus: RxBus

    companion object {}

    public override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disposed through the inherited compositeDisposable. Bus objects that are not
        // ActionButton.ActionEvent are ignored.
        compositeDisposable.add(rxBus.asObservable()
                .subscribe(object : Consumer<Any> {
                    override fun accept(obj: Any) {
                        if (obj is ActionButton.ActionEvent) {
                            val event = obj as ActionButton.ActionEvent
                            val vinString = event.extras.getString("vin")
                            // Codes other than 1 and 2 fall through and do nothing.
                            when (event.action) {
                                1 -> {
                                    // The DAO is opened only around the insert and closed before
                                    // navigating, so both branches leave it closed.
                                    vinDBDataSource.open()
                                    vinDBDataSource.insertIfAbsent(vinString)
                                    vinDBDataSource.close()
                                    GibddVinResultActivity.start(
                                        this@VinActivity,
                                        vinString
                                    )
                                }
                                2 -> {
                                    vinDBDataSource.open()
                                    vinDBDataSource.insertIfAbsent(vinString)
                                    vinDBDataSource.close()
                                    // Unlike code 1, this path gets its intent from createIntent
                                    // and starts it here.
                                    startActivity(ExpertReportBuyActivity_mvp.createIntent(
                                        this@VinActivity,
                                        vinString
                                    ))
                                }
                            }
                        }
                    }
                }, IgnoreErrorConsumer))
    }

    /**
     * Fills the second and third slots of a dialog the caller builds; both buttons share one
     * bundle holding the VIN, so their events differ only by code.
     */
    public override fun addContinueAction(vin: String, rezDialog: AppDialogData.Builder) {
        val args = Bundle().apply {
            putString("vin", vin)
        }
        rezDialog.setSecondButton(
            ActionButton(
                "Экспресс отчет",
                1,
                args
            )
        )
        rezDialog.setThirdButton(
            ActionButton(
                "Полный отчет",
                2,
                args
            )
        )
    }

    public override fun onVinConfirmed(vinString: String) {
        val rezultArgs = Bundle().apply {
            putString("vin", vinString)
        }
        // VINs of 15 or fewer characters skip the choice. A 12-character input goes to
        // showNotFoundDialog, whose callback posts code 1 to the bus as if that button were
        // pressed. A 17-character VIN reaches the dialog.
        if (vinString.length <= 15) {
            showNotFoundDialog {
                rxBus.post(ActionButton.ActionEvent(1, rezultArgs))
            }
        } else {
            // These buttons use the first and third slots, while addContinueAction uses the second
            // and third.
            val rezDialog =
                AppDialogData.Builder().setIconRes(R.drawable.outline_description_black_48)
                    .setLayout(R.layout.create_report_dialog).setText("Выберите тип отчета")
                    .setFirstButton(ActionButton("Экспресс отчет", 1, rezultArgs))
                    .setThirdButton(ActionButton("Полный отчет", 2, rezultArgs))
            BaseDesignAppDialog.show(this, rezDialog.build())
        }
    }
}
