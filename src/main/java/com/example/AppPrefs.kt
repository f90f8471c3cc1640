/*
 * Stores app settings and counters in the private SharedPreferences file "ChackAuto", which the
 * constructor opens through openPrefs. Reads go straight to prefs, each with its own default
 * value. Writes go through one shared editor and are mostly flushed asynchronously with apply,
 * while task and gibddCacheZeroTtl use commit. Setting task also pushes the new value to
 * taskSubject. Every accessor dereferences prefs or editor with !!, so openPrefs must have run
 * first.
 */
package com.example

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import io.reactivex.subjects.PublishSubject

class AppPrefs {
    private val taskSubject = PublishSubject.create<Int>()
    var task: Int
        get(): Int {
            return prefs!!.getInt("task", 0)
        }
        set(task) {
            // commit finishes the write before the subject emits, so a subscriber that reads task
            // sees the new value.
            prefs!!.edit().putInt("task", task).commit()
            taskSubject.onNext(task)
        }
    /**
     * Created once in openPrefs and shared by every setter, so puts collect on the same editor
     * until the next apply or commit.
     */
    private var editor: SharedPreferences.Editor? = null
    private var prefs: SharedPreferences? = null

    constructor(_context: Context) {
        openPrefs(_context)
    }

    var vinCameraInfo: Boolean
        get() = prefs!!.getBoolean("VinCameraInfo", true)
        set(on) {
            editor!!.putBoolean("VinCameraInfo", on).apply()
        }

    fun setAnalyticsOn(`val`: Boolean) {
        editor!!.putBoolean("AnalyticsOn", `val`).apply()
    }

    var count: Int
        get() = prefs!!.getInt("count", 0)
        set(count) {
            editor!!.putInt("count", count)
            editor!!.apply()
        }

    val entrances: Int
        get() = prefs!!.getInt("entrances", 0)

    val notifyInfoFirstOpen: Boolean
        get() = prefs!!.getBoolean("notify_info_first_open", true)

    fun getFirstPhoneCheck(): Boolean {
        return prefs!!.getBoolean(FIRST_PHONE_CHECK_KEY, false)
    }

    var gibddCacheZeroTtl: Boolean
        get() = prefs!!.getBoolean("gibdd_cache_zero_ttl", false)
        set(value) {
            editor!!.putBoolean("gibdd_cache_zero_ttl", value).commit()
        }

    fun openPrefs(_context: Context) {
        prefs = _context.getSharedPreferences(
            "ChackAuto",
            Context.MODE_PRIVATE
        )
        editor = prefs!!.edit()
    }

    fun setEaistoCheck(value: Boolean) {
        editor!!.putBoolean("isEaistoCheck", value).apply()
    }

    fun setCountSaved(countSaved: Int) {
        editor!!.putInt("count", countSaved)
        editor!!.apply()
    }

    // Increments the stored number of app entrances by one
    fun incrementEntrances() {
        // A missing key reads as 0, so the first call stores 1.
        val entrances = prefs!!.getInt("entrances", 0) + 1
        editor!!.putInt("entrances", entrances)
        editor!!.apply()
    }

    fun clearNotifyInfoFirstOpen() {
        editor!!.putBoolean("notify_info_first_open", false)
        editor!!.apply()
    }

    fun setProductPrice(productId: String, value: Int) {
        // Blank ids are skipped, but the key is built from the untrimmed id, so " ab " is stored
        // under " ab _price".
        val empty = productId.trim { it <= ' ' }
        if (!TextUtils.isEmpty(empty as CharSequence)) {
            editor!!.putInt(productId + "_price", value)
            editor!!.apply()
        }
    }

    fun markFirstPhoneCheckDone() {
        editor!!.putBoolean(FIRST_PHONE_CHECK_KEY, true)
        editor!!.apply()
    }

    fun getCookie(url: String): String {
        // Cookies are keyed by host only, so all paths on one host share one value. A host with
        // nothing saved yields an empty string, and a URL without a host throws on host!!.
        return prefs!!.getString("cookie:" + Uri.parse(url).host!!, "")!!
    }

    fun saveCookie(url: String, cookie: String?) {
        // A null cookie is stored as an empty string, which getCookie returns the same way as a
        // missing cookie.
        editor!!.putString("cookie:" + Uri.parse(url).host!!, cookie ?: "").apply()
    }

    fun getEosagoBoarding(): Boolean {
        return prefs!!.getBoolean("eosago_boarding", true)
    }

    fun setEosagoBoarding(completed: Boolean) {
        editor!!.putBoolean("eosago_boarding", completed).apply()
    }

    fun setEdtpBoarding(completed: Boolean) {
        editor!!.putBoolean("edtp_boarding", completed).apply()
    }

    fun getEdtpBoarding(): Boolean {
        return prefs!!.getBoolean("edtp_boarding", true)
    }


    companion object {
        private const val FIRST_PHONE_CHECK_KEY = "first_phone_check_open"
    }
}
