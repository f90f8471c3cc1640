/*
 * Opens the GIBDD details screen for one VIN: start builds an intent from the calling activity,
 * stores the VIN under the vin_data_tag string key, and launches it.
 */
package ru.tordalia.autoexpert.ui.gibdd

import android.content.Intent

import com.example.BaseMvpActivity
import com.example.GibddDetailsScreen

import ru.likemobile.checkauto.pro.R

class GibddVinResultActivity : GibddDetailsScreen() {

    companion object {
        fun start(gosNumActivity: BaseMvpActivity, vin: String) {
            val intent = Intent(gosNumActivity, GibddVinResultActivity::class.java)
            intent.putExtra(gosNumActivity.getString(R.string.vin_data_tag), vin)
            gosNumActivity.startActivity(intent)
        }
    }

}
