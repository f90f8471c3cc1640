/*
 * Sets up process-wide services when the application starts: multidex loading, crash reporting, a
 * default cookie store, the device id, Firebase, file logging through Timber, the global RxJava
 * error handler and push notifications. DaggerApplication injects prefsStore and globalLog during
 * super.onCreate(), so that call must come first, before globalLog is used further down. The
 * companion exposes the running instance and the device id to code that has no Context. It also
 * checks the pro purchase on demand.
 */
package ru.tordalia.autoexpert

import android.content.Context
import android.provider.Settings
import com.anjlab.android.iab.v3.BillingProcessor
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import android.support.multidex.MultiDex
import com.example.AppComponent
import com.example.AppLogTree
import com.example.AppProvidesModule
import com.example.BillingTools
import com.example.BuyEventTracker
import com.example.LogStore
import com.example.DaggerAppComponent
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import io.fabric.sdk.android.Fabric
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import javax.inject.Inject

class CheckAutoApp : DaggerApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate so that classes in secondary dex files can load during startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so the companion accessors, app and isProVersion, work from here on.
        instance = this
        val core = CrashlyticsCore.Builder().disabled(false).build()
        Fabric.with(this, Crashlytics.Builder()
                .core(core)
                .build())
        val cookieManager = CookieManager()
        // This becomes the default for the whole process, so java.net connections store and send
        // every cookie.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        CookieHandler.setDefault(cookieManager)
        // Read once here; AppUtils.sendSupportEmail reads it later and would throw if it were
        // still unset.
        Companion.deviceId = Settings.Secure.getString(contentResolver,
                Settings.Secure.ANDROID_ID)
        FirebaseApp.initializeApp(this)
        globalLog.deleteOldLogs()
        Timber.plant(globalLog.createLogTree())
        Timber.plant(AppLogTree)
        // Receives errors that RxJava cannot deliver to a subscriber, which would otherwise crash
        // the app.
        RxJavaPlugins.setErrorHandler(ErrorConsumer.instance)
        initHooks()
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()
        OneSignal.sendTag("app", packageName)
    }

    // Intentionally empty.
    private fun initHooks() {
    }

    lateinit var component: AppComponent
    @Inject
    lateinit var prefsStore: BuyEventTracker
    @Inject
    lateinit var globalLog: LogStore

    protected override fun applicationInjector(): AndroidInjector<out DaggerApplication> {

        val appComponent = DaggerAppComponent.builder()
                .appProvidesModule(AppProvidesModule(this))
                .build()
        return appComponent
    }

    companion object {
        lateinit var instance: CheckAutoApp

        val app: CheckAutoApp
            get() = instance

        lateinit var deviceId: String

        /**
         * Whether the pro version is bought, as the billing client reports it.
         */
        @JvmStatic
        fun isProVersion(): Boolean {
            // Each call builds a fresh processor with a null license key and a null handler, and
            // releases it right after the query, so nothing is kept between calls.
            val processor = BillingProcessor(instance, null, null)
            val purchased = processor.isPurchased(BillingTools.getProVersionProductId())
            processor.release()
            return purchased
        }
    }

}
