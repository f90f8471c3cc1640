package ru.tordalia.autoexpert.ui.home

import com.example.HomeAction
import com.example.HomeActionItem
import com.example.HomeEntry
import com.example.HomeHeaderItem
import com.example.RemoteConfig
import com.example.Single
import com.example.ViewModel

import ru.likemobile.checkauto.pro.R

/**
 * Builds the home screen list and reads the optional tab flags from remote config each time it is
 * called.
 */
class HomeViewModel(private val remoteConfigProvider: RemoteConfig) : ViewModel() {
    fun getMenuItems(): Single<List<HomeEntry>> {
        // The header comes first and then the four fixed actions. Insertion order is the order
        // they are displayed.
        val entries = ArrayList<HomeEntry>().apply {
            add(HomeHeaderItem())
            add(HomeActionItem(R.drawable.menu_ic_doc, R.string.main_screen_menu_vin, HomeAction.VIN))
            add(HomeActionItem(R.drawable.menu_ic_num, R.string.main_screen_menu_gosnum, HomeAction.GOSNUM))
            add(HomeActionItem(R.drawable.menu_ic_shtraf, R.string.main_screen_menu_shtraf, HomeAction.FEE))
            add(HomeActionItem(R.drawable.menu_ic_man, R.string.main_screen_menu_fssp, HomeAction.FSSP))
        }
        // The optional tabs go after the fixed ones, with phone before outdoor. With both enabled
        // the list holds 7 entries.
        with(remoteConfigProvider) {
            if (isPhoneNumberTabEnabled()) {
                entries.add(
                        HomeActionItem(R.drawable.menu_ic_phone, R.string.main_screen_menu_telnum, HomeAction.TELNUM))
            }
            if (isOutdoorTabEnabled()) {
                entries.add(HomeActionItem(R.drawable.menu_ic_car_red,
                        R.string.main_screen_menu_outdor_diagnistic,
                        HomeAction.OUTDOOR))
            }
        }
        // The list is built before this returns, so the flags are read at call time, not at
        // subscription.
        return Single.just(entries)
    }
}
