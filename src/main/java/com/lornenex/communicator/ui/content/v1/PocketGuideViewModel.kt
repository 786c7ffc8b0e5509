/*
 * Loads the pocket guide from BundleDataSource using the scheduler's IO composition. It publishes
 * the result to dataLive or the failure to errorLive, both observed by PocketGuideActivity.
 */
package com.lornenex.communicator.ui.content.v1

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.data.BundleDataSource
import com.lornenex.communicator.domain.content.PocketGuideFile
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.utility.RxScheduler
import java.util.concurrent.atomic.AtomicBoolean

class PocketGuideViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: BundleDataSource)
    : AppViewModel(application, scheduler, analytics) {

    val dataLive = MutableLiveData<PocketGuideFile>()
    val errorLive = MutableLiveData<Throwable>()

    private val inProgress = AtomicBoolean(false)

    fun getPocketGuide() {
        // compareAndSet lets only one extraction run at a time, and calls made while one is
        // pending are dropped. doFinally clears the flag on success, error or disposal so that a
        // later retry can start.
        if (inProgress.compareAndSet(false, true)) {
            disposables.add(dataSource.extractPocketGuide()
                .compose(scheduler.singleIo())
                .doFinally { inProgress.set(false) }
                .subscribe(dataLive::setValue, errorLive::setValue)
            )
        }
    }

    /**
     * Clearing the disposables stops a pending extraction from writing to the LiveData fields once
     * the view model is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
