/*
 * Builds the home screen's menu as a Single holding one fixed list. The list starts with a header,
 * then four fixed items, then up to two more items that depend on remote config flags.
 */
package ru.tordalia.autoexpert.ui.home

import android.arch.lifecycle.ViewModel
import com.example.HomeAction
import com.example.HomeEntry
import com.example.HomeHeaderItem
import com.example.HomeItem
import com.example.RemoteConfig
import io.reactivex.Single

import ru.likemobile.checkauto.pro.R

class HomeViewModel(private val remoteConfigProvider: RemoteConfig) : ViewModel() {
    fun getMenuItems(): Single<List<HomeEntry>> {
        val entries = ArrayList<HomeEntry>().apply {
            add(HomeHeaderItem())
            add(HomeItem(R.drawable.menu_ic_doc, R.string.main_screen_menu_vin, HomeAction.VIN))
            add(HomeItem(R.drawable.menu_ic_num, R.string.main_screen_menu_gosnum, HomeAction.GOSNUM))
            add(HomeItem(R.drawable.menu_ic_shtraf, R.string.main_screen_menu_shtraf, HomeAction.FEE))
            add(HomeItem(R.drawable.menu_ic_man, R.string.main_screen_menu_fssp, HomeAction.FSSP))
        }
        // The flags are read each time getMenuItems is called. With both flags on, the list holds
        // 7 entries (header, four fixed items, phone, outdoor). With both off, it holds 5. Phone
        // always comes before outdoor.
        with(remoteConfigProvider) {
            if (isPhoneNumberTabEnabled) {
                entries.add(
                        HomeItem(R.drawable.menu_ic_phone, R.string.main_screen_menu_telnum, HomeAction.TELNUM))
            }
            if (isOutdoorTabEnabled) {
                entries.add(HomeItem(R.drawable.menu_ic_car_red,
                        R.string.main_screen_menu_outdor_diagnistic,
                        HomeAction.OUTDOOR))
            }
        }
        // The list is built eagerly when getMenuItems is called, not on subscription. Single.just
        // then emits that same list to each subscriber.
        return Single.just(entries)
    }
}
