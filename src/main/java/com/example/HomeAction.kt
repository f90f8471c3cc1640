/*
 * Actions on the home list, and ActionNavigator opens one screen for each.
 */
package com.example

enum class HomeAction {
    VIN,
    GOSNUM,
    FEE,
    FSSP,
    TELNUM,
    OUTDOOR
}
