/*
 * Shows a list of vehicle report items for one VIN, rebuilt by the subclass's loadDetails whenever
 * the current LoaderHolder changes. onCreate sets up billing, a WebView-driven site loader and
 * three Rx streams. Purchase errors go to a dialog, bus events drive loading and item actions, and
 * finished item lists go to the adapter. A bus StartEvent or ErrorEvent starts gibddLoader and
 * subscribes to its holderSubject; each holder it emits replaces data and is rendered again
 * through publishDataToAdapter. The VIN is read from the launching intent in onCreate and must be
 * set before any loader, site loader or database call uses it.
 */
package com.example

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.View
import android.webkit.WebView
import com.crashlytics.android.Crashlytics
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import ru.tordalia.autoexpert.activity.WebActivityVinSearchByVIN
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultViewModel
import ru.likemobile.checkauto.pro.R
import java.util.ArrayList

/**
 * Subclasses supply loadDetails, which turns a LoaderHolder into list items, and may override
 * onBusEvent and onDetailsAction to handle more cases.
 */
abstract class GibddDetailsActivity : BaseRxActivity() {

    @Inject
    lateinit var billingFactory: BillingFactory

    /**
     * Created in onCreate by billingFactory. It is started in onResume, gets first claim on
     * activity results, and is released in onDestroy.
     */
    lateinit var billingProcessor: BaseBillingController

    @Inject
    lateinit var gibddLoader: ProDetailsLoader

    @Inject
    lateinit var vinDBDataSource: VinDao

    @Inject
    lateinit var eOsagoProvider: OsagoRouter

    @Inject
    lateinit var eDtpProvider: DtpRouter

    @Inject
    lateinit var apiService: ReportClient

    /**
     * Read in onCreate from the intent extra keyed by R.string.vin_data_tag; every loader call,
     * cache write and database insert in this class is keyed by it.
     */
    protected lateinit var vin: String

    @Inject
    lateinit var vmFactory: ViewModelFactory

    @Inject
    lateinit var ratingHelper: AppRatingHelper

    @Inject
    lateinit var remoteConfigProvider: RemoteConfig

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Built from billingProcessor in onCreate and passed to gibddLoader both when loading starts
     * and when a result event arrives.
     */
    lateinit var baseProPresenter: BillingPricing

    @Inject
    lateinit var cacheProvider: VinHistoryRepository

    private lateinit var detailsAdapter: ItemsAdapter
    /**
     * These getters call findViewById on every access instead of holding the view.
     */
    private val include: View get() = findViewById(R.id.include)
    private val recycler: RecyclerView get() = findViewById(R.id.recycler)
    private val webview: WebView get() = findViewById(R.id.webview)
    private lateinit var picasso: Picasso
    /**
     * True between the web handler's onRequestStart and onRequestFinish callbacks; onDestroy reads
     * it to choose which cancel event to track.
     */
    private var siteRequestStarted: Boolean = false

    /**
     * Each emission shows the purchase error dialog, but the bus handler completes the subject
     * right after its first emission, so later purchase errors no longer reach the dialog.
     */
    val purchaseErrorSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Carries finished item lists from publishDataToAdapter to the adapter on the main thread.
     */
    private val adapterItemsSubject: PublishSubject<List<ListItem>> = PublishSubject.create()

    lateinit var webHandler: GibddWebHandler

    lateinit var gibddViewModel: GibddVinResultViewModel

    /**
     * The current report holder. onResume fills it with an empty map for the VIN if no holder has
     * arrived yet, and each emission of gibddLoader.holderSubject replaces it.
     */
    lateinit var data: VehicleReportLoader.LoaderHolder
    /**
     * Registered in onResume and unregistered in onPause, so broadcasts with this action only
     * rebuild the list while the activity is resumed; the guard skips the rebuild while data is
     * still unset.
     */
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (::data.isInitialized)
                publishDataToAdapter()
        }
    }

    /**
     * Called on Schedulers.single() from publishDataToAdapter; the position fields of the returned
     * items are renumbered before they reach the adapter.
     */
    abstract fun loadDetails(data: VehicleReportLoader.LoaderHolder): Single<List<ListItem>>

    /**
     * onCreate sets the layout itself through setContentViewRaw.
     */
    override fun shouldInflateLayout(): Boolean {
        return false
    }

    /**
     * Relies on onCreate having set vin and billingProcessor. Seeding data with an empty map means
     * a list is built on every resume, from the latest holder or from an empty one.
     */
    override fun onResume() {
        super.onResume()
        billingProcessor.startTask()
        webview.onResume()

        if (::data.isInitialized)
            publishDataToAdapter()
        else {
            data = VehicleReportLoader.LoaderHolder(vin, mutableMapOf())
            publishDataToAdapter()
        }

        registerReceiver(refreshReceiver, IntentFilter("ru.tordalia.autoexpert"))
    }

    /**
     * unregisterReceiver throws if the receiver is not registered; any such error is swallowed so
     * that super.onPause always runs.
     */
    override fun onPause() {
        try {
            unregisterReceiver(refreshReceiver)
        } catch (ignore: Throwable) {

        }
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewRaw(R.layout.activity_gibdd_details)
        // The included layout root is used directly as the Toolbar, so the view with R.id.include
        // must be a Toolbar or this cast throws.
        toolbar = include as Toolbar
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowTitleEnabled(false)
                toolbar.setNavigationOnClickListener { view -> onBackPressed() }
            }
        }

        gibddViewModel = ViewModelProviders.of(this, vmFactory).get(GibddVinResultViewModel::class.java)
        // The bus listener and the billing controller depend on each other. The listener is passed
        // to the controller when it is created, and only afterwards receives the controller's
        // queries.
        val listener = BusReportListener(rxBus)
        billingProcessor = billingFactory.createController(applicationContext, listener)
        listener.setListener(billingProcessor.queries)
        baseProPresenter = billingFactory.createPricing(billingProcessor)

        // vin must be set here, before the database insert and the site loader below, because both
        // read it.
        vin = intent.getStringExtra(getString(R.string.vin_data_tag))

        loadVinDataFromDb()

        setToolbarTitle(getString(R.string.gibdd_details_title))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // The listener callbacks only track siteRequestStarted and send analytics events; none of
        // them changes the list.
        webHandler = GibddWebHandler(applicationContext, webview,
                GibddSiteLoader(applicationContext, vin, gibddLoader, cacheProvider),
                object : GibddWebHandler.CaptchaListener {
            override fun onRequestStart() {
                siteRequestStarted = true
                AnalyticsTracker.trackEvent(this@GibddDetailsActivity, "GIBDD_request_site_start")
            }

            override fun onRequestFinish() {
                siteRequestStarted = false
            }

            override fun onCaptchaDetected() {
                AnalyticsTracker.trackEvent(this@GibddDetailsActivity, "GIBDD_request_cap_site_cap_true")
            }

            override fun onHistoryCaptchaDetected() {
                AnalyticsTracker.trackEvent(this@GibddDetailsActivity, "GIBDD_request_cap_site_cap_false")
            }

            override fun onHistoryCaptchaPassed() {
                AnalyticsTracker.trackEvent(this@GibddDetailsActivity, "GIBDD_request_cap_site_false")
            }

        }, "appVehicleCheck")

        webview.setKeepScreenOn(true)
        webHandler.reset()

        // Picasso instance with a custom downloader, used by the adapter and shut down in
        // onDestroy.
        val builder = Picasso.Builder(this)
        picasso = builder.downloader(SvgPointsDownloader(applicationContext)).build()

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.itemAnimator = null
        detailsAdapter = ItemsAdapter(applicationContext, picasso, RxBusActionForwarder(rxBus))
        recycler.adapter = detailsAdapter
        // Shows the generic purchase error dialog on the main thread; errors on the subject itself
        // are ignored.
        compositeDisposable.add(
                purchaseErrorSubject.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            DialogUtils.show(this, getString(R.string.string_purchase_error),
                                    null, null)
                        }, SilentPurchaseErrorConsumer))
        // Each event is tested against every type in turn, not in an else-if chain. onBusEvent is
        // then called for every event, so subclasses see the handled types as well.
        compositeDisposable.add(rxBus.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { it: Any ->
                    run {
                        if (it is DetailsAction) {
                            onDetailsAction(it.action, it.obj)
                        }
                        if (it is ReportListener.StartEvent) {
                            loadGibddData()
                        }
                        // An error event with errorCode 1 skips the dialog, and any other code
                        // shows it. In both cases loading still starts, just as for StartEvent.
                        if (it is ReportListener.ErrorEvent) {
                            it.exception?.printStackTrace()
                            if (it.errorCode != 1) {
                                purchaseErrorSubject.onNext("")
                                purchaseErrorSubject.onComplete()
                            }
                            loadGibddData()
                        }
                        // Sends the refresh broadcast, which also reaches this activity's own
                        // receiver while it is resumed. It then asks gibddLoader to load the
                        // vehicle and rebuilds the list directly, so the list may be rebuilt
                        // twice.
                        if (it is ReportListener.ResultEvent) {
                            sendBroadcast(Intent("ru.tordalia.autoexpert"))
                            gibddLoader.loadVehicle(baseProPresenter, vin)
                            publishDataToAdapter()
                        }
                        onBusEvent(it)
                    }
                }, SilentBusErrorConsumer))

        // The adapter is updated only here, on the main thread, and always with a whole list.
        compositeDisposable.add(
                adapterItemsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                    detailsAdapter.setItems(it)
                }))
    }

    /**
     * Each call starts the loader and adds a new subscription to holderSubject; every holder it
     * emits replaces data and rebuilds the list. Errors while rebuilding and errors from the
     * subject are logged to Crashlytics with the VIN instead of crashing. The web handler then
     * loads every supported mode.
     */
    private fun loadGibddData() {
        gibddLoader.startLoading(baseProPresenter, vin)
        compositeDisposable.add(
                gibddLoader.holderSubject
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<VehicleReportLoader.LoaderHolder> { response ->
                            data = response
                            try {
                                Logger.debug("displayData")
                                publishDataToAdapter()
                            } catch (e: Exception) {
                                Crashlytics.log(String.format("Exception %s for vin: %s", Log.getStackTraceString(e),
                                        vin))
                            }
                        }, Consumer<Throwable> { e ->
                    Crashlytics.log(String.format("Exception %s for vin: %s", Log.getStackTraceString(e),
                            vin))
                })
        )
        initWebHandler()
    }

    /**
     * Hook called for every bus event after the built-in handling; it does nothing here.
     */
    open fun onBusEvent(event: Any?) {

    }

    /**
     * Asks the web handler for every mode that GibddSiteLoader reports as supported.
     */
    private fun initWebHandler() {
        webHandler.loadSources(GibddSiteLoader.getSupportedModes())
    }

    /**
     * Emits the OneSignal push token and waits for one if none is available yet; see
     * PushTokenSource.
     */
    private fun createPushTokenSingle(): Single<String> {
        return Single.create(PushTokenSource)
    }

    /**
     * Dispatches on the type of the clicked object and does not use the action code. The first
     * matching type wins, and unlisted types do nothing.
     */
    open fun onDetailsAction(action: Int, obj: Any) {
        // Mode values 1 to 4 each refresh one source for data.vin; any other mode does nothing.
        if (obj is VinModeItem) {
            when (obj.mode) {
                1 -> {
                    gibddLoader.refreshProbeg(data.vin)
                }
                2 -> {
                    gibddLoader.refreshTech(data.vin)
                }
                3 -> {
                    gibddLoader.refreshVendorReturn(data.vin)
                }
                4 -> {
                    gibddLoader.refreshBank(data.vin)
                }
            }

        } else if (obj is VinItem) {
            // Subscribing the VIN to updates needs a push token first, then registerToken on the
            // API. On success a vin_owner response with status 200 is cached for the VIN, so the
            // rebuilt list can reflect the subscription. Dismissing either result dialog rebuilds
            // the list.
            compositeDisposable.add(createPushTokenSingle()
                    .subscribe(Consumer {
                        compositeDisposable.add(
                                apiService.registerToken(vin, it).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(Action {

                                            cacheProvider.saveResponse(vin, "vin_owner",
                                                    ResponseData("", null, 200, "vin_owner"))
                                            DialogUtils.show(this@GibddDetailsActivity,
                                                    DialogConfig.DialogConfigBuilder()
                                                            .setPositiveButtonText(resources.getString(android.R.string.ok))
                                                            .setMessage("Автомобиль успешно подписан на обновления. Если по данному VIN появится какая то новая информация, вы получите PUSH-уведомление об этом.")
                                                            .build(),
                                                    object : DialogCallback {
                                                        override fun onDialogDismissed(dialog: DialogInterface) {
                                                            dialog.dismiss()
                                                            publishDataToAdapter()
                                                        }

                                                    })
                                        }, Consumer<Throwable> {
                                            Logger.error(it)
                                            DialogUtils.show(this@GibddDetailsActivity,
                                                    DialogConfig.DialogConfigBuilder()
                                                            .setPositiveButtonText(resources.getString(android.R.string.ok))
                                                            .setMessage("Не удалось отправить данные на подключение к обновлениям по этому авто. Повторите попытку позже.")
                                                            .build(),
                                                    object : DialogCallback {
                                                        override fun onDialogDismissed(dialog: DialogInterface) {
                                                            dialog.dismiss()
                                                            publishDataToAdapter()
                                                        }

                                                    })
                                        })
                        )

                    }, Consumer<Throwable> {

                        // A failure to get a push token shows the same failure dialog as a failed
                        // registration.
                        Logger.error(it)
                        DialogUtils.show(this@GibddDetailsActivity,
                                DialogConfig.DialogConfigBuilder()
                                        .setPositiveButtonText(resources.getString(android.R.string.ok))
                                        .setMessage("Не удалось отправить данные на подключение к обновлениям по этому авто. Повторите попытку позже.")
                                        .build(),
                                object : DialogCallback {
                                    override fun onDialogDismissed(dialog: DialogInterface) {
                                        dialog.dismiss()
                                        publishDataToAdapter()
                                    }

                                })
                    }))
        } else if (obj is ActionButtonItem) {
            // Types with no branch here, such as 4 or 7, do nothing.
            when (obj.type) {
                5 -> {
                    eOsagoProvider.open(this)
                }
                1 -> {
                    eDtpProvider.open(this)
                }
                2 -> {
                    ExternalLinkOpener.openLink(this, "http://partner-service.example/?utm_source=autoexpert&utm_campaign=reklama")
                }
                3 -> {
                    ExternalLinkOpener.openLink(this, resources.getString(R.string.car_price_url))
                }
                6 -> {
                    ExternalLinkOpener.openLink(this, "http://partner-service.example/?utm_source=autoexpert&utm_campaign=reklama")
                }
                8 -> {
                    // The item's own vin is appended to the query, not the activity's vin field.
                    ExternalLinkOpener.openLink(this,
                            "http://fssprus.ru/iss/ip?is%5Bvariant%5D=3&is%5Bip_number%5D=" + obj.vin)
                }
            }
        } else if (obj is PlaceholderItem) {
            ExternalLinkOpener.openLink(this, "http://partner-service.example/?utm_source=autoexpert&utm_campaign=reklama")
        } else if (obj is VinCheckItem) {
            ratingHelper.rateApp()
        } else if (obj is TitledItem) {
            fetchMissingSources()
        } else if (obj is ActionItem) {
            // onActivityResult handles results under WebActivityVinSearchByVIN.REQUEST_CODE.
            WebActivityVinSearchByVIN.start(this, data.vin)
        }
    }

    /**
     * Retries each of the four site sources whose status in the loader's current holder is not
     * 200. A missing entry also counts, because a null status is not 200. Example: history 200,
     * wanted 404, aiusdtp and restricted absent gives aiusdtp, wanted, restricted. Each chosen
     * source is first cleared in the loader, then all are passed to the web handler in one call.
     * With no holder the list stays empty and loadSources receives an empty list.
     */
    private fun fetchMissingSources() {
        val sourcesToFetch = ArrayList<String>()
        val contentHolder = gibddLoader.holder
        if (contentHolder != null) {
            if (contentHolder.map["history"]?.status != 200) {
                sourcesToFetch.add("history")
            }
            if (contentHolder.map["aiusdtp"]?.status != 200) {
                sourcesToFetch.add("aiusdtp")
            }
            if (contentHolder.map["wanted"]?.status != 200) {
                sourcesToFetch.add("wanted")
            }
            if (contentHolder.map["restricted"]?.status != 200) {
                sourcesToFetch.add("restricted")
            }
        }
        sourcesToFetch.forEach {
            when (it) {
                "history" -> {
                    gibddLoader.putHistory(null)
                }
                "aiusdtp" -> {
                    gibddLoader.putAiusdtp(null)
                }
                "wanted" -> {
                    gibddLoader.putWanted(null)
                }
                "restricted" -> {
                    gibddLoader.putRestricted(null)
                }
            }
        }
        webHandler.loadSources(sourcesToFetch)
    }

    /**
     * Inserts the VIN into the local database on a computation thread if it is not there yet; both
     * the result and any error are discarded.
     */
    private fun loadVinDataFromDb() {
        compositeDisposable.add(
                Observable.fromCallable({
                    vinDBDataSource.open()
                    vinDBDataSource.insertIfAbsent(vin)
                    vinDBDataSource.close()
                    return@fromCallable
                }).subscribeOn(Schedulers.computation())
                        .subscribe(IgnoredResultConsumer, DiscardErrorConsumer)
        )
    }

    private fun publishDataToAdapter() {
        // The lists are built one at a time on one thread, so they reach the adapter in the order
        // they were asked for and the newest holder's list is shown last.
        compositeDisposable.add(
                loadDetails(data)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                Consumer<List<ListItem>> { items ->
                                    var index = 0
                                    // Positions are renumbered from zero in list order, so three
                                    // items get 0, 1 and 2 whatever they held before. A failed
                                    // build only logs, and the adapter keeps its previous list.
                                    items.forEach {
                                        it.position = index++
                                    }
                                    adapterItemsSubject.onNext(items)
                                },
                                LogErrorConsumer)
        )
    }

    /**
     * If a holder exists and a site request is still running, it tracks one cancel event each for
     * history and aiusdtp when that source has no value. Otherwise, including when no holder
     * exists, it tracks a single site-cancel event. It then releases billing, stops the web
     * handler and shuts down Picasso before super.onDestroy.
     */
    override fun onDestroy() {
        if (::data.isInitialized && siteRequestStarted) {
            if (data.map["history"] == null) {
                AnalyticsTracker.trackEvent(this, "GIBDD_history_cap_cancel")
            }
            if (data.map["aiusdtp"] == null) {
                AnalyticsTracker.trackEvent(this, "GIBDD_DTP_cap_cancel")
            }
        } else {
            AnalyticsTracker.trackEvent(this, "GIBDD_request_cap_site_cancel")
        }
        billingProcessor.release()
        webHandler.stop()
        picasso.shutdown()
        super.onDestroy()
    }

    /**
     * Billing gets first claim on every result; only results it does not consume reach the base
     * class and the VIN search handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!billingProcessor.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
            when (requestCode) {
                WebActivityVinSearchByVIN.REQUEST_CODE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // A missing result extra is cached as an empty string with status 200 and
                        // also handed to the loader.
                        val result = data?.getStringExtra("result") ?: ""
                        cacheProvider.saveResponse(vin, "osago", ResponseData(result, null, 200, "osago"))
                        gibddLoader.putOsago(result)
                    } else if (resultCode == WebActivityVinSearchByVIN.RESULT_FAILED) {
                        // RESULT_FAILED drops the OSAGO data from the loader; any other result
                        // code, such as a cancel, leaves it unchanged.
                        gibddLoader.clearOsago()
                    }
                }
            }
        }
    }

    /**
     * Adapter listener that posts item actions onto the bus, where onCreate's subscription routes
     * them to onDetailsAction. A null object is dropped without posting.
     */
    private class RxBusActionForwarder
    constructor(private val rxBus: RxBus) : ItemsAdapter.ActionListener {
        override fun onItemAction(action: Int, obj: Any?) {
            rxBus.post(DetailsAction(action, obj ?: return))
        }
    }


    /**
     * Bus event for an item action; as a data class it compares equal by action and obj.
     */
    data class DetailsAction
    constructor(val action: Int, val obj: Any)

}
