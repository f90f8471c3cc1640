/*
 * Runs the home screen activity. It wires a menu list, a navigation drawer, a star rating bar,
 * billing and a debug menu. onCreate creates the billing controller and subscribes to the
 * adapter's action clicks and the view model's menu items. These subscriptions live in one
 * CompositeDisposable that onDestroy clears before releasing billing and unregistering the rating
 * broadcast receiver. The rating bar and the rating dialog cooperate through onRatingChanged and
 * resetRating. The listener is detached while a dialog is pending and reattached only after the
 * bar is zeroed.
 */
package ru.tordalia.autoexpert.ui.home

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.annotation.Keep
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.RatingBar
import android.arch.lifecycle.ViewModelProviders

import com.example.AppInitializer
import com.example.AppPrefs
import com.example.AppRatingHelper
import com.example.AppUtils
import com.example.ActionNavigator
import com.example.BaseBillingController
import com.example.BaseDrawerActivity
import com.example.BillingFactory
import com.example.BusReportListener
import com.example.ConfirmDialogCallback
import com.example.DebugCacheModule
import com.example.DebugFirebaseModule
import com.example.DebugLogModule
import com.example.DebugMenuView
import com.example.DialogConfig
import com.example.DialogUtils
import com.example.HomeAction
import com.example.HomeAdapter
import com.example.HomeEntry
import com.example.LogStore
import com.example.OsagoRouter
import com.example.RatingResettable
import com.example.RemoteConfig
import com.example.RxBus
import com.example.StatusBarHelper
import com.example.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import ru.tordalia.autoexpert.dialogs.RatingMessageDialogFragment
import ru.tordalia.autoexpert.ui.history.HistoryActivity
import ru.likemobile.checkauto.pro.R

@Keep
@SuppressLint("Registered")
open class MainActivityParent : BaseDrawerActivity(),
        NavigationView.OnNavigationItemSelectedListener,
        RatingBar.OnRatingBarChangeListener, RatingResettable {

    @Inject
    lateinit var analyticsLog: LogStore
    @Inject
    lateinit var ratingHelper: AppRatingHelper
    @Inject
    lateinit var osagoProvider: OsagoRouter
    @Inject
    lateinit var factory: ViewModelFactory
    @Inject
    lateinit var rxBus: RxBus
    @Inject
    lateinit var remoteConfigProvider: RemoteConfig
    @Inject
    lateinit var globalLog: LogStore
    @Inject
    lateinit var prefs: AppPrefs
    @Inject
    lateinit var billingFactory: BillingFactory
    @Inject
    lateinit var customBillingFactory: BillingFactory
    var billingUndefinedErrorDialog: AlertDialog? = null

    private lateinit var drawerToggle: ActionBarDrawerToggle
    /**
     * Assigned in onCreate and released in onDestroy. Any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingProcessor: BaseBillingController
    private lateinit var homeAdapter: HomeAdapter
    private lateinit var useCase: ActionNavigator

    private val drawerActionHandler: Handler = Handler()

    /**
     * These getters call findViewById on every access, so they need setContentView to have run and
     * return null-typed views otherwise.
     */
    private val recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
    private val autoExpert_layout_mainToolbar: View get() = findViewById(R.id.autoExpert_layout_mainToolbar)
    private val ratingBar: RatingBar get() = findViewById(R.id.ratingBar)
    private val eosago: View get() = findViewById(R.id.eosago)
    private val vk_imageButton_navigationView: View get() = findViewById(R.id.vk_imageButton_navigationView)
    private val drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)

    /**
     * Holds the adapter and menu subscriptions. clear in onDestroy disposes them so no callback
     * reaches a destroyed activity.
     */
    val compositeDisposable = CompositeDisposable()

    companion object {
        private const val DRAWER_CLOSE_DELAY_MS: Long = 250
        // Intent action matched by the IntentFilter for broadcastRatingReceiver registered in
        // onCreate.
        const val BROADCAST_RATING_DIALOG = "show_rating_dialog"
        const val BROADCAST_PRODUCTID = "ru.tordalia.autoexpert"
    }

    /**
     * Asks a yes/no question. Confirming opens RatingMessageDialogFragment, and dismissing sends
     * the user to the store rating page.
     */
    private fun showRating() {
        DialogUtils.showDialog(
                this, DialogConfig.DialogConfigBuilder()
                .setMessage(getString(R.string.dialog_some_problems_message))
                .setNegativeButtonText("Нет")
                .setPositiveButtonText("Да")
                .build(), object : ConfirmDialogCallback {
            override fun onDialogConfirmed(dialog: DialogInterface) {
                dialog.dismiss()
                val fragment = RatingMessageDialogFragment()
                // show can throw, for example once the activity state is saved. The exception is
                // printed and the fragment simply does not appear.
                try {
                    fragment.show(supportFragmentManager, fragment.tag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onDialogDismissed(dialog: DialogInterface) {
                dialog.dismiss()
                DialogUtils.openStoreRating(this@MainActivityParent)
            }
        })
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        StatusBarHelper.setup(this)

        AppInitializer.init()
        remoteConfigProvider.fetchRemoteConfig()

        // The listener is created first because createController takes it. It only gets
        // billingProcessor's queries as its target once the controller exists.
        val rxBusBillingListener = BusReportListener(rxBus)
        this.billingProcessor = billingFactory.createController(applicationContext, rxBusBillingListener)
        rxBusBillingListener.setListener(billingProcessor.queries)

        // ViewModelProviders returns the HomeViewModel retained for this activity across
        // configuration changes, creating it through factory only the first time.
        val viewModel = ViewModelProviders.of(this, factory).get(HomeViewModel::class.java)

        // Runs before the adapter is attached, so a subclass overriding setupRecycler can set its
        // own layout manager.
        setupRecycler()

        useCase = ActionNavigator()
        homeAdapter = HomeAdapter(this)
        compositeDisposable.add(
                homeAdapter.observable
                        .subscribe(object : Consumer<HomeAction> {
                            override fun accept(t: HomeAction?) {
                                useCase.navigate(this@MainActivityParent, t!!)
                            }
                        }))
        recyclerView.adapter = homeAdapter
        // Items are delivered on the main thread because replaceItems updates the RecyclerView.
        // Any error goes to ErrorIgnorer, which leaves the menu empty.
        compositeDisposable.add(
                viewModel.getMenuItems()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<List<HomeEntry>> { items -> homeAdapter.replaceItems(items) }, ErrorIgnorer))

        autoExpert_layout_mainToolbar.visibility = View.VISIBLE
        ratingBar.onRatingBarChangeListener = this

        initToolbar()
        // Must stay paired with unregisterReceiver in onDestroy, otherwise the receiver outlives
        // the activity.
        registerReceiver(broadcastRatingReceiver, IntentFilter(BROADCAST_RATING_DIALOG))

        eosago.setOnClickListener {
            osagoProvider.open(this)
        }

        findViewById<View>(R.id.myChecks_button_navigationView).setOnClickListener {
            startActivity(Intent(this, HistoryActivity::class.java))
        }
        vk_imageButton_navigationView.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.vk_link))))
        }
        findViewById<View>(R.id.mail_imageButton_navigationView).setOnClickListener { AppUtils.sendSupportEmail(this) }

        // Long-pressing the my-checks button opens the debug menu. Returning true consumes the
        // long press so the history click does not also fire.
        findViewById<View>(R.id.myChecks_button_navigationView).setOnLongClickListener {
            val menuView = DebugMenuView(this).apply {
                setModules(
                        DebugLogModule("Logs", globalLog, mutableListOf()),
                        DebugCacheModule(prefs),
                        DebugLogModule("Analytics", analyticsLog, mutableListOf("Analytics")),
                        DebugFirebaseModule(prefs)
                )
            }

            AlertDialog.Builder(this).apply {
                setView(menuView)
            }.show()

            true
        }
    }

    /**
     * Open so subclasses can pick another layout manager.
     */
    open fun setupRecycler() {
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Disposables are cleared first so no late emission touches the adapter while billing and the
     * receiver are torn down.
     */
    public override fun onDestroy() {
        compositeDisposable.clear()
        billingProcessor.release()
        unregisterReceiver(broadcastRatingReceiver)
        super.onDestroy()
    }

    /**
     * Back first closes an open drawer. Only with the drawer closed does it finish the activity.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            finish()
        }
    }

    @SuppressLint("PrivateResource")
    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        (findViewById<View>(R.id.nav_view) as NavigationView).setNavigationItemSelectedListener(this)

        // Both description strings come from the support library's home-button text. syncState
        // then aligns the toggle icon with the drawer's current open or closed state.
        drawerToggle = ActionBarDrawerToggle(this, drawer_layout,
                toolbar, R.string.abc_action_bar_home_description,
                R.string.abc_action_bar_home_description)
        drawer_layout.setDrawerListener(drawerToggle)
        drawerToggle.syncState()
        // Tapping the navigation icon only opens the drawer; it never closes it.
        toolbar.setNavigationOnClickListener {
            if (!drawer_layout.isDrawerOpen(GravityCompat.START)) {
                drawer_layout.openDrawer(GravityCompat.START)
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawer_layout.closeDrawer(GravityCompat.START)
        drawerActionHandler.postDelayed(EmptyRunnable, DRAWER_CLOSE_DELAY_MS)
        return true
    }

    /**
     * Shows the rating prompt only when ratingHelper reports a supported version; otherwise the
     * broadcast is ignored.
     */
    private val broadcastRatingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (ratingHelper.isSupportedVersion()) {
                showRating()
            }
        }
    }

    /**
     * Ratings above 3 go straight to rateApp, so 3.5 rates the app while 3.0 opens the rating
     * dialog. On the low path the listener is removed first so further bar changes, including the
     * reset to zero, do not reopen the dialog.
     */
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        when (ratingBar.id) {
            R.id.ratingBar -> if (rating > 3) {
                ratingHelper.rateApp()
            } else {
                ratingBar.onRatingBarChangeListener = null
                AppUtils.showRatingDialog(this, this)
            }
        }
    }

    /**
     * Progress is zeroed before the listener is reattached, so this reset is not fed back into
     * onRatingChanged as a low rating.
     */
    override fun resetRating() {
        ratingBar.progress = 0
        ratingBar.onRatingBarChangeListener = this
    }

    /**
     * Clears the first-open notification info stored in prefs.
     */
    fun checkNotificationShouldShow() {
        prefs.clearNotifyInfoFirstOpen()
    }

    /**
     * Requires onCreate to have created billingProcessor.
     */
    protected fun startBillingAsyncTask() {
        billingProcessor.startTask()
    }
}
