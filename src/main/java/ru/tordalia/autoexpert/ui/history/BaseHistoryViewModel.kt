/*
 * Supplies the history screen's data sources. Each HistorySource pairs a title resource and a mode
 * number with a loader that reads and deletes items. Subclasses decide which sources exist through
 * createSources, and loadItems picks one by its mode. Mode 2 reads plate/VIN pairs through
 * gibddCacheDao, while mode 1 reads VIN records from vinSource, which is opened before and closed
 * after each access.
 */
package ru.tordalia.autoexpert.ui.history

import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModel

import com.example.HistoryItem
import com.example.HistoryLoader
import com.example.HistorySource
import com.example.VinDao
import com.example.VinHistoryItem
import com.example.VinRecordItem
import com.example.VinRecord
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.tordalia.autoexpert.db.HistoryDatabase
import ru.likemobile.checkauto.pro.R

abstract class BaseHistoryViewModel(
    val vinSource: VinDao,
    val historyDatabase: HistoryDatabase
) : ViewModel() {

    /**
     * createSources runs while this base class is being constructed, before any subclass field is
     * initialized, so an override must not read subclass state. The two factories below use only
     * this class's constructor properties, which are already assigned by then.
     */
    val sources: List<HistorySource> = createSources()

    companion object

    protected abstract fun createSources(): List<HistorySource>
    /**
     * Uses the first source whose mode equals i. If nothing matches, for example i = 3 when only
     * modes 1 and 2 exist, it returns a failed Single holding a NullPointerException rather than
     * throwing.
     */
    fun loadItems(i: Int): Single<List<HistoryItem>> {
        val sourceLoader = sources.firstOrNull { it.mode == i }?.loader
        return if (sourceLoader != null) {
            sourceLoader.loadItems()
        } else {
            Single.error(NullPointerException())
        }
    }

    // mode 2: plate number history
    fun createGosNumSource(): HistorySource {
        return HistorySource(
            R.string.history_source_gosnum, 2, object :
                HistoryLoader {
                @SuppressLint("CheckResult")
                override fun deleteItem(item: HistoryItem) {
                    // The delete runs on an io thread and the call returns immediately. The cast
                    // requires that the item came from this source's loadItems.
                    Single.fromCallable {
                        historyDatabase
                            .gibddCacheDao()
                            .remove((item as VinHistoryItem).entry)
                    }.subscribeOn(Schedulers.io())
                        .subscribe({}, {})
                }

                override fun loadItems(): Single<List<HistoryItem>> {
                    return historyDatabase
                        .gibddCacheDao()
                        .getAll()
                        .map { vinItems ->
                            vinItems.reversed().map {
                                // Because the list is reversed before wrapping, the last row that
                                // getAll returns is shown first.
                                VinHistoryItem(it)
                            }
                        }
                }
            })
    }

    // mode 1: VIN history
    fun createVinSource(): HistorySource {
        return HistorySource(
            R.string.history_source_vin,
            1, object :
                HistoryLoader {
                override fun loadItems(): Single<List<HistoryItem>> {
                    // No scheduler is set on this Single, so the open, read and close run on
                    // whichever thread subscribes.
                    return Single.create<List<HistoryItem>> { e ->
                        vinSource.open()
                        val all: List<VinRecord> = vinSource.getAll()
                        vinSource.close()
                        // Rows come in insertion order; the list shows the newest first.
                        e.onSuccess(all.reversed().map { item -> VinRecordItem(item) })
                    }
                }

                override fun deleteItem(item: HistoryItem) {
                    Single.fromCallable {
                        vinSource.open()
                        // The record is matched by the id taken from the VinRecordItem, so the
                        // cast requires an item produced by this loader.
                        vinSource.deleteById((item as VinRecordItem).record.id)
                        vinSource.close()
                    }.subscribeOn(Schedulers.io())
                        .subscribe({}, {})
                }
            })
    }
}
