/*
 * Lists history entries and opens each by its type: PDF report records are fetched and shown in an
 * external viewer, phone records open the phone check screen, and VIN records offer report
 * options. The VIN choice travels as an ActionEvent on the shared RxBus; onCreate subscribes to
 * that bus and turns the event into the next screen, so posting and handling are decoupled. The
 * adapter adds view types 3 and 4, which must agree between getItemViewType and
 * createItemViewHolder. Bus and PDF subscriptions are added to compositeDisposable.
 */
package ru.tordalia.autoexpert.ui.history

import android.os.Bundle
import android.view.ViewGroup
import com.example.ActionButton
import com.example.ActionButton.ActionEvent
import com.example.AppDialogData
import com.example.AppPrefs
import com.example.BaseHistoryActivity
import com.example.ExternalLinkOpener
import com.example.HistoryAdapter
import com.example.HistoryItem
import com.example.ItemViewHolder
import com.example.PdfRepository
import com.example.PhoneItem
import com.example.PhoneViewHolder
import com.example.RecordItem
import com.example.RecordViewHolder
import com.example.RxBus
import com.example.VinHistoryItem
import com.example.VinRecordItem
import ru.tordalia.autoexpert.aaaMVP.presentation.activity.ExpertReportBuyActivity_mvp
import ru.tordalia.autoexpert.activity.PhoneCheckActivity
import ru.tordalia.autoexpert.dialogs.BaseDesignAppDialog
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultActivity
import io.reactivex.functions.Consumer
import android.widget.Toast
import ru.likemobile.checkauto.pro.R

class HistoryActivity : BaseHistoryActivity() {
    lateinit var presenter: AppPrefs

    /**
     * Must be assigned before a report item is opened, since openItem reads it.
     */
    lateinit var reportGenerator: PdfRepository

    /**
     * Must be assigned before onCreate runs, because onCreate subscribes to it right away;
     * showVinOptions posts to the same instance.
     */
    lateinit var rxBus: RxBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Events that are not ActionEvent, and action codes other than 1 and 2, fall through and
        // do nothing. Errors reach an empty consumer and are dropped.
        compositeDisposable.add(rxBus.asObservable().subscribe(
                Consumer { event ->
                    if (event is ActionEvent) {
                        // The VIN is read from the "vin" extra that showVinOptions puts into the
                        // bundle.
                        val vin = event.extras.getString("vin")
                        // Action 1 opens the GIBDD VIN result screen and action 2 the report
                        // purchase screen. These codes match the ones set on the dialog buttons.
                        when (event.action) {
                            1 -> {
                                GibddVinResultActivity.start(this, vin)
                            }
                            2 -> {
                                startActivity(ExpertReportBuyActivity_mvp.createIntent(this, vin))
                            }
                            else -> {
                            }
                        }
                    }
                }, Consumer<Throwable> { })
        )
    }

    override fun openItem(item: HistoryItem) {
        if (item is RecordItem) {
            showProgressDialog(getString(R.string.loading_data), this)
            // The record's middleName field is what is passed as the PDF id, along with its email
            // and address.
            val pdfId = item.record.middleName
            val email = item.record.email
            val address = item.record.address
            // The progress dialog is hidden in both the success and error consumers, so it is
            // closed whichever way the request ends.
            compositeDisposable.add(reportGenerator.getPdf(pdfId, email, address)
                    .subscribe(
                            Consumer {
                                hideProgressDialog()
                                ExternalLinkOpener.openLinkInViewer(this, it)
                            },
                            Consumer {
                                hideProgressDialog()
                                Toast.makeText(this, R.string.report_load_failed, Toast.LENGTH_SHORT).show()
                            }))
        } else if (item is PhoneItem) {
            // The phone number and the record's stored data are handed to the phone check screen.
            startActivity(PhoneCheckActivity.createIntent(this, item.record.phone, item.record.data))
        } else if (item is VinRecordItem) {
            // VinRecordItem and VinHistoryItem both open the same options for their VIN.
            showVinOptions(item.record.vin)
        } else if (item is VinHistoryItem) {
            showVinOptions(item.entry.vin)
        } else {
            // Any other item type keeps the base class behaviour.
            super.openItem(item)
        }
    }

    private fun showVinOptions(vin: String) {
        val bundle = Bundle()
        bundle.putString("vin", vin)
        // A VIN of 15 characters or fewer only gets a confirm dialog that posts action 1. A
        // 17-character VIN gets the two-button dialog instead.
        if (vin.length <= 15) {
            showConfirmDialog { rxBus.post(ActionEvent(1, bundle)) }
        } else {
            // The first button carries action 1 and the third action 2. Both share one bundle
            // holding the VIN, and onCreate routes those actions.
            val builder = AppDialogData.Builder()
                    .setIconRes(R.drawable.outline_description_black_48)
                    .setLayout(R.layout.create_report_dialog)
                    .setText("Выберите тип отчета")
                    .setFirstButton(ActionButton("Экспресс отчет", 1, bundle))
                    .setThirdButton(ActionButton("Полный отчет", 2, bundle))
            BaseDesignAppDialog.show(this, builder.build())
        }
    }

    override fun createHistoryAdapter() = object : HistoryAdapter(applicationContext, historyListener) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createItemViewHolder(parent, viewType)

        // 3 is the phone view type, 4 the PDF report view type
        override fun getItemViewType(position: Int): Int {
            // Items that are neither PhoneItem nor RecordItem keep the base view type.
            val item = items[position]
            return when (item) {
                is PhoneItem -> 3
                is RecordItem -> 4
                else -> return super.getItemViewType(position)
            }
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return when (viewType) {
                // Both new view types inflate the same item_simple layout and differ only in their
                // holder class.
                3 -> PhoneViewHolder(layoutInflater.inflate(R.layout.item_simple, parent, false), listener)
                4 -> RecordViewHolder(layoutInflater.inflate(R.layout.item_simple, parent, false), listener)
                else -> super.createItemViewHolder(parent, viewType)
            }
        }
    }

    companion object
}
