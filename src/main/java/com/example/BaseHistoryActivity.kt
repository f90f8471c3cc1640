/*
 * Shows saved check history as a list with one tab per source from the view model, and loads that
 * source's items whenever a tab is selected. onCreate wires up the view model, the adapter, the
 * swipe-to-delete helper and the tabs, then loads the first source directly. loadHistory keeps at
 * most one load running: it disposes the previous subscription, clears the list and shows the
 * empty-state text until results arrive. A tap on a row goes through openItem, which may ask for
 * confirmation before starting the item's own intent, and the copy button puts the item key on the
 * clipboard.
 */
package com.example

import android.arch.lifecycle.ViewModelProviders
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.tordalia.autoexpert.ui.history.HistoryViewModel
import ru.likemobile.checkauto.pro.R

/**
 * An activity that displays the history of checks, with one tab per [HistorySource].
 */
open class BaseHistoryActivity : BaseRxActivity() {

    /**
     * Must be assigned before onCreate reaches the view-model lookup, or the lateinit access
     * throws.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: HistoryViewModel

    lateinit var historyAdapter: HistoryAdapter

    /**
     * Handle to the current tab's load, kept apart from compositeDisposable so that switching tabs
     * cancels only this subscription.
     */
    private var historyDisposable: Disposable? = null

    /**
     * Each tab carries its HistorySource as its tag. Unselecting or reselecting a tab does
     * nothing, so tapping the current tab does not reload it.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            loadHistory(tab.tag as HistorySource)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * For VinHistoryItem the key passed to copyVin is the VIN.
     */
    protected val historyListener: HistoryAdapter.ItemListener = object : HistoryAdapter.ItemListener {
        override fun onCopyItem(item: HistoryItem) {
            copyVin(applicationContext, item.key)
        }

        override fun onItemClick(item: HistoryItem) {
            openItem(item)
        }
    }

    companion object {

        /**
         * Lives in the companion so callers can copy a value with any Context. It replaces the
         * primary clip and shows a short toast.
         */
        fun copyVin(context: Context, vin: String) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Source Text", vin)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Скопировано", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_check)
        setToolbarTitle(getString(R.string.checks_title))
        viewModel = ViewModelProviders.of(this@BaseHistoryActivity, viewModelFactory).get(HistoryViewModel::class.java)
        historyAdapter = createHistoryAdapter()
        if (supportActionBar != null) {
            supportActionBar!!.elevation = 0.0f
        }
        with(findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = historyAdapter
        }
        ItemTouchHelper(object : SwipeDeleteCallback(applicationContext) {
            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int
            ) {
                // removeItem takes the row at the swiped adapter position out of the list. Its
                // result goes to deleteItem on the loader of the currently selected tab, so a
                // swipe deletes from the source being shown.
                with((findViewById<RecyclerView>(R.id.recyclerView).adapter) as HistoryAdapter) {
                    val tabLayout = findViewById<TabLayout>(R.id.tlChecks_AMC)
                    val selectedTab = tabLayout.getTabAt(findViewById<TabLayout>(R.id.tlChecks_AMC).getSelectedTabPosition())
                    (selectedTab?.getTag() as HistorySource).loader.deleteItem(removeItem(viewHolder.adapterPosition))
                }
            }
        }).attachToRecyclerView(findViewById(R.id.recyclerView))

        // Tabs are added before the listener is attached, and TabLayout selects the first added
        // tab without a callback, so the first source is loaded explicitly below. first() throws
        // if the view model has no sources.
        setupTabs()

        val historyViewModel = viewModel
        loadHistory(historyViewModel.sources.first())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the adapter when the activity is destroyed.
        historyAdapter.clear()
    }

    /**
     * Subclasses may return their own adapter, but it must still be a HistoryAdapter because the
     * swipe callback casts to it.
     */
    open fun createHistoryAdapter(): HistoryAdapter {
        return HistoryAdapter(applicationContext, historyListener)
    }

    open fun openItem(item: HistoryItem) {
        // Labels of 15 characters or fewer show the warning dialog first and start only on
        // confirm. A 17-character label, for example, opens at once.
        if (item.label.length <= 15) showConfirmDialog { startActivity(item.createIntent((this@BaseHistoryActivity) as Context)) }
        else startActivity(item.createIntent((this@BaseHistoryActivity) as Context))
    }

    /**
     * The action runs only from the positive button, through ConfirmClickListener. The negative
     * button does nothing beyond the dialog's own dismissal.
     */
    fun showConfirmDialog(action: Function0<Unit>) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val message =
            "При запросе по номеру кузова ГИБДД РФ не предоставляет информации для расшифровки общих характеристик авто, истории владения и данных о ПТС. Все остальные источники проверки работают в штатном режиме."

        builder.setMessage(message)

        val positiveText =
            "Проверить"
        val negativeText =
            "Отмена"
        builder.setPositiveButton(positiveText, (ConfirmClickListener(action) as DialogInterface.OnClickListener))
        builder.setNegativeButton(negativeText, CancelClickListener)
        builder.show()
    }

    private fun loadHistory(source: HistorySource) {
        // Cancels a load still running for the previous tab, so its late result cannot overwrite
        // the new tab's list.
        historyDisposable?.dispose()
        historyAdapter.replaceItems(emptyList())
        findViewById<TextView>(R.id.noData_textView_activityMyCheck).setVisibility(View.VISIBLE)
        // Loads on the io scheduler and delivers on the main thread because the callbacks touch
        // views. The disposable is held both by compositeDisposable and by historyDisposable.
        with(viewModel.loadItems(source.mode)) {
            compositeDisposable.add(subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    if (items.isNotEmpty()) {
                        // Only a non-empty result hides the empty-state text. An empty list or an
                        // error keeps the text shown with no rows.
                        findViewById<TextView>(R.id.noData_textView_activityMyCheck).setVisibility(View.GONE)
                        historyAdapter.replaceItems(items.toMutableList())
                    } else {
                        findViewById<TextView>(R.id.noData_textView_activityMyCheck).setVisibility(View.VISIBLE)
                    }
                }, { throwable ->
                    findViewById<TextView>(R.id.noData_textView_activityMyCheck).setVisibility(View.VISIBLE)
                }).also { historyDisposable = it }
            )
        }
    }

    private fun setupTabs() {
        // Tab order follows the order of viewModel.sources. Each tab stores its source as the tag
        // that the tab and swipe handlers read back.
        for (source in viewModel.sources) {
            val tabLayout = findViewById<TabLayout>(R.id.tlChecks_AMC)
            val tab = findViewById<TabLayout>(R.id.tlChecks_AMC).newTab()
            tab.setText(resources.getText(source.title))
            tab.setTag(source)
            tabLayout.addTab(tab)
        }
        findViewById<TabLayout>(R.id.tlChecks_AMC).addOnTabSelectedListener(tabListener)
    }
}
