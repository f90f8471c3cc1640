/*
 * Base activity that runs Dagger Android injection right after super.onCreate and clears the
 * shared compositeDisposable before super.onDestroy.
 */
package com.example

import android.annotation.SuppressLint
import android.os.Bundle
import dagger.android.AndroidInjection

@SuppressLint("Registered")
open class BaseRxActivity : BaseMvpActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
