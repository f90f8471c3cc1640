/*
 * Builds the list of history sources: the VIN and GosNum sources from the base class, plus one
 * source for phone checks and one for PDF reports. Each added source wraps a DAO and follows the
 * same pattern. Loading opens the DAO, reads every row, closes it and emits the rows as items in
 * reverse order. Deleting casts the item, deletes by record id on the IO scheduler and ignores the
 * outcome.
 */
package ru.tordalia.autoexpert.ui.history

import android.annotation.SuppressLint
import com.example.HistoryItem
import com.example.HistoryLoader
import com.example.HistorySource
import com.example.PhoneDao
import com.example.PhoneItem
import com.example.RecordItem
import com.example.ReportDao
import com.example.VinDao
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import ru.tordalia.autoexpert.db.HistoryDatabase
import ru.likemobile.checkauto.pro.R

class HistoryViewModel(
        vinSource: VinDao,
        historyDatabase: HistoryDatabase,
        val phoneDataSource: PhoneDao,
        val pdfReportDataSource: ReportDao) : BaseHistoryViewModel(vinSource, historyDatabase) {

    /**
     * The ids 3 and 4 given to the phone and PDF sources are the same numbers HistoryActivity's
     * adapter uses as view types for PhoneItem and RecordItem.
     */
    override fun createSources() = listOf(
            createVinSource(),
            createGosNumSource(),
            createPhoneSourceItem(),
            createPdfSourceItem()
    )

    private fun createPhoneSourceItem() = HistorySource(R.string.history_source_phone, 3, object : HistoryLoader {
        // The whole table is read while the DAO is open, and the DAO is closed before emitting. An
        // empty table yields an empty list, not an error. Newest rows come first.
        override fun loadItems() = Single.create<List<HistoryItem>> {
            phoneDataSource.open()
            val phones = phoneDataSource.all
            phoneDataSource.close()

            val historyItems = phones.reversed().map(::PhoneItem)
            it.onSuccess(historyItems)
        }

        @SuppressLint("CheckResult")
        override fun deleteItem(item: HistoryItem) {
            Single.fromCallable {
                val phoneItem = item as PhoneItem
                phoneDataSource.open()
                phoneDataSource.deleteById(phoneItem.record.id)
                phoneDataSource.close()
            }
                    .subscribeOn(Schedulers.io())
                    .subscribe(Consumer<Unit> { }, Consumer<Throwable> { })
        }
    })

    private fun createPdfSourceItem() = HistorySource(R.string.history_source_pdf, 4, object : HistoryLoader {
        // Mirrors the phone loader: the DAO is closed before emitting, an empty table gives an
        // empty list, and rows are reversed.
        override fun loadItems() = Single.create<List<HistoryItem>> {
            pdfReportDataSource.open()
            val reports = pdfReportDataSource.all
            pdfReportDataSource.close()

            val historyItems = reports.reversed().map(::RecordItem)
            it.onSuccess(historyItems)
        }

        @SuppressLint("CheckResult")
        override fun deleteItem(item: HistoryItem) {
            Single.fromCallable {
                val reportItem = item as RecordItem
                pdfReportDataSource.open()
                pdfReportDataSource.deleteById(reportItem.record.id)
                pdfReportDataSource.close()
            }
                    .subscribeOn(Schedulers.io())
                    .subscribe(Consumer<Unit> { }, Consumer<Throwable> { })
        }
    })

    companion object
}
