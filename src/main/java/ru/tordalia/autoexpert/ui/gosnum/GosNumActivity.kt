/*
 * Handles what follows a plate-number lookup. showDialog, showMessage and addVinCheckAction build
 * dialogs whose action buttons carry a shared Bundle holding the plate and the VIN. The rxBus
 * subscriber set up in onCreate reads those same extras from each ActionButton.ActionEvent and
 * acts on the numeric code. Code 1 saves the plate/VIN pair to the history and opens the VIN
 * result screen. Code 2 saves the pair and opens the report purchase, and code 3 loads RSA data
 * for the plate. The codes and the extra_gosNum/extra_vin keys must match between the builders and
 * the subscriber.
 */
package ru.tordalia.autoexpert.ui.gosnum

import android.os.Bundle

import com.example.ActionButton
import com.example.AppDialogData
import com.example.GosNumCheckActivity
import com.example.GosNumEntry
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.tordalia.autoexpert.aaaMVP.presentation.activity.ExpertReportBuyActivity_mvp
import ru.tordalia.autoexpert.dialogs.BaseDesignAppDialog
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultActivity
import ru.likemobile.checkauto.pro.R

class GosNumActivity : GosNumCheckActivity() {

    companion object

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The subscription is held in compositeDisposable, so disposing that container also stops
        // this listener. Events of any other type are ignored, and the empty error handler ends
        // the subscription without any visible effect.
        compositeDisposable.add(rxBus.asObservable().subscribe(
            { event ->
                if (event is ActionButton.ActionEvent) {
                    // Either value is null when the event's Bundle lacks its key, so each branch
                    // checks for null before using a value.
                    val gosNum = event.extras.getString("extra_gosNum")
                    val vin = event.extras.getString("extra_vin")

                    when (event.action) {
                        // save the pair to the history and open the VIN check
                        1 -> {
                                // The history write runs on Schedulers.io() and nothing waits for
                                // it. The next screen therefore opens at once, whether the save
                                // has finished, is still running or has failed. The empty
                                // callbacks discard both the result and any error.
                                Single.fromCallable {
                                    // A row is written only when both values are present. A
                                    // missing plate still lets the VIN screen open below if the
                                    // VIN exists.
                                    if (gosNum != null && vin != null)
                                        historyDatabase.gibddCacheDao()
                                            .save(
                                                GosNumEntry(
                                                    gosNum,
                                                    vin,
                                                    System.currentTimeMillis()
                                                )
                                            )
                                }.subscribeOn(Schedulers.io())
                                    .subscribe({}, {})

                                if (vin != null)
                                    GibddVinResultActivity.start(this@GosNumActivity, vin)
                            }
                        // save the pair to the history and open the report purchase
                        2 -> {
                                // This is the same background save as action 1. The purchase
                                // screen that follows receives only the VIN, not the plate.
                                Single.fromCallable {
                                    if (gosNum != null && vin != null)
                                        historyDatabase.gibddCacheDao()
                                            .save(
                                                GosNumEntry(
                                                    gosNum,
                                                    vin,
                                                    System.currentTimeMillis()
                                                )
                                            )
                                }.subscribeOn(Schedulers.io())
                                    .subscribe({}, {})

                                if (vin != null)
                                    startActivity(
                                        ExpertReportBuyActivity_mvp.createIntent(
                                            this@GosNumActivity,
                                            vin
                                        )
                                    )
                            }
                        // load the RSA data for the plate number
                        3 -> {
                                // This lookup needs only the plate, so a missing VIN does not stop
                                // it.
                                if (gosNum != null)
                                    loadRsaFromCache(gosNum)
                            }
                    }
                }
            }, {}
        ))
    }

    /**
     * Adds the VIN-check button (code 1) as the second button and the report button (code 2) as
     * the third to the given builder, without showing anything. Both buttons share one Bundle,
     * whose keys the subscriber in onCreate reads.
     */
    override fun addVinCheckAction(gosNum: String, vin: String, rezDialog: AppDialogData.Builder) {
        val extra = Bundle()
        extra.putString("extra_vin", vin)
        extra.putString("extra_gosNum", gosNum)

        rezDialog.setSecondButton(
            ActionButton(
                getString(R.string.open_vin_ckecks_after_gos_num_vin_btn),
                1,
                extra
            )
        )

        rezDialog.setThirdButton(
            ActionButton(
                getString(R.string.open_vin_ckecks_after_gos_num_vin_btn_report),
                2,
                extra
            )
        )
    }

    /**
     * Builds the full result dialog with all three actions: RSA (code 3) as the first button, VIN
     * check (code 1) as the second and report (code 2) as the third. The text fills vin and
     * bodyNum into the string resource.
     */
    override fun showDialog(gosNum: String, vin: String, bodyNum: String?) {
        val extra = Bundle()
        extra.putString("extra_gosNum", gosNum)
        extra.putString("extra_vin", vin)

        val dialogDataBuilder = AppDialogData.Builder()
            .setSuccessIcon(true)
            .setText(getString(R.string.open_vin_ckecks_after_gos_num, vin, bodyNum))
            .setSecondButton(
                ActionButton(
                    getString(R.string.open_vin_ckecks_after_gos_num_vin_btn),
                    1,
                    extra
                )
            )
            .setFirstButton(
                ActionButton(
                    getString(R.string.open_vin_ckecks_after_gos_num_vin_btn_rsa),
                    3,
                    extra
                )
            )
            .setThirdButton(
                ActionButton(
                    getString(R.string.open_vin_ckecks_after_gos_num_vin_btn_report),
                    2,
                    extra
                )
            )

        BaseDesignAppDialog.show(this@GosNumActivity, dialogDataBuilder.build())
    }

    /**
     * Offers only the VIN check as the first button and the report as the third, with no RSA
     * action. isBody picks the text: true uses the body-number message and false uses the VIN
     * message, and both are formatted with vin.
     */
    override fun showMessage(gosNum: String, vin: String, isBody: Boolean) {
        val extra = Bundle()
        extra.putString("extra_gosNum", gosNum)
        extra.putString("extra_vin", vin)

        val dialogDataBuilder = AppDialogData.Builder()
            .setSuccessIcon(true)
            .setFirstButton(
                ActionButton(
                    getString(R.string.open_vin_ckecks_after_gos_num_vin_btn),
                    1,
                    extra
                )
            )
            .setThirdButton(
                ActionButton(
                    getString(R.string.open_vin_ckecks_after_gos_num_vin_btn_report),
                    2,
                    extra
                )
            )
        if (isBody)
            dialogDataBuilder.setText(getString(R.string.find_body_number_by_rsa_dialog_text, vin))
        else
            dialogDataBuilder.setText(getString(R.string.find_vin_by_rsa_dialog_text, vin))

        BaseDesignAppDialog.show(this@GosNumActivity, dialogDataBuilder.build())
    }
}
