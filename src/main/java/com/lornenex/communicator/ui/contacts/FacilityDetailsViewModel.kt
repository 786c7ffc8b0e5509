/*
 * Loads one asset's details by facility id and publishes the outcome through three LiveData fields
 * that the screen observes: a busy flag, the asset, and any error. The request runs through the
 * scheduler's single transformer. The busy flag goes true on subscribe and false when the request
 * ends either way. On failure the error is logged to analytics before being posted.
 */
package com.lornenex.communicator.ui.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornenex.communicator.data.AssetsDataSource
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.lornenex.tamarack.model.Asset

import io.reactivex.disposables.CompositeDisposable

class FacilityDetailsViewModel(
    private val assetsData: AssetsDataSource,
    private val scheduler: RxScheduler,
    private val analytics: AnalyticsManager
) : ViewModel() {
    val isBusyLive = MutableLiveData<Boolean>()
    val assetLive = MutableLiveData<Asset>()
    val errorLive = MutableLiveData<Throwable>()

    private val subscriptions = CompositeDisposable()

    fun fetchAsset(facilityId: String) {
        // Each call adds its own subscription; earlier requests are not cancelled, so several
        // results can post in turn.
        subscriptions.add(assetsData.getAssetDetails(facilityId)
            .compose(scheduler.singleIo())
            .doOnSubscribe { isBusyLive.postValue(true) }
            .doFinally { isBusyLive.postValue(false) }
            .subscribe(assetLive::postValue) { e ->
                analytics.recordError(
                    TAG,
                    "Error fetching asset details for facilityId: $facilityId",
                    e
                )
                // postValue can be called from any thread, so the callback works whichever
                // scheduler delivers it.
                errorLive.postValue(e)
            })
    }

    override fun onCleared() {
        // Disposing here stops in-flight requests from posting into a cleared model.
        subscriptions.dispose()
        super.onCleared()
    }

    companion object {
        private val TAG = AppLogger.buildTag(FacilityDetailsViewModel::class.java)
    }
}
