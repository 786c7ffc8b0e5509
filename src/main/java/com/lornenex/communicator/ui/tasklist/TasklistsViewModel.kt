/*
 * Loads tasklists page by page and keeps both the accumulated items and a display list, with an
 * optional loading row, in LiveData for the UI. Each page is mapped on the scheduler's IO path,
 * where it replaces the earlier items if it is page 1 and is appended to them otherwise; the
 * display list is then published to subscribers. An atomic flag allows only one fetch at a time
 * and also drives the busy indicator. The last stored page response decides whether more pages
 * remain, and the template count and policy checks decide which creation flows are offered.
 */
package com.lornenex.communicator.ui.tasklist

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.data.TasklistsDataSource
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.policies.TasklistPolicy
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.analytics.UsageEvent
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingModel
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.getWrappedException
import com.lornenex.tamarack.model.TasklistV21
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import java.util.concurrent.atomic.AtomicBoolean

class TasklistsViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    val dataSource: TasklistsDataSource,
    val policy: PolicyManager
) : AppViewModel(application, scheduler, analytics) {

    companion object {
        private val logger = AppLogger.get(this)
    }

    var lastTasklistsError: Throwable? = null
        private set
    /**
     * The most recent page response, read by hasMore, isFirstPage and fetchMore; it is null until
     * the first page arrives.
     */
    private var lastTasklistsResponse: PagedListResponse<TasklistV21>? = null
    val tasklistItemsLive = MutableLiveData<List<TasklistV21>>()
    val tasklistListItemsLive = MutableLiveData<List<PagedListItem<TasklistV21>>>()
    val templateCountLive = MutableLiveData(0)
    private val tasklistsInProgress = AtomicBoolean(false)
    var asAssignee: Boolean = true

    fun fetchMore() {
        // The next page is the stored page plus one, so with no response yet this requests page 1.
        if (hasMore()) fetchTasklists(page = (lastTasklistsResponse?.page ?: 0) + 1)
    }

    fun fetchTasklists(page: Int = 1) {
        if (!isPermittedTasklists()) {
            tasklistItemsLive.postValue(emptyList())
            tasklistListItemsLive.postValue(emptyList())
            return
        }
        // Only one fetch runs at a time: a call made while another is running returns here without
        // queuing, and doFinally clears the flag.
        if (!tasklistsInProgress.compareAndSet(false, true)) return

        val firstPage = page == 1
        logger.d("fetchTasklists: asAssignee=$asAssignee")
        disposables.add(dataSource.getTasklists(
            pageNumber = page,
            asAssignee = asAssignee
        )
            .map { pagedList ->
                lastTasklistsResponse = pagedList
                val items = pagedList.items
                logger.d("fetchTasklists map: page=$page size=${items.size}")
                // Page 1 replaces the current list and later pages are appended to it, so items
                // from the first page through the latest stay in order.
                val list = if (firstPage) items
                else (tasklistItemsLive.value.orEmpty() + items).toMutableList()
                UsageEvent(UsageEvent.Type.TasklistListView).logWith(this)
                tasklistItemsLive.postValue(list)
                // processItems runs after lastTasklistsResponse is updated, so the loading row
                // reflects the page that just arrived.
                processItems(list)
            }
            .compose(scheduler.singleIo())
            .doOnSubscribe { notifyBusy("fetchTasklists-subscribe") }
            .doFinally {
                tasklistsInProgress.set(false)
                // The flag is already false at this point, so this reports not busy; at subscribe
                // time it is still true, so that call reports busy.
                notifyBusy("fetchTasklists-terminate")
            }
            .subscribe({
                lastTasklistsError = null
                tasklistListItemsLive.value = it
            }, { t ->
                lastTasklistsError = t
                if (firstPage) {
                    // On a failed first page, the stored response is replaced with an empty one
                    // built from fixed values, and both lists are cleared.
                    lastTasklistsResponse = PagedListResponse.Builder(1, 25, 1, 0, arrayListOf<TasklistV21>()).build()
                    tasklistItemsLive.postValue(emptyList())
                    tasklistListItemsLive.postValue(emptyList())
                }
                logger.w("fetchTasklists error ${t.getWrappedException()}")
                // This is also true for a later page when no items are currently shown.
                val isFirstPage = firstPage || tasklistItemsLive.value.isNullOrEmpty()
                retryLive.value = Event(
                    RetryInfo(
                        R.string.list_error_fetch_tasklists,
                        fallbackToToast = isFirstPage,
                        error = t
                    ) { fetchTasklists(page) }
                )
            })
        )
    }

    fun fetchTemplatesCount() {
        if (!isPermittedTemplates()) {
            templateCountLive.postValue(0)
            return
        }

        disposables.add(dataSource.getTemplateCount()
            .compose(scheduler.singleIo())
            .onErrorResumeNext(Single.just(0))
            .subscribe({ templateCountLive.value = it }, Functions.ON_ERROR_MISSING)
        )
    }

    private fun notifyBusy(tag: String) {
        val isBusy: Boolean = tasklistsInProgress.get()
        logger.d("notifyBusy $tag $isBusy")
        val live = isBusyLive
        // A direct set is used on the main thread, and postValue is used from any other thread.
        if (ExecutorsHelper.isMainThread()) live.value = isBusy else live.postValue(isBusy)
    }

    private fun processItems(tasklists: List<TasklistV21>): List<PagedListItem<TasklistV21>> {
        val start = SystemClock.elapsedRealtime()
        val list = mutableListOf<PagedListItem<TasklistV21>>()
        tasklists.forEach { list.add(PagedListItem(it)) }
        // For example, after page 2 of 3, hasMore is true, so a loading footer follows the items.
        if (hasMore()) list.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
        logger.d("processItems: size=${tasklists.size} elapsed=${SystemClock.elapsedRealtime() - start}ms")
        return list
    }

    /**
     * Before any response, this falls back to the tasklist permission, which is always true, so
     * the first load shows a loading row.
     */
    fun hasMore() = lastTasklistsResponse?.run { page < pageCount } ?: isPermittedTasklists()

    fun setMode(asAssignee: Boolean) = apply { this.asAssignee = asAssignee }

    fun isFirstPage() = lastTasklistsResponse?.run { page == 1 } ?: true

    fun isPermittedTasklists() = true

    fun isPermittedIncidentsV2() = policy.hasPermission("incident-v2")

    fun isPermittedTemplates() = policy.isPermitted(TasklistPolicy.TEMPLATES, PolicyAction.ANY)

    fun showForIncidentFlow() = isPermittedTemplates() && isPermittedIncidentsV2()

    /**
     * Templates are offered only after fetchTemplatesCount has stored a positive count.
     */
    fun showFromTemplatesFlow() = isPermittedTemplates() && (templateCountLive.value ?: 0) > 0
}
