/*
 * Loads the disclaimer content and sends the user's accept or decline choice through
 * UserDataSource, with each call running on the IO scheduler via RxScheduler transformers. Results
 * reach the screen through LiveData: disclaimerLive holds the loaded content, acceptedLive or
 * declinedLive becomes true on success, the inherited isBusyLive is true while a call runs, and
 * retryLive receives a retry prompt on failure. Every subscription is added to the inherited
 * disposables. Fetching is gated by PolicyManager and guarded against overlapping requests by
 * inProgress.
 */
package com.lornenex.communicator.ui.disclaimer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.data.UserDataSource
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.policies.DisclaimerPolicy
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.tamarack.model.DisclaimerContent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles interactions for the disclaimer screen
 */
class DisclaimerViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: UserDataSource,
    private val policy: PolicyManager
) : AppViewModel(application, scheduler, analytics) {

    companion object {
        /**
         * Its tag is also passed to analytics when errors are recorded.
         */
        private val logger = AppLogger.get(this)
    }

    // LiveData
    val disclaimerLive: MutableLiveData<DisclaimerContent> = MutableLiveData()
    /**
     * Only ever set to true, so it stays null until an accept succeeds.
     */
    val acceptedLive: MutableLiveData<Boolean> = MutableLiveData()
    val declinedLive: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set only by fetchDisclaimer and cleared when a request ends, so at most one fetch runs at a
     * time.
     */
    private val inProgress = AtomicBoolean(false)

    /**
     * Fetch the disclaimer from the data source
     */
    fun fetchDisclaimer() {
        // When the policy denies GET, nothing is requested and no LiveData changes, so the screen
        // gets neither content nor a retry prompt.
        if (!policy.isPermitted(DisclaimerPolicy.FEATURE_TYPE, PolicyAction.GET)) {
            logger.w("fetchDisclaimer not permitted")
            return
        }

        logger.d("fetchDisclaimer: inProgress=${inProgress.get()}")
        // The atomic claim makes a second call during a running fetch return without subscribing;
        // a double tap therefore sends one request.
        if (inProgress.compareAndSet(false, true)) {
            disposables.add(
                dataSource.getDisclaimer()
                    .compose(scheduler.singleIo())
                    .doOnSubscribe { isBusyLive.value = true }
                    .doFinally {
                        // doFinally also runs on disposal, so the flag is cleared whichever way
                        // the request ends; a flag left set would skip every later fetch.
                        isBusyLive.value = false
                        inProgress.set(false)
                    }
                    .subscribe(
                        { disclaimerLive.value = it },
                        { thrown ->
                            analytics.recordError(logger.tag, "fetchDisclaimer error", thrown)
                            // The retry action re-enters fetchDisclaimer, so the policy check and
                            // the overlap guard apply again.
                            retryLive.value = Event(RetryInfo(R.string.disclaimer_retry_load_dialog_title) {
                                fetchDisclaimer()
                            })
                        }
                    )
            )
        }
    }

    fun acceptDisclaimer() {
        // Unlike fetching, there is no policy check or overlap guard, so each call starts a new
        // request.
        disposables.add(
            dataSource.acceptDisclaimer()
                .compose(scheduler.completableIo())
                .doOnSubscribe { isBusyLive.value = true }
                .doAfterTerminate {
                    // doAfterTerminate runs after success or error but not on disposal.
                    isBusyLive.value = false
                    inProgress.set(false)
                }
                .subscribe(
                    { acceptedLive.value = true },
                    { thrown ->
                        analytics.recordError(logger.tag,"acceptDisclaimer error", thrown)
                        // Retrying repeats the same accept request with its own dialog title.
                        retryLive.value = Event(RetryInfo(R.string.disclaimer_retry_accept_dialog_title) {
                            acceptDisclaimer()
                        })
                    }
                )
        )
    }

    fun declineDisclaimer() {
        disposables.add(
            dataSource.declineDisclaimer()
                .compose(scheduler.completableIo())
                .doOnSubscribe { isBusyLive.value = true }
                .doAfterTerminate {
                    isBusyLive.value = false
                    inProgress.set(false)
                }
                .subscribe(
                    { declinedLive.value = true },
                    { thrown ->
                        analytics.recordError(logger.tag, "declineDisclaimer error", thrown)
                        // Retrying repeats the decline request with its own dialog title.
                        retryLive.value = Event(RetryInfo(R.string.disclaimer_retry_decline_dialog_title) {
                            declineDisclaimer()
                        })
                    }
                )
        )
    }
}
