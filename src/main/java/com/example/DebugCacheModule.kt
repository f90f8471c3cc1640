/*
 * Debug drawer panel with one switch that toggles prefs.gibddCacheZeroTtl in inverted form: the
 * switch is on when the flag is false.
 */
package com.example

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import ru.likemobile.checkauto.pro.R

class DebugCacheModule(private val prefs: AppPrefs) : DebugModule() {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val module = inflater.inflate(R.layout.debug_cache_module, parent, false)
        val switch1 = module.findViewById<Switch>(R.id.dd_button_log)
        // Both lookups return the same dd_button_log view, so the checked state and the listener
        // that writes !isChecked back act on one switch.
        switch1.isChecked = !prefs.gibddCacheZeroTtl
        val switch: Switch = module.findViewById(R.id.dd_button_log)
        switch.setOnCheckedChangeListener { _, isChecked ->
            prefs.gibddCacheZeroTtl = !isChecked
        }
        return module
    }
}
