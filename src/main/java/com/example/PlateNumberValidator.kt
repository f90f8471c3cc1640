package com.example

import android.widget.EditText
import ru.likemobile.checkauto.pro.R

/**
 * Checks the registration number typed on the plate screen. On failure the field shows the reason
 * as its error and false is returned.
 */
object PlateNumberValidator {

    // A letter, three digits, two letters and a region of two or three digits (А123ВС77). Only
    // the letters used on plates are accepted, in Cyrillic or their Latin look-alikes.
    private val plate = Regex("[АВЕКМНОРСТУХABEKMHOPCTYX]\\d{3}[АВЕКМНОРСТУХABEKMHOPCTYX]{2}\\d{2,3}", RegexOption.IGNORE_CASE)

    fun validateCarNumber(field: EditText): Boolean {
        val number = field.text.toString().replace(" ", "")
        when {
            number.isEmpty() -> field.error = field.context.getString(R.string.fail_gos_num)
            !plate.matches(number) -> field.error = field.context.getString(R.string.hint_gos_num_not_correct)
            else -> return true
        }
        return false
    }
}
