/*
 * Debug drawer panel that shows the Firebase instance ID token and copies it to the clipboard. It
 * starts an asynchronous instance ID request when the view is built, and on success the token is
 * posted into the firebase_iid TextView. The copy button reads whatever that TextView holds at
 * click time, so a click before the token arrives copies the layout's initial text.
 */
package com.example

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import ru.likemobile.checkauto.pro.R

class DebugFirebaseModule(private val prefs: AppPrefs) : DebugModule() {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val module: View =
            inflater.inflate(R.layout.debug_firebase_module, parent, false)

        // The callback keeps a reference to the inflated view so it can fill in the token later.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(FirebaseTokenCallback(module))
        module.findViewById<Button>(R.id.copy).setOnClickListener(CopyTokenClickListener(module))
        return module
    }

    private class FirebaseTokenCallback(private val root: View) : OnSuccessListener<InstanceIdResult> {
        override fun onSuccess(result: InstanceIdResult) {
            // Posting through the view runs the text update on the view's UI thread, whatever
            // thread delivered the result.
            root.post(Runnable {
                val tv: TextView = root.findViewById(R.id.firebase_iid)
                tv.text = result.token
            })
        }

    }

    private class CopyTokenClickListener(private val root: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            val clipboard = root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val label = "simple text"
            val tv: TextView = root.findViewById(R.id.firebase_iid)
            // "simple text" is only the clip's description label; the copied content is the
            // TextView text.
            val clip = ClipData.newPlainText(label, tv.text.toString())
            clipboard.setPrimaryClip(clip)
        }
    }
}
