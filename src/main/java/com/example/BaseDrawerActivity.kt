package com.example

import android.annotation.SuppressLint
import dagger.android.support.DaggerAppCompatActivity

/**
 * Base of the home screen with its navigation drawer; the component injects its members.
 */
@SuppressLint("Registered")
open class BaseDrawerActivity : DaggerAppCompatActivity()
