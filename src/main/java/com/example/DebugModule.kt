package com.example

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * One section of the debug menu: it makes its own view.
 */
abstract class DebugModule {
    abstract fun createView(inflater: LayoutInflater, parent: ViewGroup): View
}
