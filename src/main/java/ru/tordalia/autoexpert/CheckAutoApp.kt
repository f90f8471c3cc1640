package ru.tordalia.autoexpert

import android.content.Context
import android.provider.Settings
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.example.AppComponent
import com.example.AppLogTree
import com.example.AppProvidesModule
import com.example.BuyEventTracker
import com.example.DaggerAppComponent
import com.example.LogStore
import com.example.dkg
import com.example.dmt
import com.example.dmu
import com.example.dnm
import com.example.dwl
import com.example.eag
import com.example.ezv
import com.example.fg
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import javax.inject.Inject

class CheckAutoApp : dmu() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        fg.h(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so CheckAutoApp.app is usable by everything later in onCreate.
        instance = this
        val core = CrashlyticsCore.Builder().disabled(false).build()
        dnm.a(this, Crashlytics.Builder()
                .core(core)
                .build())
        // Installs a process-wide default cookie handler that stores every cookie, for connections
        // that rely on CookieHandler.
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        CookieHandler.setDefault(cookieManager)
        // sendSupportEmail reads this lateinit value; reading it before onCreate throws
        // UninitializedPropertyAccessException.
        deviceId = Settings.Secure.getString(contentResolver,
                Settings.Secure.ANDROID_ID)
        eag.a(this)
        // globalLog is an injected lateinit and must already be set here, or this line throws.
        globalLog.deleteOldLogs()
        ezv.a(globalLog.createLogTree())
        ezv.a(AppLogTree)
        dwl.c(ErrorConsumer.instance)
        initHooks()
        dkg.be(this)
                .a(dkg.l.Notification)
                .cm(true)
                .ei()
        dkg.W("app", packageName)
    }

    // Intentionally empty.
    private fun initHooks() {
    }

    lateinit var component: AppComponent
    @Inject
    lateinit var prefsStore: BuyEventTracker
    @Inject
    lateinit var globalLog: LogStore

    /**
     * Returns a new component wired with a module built on this application.
     */
    protected override fun ajj(): dmt<out dmu> {

        val appComponent = DaggerAppComponent.builder()
                .appProvidesModule(AppProvidesModule(this))
                .build()
        return appComponent
    }

    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws.
         */
        lateinit var instance: CheckAutoApp

        val app: CheckAutoApp
            get() = instance

        lateinit var deviceId: String
    }

}
