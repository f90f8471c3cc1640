/*
 * Abstract screen where a VIN or body number is typed or scanned, validated, and handed to
 * subclasses through onVinConfirmed. A check starts from the IME search action or the check
 * button; the camera activity's result only fills the field. A valid value is first sent to
 * api.getUnofficialData. If records come back, a dialog summarises the newest one, and its
 * Continue button carries action 100, which the rxBus subscription turns into onVinConfirmed.
 * Otherwise, or on error, the value is confirmed directly. All subscriptions go into
 * compositeDisposable, which the base class clears in onDestroy.
 */
package com.example

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import ru.tordalia.autoexpert.dialogs.BaseDesignAppDialog
import ru.tordalia.autoexpert.ui.camera.CameraActivity
import ru.likemobile.checkauto.pro.R
import java.util.Comparator
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

abstract class VinCheckActivity : BaseRxActivity() {

    open lateinit var api: ReportClient
    lateinit var preferenceManager: AppPrefs

    /**
     * These getters call findViewById on every access, so they work only after setContentView has
     * run in onCreate.
     */
    private val etVin_AV: EditText get() = findViewById(R.id.etVin_AV)
    private val camera_icon: View get() = findViewById(R.id.camera_icon)
    private val llCheck_AV: LinearLayout get() = findViewById(R.id.llCheck_AV)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vin)

        setToolbarTitle("Проверка по vin/№ кузова")

        // This runs after setContentView because it looks up llCheck_AV.
        adjustCheckLayoutMargins()

        // Focus in touch mode is enabled before requestFocus, so a tap both focuses the field and
        // asks for the soft keyboard.
        findViewById<EditText>(R.id.etVin_AV).setOnClickListener {
            etVin_AV.isFocusableInTouchMode = true;
            etVin_AV.requestFocus();
            showKeyboard()
        }

        // Only IME_ACTION_SEARCH is consumed (true); other editor actions return false and keep
        // their default handling.
        findViewById<EditText>(R.id.etVin_AV).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                checkVin()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<TextView>(R.id.tvCheck_AV).setOnClickListener { _ ->
            checkVin()
        }

        // Only ActionEvent with code 100, the code set by addContinueAction, confirms the VIN
        // carried in its extras; other events are ignored.
        compositeDisposable.add(rxBus.asObservable()
                .subscribe({ action ->
                    if (action is ActionButton.ActionEvent) {
                        val vin = action.extras.getString("vin")
                        when (action.action) {
                            100 -> {
                                onVinConfirmed(vin)
                            }
                        }
                    }
                }, IgnoreErrorConsumer))

        camera_icon.setOnClickListener {
            // The camera opens only when the permission is granted; request code 1000 is the one
            // onActivityResult checks.
            RxPermissions(this).request(Manifest.permission.CAMERA).subscribe { permission ->
                if (permission) {
                    val cameraIntent = Intent(this, CameraActivity::class.java)
                    startActivityForResult(cameraIntent, 1000)
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // vinCameraInfo acts as a one-shot flag: the recognition warning appears after the first
        // scan only, is then switched off, and the error is cleared after 3000 ms.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            val vin = data.getStringExtra("vin")
            etVin_AV.setText(vin)
            if (preferenceManager.vinCameraInfo) {
                etVin_AV.setError("Не забудьте проверить распознанный VIN", null)
                etVin_AV.requestFocusFromTouch()
                preferenceManager.vinCameraInfo = false
                etVin_AV.postDelayed({
                    etVin_AV.error = null
                }, TimeUnit.SECONDS.toMillis(3))
            }
        }
    }

    /**
     * A loading dialog is hidden in both callbacks, so every path that passes validation ends in
     * either the result dialog or onVinConfirmed.
     */
    private fun checkVin() {
        val vin = etVin_AV.text.toString()
        if (validateVin(vin)) {
            loadingCallback.loadingDialog
            compositeDisposable.add(
                api.getUnofficialData(vin)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        loadingCallback.hideLoadingDialog()
                        val data = result?.data
                        if (data != null && data.isNotEmpty()) {
                            val builder = StringBuilder()
                            // DateComparator sorts by "date" descending as plain string
                            // comparison, and first() takes the top record; data is non-empty
                            // here, so first() cannot throw.
                            val first = data.sortedWith(DateComparator()).first()
                            // Missing or empty mark/model entries are dropped, so the join never
                            // doubles spaces, e.g. "<b> Lada Vesta </b>".
                            listOf(
                                "<b>",
                                first["mark"],
                                first["model"],
                                "</b>"
                            ).filterNot { it.isNullOrEmpty() }.joinTo(builder, " ")
                            builder.append("<br/>")
                            builder.append("Для данного автомобиля были найдены данные о владельце актуальные на ${first["date"]}: ")
                            // mapOf keeps insertion order, so the labels of non-blank fields are
                            // listed in this fixed order, e.g. only fio and phone give "ФИО
                            // владельца, номер телефона".
                            val inputMap = mapOf(
                                "fio" to "ФИО владельца",
                                "birthday" to "дата рождения",
                                "phone" to "номер телефона",
                                "cost" to "стоимость авто по ДКП",
                                "gn" to "гос номер",
                                "sts" to "СТС",
                                "pts" to "ПТС"
                            ).filterKeys { !first[it]?.trim().isNullOrEmpty() }
                            inputMap.values.
                                    joinTo(builder, ", ")
                            builder.append(". Данные доступны в блоке \"Базы ГИБДД (неофиц)\"")
                            val rezDialog = AppDialogData.Builder()
                                    .setTitle("Найдены данные по владельцу этого авто")
                                    .setLayout(R.layout.found_unoff_dialog)
                                    .setText(Html.fromHtml(builder.toString()))

                            addContinueAction(vin, rezDialog)
                            BaseDesignAppDialog.show(this, rezDialog.build())
                        } else {
                            onVinConfirmed(vin)
                        }
                    }, {
                        loadingCallback.hideLoadingDialog()
                        onVinConfirmed(vin)
                    }))
        }
    }

    /**
     * Open so subclasses can change the dialog's continue button; the default uses action code 100
     * and a "vin" extra, matching what the rxBus subscription reads.
     */
    open fun addContinueAction(vin: String, rezDialog: AppDialogData.Builder) {
        val extraBundle = Bundle()
        extraBundle.putString("vin", vin)
        rezDialog.setThirdButton(ActionButton("Продолжить", 100, extraBundle))
    }

    private fun adjustCheckLayoutMargins() {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        // Top margin is a third of the screen height minus 64 dp in pixels, e.g. 1920 px height at
        // density 3 gives 640 − 192 = 448 px.
        params.setMargins(0, size.y / 3 - (64 * resources.displayMetrics.density).toInt(), 0, 0)
        llCheck_AV.layoutParams = params
    }

    private fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etVin_AV, InputMethodManager.SHOW_IMPLICIT)
    }

    // Trimming drops every character up to and including the space
    fun validateVin(vinString: String): Boolean {
        // The trim removes leading and trailing characters up to and including the space. Checks
        // run in order: empty, contains uppercase "O", then the character set. Each failure sets
        // its own error on the field and returns false; e.g. " ab-12 " passes, while "XTAO1" fails
        // the "O" check.
        if (!vinString.trim { it <= ' ' }.isEmpty()) {
            if (!vinString.trim { it <= ' ' }.contains("O")) {
                if (matchesPattern("[a-zA-Z0-9- ]+", vinString.trim { it <= ' ' })) {
                    return true
                } else {
                    etVin_AV.error = getString(R.string.hint_number_vin_not_correct)
                }
            } else {
                etVin_AV.error = getString(R.string.hint_number_car_o)
            }
        } else {
            etVin_AV.error = getString(R.string.fail_vin)
        }
        return false
    }

    /**
     * Pattern.matches requires the whole input to match, not just a part; the pattern is compiled
     * on each call.
     */
    private fun matchesPattern(regex: String, input: String): Boolean {
        val p = Pattern.compile(regex)
        val m = p.matcher(input)
        return m.matches()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only the positive button runs action; the negative button's listener does nothing, leaving
     * AlertDialog's own dismissal.
     */
    fun showNotFoundDialog(action: () -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("При запросе по номеру кузова ГИБДД РФ не предоставляет информации для расшифровки общих характеристик авто, истории владения и данных о ПТС. Все остальные источники проверки работают в штатном режиме.")
        builder.setPositiveButton("Проверить") { _, _ ->
            action()
        }
        builder.setNegativeButton("Отмена", NoOpClickListener)
        builder.show()
    }

    object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }

    /**
     * Subclass hook, reached when no records are found, when the lookup fails, or via action 100
     * from the result dialog.
     */
    abstract fun onVinConfirmed(vin: String)

    companion object

    // Newest "date" first
    class DateComparator : Comparator<Map<String, String>> {
        override fun compare(o1: Map<String, String>, o2: Map<String, String>): Int {
            return compareValues(o2["date"], o1["date"])
        }
    }

    /**
     * Used as the rxBus onError handler so that an error ends the subscription quietly instead of
     * going to RxJava's default handler for missing onError.
     */
    object IgnoreErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(error: Throwable) {
            //ignore
        }
    }
}
