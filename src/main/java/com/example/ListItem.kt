/*
 * Defines the base type for entries of a list: each entry carries a mutable position and a type
 * number fixed by its subclass. A shared lookup turns registration operation codes into localized
 * text. Subclasses such as VehicleHistoryItem supply itemType. describeOperation needs no instance
 * and reads its strings through the Context passed to it, so the text follows whatever resources
 * that Context resolves.
 */
package com.example

import android.content.Context
import ru.likemobile.checkauto.pro.R

/**
 * Concrete items must override itemType, while position keeps its default until a caller assigns
 * it.
 */
abstract class ListItem {
    /**
     * Starts at 0 and nothing in this class changes it, so whoever places the item in a list must
     * set it if the value matters.
     */
    var position: Int = 0

    /**
     * Abstract so that each subclass fixes its own number; VehicleHistoryItem returns 3, for
     * example.
     */
    abstract val itemType: Int

    /**
     * describeOperation compares the whole string exactly, so a code must be two characters with
     * its leading zero: "05" resolves R.string.gibdd_history_operation_05, while "5" or " 05"
     * matches nothing. Each listed code maps to the resource whose name ends in that same code, so
     * adding a code means adding both a branch and a matching string resource. Codes left out of
     * the table, such as "10", "58", "60" or "99", fall to the else branch just like unknown
     * input. Each call looks up the string again through getString, so nothing is cached between
     * calls.
     */
    companion object {
        // Maps a registration operation code to its text; unknown codes give an empty string.
        fun describeOperation(ctx: Context, op: String): CharSequence = when (op) {
            "01" -> ctx.getString(R.string.gibdd_history_operation_01)
            "02" -> ctx.getString(R.string.gibdd_history_operation_02)
            "03" -> ctx.getString(R.string.gibdd_history_operation_03)
            "04" -> ctx.getString(R.string.gibdd_history_operation_04)
            "05" -> ctx.getString(R.string.gibdd_history_operation_05)
            "06" -> ctx.getString(R.string.gibdd_history_operation_06)
            "07" -> ctx.getString(R.string.gibdd_history_operation_07)
            "08" -> ctx.getString(R.string.gibdd_history_operation_08)
            "09" -> ctx.getString(R.string.gibdd_history_operation_09)

            "11" -> ctx.getString(R.string.gibdd_history_operation_11)
            "12" -> ctx.getString(R.string.gibdd_history_operation_12)
            "13" -> ctx.getString(R.string.gibdd_history_operation_13)
            "14" -> ctx.getString(R.string.gibdd_history_operation_14)
            "15" -> ctx.getString(R.string.gibdd_history_operation_15)
            "16" -> ctx.getString(R.string.gibdd_history_operation_16)
            "17" -> ctx.getString(R.string.gibdd_history_operation_17)

            "21" -> ctx.getString(R.string.gibdd_history_operation_21)
            "22" -> ctx.getString(R.string.gibdd_history_operation_22)
            "23" -> ctx.getString(R.string.gibdd_history_operation_23)
            "24" -> ctx.getString(R.string.gibdd_history_operation_24)
            "25" -> ctx.getString(R.string.gibdd_history_operation_25)

            "26" -> ctx.getString(R.string.gibdd_history_operation_26)
            "27" -> ctx.getString(R.string.gibdd_history_operation_27)
            "28" -> ctx.getString(R.string.gibdd_history_operation_28)
            "29" -> ctx.getString(R.string.gibdd_history_operation_29)
            "30" -> ctx.getString(R.string.gibdd_history_operation_30)
            "31" -> ctx.getString(R.string.gibdd_history_operation_31)
            "32" -> ctx.getString(R.string.gibdd_history_operation_32)
            "33" -> ctx.getString(R.string.gibdd_history_operation_33)
            "34" -> ctx.getString(R.string.gibdd_history_operation_34)
            "35" -> ctx.getString(R.string.gibdd_history_operation_35)
            "36" -> ctx.getString(R.string.gibdd_history_operation_36)
            "37" -> ctx.getString(R.string.gibdd_history_operation_37)
            "38" -> ctx.getString(R.string.gibdd_history_operation_38)
            "39" -> ctx.getString(R.string.gibdd_history_operation_39)
            "40" -> ctx.getString(R.string.gibdd_history_operation_40)
            "41" -> ctx.getString(R.string.gibdd_history_operation_41)
            "42" -> ctx.getString(R.string.gibdd_history_operation_42)
            "43" -> ctx.getString(R.string.gibdd_history_operation_43)
            "44" -> ctx.getString(R.string.gibdd_history_operation_44)
            "45" -> ctx.getString(R.string.gibdd_history_operation_45)
            "46" -> ctx.getString(R.string.gibdd_history_operation_46)
            "47" -> ctx.getString(R.string.gibdd_history_operation_47)
            "48" -> ctx.getString(R.string.gibdd_history_operation_48)
            "49" -> ctx.getString(R.string.gibdd_history_operation_49)
            "50" -> ctx.getString(R.string.gibdd_history_operation_50)
            "51" -> ctx.getString(R.string.gibdd_history_operation_51)
            "52" -> ctx.getString(R.string.gibdd_history_operation_52)
            "53" -> ctx.getString(R.string.gibdd_history_operation_53)
            "54" -> ctx.getString(R.string.gibdd_history_operation_54)
            "55" -> ctx.getString(R.string.gibdd_history_operation_55)
            "56" -> ctx.getString(R.string.gibdd_history_operation_56)
            "57" -> ctx.getString(R.string.gibdd_history_operation_57)

            "59" -> ctx.getString(R.string.gibdd_history_operation_59)

            "61" -> ctx.getString(R.string.gibdd_history_operation_61)
            "62" -> ctx.getString(R.string.gibdd_history_operation_62)
            "63" -> ctx.getString(R.string.gibdd_history_operation_63)
            "64" -> ctx.getString(R.string.gibdd_history_operation_64)
            "65" -> ctx.getString(R.string.gibdd_history_operation_65)
            "66" -> ctx.getString(R.string.gibdd_history_operation_66)
            "67" -> ctx.getString(R.string.gibdd_history_operation_67)
            "68" -> ctx.getString(R.string.gibdd_history_operation_68)
            "69" -> ctx.getString(R.string.gibdd_history_operation_69)

            "71" -> ctx.getString(R.string.gibdd_history_operation_71)
            "72" -> ctx.getString(R.string.gibdd_history_operation_72)
            "73" -> ctx.getString(R.string.gibdd_history_operation_73)
            "74" -> ctx.getString(R.string.gibdd_history_operation_74)
            "75" -> ctx.getString(R.string.gibdd_history_operation_75)
            "76" -> ctx.getString(R.string.gibdd_history_operation_76)
            "77" -> ctx.getString(R.string.gibdd_history_operation_77)
            "78" -> ctx.getString(R.string.gibdd_history_operation_78)

            "81" -> ctx.getString(R.string.gibdd_history_operation_81)
            "82" -> ctx.getString(R.string.gibdd_history_operation_82)
            "83" -> ctx.getString(R.string.gibdd_history_operation_83)
            "84" -> ctx.getString(R.string.gibdd_history_operation_84)

            "91" -> ctx.getString(R.string.gibdd_history_operation_91)
            "92" -> ctx.getString(R.string.gibdd_history_operation_92)
            "93" -> ctx.getString(R.string.gibdd_history_operation_93)
            "94" -> ctx.getString(R.string.gibdd_history_operation_94)
            "95" -> ctx.getString(R.string.gibdd_history_operation_95)
            "96" -> ctx.getString(R.string.gibdd_history_operation_96)
            "97" -> ctx.getString(R.string.gibdd_history_operation_97)
            "98" -> ctx.getString(R.string.gibdd_history_operation_98)

            else -> ""
        }
    }
}
