package com.example

import timber.log.Timber

/**
 * The app's own Timber tree, planted by CheckAutoApp beside the LogStore tree: writes to the system log.
 */
object AppLogTree : Timber.DebugTree()
