/*
 * Checks a car by its registration plate through a chain of fallbacks and shows what was found in
 * dialogs. A check first asks getUnofficialData. If that returns nothing or fails, it tries the
 * cached or fresh getCarInfo lookup. If that gives no VIN, the plate is pushed into gosNumSubject,
 * which leads to the RSA cache or to the web search screen, whose answer comes back through
 * onActivityResult. Dialog buttons post ActionEvents on the shared rxBus, and the bus subscription
 * routes them by action code back into these steps. A 60-second timer with a counter caps checks
 * at 30 per window.
 */
package com.example

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.support.v7.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ru.tordalia.autoexpert.activity.WebActivityVinSearchByGosnum
import ru.tordalia.autoexpert.db.HistoryDatabase
import ru.tordalia.autoexpert.dialogs.BaseDesignAppDialog
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultActivity
import ru.tordalia.autoexpert.ui.vin.VinActivity
import ru.likemobile.checkauto.pro.R

/**
 * Abstract base for the plate-check screen; addVinCheckAction, showErrorForCode and
 * loadRsaFromCache are open, so subclasses can change the found-dialog buttons, the error dialogs
 * and the RSA step.
 */
abstract class GosNumCheckActivity : BaseRxActivity(), MessageView {

    /**
     * These lateinit collaborators must be assigned before onCreate reaches its subscriptions and
     * before any check runs, otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var rxBus: RxBus
    lateinit var apiService: ReportClient
    lateinit var remoteConfigProvider: RemoteConfig
    lateinit var cacheProvider: VinHistoryRepository
    lateinit var gson: Gson
    lateinit var historyDatabase: HistoryDatabase

    /**
     * Carries a plate number to loadRsaFromCache on the main thread; requestCarInfo emits here
     * when the getCarInfo lookup yields no VIN.
     */
    private val gosNumSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Fed both by an RSA cache hit and by a fresh web-search result in onActivityResult, so each
     * path ends in the same showMessage call.
     */
    private val rsaResultSubject: PublishSubject<RSACacheEntry> = PublishSubject.create()

    /**
     * Checks started since the limit timer last finished; checkGosNum refuses new checks once it
     * reaches 30, and the timer's onFinish sets it back to 0.
     */
    private var requestCount = 0
    /**
     * Created in createLimitDialog during onCreate, so onDestroy and checkGosNum depend on
     * onCreate having run.
     */
    private lateinit var checkLimitTimer: CountDownTimer
    lateinit var checkLimitDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupCheckLayout must run before the listeners below can fire, because it creates
        // checkLimitDialog and checkLimitTimer, which checkGosNum uses.
        setContentView(R.layout.activity_gos_num)
        setToolbarTitle(getString(R.string.main_screen_menu_gosnum))

        setupCheckLayout()

        // Giving subscribe an error consumer keeps RxJava from routing an unhandled error to its
        // global handler.
        compositeDisposable.add(
            gosNumSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ gosnum ->
                    loadRsaFromCache(gosnum)
                }, SilentErrorConsumer)
        )

        compositeDisposable.add(
            rsaResultSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    showMessage(result.gosNum, result.vin, result.bodyNumber)
                }, SilentRsaErrorConsumer))

        // Routes dialog button presses by action code: 202 and 100 come from showBadCarInfoDialog,
        // 200 from addVinCheckAction and 201 from the found dialog's first button.
        compositeDisposable.add(
            rxBus.asObservable().subscribe {
                if (it is ActionButton.ActionEvent) {
                    if (it.action == 202) {
                        // The kartoteka button is only added when remote config enables it, so
                        // this branch runs only after that dialog offered it.
                        val kartotekaUrl = remoteConfigProvider.kartotekaUrl
                        AnalyticsTracker.trackEvent(this, "open_kartoteka_url", mapOf("url" to kartotekaUrl))
                        ExternalLinkOpener.openLink(this, kartotekaUrl)
                    }
                    if (it.action == 100) {
                        startActivity(Intent(this, VinActivity::class.java))
                        finish()
                    }
                    if (it.action == 200) {
                        val vin = it.extras.getString("vin")
                        val gosnum = it.extras.getString("gosNum")
                        // Saves the plate and VIN pair on Schedulers.single without waiting; the
                        // result screen below opens at once, and a missing extra skips the save.
                        compositeDisposable.add(
                            Single
                                .fromCallable {
                                    if (gosnum != null && vin != null) {
                                        historyDatabase.gibddCacheDao().save(
                                            GosNumEntry(gosnum, vin, System.currentTimeMillis())
                                        )
                                    }
                                }
                                .subscribeOn(Schedulers.single())
                                .subscribe(EmptyResultConsumer, EmptyErrorConsumer)
                        )
                        if (vin != null) {
                            GibddVinResultActivity.start(this, vin)
                        }
                    }
                    // Re-enters the fallback chain at the getCarInfo step for the plate stored in
                    // the found dialog's bundle.
                    if (it.action == 201) {
                        val gosnum = it.extras.getString("gosNum")
                        loadAvInfoFromCache(gosnum)
                    }
                }
            }
        )
        // The keyboard's search action and the check button both start the same check.
        findViewById<EditText>(R.id.etGosNum_AV).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                checkGosNum()
                return@setOnEditorActionListener true
            }
            false
        }

        findViewById<TextView>(R.id.tvCheck_AV).setOnClickListener {

            checkGosNum()

        }

    }

    override fun onDestroy() {
        // Stops the countdown so onTick and onFinish no longer touch the dialog or requestCount
        // after the screen is gone.
        checkLimitTimer.cancel()
        super.onDestroy()
    }

    /**
     * Starts one check: validates the plate, applies the 30-per-window limit, then asks
     * getUnofficialData and falls back to loadAvInfoFromCache when it has nothing.
     */
    private fun checkGosNum() {
        //Если гос номер введен не верно, ничего не делаем и дальше никуда не идем
        if (!PlateNumberValidator.validateCarNumber(findViewById<EditText>(R.id.etGosNum_AV))) return

        // With the limit at 30, the thirty-first check inside one timer window shows the countdown
        // dialog instead of sending a request.
        if (requestCount < 30) {
            requestCount++

            checkLimitTimer.start()

            loadingCallback.getLoadingDialog()
            val gosnum = findViewById<EditText>(R.id.etGosNum_AV).text.toString()

             compositeDisposable.add(
                 apiService.getUnofficialData(gosnum)
                .subscribe({ response ->

                    if (response?.data.isNullOrEmpty()) {

                        loadAvInfoFromCache(gosnum)

                    } else {

                        val responseBundle = Bundle()

                        // Entries are ordered newest first by their "date" strings, and the first
                        // entry's VIN, or an empty string if it has none, goes into the bundle for
                        // the 201 button.
                        val vin = response.data!!
                            .sortedWith(DateDescendingComparator())
                            .first()
                            .let {
                                // With data non-empty, the list of non-null maps always has a
                                // first entry, so the null case here can only come from a missing
                                // "vin" key.
                                val data = it?.get("vin") ?: ""
                                responseBundle.putString("vin", data)
                                data
                            }

                        responseBundle.putString("gosNum", gosnum)

                        // Sorting again gives the same first entry as above; its make, model, date
                        // and owner fields build the dialog text.
                        val data = response.data
                            ?.sortedWith (DateDescendingComparator())
                            ?.first()
                        val rezText = StringBuilder()

                        // Null or empty make and model are dropped before joining, so mark "Lada"
                        // with model "Vesta" gives "<b> Lada Vesta </b>", and with both missing
                        // only "<b> </b>" remains.
                        listOf(
                            "<b>",
                            data?.get("mark"),
                            data?.get("model"),
                            "</b>"
                        )
                            .filterNot { it.isNullOrEmpty() }
                            .joinTo(rezText, separator = " ")

                        rezText.append("<br/>")

                        rezText.append("Для данного автомобиля были найдены данные о владельце актуальные на")
                        rezText.append(" ").append(data?.get("date")).append(": ")

                        // Labels for each owner field that may be present; mapOf keeps this
                        // insertion order, so the labels appear in the text in this order.
                        val rezMap = mapOf(
                            "fio" to "ФИО владельца",
                            "birthday" to "дата рождения",
                            "phone" to "номер телефона",
                            "cost" to "стоимость авто по ДКП",
                            "gn" to "гос номер",
                            "sts" to "СТС",
                            "pts" to "ПТС")


                        // Keeps a label only when its field is non-blank after trimming, so data
                        // with fio and phone set appends "ФИО владельца, номер телефона".
                        rezMap.filterKeys { key -> data?.get(key)?.trim().orEmpty().isNotEmpty() }
                            .values
                            .joinTo(rezText, separator = ", ")

                        rezText.append(". Данные доступны в блоке \"Базы ГИБДД (неофиц)\"")
                            .append(". Если запрашиваемый Госномер сейчас находится на другом автомобиле, нажмите \"Запрос в базу ТО\" для дополнительного поиска.")



                        loadingCallback.hideLoadingDialog()

                        val rez = AppDialogData.Builder()
                            .setTitle("Найдены данные по владельцу этого авто")
                            .setLayout(R.layout.found_unoff_dialog)
                            .setText(Html.fromHtml(rezText.toString()))
                            .setFirstButton(
                                ActionButton("Запрос в базу ТО", 201, responseBundle))

                        // Adds the third button with action 200, which carries both the VIN and
                        // the plate for the bus handler.
                        addVinCheckAction(gosnum, vin, rezDialog = rez)

                        BaseDesignAppDialog.show(this, rez.build())
                    }
                }, { t ->
                    loadAvInfoFromCache(gosnum)
                }))

        } else {
            checkLimitDialog.show()
        }

    }

     open fun addVinCheckAction(gosNum: String, vin: String, rezDialog: AppDialogData.Builder) {
        // Both keys are read back by the action-200 branch in onCreate; the VIN may be the empty
        // string taken from the found entry.
        val extras = Bundle().apply {
            putString("vin", vin)
            putString("gosNum", gosNum)
        }
        rezDialog.setThirdButton(ActionButton("Проверить этот авто", 200, extras))
    }

     /**
      * Looks up the plate's cached getCarInfo response; a hit with a VIN shows the result
      * directly, while a hit without a VIN or a miss goes on to requestCarInfo.
      */
     private fun loadAvInfoFromCache(gosnum: String) {
        // Hides before requesting the loading dialog again, so a caller that already asked for
        // one, such as checkGosNum, does not leave an earlier one open.
        loadingCallback.hideLoadingDialog()
        loadingCallback.getLoadingDialog()
        compositeDisposable.add(
            cacheProvider
                .requestVin(gosnum, "gosnum_avinfo")
                .subscribe({ entry ->
                    Logger.log("avinfo cache for gosnum $gosnum found")
                    val baseResponse = gson.fromJson(entry.content, DiagnosticRequestResponse::class.java)
                    if (TextUtils.isEmpty(baseResponse.vin)) {
                        requestCarInfo(gosnum)
                    } else {
                        loadingCallback.hideLoadingDialog()
                        showDialog(gosnum, baseResponse.vin, baseResponse.diagnosticStart)
                    }
                }, {
                    Logger.log("avinfo cache for gosnum $gosnum not found")
                    requestCarInfo(gosnum)
                })
        )
    }

     /**
      * On a response with a VIN and a code other than 400 or 403, it caches the response and shows
      * it. Otherwise it records the code, caches 404 answers, and hands the plate to the RSA step.
      */
     private fun requestCarInfo(gosnum: String) {
        AnalyticsTracker.trackEvent(this, "GN_EAISTO_request")
        compositeDisposable.add(
            apiService.getCarInfo(gosnum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseResponse ->
                    loadingCallback.hideLoadingDialog()
                    if (baseResponse != null && !(baseResponse.code == 400 || baseResponse.code == 403) && !TextUtils.isEmpty(baseResponse.vin)) {
                        // cache the VIN for the gos number
                        cacheProvider.saveResponse(gosnum, "gosnum_avinfo",
                            ResponseData(gson.toJson(baseResponse), null, 200, "gosnum_avinfo"))
                        AnalyticsTracker.trackEvent(this, "GN_EAISTO_request_getData")
                        if (!isFinishing) {
                            loadingCallback.hideLoadingDialog()
                            showDialog(gosnum, baseResponse.vin, baseResponse.diagnosticStart)
                        }
                    } else {
                        if(baseResponse.code == 400) {
                            AnalyticsTracker.trackEvent(this, "GN_EAISTO_request_badNum400")
                        }else if(baseResponse.code == 404) {
                            // A 404 response has no VIN here, so when it is later read from the
                            // cache, loadAvInfoFromCache still calls requestCarInfo.
                            cacheProvider.saveResponse(gosnum, "gosnum_avinfo",
                                ResponseData(gson.toJson(baseResponse), null, 200, "gosnum_avinfo"))
                            AnalyticsTracker.trackEvent(this, "GN_EAISTO_request_notFound404")
                        }else if(baseResponse.code == 403) {
                            AnalyticsTracker.trackEvent(this, "GN_EAISTO_request_badLimit403")
                        }else if(baseResponse.code == 500) {
                            AnalyticsTracker.trackEvent(this, "GN_EAISTO_request_badAcc500")
                        }else {
                            AnalyticsTracker.trackEvent(this, "GN_EAISTO_request_failed")
                        }

                        // The RSA step is skipped while the activity is finishing, so no web
                        // screen is started from a closing one.
                        if (!isFinishing) {
                            gosNumSubject.onNext(gosnum)
                        }
                    }
                }, {
                    // A failed request only hides the loading dialog and does not go on to the RSA
                    // step.
                    AnalyticsTracker.trackEvent(this, "GN_EAISTO_request_failed")
                    loadingCallback.hideLoadingDialog()
                })
        )
    }

     /**
      * Maps result codes to user messages: 1 and 3 show the bad-car-info dialog, 2 and 4 ask for
      * the two kinds of captcha, 5 shows a timeout toast, and any other code only hides the
      * loading dialog.
      */
     open fun showErrorForCode(code: Int) {
         loadingCallback.hideLoadingDialog()

         if (code == 1) {
             showBadCarInfoDialog()
         }

         if (code == 2) {
             DialogUtils.showDialog(this, DialogConfig.DialogConfigBuilder()
                 .setMessage(getString(R.string.need_recaptcha))
                 .setPositiveButtonText("Ок").build(), DismissCaptchaListener)
         }

         if (code == 3) {
             showBadCarInfoDialog()
         }

         if (code == 4) {
             DialogUtils.showDialog(this, DialogConfig.DialogConfigBuilder()
                 .setMessage(getString(R.string.need_google_recaptcha))
                 .setPositiveButtonText("Ок").build(), DismissGoogleCaptchaListener)
         }

         if (code == 5) {
             DialogUtils.showToast(this, getString(R.string.rsa_site_timeout_error_message))
         }
    }

     /**
      * The value passed in is the plate number emitted by gosNumSubject; it keys the gosnum_rsa
      * cache and is handed to the web search screen on a miss.
      */
     open fun loadRsaFromCache(vin: String) {
        Logger.log("Check cache for rsa gosNum $vin")
        compositeDisposable.add(
            cacheProvider
                .requestVin(vin, "gosnum_rsa")
                .subscribe({ entry->
                    Logger.log("Cache for rsa gosNum $vin found")
                    val baseResponse = gson.fromJson(entry.content, RSACacheEntry::class.java)
                    loadingCallback.hideLoadingDialog()
                    rsaResultSubject.onNext(baseResponse)
                }, {
                    loadingCallback.hideLoadingDialog()
                    Logger.log("Cache for rsa gosNum $vin not found")
                    AnalyticsTracker.trackEvent(this@GosNumCheckActivity, "GN_RSA_request")
                    // The search screen's answer comes back through onActivityResult under
                    // WebActivityVinSearchByGosnum.REQUEST_CODE.
                    WebActivityVinSearchByGosnum.start(this@GosNumCheckActivity, vin)
                }))
    }

    /**
     * Offers going back to the VIN screen (action 100) and, when remote config enables it, the
     * kartoteka link (action 202), with a text matching which buttons are present.
     */
    private fun showBadCarInfoDialog() {
        val rez = AppDialogData.Builder()
            .setSuccessIcon(false)
            .setFirstButton(ActionButton(getString(R.string.bad_carinfo_dialog_btn_cancel)))
            .setThirdButton(ActionButton(getString(R.string.bad_carinfo_dialog_btn_vin), 100, Bundle.EMPTY))
        if (remoteConfigProvider.isKartotekaEnabled) {
            rez.setSecondButton(ActionButton(getString(R.string.bad_carinfo_dialog_btn_kartoteka), 202, Bundle.EMPTY))
            rez.setText(getString(R.string.bad_carinfo_dialog_text))
        } else {
            rez.setText(getString(R.string.bad_carinfo_dialog_text_old))
        }
        BaseDesignAppDialog.show(this, rez.build())
    }

    /**
     * Turns the web search result into either an error code or a cached RSACacheEntry; any non-OK
     * result is only counted as a cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loadingCallback.hideLoadingDialog()
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == WebActivityVinSearchByGosnum.REQUEST_CODE) {
                val result = data.getStringExtra("result")
                val gosnum = data.getStringExtra("gosnum")
                val resultBodyNumber = data.getBooleanExtra("resultBodyNumber", false)

                // Exact result strings are tested before the captcha test, so "error", "rsa
                // timeout" and "notfound" never reach it, while a result such as "bad captcha"
                // maps to code 4.
                if (result == "error") {
                    AnalyticsTracker.trackEvent(this, "GN_RSA_request_cancel")
                    showErrorForCode(1)
                } else if(result == "rsa timeout") {
                    AnalyticsTracker.trackEvent(this, "GN_RSA_request_cancel")
                    showErrorForCode(5)
                }else if(result == "notfound") {
                    AnalyticsTracker.trackEvent(this, "GN_RSA_request_notFound")
                    showErrorForCode(1)
                }else if (TextUtils.isEmpty(result) || (result?.contains("bad") == true && result?.contains("captcha") == true)) {
                    AnalyticsTracker.trackEvent(this, "GN_RSA_request_cancel")
                    showErrorForCode(4)
                } else {
                    AnalyticsTracker.trackEvent(this, "GN_RSA_request_getData")
                    if (!isFinishing) {
                        val cacheEntry = RSACacheEntry(gosnum, result, resultBodyNumber)
                        val json = gson.toJson(cacheEntry)
                        cacheProvider.saveResponse(gosnum, "gosnum_rsa",
                            ResponseData(json, null, 200, "gosnum_rsa"))
                        rsaResultSubject.onNext(cacheEntry)
                    }
                }
            } else {
                // An OK result without data, or for another request code, is treated like not
                // found.
                AnalyticsTracker.trackEvent(this, "GN_RSA_request_notFound")
                showErrorForCode(1)
            }
        } else {
            AnalyticsTracker.trackEvent(this, "GN_RSA_request_cancel")
        }
    }

    /**
     * The check layout is not focusable until it is tapped; a tap makes it focusable, moves focus
     * to it and opens the keyboard for the plate field.
     */
    private fun setupCheckLayout() {

        updateLayoutMargins()
        findViewById<LinearLayout>(R.id.llCheck_AV).isFocusable = false

        findViewById<LinearLayout>(R.id.llCheck_AV).setOnClickListener {
            findViewById<LinearLayout>(R.id.llCheck_AV).isFocusableInTouchMode = true
            findViewById<LinearLayout>(R.id.llCheck_AV).requestFocus()
            showSoftInput()
        }

        createLimitDialog()
    }

    /**
     * The dialog is built once and reused. Its message starts at 60 seconds and is refreshed each
     * second by the timer while it is showing.
     */
    private fun createLimitDialog() {
        checkLimitDialog = DialogUtils.getAlertDialog(this, DialogConfig.DialogConfigBuilder()
            .setMessage(formatTimeLeft(60 * 1000L))
            .setPositiveButtonText(getString(android.R.string.ok))
            .build(), DismissAlertListener).create()

        // Counts down 60 seconds in 1-second ticks; checkGosNum calls start on each accepted
        // check, and onFinish ends the window.
        checkLimitTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (checkLimitDialog.isShowing) {
                    checkLimitDialog.setMessage(formatTimeLeft(millisUntilFinished))
                }
            }

            // Closing the dialog and resetting the count lets the user send up to 30 new checks.
            override fun onFinish() {
                if (checkLimitDialog.isShowing) {
                    checkLimitDialog.dismiss()
                }
                requestCount = 0
            }
        }
    }

    private fun updateLayoutMargins() {
        val llParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        // The top margin is a fifth of the screen height minus 100 dp in pixels: 1920 px at
        // density 3 gives 384 - 300 = 84 px, and 800 px at density 2 gives a negative -40 px.
        val newMargin = size.y / 5
        llParams.setMargins(0, newMargin - (100 * resources.displayMetrics.density).toInt(), 0, 0)
        findViewById<LinearLayout>(R.id.llCheck_AV).layoutParams = llParams
    }

    private fun showSoftInput() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(findViewById(R.id.etGosNum_AV), InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Whole seconds by integer division, so 59 400 ms shows as 59.
     */
    private fun formatTimeLeft(millisUntilFinished: Long) = getString(R.string.gosnum_check_limit_dialog_text, millisUntilFinished / 1000)

    /**
     * Stored as JSON under gosnum_rsa and passed to showMessage; the serialized names fix the JSON
     * keys, so renaming the Kotlin properties does not change cached entries.
     */
    data class RSACacheEntry(@SerializedName("gosnum") val gosNum: String,
                             @SerializedName("vin") val vin: String,
                             @SerializedName("bodyNumber") val bodyNumber: Boolean)

    /**
     * Results and errors of the background history save are ignored.
     */
    private object EmptyResultConsumer : Consumer<Unit> {
        override fun accept(t: Unit?) {
            // NOP
        }
    }

    private object EmptyErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            // NOP
        }
    }

    /**
     * Only errors reaching the gosNumSubject and rsaResultSubject subscriptions land here, and
     * they are dropped.
     */
    private object SilentErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            // NOP
        }
    }

    private object SilentRsaErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            // NOP
        }
    }

    /**
     * Each of these dismiss listeners closes the dialog they are attached to and does nothing
     * else.
     */
    private object DismissAlertListener : DialogCallback {
        override fun onDialogDismissed(di: DialogInterface) {
            di.dismiss()
        }
    }

    // Newest entry first: compares the "date" strings in reverse order
    private class DateDescendingComparator : Comparator<Map<String, String>> {
        /**
         * Arguments are swapped for a descending order of plain string comparison; an entry
         * without a date sorts after dated ones, and the order matches time only if the date text
         * sorts that way.
         */
        override fun compare(o1: Map<String, String>, o2: Map<String, String>): Int {
            return compareValues(o2["date"], o1["date"])
        }
    }

    private object DismissCaptchaListener : DialogCallback {
        override fun onDialogDismissed(di: DialogInterface) {
            di.dismiss()
        }
    }

    private object DismissGoogleCaptchaListener : DialogCallback {
        override fun onDialogDismissed(di: DialogInterface) {
            di.dismiss()
        }
    }

    companion object
}
