package com.example

/**
 * Told when a billing controller has its client.
 */
interface BillingReadyListener {
    fun onDataReceived(controller: BillingController)
}
