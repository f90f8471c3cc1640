/*
 * Opening screen that asks SplashViewModel for start-up data, then hands off to the tutorial or
 * the main screen. onCreate attaches the observer to errorMessage before calling loadStartInfo. A
 * null value moves on at once. A text is first shown in a dialog, and the move happens when that
 * dialog is dismissed. Both paths end in proceedToNextScreen, which forwards the optional
 * open-screen extra and finishes this activity. The loading view runs from onResume until
 * onDestroy.
 */
package ru.tordalia.autoexpert.ui.splash

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.example.AppDialogs
import com.example.AppPrefs
import com.example.DialogCallback
import com.example.DialogConfig
import com.example.ThemedActivity
import com.example.ViewModelFactory
import com.example.WindowHelper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.tordalia.autoexpert.ui.home.MainScreenActivity
import ru.tordalia.autoexpert.ui.tutorial.TutorialActivity
import ru.tordalia.autoexpert.view.LoadingView
import ru.likemobile.checkauto.pro.R

class SplashActivity : ThemedActivity() {
    @Inject
    lateinit var vmFactory: ViewModelFactory
    @Inject
    lateinit var prefs: AppPrefs
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        WindowHelper.setup(this)

        val splashViewModel = ViewModelProviders.of(this, vmFactory)
                .get(SplashViewModel::class.java)

        splashViewModel.errorMessage.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                showErrorOrProceed(t)
            }

            fun showErrorOrProceed(errorMessage: String?) {
                if (errorMessage == null)
                    proceedToNextScreen()
                else
                    AppDialogs.show(this@SplashActivity, DialogConfig.DialogConfigBuilder()
                            .setCancelable(false)
                            .setMessage(errorMessage)
                            .setPositiveButtonText("Ок")
                            .build(),
                            object : DialogCallback {
                                override fun onDialogDismissed(dialog: DialogInterface?) {
                                    proceedToNextScreen()
                                }
                            })
            }

        })
        splashViewModel.loadStartInfo()
    }

    override fun onResume() {
        super.onResume()
        findViewById<LoadingView>(R.id.tvDownload_AS).startLoading()
    }

    override fun onDestroy() {
        findViewById<LoadingView>(R.id.tvDownload_AS).stopLoading()
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun proceedToNextScreen() {
        val intentHelper: Intent
        // The tutorial is chosen when the notifyInfoFirstOpen flag is set, otherwise the main
        // screen; TutorialActivity goes on to the main screen itself when done.
        if (prefs.notifyInfoFirstOpen) {
            intentHelper = Intent(this, TutorialActivity::class.java)
        } else {
            intentHelper = Intent(this, MainScreenActivity::class.java)
        }

        if (intent != null) {
            val intentExtra = intent.getExtras()
            // The open-screen argument is copied, as an int, only when the launching intent
            // carries it, so the requested screen passes through the splash.
            if (intentExtra != null && intentExtra.containsKey("argument_open_screen")) {
                intentHelper.putExtra("argument_open_screen",
                        intentExtra.getInt("argument_open_screen"))
            }
        }
        startActivity(intentHelper)
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }
}
