/*
 * History entry for a VIN lookup. Both key and label are the entry's VIN, so copying puts the VIN
 * on the clipboard and the length check in openItem measures it. The intent opens the VIN result
 * screen and passes the VIN as an extra under a string-resource key.
 */
package com.example

import android.content.Context
import android.content.Intent
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultActivity
import ru.likemobile.checkauto.pro.R

class VinHistoryItem(val entry: GosNumEntry) : HistoryItem() {

    override val key: String
        get() = entry.vin

    override val label: String
        get() = entry.vin

    override fun createIntent(activity: Context): Intent {
        val intent = Intent(activity, GibddVinResultActivity::class.java)
        intent.putExtra(activity.getString(R.string.vin_data_tag), entry.vin)

        return intent
    }
}
