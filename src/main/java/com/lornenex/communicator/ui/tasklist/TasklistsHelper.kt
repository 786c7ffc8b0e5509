/*
 * Turns cache sync results into screen updates for a task list fragment. When a finished sync is
 * seen, a positive succeeded count refreshes the fragment, and an error posts a retry event whose
 * action starts another sync. onCreate must run after the fragment's view exists, because it
 * observes the sync status with the view's lifecycle owner. Job ids are shared by all helpers, so
 * each job is handled only by the first helper that sees it.
 */
package com.lornenex.communicator.ui.tasklist

import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.database.sync.SyncReasonEnum
import com.lornenex.communicator.service.cache.CacheManager
import com.lornenex.communicator.service.cache.CacheSyncLiveData
import com.lornenex.communicator.service.sync.SyncStatus
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailFragment
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailFragment
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.isPositive
import java.lang.ref.WeakReference

class TasklistsHelper(
    fragment: BaseFragment,
    private val retryLive:
    MutableLiveData<Event<RetryInfo>>
) {
    /**
     * The fragment is held weakly so the helper does not keep it alive; each callback returns
     * early once the fragment is gone.
     */
    private val fragmentRef = WeakReference(fragment)
    /**
     * Without an existing CacheManager, syncStatusLive is null and onCreate observes nothing.
     */
    private val cacheManager = CacheManager.getExisting()
    private val syncStatusLive: CacheSyncLiveData? = cacheManager?.syncStatusLive

    /**
     * Each secondary constructor takes the retry LiveData from that fragment's own viewModel.
     */
    constructor(f: TasklistsFragment) : this(f, f.viewModel.retryLive)
    constructor(f: TasklistDetailFragment) : this(f, f.viewModel.retryLive)
    constructor(f: TaskDetailFragment) : this(f, f.viewModel.retryLive)

    private fun onSyncStatusChanged(syncStatus: SyncStatus?) {
        val frag = fragmentRef.get() ?: return
        val context = frag.context ?: return
        cacheManager ?: return
        syncStatus ?: return

        // Each sync job is handled only once across all helpers
        if (syncStatus.jobId == null || jobIds.contains(syncStatus.jobId)) return
        else jobIds.add(syncStatus.jobId)

        // The job id is recorded before this check, so a job first seen while still in progress is
        // skipped when its final status arrives.
        if (!syncStatus.inProgress) {
            logger.d("sync status: $syncStatus")
            if (syncStatus.succeeded.isPositive()) {
                refresh()
            }

            if (syncStatus.error != null) {
                // When failures are counted, for example failed = 3, the message is formatted with
                // that count; otherwise the fixed sync failure string is used.
                if ((syncStatus.failed ?: 0) > 0) retryLive.value =
                    Event(
                        RetryInfo(
                            messageResId = 0,
                            message = context.getString(R.string.sync_partial_error, syncStatus.failed ?: 0),
                            fallbackToToast = true
                        ) {
                            cacheManager.syncNow(true, reason = SyncReasonEnum.Error)
                        }
                    )
                else retryLive.value =
                    Event(
                        RetryInfo(
                            messageResId = R.string.sync_failed_error,
                            message = null,
                            fallbackToToast = true
                        ) {
                            cacheManager.syncNow(true, reason = SyncReasonEnum.Error)
                        }
                    )
            }
        }
    }

    private fun refresh() {
        // A fragment that does not implement TasklistHelperFragment is not refreshed.
        val frag = fragmentRef.get() as? TasklistHelperFragment ?: return

        logger.d("refreshing helper fragment: $frag")
        frag.refresh()
    }


    /**
     * Returns this, so a caller can create the helper and subscribe in one expression.
     */
    fun onCreate(): TasklistsHelper {
        val frag = fragmentRef.get() ?: return this

        syncStatusLive?.observe(frag.viewLifecycleOwner, ::onSyncStatusChanged)
        return this
    }

    companion object {
        private val logger = AppLogger.get(this)
        /**
         * Process-wide list of handled sync job ids; it is only added to here.
         */
        private val jobIds = arrayListOf<String>()
    }
}
