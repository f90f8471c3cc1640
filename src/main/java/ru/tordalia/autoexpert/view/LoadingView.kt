package ru.tordalia.autoexpert.view

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/**
 * A text view that, while loading, shows its text followed by dots that grow one by one
 * ("Загрузка", "Загрузка.", ... "Загрузка...") and start over.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

    private var baseText: CharSequence = ""
    private var dots = 0
    private var loading = false

    private val tick = object : Runnable {
        override fun run() {
            dots = (dots + 1) % 4
            text = baseText.toString() + ".".repeat(dots)
            postDelayed(this, STEP_MS)
        }
    }

    fun startLoading() {
        if (loading) return
        loading = true
        visibility = VISIBLE
        baseText = text
        dots = 0
        postDelayed(tick, STEP_MS)
    }

    fun stopLoading() {
        if (!loading) return
        loading = false
        removeCallbacks(tick)
        text = baseText
    }

    /** Back to the empty, hidden line that a card shows before its check starts. */
    fun reset() {
        stopLoading()
        text = ""
        setCompoundDrawables(null, null, null, null)
        visibility = GONE
    }

    companion object {
        private const val STEP_MS = 400L
    }
}
