/*
 * Backs a screen that shows the results of one sync job. configure stores the job id in a state
 * flow, and the result count, job lookup, history clearing and whole-job retry all read that id. A
 * tapped result can be opened by fetching its tasklist; failures become toast or retry events. Rx
 * chains are added to the inherited disposables and push into LiveData, while state-flow writes
 * are launched in viewModelScope. getJob and clearHistory do nothing until configure has set a
 * non-null id.
 */
package com.lornenex.communicator.ui.sync

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.data.TasklistsDataSource
import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.communicator.database.sync.SyncReasonEnum
import com.lornenex.communicator.database.sync.SyncResultEntity
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.cache.CacheManager
import com.lornenex.communicator.service.sync.SyncStore
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.isHttp4xx
import com.lornenex.core.utility.isHttpNotFound
import com.lornenex.tamarack.model.TasklistV21
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class SyncResultsViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val store: SyncStore,
    private val manager: CacheManager,
    private val session: Session,
    private val tasklistData: TasklistsDataSource
) : AppViewModel(application, scheduler, analytics) {
    /**
     * Pairs a sync result with the object fetched for it; fetchTasklist fills item with the loaded
     * tasklist.
     */
    data class ViewItem<T>(val syncResult: SyncResultEntity, val item: T)

    companion object {
        private val logger by lazy { AppLogger.get(this) }
    }

    /**
     * Null until clearHistory completes, then success(true) or a failure holding the store's
     * exception.
     */
    private val _clearedFlow = MutableStateFlow<Result<Boolean>?>(null)
    /**
     * This is the same MutableStateFlow instance, not a read-only view, so collectors can also
     * write it.
     */
    val clearedFlow = _clearedFlow

    val jobLive = MutableLiveData<SyncJobDetails?>()

    /**
     * Null until configure runs; clearHistory, getJob, retryAll and the count all read the current
     * value.
     */
    private val jobIdFlow = MutableStateFlow<String?>(null)

    /**
     * transformLatest cancels the previous id's count source when the id changes, so only the
     * newest job's count is emitted. stateIn starts at 0 and keeps collecting for 2000 ms after
     * the last subscriber leaves, so a quick resubscribe reuses the running source.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val totalItemsFlow = jobIdFlow.transformLatest { id ->
        logger.d("job id changed: $id")
        emitAll(store.getResultsCountLive(id).asFlow())
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), 0)

    val viewItemLive = MutableLiveData<ViewItem<Any>?>()

    /**
     * Returns without any event when no job id is set, so clearedFlow stays as it was.
     */
    fun clearHistory() {
        val jobId = jobIdFlow.value ?: return
        disposables.add(
            store.clearHistoryByJobIdRx(jobId)
                .compose(scheduler.completableIo())
                .subscribe(
                    {
                        // The write is launched in viewModelScope, so it is dropped if the scope
                        // is already cancelled when the store finishes.
                        viewModelScope.launch {
                            _clearedFlow.value = Result.success(true)
                        }
                    },
                    { ex ->
                        viewModelScope.launch {
                            _clearedFlow.value = Result.failure(ex)
                        }
                    }
                )
        )
    }

    /**
     * Changing the id restarts the count flow; syncResultsItems reads the id when called, so a new
     * pager is needed for the new job.
     */
    fun configure(jobId: String?) {
        viewModelScope.launch {
            jobIdFlow.value = jobId
        }
    }

    fun fetchTasklist(result: SyncResultEntity) {
        // Returns silently when the result has no cache item, no pending task, or a task without a
        // tasklist id.
        val pendingTask = result.toCacheItem()?.toPendingTaskActivity() ?: return
        val tasklistId = pendingTask.tasklistId ?: return
        disposables.add(
            tasklistData.getTasklistById(tasklistId)
                .compose(scheduler.singleIo())
                .doOnSubscribe { isBusyLive.value = true }
                .doFinally { isBusyLive.value = false }
                .subscribe(
                    {
                        viewItemLive.value = ViewItem(result, it)
                    },
                    { ex ->
                        logger.w("failed to fetch tasklist $tasklistId", ex)

                        // A 404 gives a specific toast and any other 4xx a generic one; all
                        // remaining errors, such as 5xx or non-HTTP failures, raise a retry event
                        // whose action re-runs this method with the same result.
                        if (ex.isHttpNotFound()) {
                            val msg = getString(R.string.task_list_not_available)
                            toastLive.value = Event(msg)
                        } else if (ex.isHttp4xx()) {
                            val msg = getString(R.string.tasklist_failed)
                            toastLive.value = Event(msg)
                        } else {
                            retryLive.value = Event(
                                RetryInfo(
                                    R.string.tasklist_failed,
                                    fallbackToToast = true,
                                    error = ex
                                ) {
                                    fetchTasklist(result)
                                }
                            )
                        }
                    }
                )
        )
    }

    val currentUser get() = session.user

    /**
     * jobLive is set only when the returned wrapper holds a value; an empty lookup leaves it
     * unchanged and errors are only logged.
     */
    fun getJob() {
        val jobId = jobIdFlow.value ?: return
        disposables.add(
            store.getJobRx(jobId)
                .compose(scheduler.singleIo())
                .subscribe(
                    { job -> job.value?.let { jobLive.value = it } },
                    { ex -> logger.w("failed to get job: $jobId", ex) }
                )
        )
    }

    val syncInProgress: Boolean
        get() = manager.syncInProgress

    val syncStatusLive get() = manager.syncStatusLive

    /**
     * Requests a user-started sync with reason Retry, scoped to the whole job. The id is read now,
     * so the bundle carries null if configure never set one.
     */
    fun retryAll() {
        val params = Bundle()
        params.putString("EXTRA_RETRY_JOB", jobIdFlow.value)
        manager.syncNow(
            fromUser = true,
            data = params,
            reason = SyncReasonEnum.Retry
        )
    }

    /**
     * Same request as retryAll, but the bundle names a single result by its result id instead of
     * the job.
     */
    fun retryResult(syncResult: SyncResultEntity) {
        val params = Bundle()
        params.putString("EXTRA_RETRY_RESULT", syncResult.resultId)
        manager.syncNow(
            fromUser = true,
            data = params,
            reason = SyncReasonEnum.Retry
        )
    }

    /**
     * Pages the sync results of the given job id, by default the configured one.
     */
    fun syncResultsItems(jobId: String? = jobIdFlow.value) =
        Pager(
            config = SyncResultEntity.pagingConfig,
            pagingSourceFactory = {
                logger.d("syncResultsItems: ${jobId ?: "missing-id"}")
                store.getResultsPagingSource(jobId ?: "missing-id")
            }
        ).flow
            .cachedIn(viewModelScope)
}
