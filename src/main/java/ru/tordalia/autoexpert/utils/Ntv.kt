/*
 * Builds a string from the app's first signing certificate and a key decoded from a stored char
 * table, alongside native add and remove functions with the same parameters. addJava calls old()
 * to get the key, writes the number, then weaves key and signature characters together.
 */
package ru.tordalia.autoexpert.utils

import android.content.Context
import android.content.pm.PackageManager
import android.support.annotation.Keep
import com.example.EncodedCharTable

@Keep
object Ntv {

    @Synchronized
    external fun add(context: Context, random: Int): String

    @Synchronized
    external fun remove(context: Context, random: Int): String

    // Prefixes the number, then interleaves the decoded key with the chars of the first signature
    @Synchronized
    fun addJava(context: Context, random: Int): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        val bad = packageInfo.signatures.first().toChars()
        val good = old()
        val buffer = StringBuilder()

        buffer.append(random.toString())

        var i = 0
        // Worked example: with key "ab", signature chars "xyz" and random 7, the result is
        // "7axbyaz".
        bad.forEach { c ->
            buffer.append(good[i])
            buffer.append(c)

            // Wraps the key index to zero, so the key repeats when the signature is longer than
            // the key.
            i = if (i == good.lastIndex) {
                0
            } else {
                i + 1
            }
        }

        return buffer.toString()
    }

    // Shifts each letter of the stored table back by six, wrapping within the alphabet
    fun old(): String {
        val buffer = StringBuilder()
        EncodedCharTable.chars.forEach {
            if (Character.isLetter(it)) {
                // For example, 'g' (code 103) becomes 'a' (code 97); characters that are not
                // letters are copied unchanged.
                var antiCode = it.code - 6
                if (Character.isUpperCase(antiCode.toChar())) {
                    if (antiCode > 'Z'.code) antiCode -= 26
                    if (antiCode < 'A'.code) antiCode -= 26
                } else {
                    if (antiCode > 'z'.code) antiCode -= 26
                    if (antiCode < 'a'.code) antiCode -= -26
                }
                buffer.append(antiCode.toChar())
            } else {
                buffer.append(it)
            }
        }
        return buffer.toString()
    }

}
