package com.example

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * The remote config values: defaults set by the app, values fetched from the config server and
 * activated later. A key without an activated value reads its default. The server's URL is the
 * setting "checkauto.remote_config.url" (a system property), else "remote_config" under the API's
 * base URL setting.
 */
class RemoteConfigStore private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()
    private val active = ConcurrentHashMap<String, String>()
    @Volatile
    private var fetched: Map<String, String>? = null

    fun setDefaults(values: Map<String, String>) {
        defaults.putAll(values)
    }

    fun getString(key: String): String? = active[key] ?: defaults[key]

    /**
     * Loads the server's values in the background; they apply after activateFetched. The cache
     * expiration is not kept: every call asks the server.
     */
    fun fetch(cacheExpirationSeconds: Long): Task<Void> = Tasks.call(EXECUTOR, Callable<Void> {
        fetched = download()
        null
    })

    /**
     * Returns false when there is nothing fetched since the last activation.
     */
    fun activateFetched(): Boolean {
        val values = fetched ?: return false
        fetched = null
        active.clear()
        active.putAll(values)
        return true
    }

    private fun download(): Map<String, String> {
        val connection = URL(configUrl()).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw java.io.IOException("Remote config answered " + connection.responseCode)
            }
            val json = JSONObject(connection.inputStream.bufferedReader(Charsets.UTF_8).readText())
            val values = HashMap<String, String>()
            for (key in json.keys()) {
                values[key] = json.getString(key)
            }
            return values
        } finally {
            connection.disconnect()
        }
    }

    private fun configUrl(): String = System.getProperty(URL_SETTING)
            ?: AutoExpertApi.baseUrl + "remote_config"

    companion object {
        const val URL_SETTING = "checkauto.remote_config.url"
        private const val TIMEOUT_MS = 5000
        private val EXECUTOR = Executors.newSingleThreadExecutor()
        private val instance = RemoteConfigStore()

        @JvmStatic
        fun getInstance(): RemoteConfigStore = instance
    }
}
