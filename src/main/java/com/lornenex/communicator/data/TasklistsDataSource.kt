/*
 * Wraps the tasklists API with a cache so tasklists, templates and tasks can be listed, fetched,
 * created and acted on. Most reads go through cache.httpFetch, keyed by a map of a method name
 * plus every request parameter. Tasklist pages are also written into per-tasklist cache entries so
 * later by-id reads can find them. When recording a task activity fails with anything but a 4xx
 * error, the activity is kept in the cache under the "addTaskActivity" tag. Tasklist and
 * single-task reads then merge those pending activities back into their tasks, marking them
 * skipped or complete.
 */
package com.lornenex.communicator.data

import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.domain.paging.Paged
import com.lornenex.communicator.domain.task.TaskExtendedStatus
import com.lornenex.communicator.domain.task.mergeWith
import com.lornenex.communicator.service.cache.CacheStore
import com.lornenex.communicator.util.extension.toHkCsv
import com.lornenex.core.api.ApiClient
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.isHttp4xx
import com.lornenex.core.utility.mutableCopy
import com.lornenex.tamarack.api.TasklistsApi
import com.lornenex.tamarack.model.CreateTaskActivityRequest
import com.lornenex.tamarack.model.CreateTaskListBulkRequestV21
import com.lornenex.tamarack.model.CreateTaskListRequestV21
import com.lornenex.tamarack.model.Facility
import com.lornenex.tamarack.model.IncidentEvent
import com.lornenex.tamarack.model.PagedTaskListResponseV21
import com.lornenex.tamarack.model.PagedTaskSummaryResponse
import com.lornenex.tamarack.model.SingleTaskActivityResponse
import com.lornenex.tamarack.model.SingleTaskListResponseV21
import com.lornenex.tamarack.model.SingleTaskResponse
import com.lornenex.tamarack.model.Task
import com.lornenex.tamarack.model.TaskActivity
import com.lornenex.tamarack.model.TaskListDefaultsRequestV21
import com.lornenex.tamarack.model.TaskSummary
import com.lornenex.tamarack.model.TasklistV21
import io.reactivex.Observable
import io.reactivex.Single

class TasklistsDataSource(
    apiClient: ApiClient,
    val cache: CacheStore,
    val session: Session)
{
    /**
     * Built once per data source and shared by every call below.
     */
    private val api = apiClient.createService(TasklistsApi::class.java, 60_000L, 30_000L)

    //----------------------------------------------------------------------------------------------
    // Tasklists
    //----------------------------------------------------------------------------------------------

    fun getTasklists(pageNumber: Int = 1, completed: Boolean? = null, asAssignee: Boolean? = null,
        incidentEventId: String? = null)
    : Single<PagedListResponse<TasklistV21>> {

        // Every parameter plus PAGE_SIZE goes into the key, so page 2 with completed=true and page
        // 2 with completed=null are cached separately.
        val cacheKey = mapOf("method" to "getTasklists", "page" to pageNumber, "pageSize" to PAGE_SIZE,
            "completed" to completed, "asAssignee" to asAssignee, "incidentEventId" to incidentEventId)

        return cache
            .httpFetch(cacheKey, "", PagedTaskListResponseV21::class.java, null,
                { response ->
                    // store each tasklist, but keep any detail that is not included in the summary
                    response.items?.forEach { summary ->
                        val id = summary.id ?: return@forEach

                        // This key must have the same shape as the one getTasklistById reads, or
                        // that method would miss the entries written here.
                        val tasklistKey = getTasklistCacheRequest(id)
                        val existing = cache.get(tasklistKey, SingleTaskListResponseV21::class.java)
                        if (existing != null)
                            summary.mergeWith(existing.item)
                        // When no cached detail exists yet, the summary alone is cached as the
                        // tasklist's entry.
                        val toCache = SingleTaskListResponseV21().item(summary)
                        cache.put(tasklistKey, toCache)
                    }
                    // Returned unchanged so the caller still receives the whole page.
                    response }) {
                api.getTasklistsV21(pageNumber, PAGE_SIZE, completed, asAssignee, incidentEventId) }
            .map { response ->
                val pending = cache.getTagged("addTaskActivity", PendingTaskActivity::class.java)
                // Skips walking every task of every tasklist when nothing is pending.
                if (pending.isNotEmpty())
                    response.items?.forEach { tasklist ->
                        tasklist.tasks?.forEach { task -> includePendingActivities(task, pending) } }

                Paged.builder(response, response.items).build() }
    }

    // only the total item count is needed here, so a single item is requested
    fun getIncompleteTasklistCount(): Single<Int> {

        // Reuses the getTasklists method name but with pageSize 1, so it never shares an entry
        // with the 50-item pages; the key values must match the arguments of the call below.
        val cacheKey = mapOf("method" to "getTasklists", "page" to 1, "pageSize" to 1,
            "completed" to false, "asAssignee" to true, "incidentEventId" to null)

        return cache
            .httpFetch(cacheKey, "", PagedTaskListResponseV21::class.java, null, null) {
                api.getTasklistsV21(1, 1, false, true, null) }
            .map { response ->
                response.totalItemCount }
    }

    /**
     * Can be answered from an entry that getTasklists wrote from a page summary, merged with any
     * earlier detail.
     */
    fun getTasklistById(id: String): Single<TasklistV21> {

        val cacheKey = getTasklistCacheRequest(id)
        return cache
            .httpFetch(cacheKey, "", SingleTaskListResponseV21::class.java, null, null) {
                api.getTaskListByIdV21(id) }
            .map { response ->

                val tasklist = response.item
                // Pending activities are applied on each read, so activities queued after the
                // entry was cached still show up.
                val pending = cache.getTagged("addTaskActivity", PendingTaskActivity::class.java)
                tasklist?.tasks?.forEach { task ->
                    includePendingActivities(task, pending) }
                tasklist
            }
    }

    fun addTaskActivity(tasklistId: String?, taskId: String, type: TaskActivity.TypeEnum, comment: String?): Single<TaskActivity> {

        // Converts between the two enums through their shared string value.
        val requestType = CreateTaskActivityRequest.TypeEnum.fromValue(type.value)
        val request = CreateTaskActivityRequest()
            .comment(if (comment.isNullOrBlank()) null else comment)
            .type(requestType)

        return api
            .addActivityV21(taskId, request)
            .onErrorResumeNext { error: Throwable ->
                logger.w("addTaskActivity failed", error)
                // A 4xx error means the server rejected the request, so it reaches the caller
                // instead of being queued for later.
                if (error.isHttp4xx())
                    Single.error<SingleTaskActivityResponse>(error)
                else
                    // keep the activity as pending in the cache and report it as added
                    Single.create<SingleTaskActivityResponse> { emit ->
                        val pendingRequest = TaskActivityRequest(tasklistId, taskId, request)
                        // The request is the cache key and the derived pending activity the value;
                        // the "addTaskActivity" tag is what every getTagged call in this class
                        // reads back.
                        val activity = cache.put(pendingRequest, pendingRequest.toPendingActivity(session),
                            "addTaskActivity")
                        // The caller receives the pending activity as though the server had
                        // accepted it.
                        emit.onSuccess(SingleTaskActivityResponse().item(activity))
                    }
            }
            .map { response -> response.item }
    }

    fun activateSingle(request: CreateTaskListRequestV21): Single<SingleTaskListResponseV21> {
        // The first user with neither userId nor externalId fails the call before any request is
        // sent.
        request.users.forEach {
            if (it.userId == null && it.externalId == null)
                return Single.error(RuntimeException("users not mapped correctly"))
        }
        return api.addTasklistV21(request)
    }

    fun activateBulk(request: CreateTaskListBulkRequestV21): Single<List<SingleTaskListResponseV21>> {
        request.requests.let {
            // A null or empty request list fails immediately; otherwise every user in every
            // request must carry userId or externalId.
            if (it.isNullOrEmpty())
                return Single.error(RuntimeException("no requests"))
            for (tasklistRequest in it)
                for (user in tasklistRequest.users) {
                    if (user.userId == null && user.externalId == null)
                        return Single.error(RuntimeException("users not mapped correctly"))
                }
        }
        return api.bulkCreateTasklistV21(request).map { response -> response.items }
    }

    fun getTemplates(incidentEvent: IncidentEvent? = null, facilities: List<Facility>? = null)
    : Observable<PagedListResponse<TasklistV21>> {

        // Without an incident event, all template pages are fetched; with one, a single defaults
        // request is made instead.
        if (incidentEvent == null) {

            // Facilities without an id are dropped before the ids are joined with toHkCsv.
            val facilityIds = facilities?.mapNotNull { it.id }?.toHkCsv()

            // page through all templates, emitting each page as it arrives
            return Observable.create<PagedListResponse<TasklistV21>> { emit ->
                var page = FIRST_PAGE
                var hasMore = true
                // Runs on the subscribing thread because each page is fetched with blockingGet; an
                // error thrown there ends the stream with onError. With pageCount 3, pages 1, 2
                // and 3 are emitted and the loop stops once 3 > 3 fails; a missing pageCount
                // counts as 1, so only one page is fetched.
                while (hasMore) {
                    val response = api
                        .getTasklistTemplatesV21(page, PAGE_SIZE, false, false, true, null, facilityIds, false)
                        .blockingGet()
                    emit.onNext(Paged.builder(response, response.items).build())
                    hasMore = (response.pageCount ?: 1) > page
                    page++
                }
                emit.onComplete()
            }
        }

        return api
            .defaultsTasklistV21(TaskListDefaultsRequestV21().incidentEvent(incidentEvent).facilities(facilities))
            .map { response ->
                // this response is a list, not a page, so we have to make it a page
                val items = response.items ?: emptyList()
                // Builds a single synthetic page; seven items give totalItemCount 7, pageCount 1
                // and pageSize 7, and no items give pageSize 0.
                val cbf = PagedTaskListResponseV21().items(items).totalItemCount(items.size).pageCount(1).pageSize(items.size)
                Paged.builder(cbf, items).build()
            }
            .toObservable()
    }

    /**
     * Asks for one item because only totalItemCount is read; unlike getIncompleteTasklistCount,
     * this goes straight to the API and is not cached.
     */
    fun getTemplateCount(): Single<Int> {

        return api
            .getTasklistTemplatesV21(FIRST_PAGE, 1, false, false, true, null, null, false)
            .map { pagedTasklists -> pagedTasklists.totalItemCount }
    }

    /**
     * Not cached, so each call goes to the server.
     */
    fun getTemplate(id: String): Single<TasklistV21> {

        return api
            .getTaskListTemplateByIdV21(id)
            .map { it.item }
    }

    //----------------------------------------------------------------------------------------------
    // Single Tasks
    //----------------------------------------------------------------------------------------------

    fun getTasksForEvent(pageNumber: Int = 1, incidentEventId: String, statusFilter: TaskExtendedStatus = TaskExtendedStatus.All,
        searchTerms: String? = null)
    : Single<PagedListResponse<TaskSummary>> {

        // All becomes null, so no status filter is sent and the key stores null for it.
        val statusString = if (statusFilter == TaskExtendedStatus.All) null else statusFilter.toString()

        val cacheKey = mapOf("method" to  "getTasksByIncidentEvent", "incidentEventId" to incidentEventId, "page" to pageNumber,
            "pageSize" to PAGE_SIZE, "searchTerms" to searchTerms, "status" to statusString)

        return cache
            .httpFetch(cacheKey, "", PagedTaskSummaryResponse::class.java, null, null) {
                api.getTasksByIncidentEvent(incidentEventId, pageNumber, PAGE_SIZE, searchTerms, statusString) }
            .map { response -> Paged.builder(response, response.items).build() }
    }

    fun getTaskById(id: String, existing: Task? = null): Single<Task> {

        val cacheKey = getTaskCacheRequest(id)
        val apiCall = api
            .getTaskById(id, null)
            .onErrorResumeNext { error: Throwable ->
                logger.w("getTaskById failed", error)
                // The fallback is used only for non-4xx failures and only when the caller passed a
                // copy; that copy is changed in place.
                if (!error.isHttp4xx() && existing != null)
                    // fall back to the copy we already have, with the user's pending actions applied
                    Single.create<SingleTaskResponse> { emit ->
                        includePendingActivities(existing, cache.getTagged("addTaskActivity", PendingTaskActivity::class.java))
                        emit.onSuccess(SingleTaskResponse().item(existing))
                    }
                else
                    Single.error<SingleTaskResponse>(error)
            }

        // Pending activities are merged into the fetched response before it is returned.
        return cache
            .httpFetch(cacheKey, "", SingleTaskResponse::class.java,
                { response ->
                    // reflect actions the user has taken that haven't made it to the server yet
                    includePendingActivities(response.item, cache.getTagged("addTaskActivity", PendingTaskActivity::class.java))
                    response
                }, null) { apiCall }
            .map { it.item }
    }

    //----------------------------------------------------------------------------------------------
    // Cache Support
    //----------------------------------------------------------------------------------------------

    private fun getTaskCacheRequest(id: String): Any = mapOf("method" to "getTaskById", "id" to id)
    /**
     * Both key shapes must stay identical wherever the same entry is written and read.
     */
    private fun getTasklistCacheRequest(id: String): Any = mapOf("method" to "getTaskListById", "id" to id)

    /**
     * Changes the given task in place; a null task, a task without an id or one with no pending
     * activities is left untouched.
     */
    private fun includePendingActivities(task: Task?, pending: List<PendingTaskActivity>) {

        if (task == null)
            return

        // grab all the pending activities for this task
        val id = task.id ?: return
        // Pending activities are matched by task id only; their tasklist id plays no part here.
        val forTask = pending.filter { it.taskId == id }
        if (forTask.any()) {

            // add only those that aren't already reflected in the server copy
            val activities = task.activities?.mutableCopy() ?: mutableListOf()
            forTask.forEach {
                // For example, if the server copy already has activity a1 and a1 and a2 are
                // pending, only a2 is added.
                if (activities.any { activity -> activity.id == it.id })
                    return@forEach
                activities.add(it)
            }
            // Sorting by timestamp places the pending entries in order among the server's
            // activities.
            activities.sortBy { it.timestamp }

            // update completion

            task.isSkipped = task.isSkipped == true || activities.any { it.type == TaskActivity.TypeEnum.SKIP }
            // Both flags can only be set here, never cleared: a true value stays true, and a SKIP
            // or COMPLETE activity in the list sets its flag.
            task.isComplete = task.isComplete == true ||
                    activities.any { it.type == TaskActivity.TypeEnum.COMPLETE }

            task.activities = activities
        }
    }

    //----------------------------------------------------------------------------------------------
    // Debugging
    //----------------------------------------------------------------------------------------------

    fun testApi(): TasklistsApi = api

    companion object {
        const val FIRST_PAGE = 1
        /**
         * Used in both requests and cache keys, so changing it also changes the keys and stops
         * earlier entries from matching.
         */
        const val PAGE_SIZE = 50
        private val logger = AppLogger.get(this)
    }
}
