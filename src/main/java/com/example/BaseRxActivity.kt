package com.example

import android.annotation.SuppressLint
import android.os.Bundle

@SuppressLint("Registered")
open class BaseRxActivity : BaseMvpActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dms.t(this)
    }

    override fun onDestroy() {
        // Pending subscriptions are dropped before teardown, so their callbacks never reach a
        // destroyed activity.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
