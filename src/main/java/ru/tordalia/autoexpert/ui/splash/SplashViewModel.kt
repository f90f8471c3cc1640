/*
 * Loads start-up data for the splash screen and reports the outcome through errorMessage. Each
 * instance counts one entrance. loadStartInfo merges the delayed start-info request with a remote
 * config fetch under a ten-second timeout. On a response it stores the fields in prefs and
 * ReportClient, then posts either the info text or null. A failure also posts null, so the screen
 * moves on in that case too.
 */
package ru.tordalia.autoexpert.ui.splash

import android.arch.lifecycle.ViewModel
import com.example.ReportClient
import com.example.AppPrefs
import com.example.DiagnosticInfoResponse
import com.example.LiveEvent
import com.example.RemoteConfig
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class SplashViewModel(
        val prefs: AppPrefs,
        val api: ReportClient,
        private val remoteConfigProvider: RemoteConfig) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val errorMessage = LiveEvent<String>()

    init {
        // Runs once per view model instance, and the instance survives configuration changes, so a
        // rotation does not count again.
        prefs.incrementEntrances()
    }

    /**
     * The request sends the current count; the 1500 ms delay holds back the result for at least
     * that long even when the server answers sooner.
     */
    private fun fetchStartInfo(): Single<DiagnosticInfoResponse> = api
            .getStartInfo(prefs.count)
            .delay(1500L, TimeUnit.MILLISECONDS)

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun loadStartInfo() {
        remoteConfigProvider.fetchRemoteConfig()
        compositeDisposable.add(
                Observable.merge(
                        fetchStartInfo().toObservable(),
                        remoteConfigProvider
                                .fetchRemoteConfig()
                                .toObservable()
                )
                        .timeout(10L, TimeUnit.SECONDS)
                        .subscribe(
                                object : Consumer<Any> {
                                    override fun accept(t: Any?) {
                                        val response = t as DiagnosticInfoResponse
                                        api.entrances = response.task
                                        prefs.task = response.task
                                        api.sessionHash = null
                                        // The count goes up per response: a request made with
                                        // count 4 leaves 5 stored for the next start.
                                        prefs.count = prefs.count + 1
                                        prefs.setEaistoCheck(response.isEngageEaistoCheck())
                                        prefs.setAnalyticsOn(response.isEngageAnalytics())
                                        // A true status posts infoText to be shown before moving
                                        // on; false posts null so the splash proceeds at once.
                                        if (response.isStatus())
                                            errorMessage.setValue(response.infoText)
                                        else
                                            errorMessage.setValue(null)
                                    }
                                },
                                object : Consumer<Any> {
                                    override fun accept(t: Any?) {
                                        val error: Throwable = t as Throwable
                                        errorMessage.setValue(null)
                                    }

                                }
                        )
        )
    }
}
