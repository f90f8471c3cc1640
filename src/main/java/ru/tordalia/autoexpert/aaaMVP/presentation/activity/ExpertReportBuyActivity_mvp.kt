/*
 * Drives a screen that loads a vehicle history preview for the VIN in its launch intent, sells
 * access to a full report through in-app billing, and then requests and opens a generated report.
 * onCreate wires a captcha-backed web view, a report repository, the billing controller and an
 * RxBus subscription that forwards billing start and error events to ReportBillingPresenter. The
 * presenter then calls the ReportView methods here to choose the purchase button and to report
 * whether a purchase exists. After a purchase the user enters an email and requestReport talks to
 * the repository, possibly asking for VIN clarification answers, and finally starts
 * ReportGenerateService, whose broadcast either opens the report link or shows a retry or error
 * dialog. All Rx work is collected in compositeDisposable, and reportInProgress, set by captcha
 * callbacks and the loaded preview, decides which cancel events onDestroy tracks.
 */
package ru.tordalia.autoexpert.aaaMVP.presentation.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import android.support.v4.content.ContextCompat
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import com.example.ActionButton
import com.example.AnalyticsTracker
import com.example.ApiConfig
import com.example.ReportClient
import com.example.AppDialogData
import com.example.BaseBillingController
import com.example.BaseRxActivity
import com.example.BillingFactory
import com.example.BusReportListener
import com.example.BuyEventTracker
import com.example.CacheProvider
import com.example.CaptchaPresenter
import com.example.ConfirmDialogCallback
import com.example.DateFormatUtil
import com.example.DialogCallback
import com.example.DialogConfig
import com.example.DialogUtils
import com.example.ExternalLinkOpener
import com.example.HistoryModel
import com.example.InputDialogCallback
import com.example.ListItem
import com.example.PdfRepository
import com.example.Logger
import com.example.RemoteConfig
import com.example.ReportBillingPresenter
import com.example.ReportConfig
import com.example.ReportListener
import com.example.ReportRepository
import com.example.ReportView
import com.example.RxBus
import com.example.VinPdfDialogAdapter

import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlin.math.floor

import ru.tordalia.autoexpert.aaaMVP.view.ScrollCheckSckrollView
import ru.tordalia.autoexpert.activity.WebActivity
import ru.tordalia.autoexpert.adapter.CheckTextAdapter
import ru.tordalia.autoexpert.adapter.HistoryAutoAdapter
import ru.tordalia.autoexpert.dialogs.BaseDesignAppDialog
import ru.tordalia.autoexpert.utils.ReportGenerateService
import ru.likemobile.checkauto.pro.R

/**
 * Implements ReportView so ReportBillingPresenter can drive the purchase button and the history
 * display; the presenter is built near the end of onCreate and attached to this view in onResume.
 */
class ExpertReportBuyActivity_mvp : BaseRxActivity(), ReportView {
    /**
     * Injected tracker handed to ReportBillingPresenter when it is built in onCreate.
     */
    @Inject lateinit var appMetricaHelper: BuyEventTracker

    /**
     * Pair of formatted prices joined from two separate price lookups in showPurchaseState;
     * oneMonth holds the first lookup and sixMonth the second.
     */
    data class ProductPrices(
            val oneMonth: CharSequence,
            val sixMonth: CharSequence
    )

    /**
     * Shared callback that only closes the dialog; used as the dismiss handler of the VIN answer
     * picker.
     */
    private object DialogDismissListener : DialogCallback {
        override fun onDialogDismissed(dlg: DialogInterface) {
            dlg.dismiss()
        }
    }

    /**
     * Zip function for the two price streams: the first argument becomes oneMonth and the second
     * sixMonth, so the order of the zipped streams matters.
     */
    private object ProductPricesZipper : BiFunction<CharSequence, CharSequence, ProductPrices> {
        override fun apply(t1: CharSequence, t2: CharSequence): ProductPrices = ProductPrices(t1, t2)
    }

    /**
     * Ignores the success value of a purchase flow; failures go to the separate error consumer,
     * which posts them on the bus.
     */
    private object NoOpBooleanConsumer : Consumer<Boolean> {
        override fun accept(t: Boolean?) {}
    }

    /**
     * Success consumer for the sale purchase started in onSaleClick; like NoOpBooleanConsumer it
     * discards the result.
     */
    private object SaleConfirmConsumer : Consumer<Boolean> {
        override fun accept(t: Boolean?) {}
    }

    /**
     * Assigned late in onCreate, after loadReportData and the bus subscription are set up; both
     * use it only from main-thread callbacks, which cannot run until onCreate has returned.
     */
    lateinit var mERPresenter: ReportBillingPresenter

    /**
     * Repository bound to this VIN and to the captcha presenter; it loads the preview, keeps the
     * report data read in onDestroy and sends report requests.
     */
    lateinit var fullReportHandler: ReportRepository
    @Inject lateinit var apiService: ReportClient
    @Inject lateinit var cacheProvider: CacheProvider
    /**
     * Controls the captcha web view; started in onCreate and stopped in onDestroy.
     */
    lateinit var webHandler: CaptchaPresenter
    @Inject lateinit var remoteConfigProvider: RemoteConfig
    /**
     * Read once from remote config in onCreate; when true the sale label can appear, the buy
     * button shows a price, and buying skips the subscription offer overlay.
     */
    var newPricingEnabled = false
        private set
    /**
     * Adapter reused by every answer picker; showPdfItemsPicker clears it before each fill.
     */
    lateinit var vinPdfItemsAdapter: VinPdfDialogAdapter

    /**
     * Created by billingFactory with a BusReportListener, so its start and error events travel
     * over rxBus rather than through direct callbacks.
     */
    lateinit var billingProcessor: BaseBillingController
    @Inject lateinit var billingFactory: BillingFactory
    @Inject lateinit var rxBus: RxBus

    /**
     * Set from the launch intent in onCreate under the key createIntent writes; also placed in
     * every email-based ReportRequest.
     */
    lateinit var vin: String
    /**
     * True once the site captcha is shown or the preview has arrived, false again when the site
     * check starts; onDestroy uses it to choose which cancel events to track.
     */
    private var reportInProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_expert_report)
        ButterKnife.bind(this)
        setToolbarTitle(getString(R.string.expert_new_screen_toolbar))
        supportActionBar!!.setElevation(0f)

        // The extra key is a string resource, the same one createIntent writes with, so both sides
        // must keep using that resource.
        vin = intent.getStringExtra(resources.getString(R.string.vin_data_tag))

        // Keeps the screen awake while the web view runs the captcha-backed check.
        val webView = findViewById<WebView>(R.id.webview)
        webView.setKeepScreenOn(true)
        // Request settings shared with the captcha presenter; its listener is set to
        // fullReportHandler only further down, once the repository exists.
        val requestConfig = ApiConfig(this,
                vin,
                null,
                cacheProvider)
        (findViewById<View>(R.id.expert_payment_sale) as TextView).visibility = View.GONE

        (findViewById<View>(R.id.expert_subscribe_banner_topline) as TextView).visibility = View.GONE

        (findViewById<View>(R.id.expert_subscribe_banner) as TextView).visibility = View.GONE

        // The captcha callbacks only record analytics and toggle reportInProgress; none of them
        // touch the views.
        webHandler = CaptchaPresenter(this,
                findViewById<View>(R.id.webview) as WebView,
                requestConfig,
                object : CaptchaPresenter.CaptchaListener {
                    override fun onCaptchaSolved() {
                        AnalyticsTracker.trackEvent(this@ExpertReportBuyActivity_mvp, "GIBDD_request_cap_site_cap_true")
                    }

                    override fun onCaptchaFailed() {
                        AnalyticsTracker.trackEvent(this@ExpertReportBuyActivity_mvp, "GIBDD_request_cap_site_cap_false")
                    }

                    // Marks that the site captcha step was reached, so onDestroy tracks missing
                    // history or accident data instead of a plain captcha cancel.
                    override fun onSiteCaptchaShown() {
                        reportInProgress = true
                    }

                    override fun onSiteCaptchaFailed() {
                        AnalyticsTracker.trackEvent(this@ExpertReportBuyActivity_mvp, "GIBDD_request_cap_site_false")
                    }

                    // Clears the flag when the site check starts, so leaving from here on counts
                    // as a captcha cancel in onDestroy until the preview arrives.
                    override fun onSiteStarted() {
                        reportInProgress = false
                        AnalyticsTracker.trackEvent(this@ExpertReportBuyActivity_mvp, "GIBDD_request_site_start")
                    }
                },
                "appVehicleCheck")
        // Started before the repository is built, and the repository receives this presenter as a
        // dependency.
        webHandler.start()
        fullReportHandler = ReportRepository(this, apiService, cacheProvider, webHandler, vin)
        newPricingEnabled = remoteConfigProvider.isGibddPurchaseVersion
        // Routes ApiConfig events to the repository; this must follow the repository's
        // construction.
        requestConfig.setListener(fullReportHandler)
        vinPdfItemsAdapter = VinPdfDialogAdapter(this)
        (findViewById<View>(R.id.expert_subtitle) as TextView).text = getString(R.string.expert_new_screen_subtitle, DateFormatUtil.formatNow("dd.MM.yyyy в HH:mm"))
        (findViewById<View>(R.id.expert_title) as TextView).text = getString(R.string.expert_new_screen_title, vin)

        // Starts the preview load now; its result is delivered through the main-thread scheduler
        // and therefore cannot run before onCreate finishes assigning mERPresenter below.
        loadReportData()

        // Subscribes to the bus before the billing controller exists, so every start or error
        // event the controller posts after its creation reaches this observer, which runs on the
        // main thread.
        compositeDisposable.add(rxBus.asObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer<Any> {
                    // StartEvent means billing is ready; ErrorEvent carries a code and an
                    // exception, and the purchase error handlers in this class post it with code
                    // 0. Any other event type is ignored.
                    if (it is ReportListener.StartEvent) {
                        mERPresenter.onBillingInitialized()
                    } else if (it is ReportListener.ErrorEvent) {
                        mERPresenter.onBillingError(it.errorCode, it.exception)
                    }
                }))

        // The listener is built first and linked to the controller's queries afterwards, because
        // the controller takes the listener at construction time.
        val busListener = BusReportListener(rxBus)
        billingProcessor = billingFactory.createController(applicationContext, busListener)
        busListener.setListener(billingProcessor.queries)
        // The presenter wraps the tracker and the billing controller; it is the object the bus
        // subscription, the scroll listener and the buttons all call into.
        mERPresenter = ReportBillingPresenter(appMetricaHelper, billingProcessor)

        // Listens for the service's result broadcasts; unregistered in onDestroy, so every created
        // instance must pair both calls.
        registerReceiver(loadResultReceiver, createLoadIntentFilter())
        (findViewById<View>(R.id.expert_container) as ScrollCheckSckrollView).onScrollCheckListener = mERPresenter
        setupRecyclerViews()

        (findViewById<View>(R.id.data_retry) as TextView).setOnClickListener {
            // Retry simply reruns the whole preview load, which first resets the loading and error
            // views.
            loadReportData()
        }
    }

    /**
     * Matches only broadcasts whose action is the string "Load".
     */
    private fun createLoadIntentFilter(): IntentFilter {
        return IntentFilter("Load")
    }

    /**
     * Reattaches billing, the view and the loading callback on every resume, then replays the
     * presenter's last action; super is called last, after the presenter is ready.
     */
    override fun onResume() {
        mERPresenter.connectBilling(this)
        mERPresenter.setMvpView(this)
        mERPresenter.setLoadingView(loadingCallback)
        mERPresenter.retryLastAction()
        super.onResume()
    }

    override fun onDestroy() {
        // Leaving before the site check got under way counts as a captcha cancel; otherwise each
        // part of the report still null in the repository data gets its own cancel event, and both
        // may fire together.
        if (!reportInProgress) {
            AnalyticsTracker.trackEvent(this, "GIBDD_request_cap_site_cancel")
        } else {
            if (fullReportHandler.getReportData().history == null) {
                AnalyticsTracker.trackEvent(this, "GIBDD_history_cap_cancel")
            }
            if (fullReportHandler.getReportData().dtp == null) {
                AnalyticsTracker.trackEvent(this, "GIBDD_DTP_cap_cancel")
            }
        }
        // Teardown order: presenter, captcha web view, then the receiver registered in onCreate;
        // the base class runs last.
        mERPresenter.release()
        webHandler.stop()
        unregisterReceiver(loadResultReceiver)
        super.onDestroy()
    }

    /**
     * Resets the screen to the loading state, then loads the preview on the io scheduler and shows
     * one of three outcomes on the main thread: history with status 200 fills the screen, 404
     * shows a not-found message without retry, and any other status, a missing history or a thrown
     * error shows a generic message with a retry link. Each call adds a new subscription to
     * compositeDisposable.
     */
    private fun loadReportData() {
        (findViewById<View>(R.id.expert_report_loading) as RelativeLayout).visibility = View.VISIBLE
        (findViewById<View>(R.id.expert_history_list) as RecyclerView).visibility = View.GONE
        (findViewById<View>(R.id.expert_marka) as TextView).visibility = View.GONE
        (findViewById<View>(R.id.get_report_subscr_btn) as TextView).visibility = View.GONE
        (findViewById<View>(R.id.data_error) as TextView).visibility = View.GONE
        (findViewById<View>(R.id.data_retry) as TextView).visibility = View.GONE

        compositeDisposable.add(
                fullReportHandler.loadFullReport()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                Consumer<ReportRepository.FullReport> { b ->
                                    reportInProgress = true
                                    // A response without a history object is handled like a failed
                                    // request, with the retry link shown.
                                    val history = b.response.history
                                    if (history != null) {
                                        when (history.getStatus()) {
                                            // The presenter displays the items through
                                            // showReportItems and picks the purchase button; the
                                            // sale label appears only when new pricing is on.
                                            HttpURLConnection.HTTP_OK ->
                                            {
                                                mERPresenter.showReportData(history)
                                                if (newPricingEnabled) {
                                                    (findViewById<View>(R.id.expert_payment_sale) as TextView).visibility = View.VISIBLE
                                                }

                                                (findViewById<View>(R.id.expert_subscribe_banner_topline) as TextView).visibility = View.VISIBLE
                                                (findViewById<View>(R.id.expert_subscribe_banner) as TextView).visibility = View.VISIBLE
                                                (findViewById<View>(R.id.expert_report_loading) as RelativeLayout).visibility = View.GONE
                                                (findViewById<View>(R.id.expert_history_list) as RecyclerView).visibility = View.VISIBLE
                                                (findViewById<View>(R.id.expert_marka) as TextView).visibility = View.VISIBLE
                                                (findViewById<View>(R.id.get_report_subscr_btn) as TextView).visibility = View.VISIBLE
                                            }
                                            // Not found is final for this VIN, so the retry link
                                            // stays hidden.
                                            HttpURLConnection.HTTP_NOT_FOUND ->
                                            {
                                                (findViewById<View>(R.id.expert_report_loading) as RelativeLayout).visibility = View.GONE
                                                (findViewById<View>(R.id.data_error) as TextView).visibility = View.VISIBLE
                                                (findViewById<View>(R.id.data_error) as TextView).text = getString(R.string.expert_history_not_found)
                                                (findViewById<View>(R.id.data_retry) as TextView).visibility = View.GONE
                                            }
                                            else -> {
                                                (findViewById<View>(R.id.expert_report_loading) as RelativeLayout).visibility = View.GONE
                                                (findViewById<View>(R.id.data_error) as TextView).visibility = View.VISIBLE
                                                (findViewById<View>(R.id.data_error) as TextView).text = getString(R.string.expert_history_error)
                                                (findViewById<View>(R.id.data_retry) as TextView).visibility = View.VISIBLE
                                                (findViewById<View>(R.id.data_retry) as TextView).text = Html.fromHtml(getString(R.string.gibdd_retry_btn))
                                            }
                                        }
                                    } else {
                                        (findViewById<View>(R.id.expert_report_loading) as RelativeLayout).visibility = View.GONE
                                        (findViewById<View>(R.id.data_error) as TextView).visibility = View.VISIBLE
                                        (findViewById<View>(R.id.data_error) as TextView).text = getString(R.string.expert_history_error)
                                        (findViewById<View>(R.id.data_retry) as TextView).visibility = View.VISIBLE
                                        (findViewById<View>(R.id.data_retry) as TextView).text = Html.fromHtml(getString(R.string.gibdd_retry_btn))
                                    }
                                },
                                Consumer<Throwable> {
                                    (findViewById<View>(R.id.expert_report_loading) as RelativeLayout).visibility = View.GONE
                                    (findViewById<View>(R.id.data_error) as TextView).visibility = View.VISIBLE
                                    (findViewById<View>(R.id.data_error) as TextView).text = getString(R.string.expert_history_error)
                                    (findViewById<View>(R.id.data_retry) as TextView).visibility = View.VISIBLE
                                    (findViewById<View>(R.id.data_retry) as TextView).text = Html.fromHtml(getString(R.string.gibdd_retry_btn))
                                }
                        )
        )
    }

    // Receives the results of ReportGenerateService
    private val loadResultReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The error and result checks below run independently, so a broadcast carrying both an
        // exception and a result link triggers both branches.
        override fun onReceive(context: Context, intent: Intent) {
            // These keys must match the ones the report service puts in its broadcast; requestData
            // is the request resent when a timeout is retried.
            val requestData = intent.getParcelableExtra<ReportRepository.ReportRequest>("requestData")
            val resultData = intent.getParcelableExtra<PdfRepository.PdfItem>("resultData")
            val error = intent.getSerializableExtra("exception") as Throwable?
            if (error != null) {
                // A timeout offers resending the same request; any other failure shows the generic
                // error dialog. Both close the progress dialog first.
                if (error is SocketTimeoutException) {
                    hideProgressDialog()
                    showRetryDialog(requestData)
                } else {
                    hideProgressDialog()
                    showReportError()
                }
            }
            // A non-empty link is opened and, because fromTokenRequest is true, this screen then
            // finishes.
            if (resultData != null) {
                openLink(resultData.link, true)
            }
        }
    }

    /**
     * Shown when the server needs a clarification answer but none has been sent yet; closing the
     * message leads straight to the answer picker.
     */
    fun showVinClarificationDialog(pdfResponse: ReportRepository.ReportResponse) {
        DialogUtils.showDialog(this,
                DialogConfig.DialogConfigBuilder().setMessage("Для проверки контрольного символа VIN может понадобится ручное уточнение некоторых параметров")
                        .setPositiveButtonText("Ok")
                        .build(),
                object : DialogCallback {
                    override fun onDialogDismissed(dialog: DialogInterface) {
                        dialog.dismiss()
                        showPdfItemsPicker(pdfResponse)
                    }
                })
    }

    /**
     * Fills the picker with the server's answer texts; a tap uses the same position in
     * answerModels, so both lists must line up, and a position past its end is ignored. The chosen
     * id is written into the existing request object, which is then sent again.
     */
    fun showPdfItemsPicker(pdfResponse: ReportRepository.ReportResponse) {
        vinPdfItemsAdapter.clear()
        vinPdfItemsAdapter.setItems(pdfResponse.parametersModel.answers)
        val config = DialogConfig.DialogConfigBuilder().setTitle(pdfResponse.parametersModel.question)
                .setPositiveButtonText("Отмена")
                .build()
        DialogUtils.showListDialog(this, config,
                vinPdfItemsAdapter,
                DialogInterface.OnClickListener { _, i ->
                    val answerModel = pdfResponse.answerModels.getOrNull(i)
                    if (answerModel != null) {
                        pdfResponse.request.answerId = answerModel.id
                        requestReport(pdfResponse.request)
                    }
                }, DialogDismissListener)
    }

    /**
     * Hands the request to ReportGenerateService under the "reportData" key and leaves a progress
     * dialog up; loadResultReceiver hides it when an error comes back.
     */
    fun startReportGeneration(pdfResponse: ReportRepository.ReportResponse) {
        showProgressDialog("Отчет формируется. Это может занять несколько минут.", this)
        val intent = Intent(this, ReportGenerateService::class.java)
        intent.putExtra("reportData", pdfResponse.request)
        this.startService(intent)
    }

    /**
     * 403 offers a retry, 400 and 1 show the error dialog, and any other code does nothing;
     * requestReport passes 400 for every non-timeout failure.
     */
    fun handleRequestError(responseCode: Int, pdfRequest: ReportRepository.ReportRequest) {
        if (responseCode == 403) {
            showRetryDialog(pdfRequest)
        }
        if (responseCode == 400 || responseCode == 1) {
            showReportError()
        }
    }

    /**
     * Empty links are ignored; with fromTokenRequest the activity closes after handing the link to
     * the viewer.
     */
    fun openLink(link: String, fromTokenRequest: Boolean) {
        if (!TextUtils.isEmpty(link)) {
            ExternalLinkOpener.openLinkInViewer(this, link)
            if (fromTokenRequest) {
                finish()
            }
        }
    }

    /**
     * Called by the presenter with the loaded history. The title prefers a car number passed in
     * the intent over the VIN from the history, and the last registration line uses only the final
     * ownership period, its start date and its last operation text; with no periods the line is
     * hidden. A null history changes nothing.
     */
    override fun showReportItems(history: HistoryModel?) {
        if (history != null) {
            val specs = history.requestResult
            val carNumber = intent.getStringExtra("carNumber")
            if (!TextUtils.isEmpty(carNumber)) {
                (findViewById<View>(R.id.expert_title) as TextView).text = getString(R.string.expert_new_screen_title, carNumber)
            } else {
                (findViewById<View>(R.id.expert_title) as TextView).text = getString(R.string.expert_new_screen_title, history.vin)
            }

            (findViewById<View>(R.id.expert_subtitle) as TextView).text = getString(R.string.expert_new_screen_subtitle, DateFormatUtil.formatNow("dd.MM.yyyy в HH:mm"))
            (findViewById<View>(R.id.expert_marka) as TextView).text = specs.vehicle.model

            (findViewById<View>(R.id.expert_history_list) as RecyclerView).adapter = HistoryAutoAdapter(this, history)
            val ownershipPeriods = specs.ownershipPeriods.ownershipPeriods
            val ownershipPeriodsSize = ownershipPeriods.size
            if (ownershipPeriodsSize > 0) {
                // Index size - 1 is valid only because of the size check above; with a single
                // period it is index 0.
                val lastPeriod = specs.ownershipPeriods.ownershipPeriods[ownershipPeriodsSize - 1]
                val from = lastPeriod.from

                // Joda's DateTime converts the stored start value, and the pattern prints day,
                // month and year only, dropping the time.
                val from2 = DateTime(from)
                val fromDate = DateTimeFormat.forPattern("dd.MM.yyyy").print(from2)

                val lastAction = specs.ownershipPeriods.ownershipPeriods[ownershipPeriodsSize - 1].lastOperation
                (findViewById<View>(R.id.expert_last_reg_action) as TextView).text = getString(R.string.expert_new_screen_last_action, fromDate, ListItem.describeOperation(this, lastAction))
            } else {
                (findViewById<View>(R.id.expert_last_reg_action) as TextView).visibility = View.GONE
            }
        }
    }

    /**
     * Called by the presenter once the purchase state is known. With a purchase it loads cached
     * report data and asks for an email; without one it either starts the report purchase at once
     * under new pricing or shows a full-screen overlay with one-month and six-month offers.
     */
    override fun showPurchaseState(hasPurchase: Boolean) {
        if (hasPurchase) {
            showProgressDialog("Загрузка данных, пожалуйста подождите", this@ExpertReportBuyActivity_mvp)
            compositeDisposable.add(fullReportHandler.fetchCachedReport()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            Consumer<ReportRepository.ReportData> { pdfRequest ->
                                hideProgressDialog()
                                // The dialog cannot be cancelled by outside taps; only the confirm
                                // callback is handled here.
                                DialogUtils.showInputDialog(this@ExpertReportBuyActivity_mvp,
                                        DialogConfig.DialogConfigBuilder().setMessage(getString(R.string.expert_new_screen_get_report_bottom_text))
                                                .setCancelable(false)
                                                .setPositiveButtonText(getString(R.string.string_continue))
                                                .setNegativeButtonText(getString(android.R.string.cancel))
                                                .build(), getString(R.string.expert_new_email_hint), object : InputDialogCallback {
                                    override fun onInputConfirmed(dialog: DialogInterface, et: EditText) {
                                        dialog.dismiss()
                                        // Arguments are the typed email, this screen's VIN, the
                                        // cached report data and an empty answer id, so a
                                        // clarification request from the server first shows the
                                        // explanation dialog.
                                        val request = ReportRepository.ReportRequest(et.text.toString(), vin, pdfRequest, "")
                                        requestReport(request)
                                    }
                                }).show()
                            },
                            Consumer<Throwable> {
                                hideProgressDialog()
                                Logger.error(it)
                                showReportError()
                            }
                    )
            )
        } else {
            if (newPricingEnabled) {
                // Errors are posted as ErrorEvent with code 0, which the bus subscription in
                // onCreate forwards to the presenter's onBillingError.
                compositeDisposable.add(mERPresenter.purchaseReport(this)
                        .subscribe(NoOpBooleanConsumer,
                                Consumer<Throwable> { error -> rxBus.post(ReportListener.ErrorEvent(0, error)) }
                        ))
            } else {
                // Inflated without a parent and added over the whole screen only after both prices
                // arrive.
                val layoutInflater = LayoutInflater.from(this)
                val add_view = layoutInflater.inflate(R.layout.subsribe_dialog_layout_report, null, false)
                val pricing = billingFactory.createPricing(billingProcessor)
                // The two price lookups are zipped, so the overlay appears only when both have
                // emitted; the one-month lookup comes first and becomes ProductPrices.oneMonth.
                compositeDisposable.add(pricing.fetchProductPrice(this, ReportConfig.getReportSubscriptionId(),
                        R.string.price_1_month_short,
                        true,
                        true)
                        .zipWith(pricing.fetchProductPrice(this, ReportConfig.getReportSubscription6mId(),
                                R.string.price,
                                true,
                                true), ProductPricesZipper)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<ProductPrices> { b ->
                            val oneMonthPrice = b.oneMonth
                            val sixMonthPrice = b.sixMonth
                            // A blank six-month price leaves its label empty; otherwise the total
                            // is divided by six and rounded down, e.g. 1799 gives 299.83 and the
                            // label shows 299.
                            val price6 = if (sixMonthPrice.isBlank()) {
                                ""
                            } else {
                                val pricePerMonth = sixMonthPrice.toString().toDouble() / 6f
                                resources.getString(R.string.price_6_month_short, floor(pricePerMonth).toLong())
                            }

                            val tvTitle1month = add_view.findViewById<TextView>(R.id.title1month)
                            tvTitle1month.text = oneMonthPrice
                            val tvTitle6month = add_view.findViewById<TextView>(R.id.title6month)
                            tvTitle6month.text = price6

                            // Each tap handler below removes the overlay from its parent before
                            // acting, so one tap closes it.
                            addContentView(add_view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT))
                            val sub1 = add_view.findViewById<RelativeLayout>(R.id.subs1month)
                            // The one-month offer buys through purchaseReport.
                            sub1.setOnClickListener {
                                (add_view.parent as ViewGroup).removeView(add_view)
                                compositeDisposable.add(mERPresenter.purchaseReport(this@ExpertReportBuyActivity_mvp)
                                        .subscribe(NoOpBooleanConsumer, Consumer<Throwable> { error -> rxBus.post(ReportListener.ErrorEvent(0, error)) }))
                            }
                            (add_view.findViewById<View>(R.id.off_label) as TextView).setText(R.string._50_off)
                            // The six-month offer goes through purchaseGeneratedReport instead.
                            val sub6 = add_view.findViewById<RelativeLayout>(R.id.subs6month)
                            sub6.setOnClickListener {
                                (add_view.parent as ViewGroup).removeView(add_view)
                                compositeDisposable.add(mERPresenter.purchaseGeneratedReport(this@ExpertReportBuyActivity_mvp)
                                        .subscribe(NoOpBooleanConsumer, Consumer<Throwable> { error -> rxBus.post(ReportListener.ErrorEvent(0, error)) }))
                            }
                            // A tap on the overlay background dismisses it without buying.
                            add_view.setOnClickListener { (add_view.parent as ViewGroup).removeView(add_view) }
                        }, Consumer<Throwable> { error ->
                            Logger.error(error)
                            rxBus.post(ReportListener.ErrorEvent(0, error))
                        }))
            }
        }
    }

    /**
     * Sends a request and branches on the server's action: 1 needs a VIN clarification answer, 2
     * means the report can be generated, and other values are ignored. On failure the progress
     * dialog is hidden, a timeout offers a retry, and any other error goes through
     * handleRequestError as 400.
     */
    private fun requestReport(request: ReportRepository.ReportRequest) {
        compositeDisposable.add(fullReportHandler.requestReport(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ReportRepository.ReportResponse> { pdfResponse ->
                    when (pdfResponse.action) {
                        1 -> {
                            // An empty answer id means no question has been answered yet, so the
                            // explanation comes first; when an answer was already sent and the
                            // server asks again, the picker opens directly.
                            if (pdfResponse.request.answerId.isEmpty()) showVinClarificationDialog(pdfResponse) else showPdfItemsPicker(pdfResponse)
                        }
                        2 -> startReportGeneration(pdfResponse)
                    }
                }, Consumer<Throwable> {
                    hideProgressDialog()
                    if (it is SocketTimeoutException) showRetryDialog(request) else handleRequestError(400, request)
                }))
    }

    /**
     * Top-style button that only scrolls to the bottom of the container; the scroll is posted so
     * it runs after any pending layout.
     */
    override fun showGetReport() {
        val buttonText = getString(R.string.expert_new_screen_get_report_top_btn_text)
        setSubscribeButton(buttonText, false, object : View.OnClickListener {
            override fun onClick(v: View) {
                (findViewById<View>(R.id.expert_container) as ScrollCheckSckrollView).post {
                    (findViewById<View>(R.id.expert_container) as ScrollCheckSckrollView).fullScroll(View.FOCUS_DOWN)
                }
            }
        })
    }

    /**
     * The price appears in the label only under new pricing; either way the tap asks the presenter
     * to check existing purchases.
     */
    override fun showBuyReport(price: Int) {
        val buttonText: String
        if (newPricingEnabled) {
            buttonText = getString(R.string.expert_new_screen_get_report_subscription_btn_text, price)
        } else {
            buttonText = getString(R.string.expert_new_screen_get_report_subscription_btn_text_v2)
        }
        setSubscribeButton(buttonText, false, object : View.OnClickListener {
            override fun onClick(v: View) {
                mERPresenter.checkPurchased()
            }
        })
    }

    /**
     * Bottom-style button: the hideable elements are hidden and the report color is used; the tap
     * also goes through checkPurchased.
     */
    override fun showGenerateReport() {
        val buttonText = getString(R.string.expert_new_screen_get_report_top_btn_text)
        setSubscribeButton(buttonText, true, object : View.OnClickListener {
            override fun onClick(v: View) {
                mERPresenter.checkPurchased()
            }
        })
    }

    /**
     * bottomButton true hides the hideable container and uses the report color, false shows the
     * container with the blue color; the new listener replaces any earlier one.
     */
    private fun setSubscribeButton(text: String, bottomButton: Boolean, listener: View.OnClickListener) {
        setHideElementsVisibility(bottomButton)
        if (bottomButton) {
            (findViewById<View>(R.id.get_report_subscr_btn) as TextView).setBackgroundColor(ContextCompat.getColor(this, R.color.pdf_report_button))
        } else {
            (findViewById<View>(R.id.get_report_subscr_btn) as TextView).setBackgroundColor(ContextCompat.getColor(this, R.color.blue_new_expert))
        }
        (findViewById<View>(R.id.get_report_subscr_btn) as TextView).text = text
        (findViewById<View>(R.id.get_report_subscr_btn) as TextView).setOnClickListener(listener)
    }

    private fun setHideElementsVisibility(bottomButton: Boolean) {
        val visibility = if (bottomButton) View.GONE else View.VISIBLE
        (findViewById<View>(R.id.expert_subscribe_hide_element_container) as LinearLayout).visibility = visibility
    }

    /**
     * Offers resending the same request object after a timeout; the resend runs from
     * onDialogDismissed.
     */
    private fun showRetryDialog(request: ReportRepository.ReportRequest) {
        DialogUtils.showConfirmDialog(this, DialogConfig.DialogConfigBuilder().setMessage("Отчет не успел сформироваться до конца. " +
                "Повторите загрузку или вернитесь к проверке позже.")
                .setPositiveButtonText("Повторить")
                .setNegativeButtonText("Отмена")
                .build(),
                object : ConfirmDialogCallback {
                    override fun onDialogConfirmed(dialog: DialogInterface) {
                        dialog.dismiss()
                    }

                    override fun onDialogDismissed(dialog: DialogInterface) {
                        requestReport(request)
                    }
                })
    }

    /**
     * Generic failure dialog with only an OK button; it triggers no retry.
     */
    private fun showReportError() {
        val builder = AppDialogData.Builder().setSuccessIcon(false)
                .setText("На данный момент не удалось сгенерировать отчет. Возможно недоступен один из источников проверки. " +
                        "Попробуйте запросить отчет позже или обратитесь в тех поддержку.")
                .setFirstButton(ActionButton(getString(android.R.string.ok)))

        BaseDesignAppDialog.show(this, builder.build())
    }

    /**
     * Opens the example report page; the view argument is not used.
     */
    fun onPdfExampleClick(@Suppress("UNUSED_PARAMETER") view: View) {
        WebActivity.start(this@ExpertReportBuyActivity_mvp, WebActivity.ArgumentType.ER_EXAMPLE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The presenter sees every result first, and the base class only receives results the
        // presenter did not consume.
        val onActivityResultOverrided = mERPresenter.handleActivityResult(requestCode, resultCode, data)
        if (!onActivityResultOverrided) super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Bound by ButterKnife in onCreate; the label is visible only under new pricing after a
     * successful preview load. The purchase starts from onDialogDismissed, and its errors go to
     * the bus like those of other purchases.
     */
    @OnClick(R.id.expert_payment_sale)
    fun onSaleClick(): Unit {
        DialogUtils.showConfirmDialog(this,
                DialogConfig.DialogConfigBuilder()
                        .setMessage(getString(R.string.expert_sale_dlg_text))
                        .setNegativeButtonText(getString(R.string.expert_sale_dlg_btn_no))
                        .setPositiveButtonText(getString(R.string.expert_sale_dlg_btn_yes))
                        .build(),
                object : ConfirmDialogCallback {
                    override fun onDialogConfirmed(dlg: DialogInterface) {
                        // do nothing
                    }
                    override fun onDialogDismissed(dlg: DialogInterface) {
                        compositeDisposable.add(mERPresenter.purchaseGeneratedReport(this@ExpertReportBuyActivity_mvp)
                                .subscribe(SaleConfirmConsumer, Consumer<Throwable> {
                                    rxBus.post(ReportListener.ErrorEvent(0, it))
                                }))
                    }
                }
        )
    }

    /**
     * Both lists use a LinearLayoutManager with fixed size; the history list gets its adapter
     * later in showReportItems, while the benefits list is filled now from a string array.
     */
    private fun setupRecyclerViews() {
        (findViewById<View>(R.id.expert_history_list) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (findViewById<View>(R.id.expert_history_list) as RecyclerView).setHasFixedSize(true)
        (findViewById<View>(R.id.expert_profit_list) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (findViewById<View>(R.id.expert_profit_list) as RecyclerView).setHasFixedSize(true)
        (findViewById<View>(R.id.expert_profit_list) as RecyclerView).adapter = CheckTextAdapter(resources.getStringArray(R.array.expert_resort_profits))
    }

    companion object {
        /**
         * Builds the launch intent; the VIN key is the same string resource onCreate reads, and
         * the optional carNumber extra used by showReportItems is not set here.
         */
        fun createIntent(context: Context, vin: String): Intent {
            return Intent(context, ExpertReportBuyActivity_mvp::class.java)
                    .putExtra(context.getString(R.string.vin_data_tag), vin)
        }
    }
}
