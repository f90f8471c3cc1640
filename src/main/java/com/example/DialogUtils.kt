package com.example

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.ListAdapter
import android.widget.Toast

/**
 * The app's alert dialogs, built from a DialogConfig. The positive button confirms (onDialogConfirmed
 * for a ConfirmDialogCallback, else onDialogDismissed); the negative button dismisses.
 */
object DialogUtils {

    @JvmStatic
    fun showDialog(context: Context, config: DialogConfig, callback: DialogCallback?): AlertDialog =
            showDialog(context, config, null, callback)

    @JvmStatic
    fun showDialog(context: Context, config: DialogConfig, customTitle: View?, callback: DialogCallback?): AlertDialog {
        val builder = builder(context, config, callback)
        if (customTitle != null) builder.setCustomTitle(customTitle)
        return builder.show()
    }

    @JvmStatic
    fun show(context: Context, config: DialogConfig, callback: DialogCallback?): AlertDialog =
            showDialog(context, config, null, callback)

    @JvmStatic
    fun show(context: Context, message: String, title: String?, callback: DialogCallback?): AlertDialog =
            showDialog(context, DialogConfig.DialogConfigBuilder().setTitle(title).setMessage(message)
                    .setPositiveButtonText(context.getString(android.R.string.ok)).build(), null, callback)

    /**
     * Here the positive button carries the dialog's action (onDialogDismissed: write to support,
     * retry the report, buy) and the negative one only closes it (onDialogConfirmed).
     */
    @JvmStatic
    fun showConfirmDialog(context: Context, config: DialogConfig, callback: ConfirmDialogCallback): AlertDialog =
            AlertDialog.Builder(context)
                    .setTitle(config.title)
                    .setMessage(config.message)
                    .setCancelable(config.isCancelable)
                    .setPositiveButton(config.positiveButtonText) { dialog, _ -> callback.onDialogDismissed(dialog) }
                    .setNegativeButton(config.negativeButtonText) { dialog, _ -> callback.onDialogConfirmed(dialog) }
                    .show()

    @JvmStatic
    fun showListDialog(context: Context, config: DialogConfig, adapter: ListAdapter,
                       onItemClick: DialogInterface.OnClickListener, callback: DialogCallback?): AlertDialog =
            builder(context, config, callback).setAdapter(adapter, onItemClick).show()

    @JvmStatic
    fun showInputDialog(context: Context, config: DialogConfig, hint: String, callback: InputDialogCallback): AlertDialog {
        val input = EditText(context)
        input.hint = hint
        return AlertDialog.Builder(context)
                .setTitle(config.title)
                .setMessage(config.message)
                .setCancelable(config.isCancelable)
                .setView(input)
                .setPositiveButton(config.positiveButtonText) { dialog, _ -> callback.onInputConfirmed(dialog, input) }
                .setNegativeButton(config.negativeButtonText) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /** The builder of the dialog that showDialog shows, for a dialog shown later. */
    @JvmStatic
    fun getAlertDialog(context: Context, config: DialogConfig, callback: DialogCallback?): AlertDialog.Builder =
            builder(context, config, callback)

    @JvmStatic
    fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()

    /**
     * Opens the app's page in the store app, or in the browser when no store app is there.
     */
    @JvmStatic
    fun openStoreRating(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            ExternalLinkOpener.openLink(activity, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        }
    }

    private fun builder(context: Context, config: DialogConfig, callback: DialogCallback?): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context)
                .setTitle(config.title)
                .setMessage(config.message)
                .setCancelable(config.isCancelable)
        if (config.positiveButtonText != null) {
            builder.setPositiveButton(config.positiveButtonText) { dialog, _ ->
                when (callback) {
                    is ConfirmDialogCallback -> callback.onDialogConfirmed(dialog)
                    null -> dialog.dismiss()
                    else -> callback.onDialogDismissed(dialog)
                }
            }
        }
        if (config.negativeButtonText != null) {
            builder.setNegativeButton(config.negativeButtonText) { dialog, _ ->
                if (callback != null) callback.onDialogDismissed(dialog) else dialog.dismiss()
            }
        }
        return builder
    }
}
