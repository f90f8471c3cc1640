/*
 * Gathers app-wide helpers in one singleton: RxJava adapters that turn a list of Singles into one
 * Observable, counters and a flag kept in the private preferences file named by PREF_SAVE_KEY, a
 * support mail composer, a rating dialog whose listener may call that composer, and notification
 * building. Every preference helper goes through getPrefs, so they all read and write the same
 * file. createServiceNotification feeds fixed arguments into buildNotification. On Android O and
 * later, buildNotification first asks ensureNotificationChannel for a channel id and builds
 * nothing if that yields null.
 */
package com.example

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.text.TextUtils
import android.widget.Toast
import ru.tordalia.autoexpert.CheckAutoApp
import ru.likemobile.checkauto.pro.R
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale

object AppUtils {

    /**
     * Button labels for the dialog built in showRatingDialog.
     */
    const val POSITIVE_BUTTON_TEXT_TAG = "Написать"
    const val NEGATIVE_BUTTON_TEXT_TAG = "Отмена"

    private const val PREF_SAVE_KEY = "prefs"
    private const val SUCCESS_COUNT_TAG = "SUCCESS_COUNT_TAG"
    private const val GENERAL_COUNT_TAG = "GENERAL_COUNT_TAG"
    private const val IS_GOING = "IS_GOING"

    /**
     * Subscribes to every Single at once and emits results in completion order. An error from any
     * source is held back until the others finish, and several errors arrive combined. An empty
     * list just completes with no items.
     */
    fun <T> mergeDelayErrors(lst: List<Single<T>>): Observable<T> {
        return Observable.mergeDelayError(lst.map { it.toObservable() })
    }

    /**
     * Subscribes to the Singles one after another, so items come out in list order. Errors are
     * likewise deferred until every source has run.
     */
    fun <T> concatDelayErrors(lst: List<Single<T>>): Observable<T> {
        return Observable.concatDelayError(lst.map { it.toObservable() })
    }

    fun isGoing(context: Context): Boolean {
        return getPrefs(context).getBoolean(IS_GOING, false)
    }

    /**
     * Only ever writes true, and no method here clears it. commit() writes synchronously and
     * blocks the caller.
     */
    fun setGoing(context: Context) {
        val editor = getPrefs(context).edit()
        editor.putBoolean(IS_GOING, true)
        editor.commit()
    }

    fun getSuccessCount(context: Context): Int {
        return getPrefs(context).getInt(SUCCESS_COUNT_TAG, 0)
    }

    fun getGeneralCount(context: Context): Int {
        return getPrefs(context).getInt(GENERAL_COUNT_TAG, 0)
    }

    /**
     * Reads the stored value, which is 0 when absent, and stores it plus one, so the first call
     * ever stores 1.
     */
    fun incrementSuccessCount(context: Context) {
        val editor = getPrefs(context).edit()
        editor.putInt(SUCCESS_COUNT_TAG, getSuccessCount(context) + 1)
        editor.commit()
    }

    /**
     * Builds the body from the device model, the OS release and the ANDROID_ID saved in
     * CheckAutoApp.onCreate. It then opens a chooser of mail handlers, which the mailto data
     * selects. CheckAutoApp.deviceId must already be set, or reading it throws.
     */
    fun sendSupportEmail(context: Context) {
        val brand = Build.MODEL
        val system = Build.VERSION.RELEASE
        val id = CheckAutoApp.deviceId
        val resources = context.getResources()

        // The version line traces as the version label, then "10.78", a dot and 1078, giving
        // "10.78.1078". The body opens with two blank lines before the App line.
        val message = String.format(Locale.getDefault(),
                "\n\n%s%s\n%s%s.%d\n%s%s\n%s%s\n%s%s\n\n%s",
                "App: ",
                resources.getString(R.string.email_suport_app_name),
                resources.getString(R.string.email_message_version_app),
                "10.78",
                1078,
                resources.getString(R.string.email_message_device_name), brand,
                resources.getString(R.string.email_message_device_os), system,
                resources.getString(R.string.email_message_device_id), id,
                resources.getString(R.string.email_message_last_words))

        val intent = Intent(Intent.ACTION_SENDTO)
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.tech_supp_subject))
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_STREAM, message)
        // Intent.setData clears the type set above, so the intent carries only the mailto URI,
        // which is what ACTION_SENDTO resolves against.
        intent.setData(Uri.parse("mailto:" + context.getString(R.string.autoexpert_mail)))

        try {
            context.startActivity(Intent.createChooser(intent,
                    context.getString(R.string.choose_mail_client)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context,
                    context.getString(R.string.mail_client_not_installed),
                    Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * The listener resets ratingResettable, when it is not null, for either outcome, and only on
     * dismissal also opens the support mail.
     */
    fun showRatingDialog(context: Context, ratingResettable: RatingResettable?) {
        DialogUtils.showConfirmDialog(context, DialogConfig.DialogConfigBuilder()
                .setMessage(context.getString(R.string.write_to_tech))
                .setNegativeButtonText(NEGATIVE_BUTTON_TEXT_TAG)
                .setPositiveButtonText(POSITIVE_BUTTON_TEXT_TAG)
                .build(), RatingDialogListener(ratingResettable, context))
    }

    fun getPrefs(context: Context):SharedPreferences  {
        val sharedPreferences = context.getSharedPreferences(PREF_SAVE_KEY,Context.MODE_PRIVATE)
        return sharedPreferences
    }

    private const val NOTIFICATION_TYPE_SERVICE = "service"

    /**
     * Fixed arguments: no tap intent, not ongoing and no sound. The number -2 fails the number >
     * -1 check, so no number is set, and "service" becomes the sub-text.
     */
    fun createServiceNotification(context: Context, text: String): Notification? {
        return buildNotification(context, R.drawable.ic_download, text, null, false, null,
                -2, NOTIFICATION_TYPE_SERVICE)
    }

    fun buildNotification(context: Context, smallIcon: Int, text: String,
                          intent: Intent?, ongoing: Boolean, uri: Uri?,
                          number: Int, subText: String?): Notification? {
        var notification: Notification? = null
        val channelId: String?
        channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ensureNotificationChannel(context) else ""
        if (channelId != null) {
            val title = context.getString(R.string.app_name)
            val builder = NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(smallIcon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setOngoing(ongoing)
            if (!TextUtils.isEmpty(subText)) {
                builder.setSubText(subText)
            }
            // Any negative value means no number: -1 and -2 are both skipped, while 0 and above
            // are set.
            if (number > -1) {
                builder.setNumber(number)
            }
            if (uri != null) {
                builder.setSound(uri)
            }
            if (intent != null) {
                // With FLAG_ONE_SHOT the PendingIntent can be sent once and is then cancelled.
                val pendingIntent = PendingIntent.getActivity(context, 0,
                        intent, PendingIntent.FLAG_ONE_SHOT)
                builder.setContentIntent(pendingIntent)
            }
            notification = builder.build()
        }
        return notification
    }

    // Registers the low-importance channel for service notifications and returns its id,
    // or null when no notification manager is available.
    @TargetApi(Build.VERSION_CODES.O)
    @Synchronized
    fun ensureNotificationChannel(context: Context): String? {
        val notificationManager: NotificationManager? = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val title = context.getString(R.string.app_name)
        // The id comes from the app name, so a name "X" gives "X service notify". Every call
        // therefore targets the same channel, and creating a channel whose id already exists does
        // not add a second one. @Synchronized makes concurrent callers take turns on the AppUtils
        // object.
        var channelId: String? = title + " service notify"
        val channel = NotificationChannel(
                channelId,
                title, NotificationManager.IMPORTANCE_LOW)
        channel.enableLights(true)
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel)
        } else {
            channelId = null
        }
        return channelId
    }


}
