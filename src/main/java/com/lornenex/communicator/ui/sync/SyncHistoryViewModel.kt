/*
 * Shows the sync job history for one job type as a paged list with a live total count, and lets
 * the user clear that history or start a sync. Calling configure sets the job type, and both the
 * count and the paging flow follow it: each change cancels the work for the previous type.
 * Clearing runs through Rx and reports its result in clearedFlow, while the sync state comes from
 * the cache manager.
 */
package com.lornenex.communicator.ui.sync

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.communicator.database.sync.SyncReasonEnum
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.cache.CacheManager
import com.lornenex.communicator.service.cache.CacheSyncLiveData
import com.lornenex.communicator.service.sync.SyncStore
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class SyncHistoryViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val store: SyncStore,
    private val manager: CacheManager,
) : AppViewModel(application, scheduler, analytics) {

    /**
     * Null until a clear attempt finishes, then holds its success or the error it failed with.
     */
    private val _clearedFlow = MutableStateFlow<Result<Boolean>?>(null)

    val clearedFlow = _clearedFlow

    /**
     * Starts null, so until configure runs, the count queries with a null type and the pager uses
     * "missing-type".
     */
    private val jobTypeFlow = MutableStateFlow<String?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val totalItemsFlow = jobTypeFlow.transformLatest { type ->
        logger.d("job type changed: $type")
        emitAll(store.getJobsCountLive(type).asFlow())
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2), 0)

    @OptIn(ExperimentalCoroutinesApi::class)
    val syncHistoryItems = jobTypeFlow.transformLatest { type ->
        val page = Pager(
            config = SyncJobDetails.pagingConfig,
            pagingSourceFactory = {
                val jobType = type ?: "missing-type"
                logger.d("syncHistoryItems: $jobType")
                store.getJobsPagingSource(jobType)
            },
        )
        // Scoping cachedIn to this block means the page cache is dropped when transformLatest
        // cancels the block for a new type.
        coroutineScope { emitAll(page.flow.cachedIn(this)) }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(2),
        PagingData.empty(),
    )

    fun clearHistory() {
        // Without a configured type there is nothing to clear, and clearedFlow keeps its value.
        val type = jobTypeFlow.value ?: return
        disposables.add(
            store.clearHistoryByJobTypeRx(type)
                .compose(scheduler.completableIo())
                .subscribe(
                    { viewModelScope.launch { _clearedFlow.value = Result.success(true) } },
                    { throwable -> viewModelScope.launch { _clearedFlow.value = Result.failure(throwable) } },
                ),
        )
    }

    fun configure(jobType: String) {
        viewModelScope.launch {
            // StateFlow ignores a value equal to the current one, so configuring the same type
            // again does not restart either flow.
            jobTypeFlow.emit(jobType)
        }
    }

    val syncInProgress: Boolean
        get() = manager.syncInProgress

    val syncStatusLive: CacheSyncLiveData
        get() = manager.syncStatusLive

    fun syncPending() {
        val options = Bundle().apply { putBoolean("EXTRA_RETRY_ALL", true) }
        // Starts a sync marked as user-requested, with the retry-all flag set in its options.
        manager.syncNow(true, options, SyncReasonEnum.User)
    }

    companion object {
        private val logger by lazy { AppLogger.get(this) }
    }
}
