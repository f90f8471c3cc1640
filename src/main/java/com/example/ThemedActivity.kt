package com.example

import android.annotation.SuppressLint
import dagger.android.support.DaggerAppCompatActivity

/**
 * Base of the splash screen: an AppCompat activity in the app's theme whose members the component injects.
 */
@SuppressLint("Registered")
open class ThemedActivity : DaggerAppCompatActivity()
