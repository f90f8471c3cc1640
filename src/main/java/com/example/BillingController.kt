/*
 * Holds the billing processor delivered by a load task and answers billing questions about it as
 * RxJava Singles. When the base class's task finishes, onResult pushes the processor into a
 * behavior subject, notifies the listener and clears the task reference. Every query and the
 * release step take the first value from that subject. Calls made before any processor arrives
 * wait for it, and later calls get the most recent one at once. Queries that return Boolean fall
 * back to false after five seconds.
 */
package com.example

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class BillingController(activity: Context, handler: BaseReportPresenter) : BaseBillingController(activity, handler), ReportResultListener {
    private var listener: BillingReadyListener? = null
    /**
     * Replays the latest processor to each new subscriber; it stays empty until onResult runs.
     */
    private val rxProcessor: BehaviorSubject<BillingProcessor> = BehaviorSubject.create()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns false when no processor has been delivered yet, so the activity result is not
        // handled here.
        return rxProcessor.value?.handleActivityResult(requestCode, resultCode, data) ?: false
    }

    override fun release() {
        // If no processor has arrived yet, the release waits until one is emitted; errors from the
        // subject are swallowed by IgnoreErrorConsumer.
        rxProcessor.take(1).subscribe(ReleaseAction, IgnoreErrorConsumer)
    }

    override fun onResult(billingProcessor: BillingProcessor) {
        rxProcessor.onNext(billingProcessor)
        listener?.onDataReceived(this)
        // Clearing the task lets a later startTask create a fresh load task, because a null task
        // has no RUNNING status.
        setTask(null)
    }

    override val queries: BillingQueries
        get() = BillingQueries(rxProcessor)

    private object ReleaseAction : Consumer<BillingProcessor> {
        override fun accept(billingProcessor: BillingProcessor) {
            billingProcessor.release()
        }
    }

    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(ignore: Throwable) {}
    }

    // Each query works on the first processor emitted by the subject
    @SuppressLint("CheckResult")
    class BillingQueries(val rxProcessor: Subject<BillingProcessor>) {

        val isReady: Single<Boolean>
            get() {
                // There is no subscribeOn here, so the check runs on the subscribing thread, or on
                // whichever thread later calls onNext; if no processor arrives within five seconds
                // the answer is false.
                return Single.create<Boolean> { subscriber ->
                    rxProcessor.take(1).subscribe(Consumer { processor ->
                        subscriber.onSuccess(processor.isInitialized)
                    })
                }.timeout(5, TimeUnit.SECONDS, Single.just(false))
            }

        fun getSkuDetails(productId: String): Single<SkuDetails> {
            return Single.create<SkuDetails> { subscriber ->
                rxProcessor.take(1).subscribe(Consumer { processor ->
                    val skuDetails = processor.getPurchaseListingDetails(productId)
                    if (skuDetails != null) {
                        subscriber.onSuccess(skuDetails)
                    } else {
                        // A missing listing becomes an error rather than a null success, and this
                        // Single has no timeout of its own.
                        subscriber.onError(NullPointerException())
                    }
                })
            }.subscribeOn(Schedulers.computation())
        }

        fun getSubscriptionDetails(productId: String): Single<SkuDetails> {
            return Single.create<SkuDetails> { subscriber ->
                rxProcessor.take(1).subscribe(Consumer { processor ->
                    val subscriptionDetails = processor.getSubscriptionListingDetails(productId)
                    if (subscriptionDetails != null) {
                        subscriber.onSuccess(subscriptionDetails)
                    } else {
                        subscriber.onError(NullPointerException())
                    }
                })
            }.subscribeOn(Schedulers.computation())
        }

        fun isProPurchased(proVersionProductId: String): Single<Boolean> {
            return Single.create<Boolean> { subscriber ->
                rxProcessor.take(1).subscribe(Consumer { processor ->
                    subscriber.onSuccess(processor.isPurchased(proVersionProductId))
                })
            }.subscribeOn(Schedulers.computation())
                .timeout(5, TimeUnit.SECONDS, Single.just(false))
        }

        /**
         * True only when the processor reports the id as subscribed and the id also appears in the
         * list of owned subscriptions.
         */
        fun hasSubscription(proVersionProductId: String): Single<Boolean> {
            return Single.create<Boolean> { subscriber ->
                rxProcessor.take(1).subscribe(Consumer { processor ->
                    subscriber.onSuccess(
                        processor.isSubscribed(proVersionProductId) &&
                                processor.listOwnedSubscriptions().contains(proVersionProductId)
                    )
                })
            }.subscribeOn(Schedulers.computation())
                .timeout(5, TimeUnit.SECONDS, Single.just(false))
        }

        /**
         * Starts the processor's subscribe flow for the given activity and reports its Boolean
         * result; a five-second timeout yields false.
         */
        fun checkSubscription(activity: Activity, subscrId: String): Single<Boolean> {
            return Single.create<Boolean> { subscriber ->
                rxProcessor.take(1).subscribe(Consumer { processor ->
                    subscriber.onSuccess(processor.subscribe(activity, subscrId))
                })
            }.subscribeOn(Schedulers.computation())
                .timeout(5, TimeUnit.SECONDS, Single.just(false))
        }
    }
}
