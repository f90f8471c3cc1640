/*
 * Home action row, where icon and title are resource ids and textAppearance -1 keeps the layout's
 * text style.
 */
package com.example

data class HomeItem
(val icon: Int, val title: Int, val action: HomeAction, val textAppearance: Int = -1) : HomeEntry()
