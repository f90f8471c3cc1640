/*
 * Shows the details of the fines passed in the intent as a list, and offers payment providers for
 * a fine when its payment action fires. The provider list comes from a script fetched with OkHttp,
 * stripped of comments and run inside the layout's WebView, whose JavaScript calls back through
 * FinesJsInterface. That callback pushes a FineMessage into messageSubject, and the subscription
 * in onCreate handles it on the main thread: it parses the JSON, drops excluded provider codes and
 * shows a dialog of FineAdapter rows. Tapping a row builds a script that submits a POST form with
 * the fine's fields, and WebActivity is started with it.
 */
package ru.tordalia.autoexpert.activity.gibdd

import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.support.v7.app.AlertDialog
import com.example.ApiResponse
import com.example.BaseMvpActivity
import com.example.FinesSection
import com.example.FineActionsItem
import com.example.ItemsAdapter
import com.example.ListItem
import com.example.Logger
import com.example.PayFineItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import ru.tordalia.autoexpert.activity.WebActivity
import ru.likemobile.checkauto.pro.R
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList

class FinesDetailsActivity: BaseMvpActivity() {
    
    /**
     * Built in onCreate and shut down in onDestroy; the provider rows in the dialog load their
     * images through it.
     */
    lateinit var picasso: Picasso
    lateinit var detailsAdapter: ItemsAdapter
    /**
     * Carries messages from the WebView's JavaScript thread to the UI thread. A PublishSubject
     * delivers only to current subscribers, so anything emitted before onCreate subscribes is not
     * replayed.
     */
    val messageSubject = PublishSubject.create<FineMessage>()
    
    /**
     * Passed as the onError handler of the messageSubject subscription, so an error ends that
     * subscription without crashing the activity.
     */
    private object IgnoringErrorHandler: Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ignoreError(throwable)
        }
        
        fun ignoreError(throwable: Throwable) {
            // Обработка ошибки проигнорирована
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContentView(R.layout.activity_shtraf_details)
        setToolbarTitle(getString(R.string.main_screen_menu_shtraf_details))
        
        picasso = Picasso.Builder(this).build()
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            findViewById<WebView>(R.id.webview).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        
        findViewById<RecyclerView>(R.id.shtraf_list).layoutManager = LinearLayoutManager(this)
        // Only action id 23 is handled, and any other id from ItemsAdapter is ignored. Its payload
        // is cast to FineActionsItem, so a different payload type for that id throws
        // ClassCastException.
        detailsAdapter = ItemsAdapter(this, picasso, object : ItemsAdapter.ActionListener {
            override fun onItemAction(actionId: Int, data: Any?) {
                when (actionId) {
                    // Выбор оплаты штрафа
                    23 -> loadPayAgents(data as FineActionsItem)
                }
            }
        })
        findViewById<RecyclerView>(R.id.shtraf_list).adapter = detailsAdapter
        
        val fines = intent.getParcelableExtra<ApiResponse>("extra_fines")
        // With no fines extra there is nothing to show, so the activity closes before JavaScript
        // is enabled and before the message subscription exists.
        if (fines == null) {
            finish()
            return
        }
        
        fillDetails(fines)
        
        // Needed for the javascript: URLs that loadPayAgents loads into this WebView to run at
        // all.
        findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        
        compositeDisposable.add(messageSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ message ->
                hideProgressDialog()
                
                // Removed once a message arrives, so the next payment action attaches a fresh
                // interface bound to its own fine.
                findViewById<WebView>(R.id.webview).removeJavascriptInterface("Fines")
                
                val providers = mutableListOf(
                    "rfibabk",
                    "mib",
                    "mts",
                    "moneta",
                    "vseplatezhi",
                    "psb"
                )
                
                // If the payload is malformed or is not a list, parsing throws and the message is
                // dropped without a dialog; the progress dialog has already been hidden above.
                val monet = try {
                    Gson().fromJson<List<PayFineItem>>(
                        message.message,
                        TypeToken.getParameterized(List::class.java, PayFineItem::class.java).type
                    ).filter { !providers.contains(it.code) }
                } catch (throwable: Exception) {
                    return@subscribe
                }
                
                val fineProviderLayout = LayoutInflater.from(this@FinesDetailsActivity)
                    .inflate(R.layout.gibdd_fine_provider_dialog, null, false)
                val recycler = fineProviderLayout.findViewById<RecyclerView>(R.id.recycler)
                recycler.layoutManager = LinearLayoutManager(this@FinesDetailsActivity)
                
                // The dialog is created before the adapter so that every row holder can dismiss it
                // when tapped.
                val dialog = AlertDialog.Builder(this@FinesDetailsActivity)
                    .setView(fineProviderLayout)
                    .create()
                
                recycler.adapter = FineAdapter(monet, message.finesPay, dialog)
                
                dialog.show()
            }, IgnoringErrorHandler))
    }
    
    override fun onDestroy() {
        picasso.shutdown()
        super.onDestroy()
    }
    
    /**
     * Shows progress, then requests the script with the current millisecond time as a query
     * parameter, so each request uses a distinct URL. The progress dialog is hidden here on
     * network failure, or by the messageSubject subscriber once data arrives.
     */
    private fun loadPayAgents(fine: FineActionsItem) {
        showProgressDialog(getString(R.string.loading_data), this)
        
        OkHttpClient.Builder().build()
            .newCall(Request.Builder()
                .url("${gibddUrl()}proxy/check/fines/payagents.js?t=${System.currentTimeMillis()}")
                .build())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread { hideProgressDialog() }
                }
                
                // OkHttp calls this on a background thread, so the body is read here and all
                // WebView work is posted to the UI thread.
                override fun onResponse(call: Call, response: Response) {
                    val body = response.body()
                    var payAgents: String? = null
                    if (body != null) {
                        payAgents = stripJsComments(body.string())
                    }
                    runOnUiThread {
                        findViewById<WebView>(R.id.webview).addJavascriptInterface(FinesJsInterface(fine), "Fines")
                        
                        if (payAgents != null) {
                            // The fetched script runs after appCheckFines is declared, so it can
                            // fill that object. Its payAgents field is then serialised and passed
                            // to Fines.onDataLoad, and a missing body calls onDataFailed instead.
                            findViewById<WebView>(R.id.webview).loadUrl("javascript:var appCheckFines={}; $payAgents Fines.onDataLoad(JSON.stringify(appCheckFines.payAgents));")
                        } else {
                            findViewById<WebView>(R.id.webview).loadUrl("javascript: Fines.onDataFailed('');")
                        }
                    }
                }
            })
    }
    
    private fun stripJsComments(js: String): String {
        var result = js
        while (true) {
            val positions = intArrayOf(
                result.indexOf("/* "),
                result.indexOf("// ")
            )
            val firstComment = minPositiveIndex(positions)
            if (firstComment == -1) break
            
            if (firstComment == positions[0]) {
                val end = result.indexOf("*/", firstComment + 2)
                if (end == -1) {
                    result = result.substring(0, firstComment)
                    break
                }
                result = result.substring(0, firstComment) + result.substring(end + 2, result.length)
                continue
            }
            
            if (firstComment == positions[1]) {
                val newLine = result.indexOf('\n', firstComment + 2)
                if (newLine == -1) {
                    result = result.substring(0, firstComment)
                    break
                }
                result = result.substring(0, firstComment) + result.substring(newLine + 1, result.length)
                continue
            }
        }
        return result
    }
    
    // Наименьший индекс, отличный от -1, или -1, если таких нет
    private fun minPositiveIndex(vals: IntArray): Int {
        // Starts from the largest value, then lowers it to the smallest value that is not -1.
        // Examples: [12, -1] gives 12, [12, 4] gives 4, and [-1, -1] gives -1.
        var largest = -1
        for (c in vals) if (c > largest) largest = c
        if (largest != -1) {
            for (i in vals.indices) {
                if (vals[i] != -1 && vals[i] < largest) {
                    largest = vals[i]
                }
            }
        }
        return largest
    }
    
    /**
     * FinesSection fills a fresh list, which then replaces the adapter's items.
     */
    private fun fillDetails(history: ApiResponse) {
        val historyItems = LinkedList<ListItem>()
        FinesSection(history).populate(this, historyItems)
        detailsAdapter.setItems(historyItems)
    }
    
    /**
     * Pairs the fine whose action started the load with the raw JSON text sent back by the page
     * script.
     */
    data class FineMessage(val finesPay: FineActionsItem, val message: String)
    
    inner class FinesJsInterface(private val finesItem: FineActionsItem) {
        
        /**
         * WebView calls JavascriptInterface methods on a background thread, so this only emits
         * into messageSubject and does no UI work itself.
         */
        @JavascriptInterface
        fun onDataLoad(message: String) {
            messageSubject.onNext(FineMessage(finesItem, message))
        }
        
        @JavascriptInterface
        fun onDataFailed(message: String) {
            // Ошибка загрузки данных провайдеров
        }
    }
    
    /**
     * Every holder in one dialog shares the same fine and dialog; only the bound PayFineItem
     * differs between rows.
     */
    inner class FineViewHolder(
        itemView: View,
        private val finesItem: FineActionsItem,
        private val dialog: AlertDialog
    ): RecyclerView.ViewHolder(itemView) {
        
        fun bind(payFineItem: PayFineItem) {
            val image: ImageView = itemView.findViewById(R.id.image)
            
            Logger.debug("Load image: %s", "${gibddUrl()}${payFineItem.pic}")
            
            // The provider's pic value is appended directly to gibddUrl(), so it is treated as a
            // path relative to that base.
            picasso.load("${gibddUrl()}${payFineItem.pic}")
                .into(image, PicassoCallback())
            
            itemView.setOnClickListener {
                // These extras may be absent, and jsString turns a null into the text "null".
                val regnum = intent.getStringExtra("extra_regnum")
                val regreg = intent.getStringExtra("extra_regreg")
                val regSts = intent.getStringExtra("extra_sts")
                
                // Builds a hidden jQuery form that POSTs to the provider's target with target
                // _blank. It carries the post date, number, sum, division, UIN, registration
                // fields, an optional provider-specific field and all fines as JSON. The form is
                // appended to #checkFinesContainer and submitted, so it needs $ and that element
                // on the page where it runs.
                val js = ("javascript: var payForm = $('<form />', {\n"
                        + "'class': 'hidden-block', \n"
                        + "'target': '_blank', \n"
                        + "'method': 'POST',\n"
                        + "'action': ${jsString(payFineItem.target)},\n"
                        + "});"
                        + "payForm.append($('<input />', {'name': 'postdate', 'value': " + jsString(SimpleDateFormat("dd/MM/yyyy").format(parsePostDate())) + "}));\n"
                        + "payForm.append($('<input />', {'name': 'postnum', 'value': " + jsString(finesItem.item.postNumber) + "}));\n"
                        + "payForm.append($('<input />', {'name': 'postsum', 'value': " + jsString(finesItem.item.sum) + "}));\n"
                        + "payForm.append($('<input />', {'name': 'divid', 'value': " + jsString(finesItem.item.division) + "}));\n"
                        + "payForm.append($('<input />', {'name': 'uin', 'value': " + jsString(finesItem.item.supplierBillId) + "}));\n"
                        + "payForm.append($('<input />', {'name': 'regnum', 'value': " + jsString(regnum) + "}));\n"
                        + (if (!payFineItem.addPName.isNullOrEmpty()) "payForm.append($('<input />', {'name': " + jsString(payFineItem.addPName) + ", 'value': " + jsString(payFineItem.addPValue) + "}));\n" else "")
                        + "payForm.append($('<input />', {'name': 'regreg', 'value': " + jsString(regreg) + "}));\n"
                        + "payForm.append($('<input />', {'name': 'reg', 'value': " + jsString(regSts) + "}));"
                        + "payForm.append($('<input />', {'type': 'hidden', 'name': 'allfines', 'value': " + jsString(Gson().toJson(finesItem.data)) + "}));"
                        + "payForm.appendTo($('#checkFinesContainer'));\n"
                        + "payForm.submit();"
                        + "")
                        
                // Keys the script by the page it is meant to run on; WebActivity receives the map
                // with the PAY argument type.
                val args = hashMapOf("https://xn--90adear.xn--p1ai/check/fines" to js)
                dialog.dismiss()
                WebActivity.startWithJsArguments(this@FinesDetailsActivity, WebActivity.ArgumentType.PAY, args)
            }
        }
        
        // Строковый литерал JavaScript с экранированием кавычек и HTML-символов
        private fun jsString(value: Any?): String = Gson().toJson(value.toString())
        
        /**
         * Tries day-first dd/MM/yyyy, then yyyy-MM-dd. A null or unparseable postDate falls back
         * to the current date, so the form always gets a date. The caller reformats the result as
         * dd/MM/yyyy, so a yyyy-MM-dd value is sent day first.
         */
        private fun parsePostDate(): Date {
            return try {
                SimpleDateFormat("dd/MM/yyyy").parse(finesItem.item.postDate)
            } catch (throwable: Throwable) {
                try {
                    SimpleDateFormat("yyyy-MM-dd").parse(finesItem.item.postDate)
                } catch (throwable: Throwable) {
                    Date()
                }
            }
        }
        
        /**
         * Only logs the outcome of each provider image load.
         */
        private inner class PicassoCallback : com.squareup.picasso.Callback {
            override fun onSuccess() {
                Logger.info("Picasso load success")
            }
            
            override fun onError() {
                Logger.info("Picasso load failed")
            }
        }
    }
    
    /**
     * Holds one row per provider left after the exclusion filter in onCreate; every holder it
     * creates gets the same fine and dialog.
     */
    inner class FineAdapter(
        private val data: List<PayFineItem>,
        private val finesItem: FineActionsItem,
        private val dialog: AlertDialog
    ): RecyclerView.Adapter<FineViewHolder>() {
        
        override fun onBindViewHolder(holder: FineViewHolder, position: Int) {
            holder.bind(data[position])
        }
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FineViewHolder {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.gibdd_find_provider_item, parent, false)
            return FineViewHolder(itemView, finesItem, dialog)
        }
        
        override fun getItemCount(): Int = data.size
    }
    
    /**
     * The script and image URLs are built on gibddUrl(). Its default ends in a slash, so callers
     * append paths without a leading one.
     */
    companion object {
        // The GIBDD site; the setting points it elsewhere, e.g. at a local server.
        fun gibddUrl(): String = System.getProperty("checkauto.gibdd.url", "https://xn--b1afk4ade.xn--90adear.xn--p1ai/")
    }
}
