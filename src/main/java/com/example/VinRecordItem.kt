/*
 * History item for one VIN record, whose key and label are both the VIN. Its intent opens
 * GibddVinResultActivity with the VIN as an extra.
 */
package com.example

import android.content.Context
import android.content.Intent
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultActivity
import ru.likemobile.checkauto.pro.R

open class VinRecordItem(val record: VinRecord) : HistoryItem() {

    override val key: String
        get() = record.vin

    override val label: String
        get() = record.vin

    override fun createIntent(ctx: Context): Intent {
        val intent = Intent(ctx, GibddVinResultActivity::class.java)
        // The extra's key comes from a string resource, so the receiving screen has to read it
        // with the same resource.
        intent.putExtra(ctx.getString(R.string.vin_data_tag), record.vin)
        return intent
    }
}
