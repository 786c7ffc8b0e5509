/*
 * Shows a paged, filterable list of task summaries for one event inside an incident details tab.
 * The fragment reads the status toggle and search text and asks the ViewModel for page 1, and the
 * ViewModel stores the result in tasksLive. The fragment's observer then calls processItems, which
 * turns the tasks into list items, adds a trailing loading row while more pages remain, and
 * publishes them to listItemsLive for the adapter. When the adapter binds a row within ten of the
 * end, its boundary callback calls fetchMore, which requests the next page and appends it. An
 * atomic flag allows one fetch at a time; a page-1 request made during a fetch is replayed once
 * that fetch ends.
 */
package com.lornenex.communicator.ui.incident.events.details

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.data.TasklistsDataSource
import com.lornenex.communicator.databinding.ItemTaskBinding
import com.lornenex.communicator.databinding.LayoutIncidentDetailsTasksFiltersBinding
import com.lornenex.communicator.domain.task.TaskExtendedStatus
import com.lornenex.communicator.domain.task.lastActivityForDetailSummary
import com.lornenex.communicator.otto.events.TasklistNotificationEvent
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.analytics.UsageEvent
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingModel
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailActivity
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.getHttpMessage
import com.lornenex.core.utility.isHttp4xx
import com.lornenex.core.utility.isNetworkError
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.ScrollingLayoutManager
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.getEditText
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.TaskActivity
import com.lornenex.tamarack.model.TaskSummary
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class IncidentDetailsTasksFragment : IncidentDetailsTabFragment() {

    /**
     * Smooth-scrolls the list back to position 0; it does nothing once the view binding is gone.
     * It is posted only through smoothScrollToTopDelayed and removed in onDestroyView.
     */
    private val scrollToTopRunnable = Runnable {
        binding?.listView?.let { layoutManager.smoothScrollToPosition(it, RecyclerView.State(), 0) }
    }

    interface TaskClickListener {
        fun onClick(summary: TaskSummary?)
    }

    /**
     * Owns the fetch state for the fragment. It registers with the bus when constructed and
     * unregisters in onCleared, so tasklist notifications arrive only while it is alive.
     */
    class ViewModel(
        application: Application,
        scheduler: RxScheduler,
        analytics: AnalyticsManager,
        private val dataSource: TasklistsDataSource,
        private val bus: Bus
    ) : AppViewModel(application, scheduler, analytics) {

        /**
         * The filters from the most recent fetchEventTasks call, including a call turned away as
         * busy, so a pending replay runs with the newest filters.
         */
        var eventId: String? = null
        var statusFilter: TaskExtendedStatus = TaskExtendedStatus.All
        var searchFilter: String? = null

        val refreshLive = MutableLiveData<Event<String?>>()
        val tasksLive = MutableLiveData<List<TaskSummary>>()
        val listItemsLive = MutableLiveData<List<PagedListItem<TaskSummary>>>()

        /**
         * tasksInProgress is true from the start of a fetch until its doFinally. refreshPending
         * records a page-1 request that arrived while that flag was set.
         */
        private val tasksInProgress = AtomicBoolean(false)
        private val refreshPending = AtomicBoolean(false)

        var lastTasksError: Throwable? = null
            private set

        /**
         * The last successful page (or the empty substitute after a failed first page); hasMore
         * and fetchMore read its page and pageCount.
         */
        private var lastTasksResponse: PagedListResponse<TaskSummary>? = null

        init {
            bus.register(this)
        }

        /**
         * Page 1 replaces the list, and any later page is appended to the current tasksLive value.
         * A null eventId returns at once and changes nothing.
         */
        fun fetchEventTasks(
            page: Int = 1,
            eventId: String?,
            statusFilter: TaskExtendedStatus,
            searchFilter: String?
        ) {
            eventId ?: return

            // Stored before the busy check, so that a request turned away still updates what the
            // replay in doFinally will use.
            this.eventId = eventId
            this.statusFilter = statusFilter
            this.searchFilter = searchFilter

            // Only one fetch runs at a time. A turned-away request for a later page is dropped
            // rather than queued; the boundary callback calls fetchMore again on later binds.
            if (!tasksInProgress.compareAndSet(false, true)) {
                if (page == 1) refreshPending.set(true)
                return
            }

            // True for page 1: results replace the list instead of being appended, and a failure
            // resets the list to empty.
            val off = page == 1

            logger.d("fetchEventTasks: $eventId ${statusFilter.name} $searchFilter")

            disposables.add(
                dataSource.getTasksForEvent(page, eventId, statusFilter, searchFilter)
                    .compose(scheduler.singleIo())
                    .doOnSubscribe { notifyBusy("fetchEventTasks-subscribe") }
                    .doFinally {
                        // The flag is cleared before the replay so that the recursive call passes
                        // compareAndSet. The replay reads the stored fields, not this call's
                        // arguments.
                        tasksInProgress.set(false)
                        notifyBusy("fetchEventTasks-terminate")
                        if (refreshPending.getAndSet(false)) {
                            fetchEventTasks(1, this@ViewModel.eventId, this@ViewModel.statusFilter, this@ViewModel.searchFilter)
                        }
                    }
                    .subscribe({ response ->
                        lastTasksError = null
                        // Stored before the list is built, so the processItems pass that follows
                        // sees the new page for hasMore.
                        lastTasksResponse = response

                        var items = response.items

                        logger.d("fetchEventTasks map: page=$page size=${items.size}")

                        if (!off) {
                            // For example, a second page of 25 items appended to the first 25
                            // yields 50 items, in a new list copied from the old value.
                            items = tasksLive.value.orEmpty().toMutableList().apply { addAll(items) }
                        }

                        // Logged whenever the resulting list is non-empty, which includes every
                        // appended page.
                        if (items.isNotEmpty()) {
                            UsageEvent(UsageEvent.Type.TasklistTasksView).logWith(this@ViewModel)
                        }

                        notifyBusy("fetchEventTasks-success")

                        // Setting this value makes the fragment's onTasks observer call
                        // processItems.
                        tasksLive.value = items
                    }) {
                        // Kept until the next success; onListItems checks it to show the
                        // fetch-error message in place of an empty-list message.
                        lastTasksError = it

                        if (off) {
                            // first page failed: store an empty single-page response
                            val emptyList = ArrayList<TaskSummary>()
                            // The empty response and empty list make the fragment show its empty
                            // view, which carries the error text because lastTasksError is now
                            // set.
                            lastTasksResponse = PagedListResponse.Builder(1, 25, 1, 0, emptyList).build()
                            tasksLive.value = emptyList
                        }

                        // Client and network errors get only a toast. Any other error offers a
                        // retry that repeats this exact page using the arguments captured by this
                        // call, not the stored fields.
                        if (it.isHttp4xx() || it.isNetworkError()) {
                            logger.w("fetchEventTasks error: ${it.getHttpMessage()}")
                            toastLive.value = Event(getString(R.string.list_error_fetch_tasks))
                        } else {
                            logger.w("fetchEventTasks error", it)
                            retryLive.value = Event(
                                RetryInfo(
                                    R.string.list_error_fetch_tasks,
                                    null,
                                    true,
                                    error = it,
                                    listener = { fetchEventTasks(page, eventId, statusFilter, searchFilter) }
                                )
                            )
                        }
                    })
        }

        /**
         * Requests the page after the last stored one: stored page 2 leads to page 3, and no
         * stored response gives 0 + 1 = 1.
         */
        fun fetchMore() {
            if (!hasMore()) return

            val currentPage = lastTasksResponse?.page ?: 0
            val nextPage = currentPage + 1

            fetchEventTasks(nextPage, eventId, statusFilter, searchFilter)
        }

        /**
         * True before any response exists. For example, page 3 with pageCount 3 gives false, which
         * stops paging and drops the loading row.
         */
        fun hasMore(): Boolean = lastTasksResponse?.let { it.page < it.pageCount } ?: true

        /**
         * Reports the flag's current value. postValue is used off the main thread, because
         * LiveData's setValue must run on the main thread.
         */
        private fun notifyBusy(tag: String) {
            val busy = tasksInProgress.get()

            if (ExecutorsHelper.isMainThread()) isBusyLive.value = busy else isBusyLive.postValue(busy)
        }

        override fun onCleared() {
            super.onCleared()

            bus.unregister(this)
        }

        /**
         * Uses postValue, which is allowed from any thread, and carries the tasklist id as a
         * one-shot Event.
         */
        @Subscribe
        fun onTasklistNotification(event: TasklistNotificationEvent) {
            refreshLive.postValue(Event(event.notification.tasklistId))
        }

        /**
         * Returns when no tasks have been loaded yet. hasMore is read at the time the Single runs,
         * so the trailing loading row reflects the response stored at that point.
         */
        fun processItems() {
            val tasksV = tasksLive.value ?: return

            val single = Single.create<List<PagedListItem<TaskSummary>>> { emitter ->
                val start = SystemClock.elapsedRealtime()

                emitter.onSuccess(
                    mutableListOf<PagedListItem<TaskSummary>>().apply {
                        addAll(tasksV.map(::PagedListItem))
                        if (hasMore()) {
                            add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
                        }

                        logger.d("processItems: size=${size} elapsed=${SystemClock.elapsedRealtime() - start}ms")
                    }
                )
            }

            disposables.add(
                single.compose(scheduler.singleIo())
                    .subscribe({ listItemsLive.value = it }) {
                        logger.w("processItems error", it)
                    })
        }

        companion object {
            private val logger = AppLogger[this]
        }
    }

    /**
     * A diffing list adapter for task rows plus header, empty and loading rows, keyed by the
     * item's itemType.
     */
    class Adapter(context: Context) :
        ListAdapter<PagedListItem<TaskSummary>, RecyclerView.ViewHolder>(diffCallback) {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        var clickListener: TaskClickListener? = null
        var boundaryCallback: ListBoundaryCallback<PagedListItem<TaskSummary>>? = null

        /**
         * Positions past itemCount, and items without a type, are treated as the loading row.
         */
        override fun getItemViewType(position: Int): Int {
            val item = if (itemCount > position) getItem(position) else null

            return (item?.itemType ?: ItemType.LOADING).ordinal
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = if (itemCount > position) getItem(position) else null

            when (holder) {
                is TaskViewHolder -> holder.bind(item?.data)
                is HeaderViewHolder -> holder.bind(item?.header)
                is EmptyViewHolder -> holder.bind(item?.empty)
                is LoadingViewHolder -> holder.bind(item?.loading)
            }

            // Handle boundary. Load more items
            if (boundaryCallback != null && item != null) {
                // Fires for each bind within the last ten positions: with itemCount 26, that is
                // positions 16 to 25. The repeated calls are absorbed by fetchMore's hasMore check
                // and the in-progress flag.
                if (position >= itemCount - 10) {
                    boundaryCallback?.onItemAtEndLoaded(item)
                }
            }
        }

        /**
         * Any view type other than data, empty or header falls back to the loading row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when {
                viewType == ItemType.DATA.ordinal ->
                    TaskViewHolder(inflater.inflate(R.layout.item_task, parent, false), clickListener)
                viewType == ItemType.EMPTY.ordinal ->
                    EmptyViewHolder(inflater.inflate(R.layout.item_empty, parent, false))
                viewType == ItemType.HEADER.ordinal ->
                    HeaderViewHolder(HeaderView(inflater.context), null, false)
                else ->
                    LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false))
            }
        }

        /**
         * Binds one task summary; every field tolerates a null item.
         */
        class TaskViewHolder(view: View, var listener: TaskClickListener?) : RecyclerView.ViewHolder(view) {

            val binding = ItemTaskBinding.bind(view)

            var item: TaskSummary? = null

            fun bind(item: TaskSummary?) {

                this.item = item

                val context = itemView.context.applicationContext

                binding.tasklistTitle.text = item?.tasklist?.title

                ViewUtil.setTextViewVisibility(binding.tasklistTitle)

                binding.title.text = item?.title
                // A completed task shows the completed icon even if it is also marked skipped.
                binding.icon.setImageResource(
                    if (item?.isComplete == true) {
                        R.drawable.ic_task_completed
                    } else {
                        if (item?.isSkipped == true) {
                            R.drawable.ic_task_skipped
                        } else {
                            R.drawable.ic_task_incomplete
                        }
                    }
                )

                // The activity line appears only when the last activity has a timestamp; its text
                // is the action label, a space, then the formatted date.
                val lastActivity = item?.lastActivityForDetailSummary

                if (lastActivity?.timestamp != null) {

                    binding.activity.visibility = View.VISIBLE
                    val dateText = DateHelper.formatAbsoluteDateTime(
                        lastActivity.timestamp!!,
                        R.string.before_yesterday_pattern_inline,
                        context
                    )

                    // Any activity type other than complete or skip is labelled as a comment.
                    val lastActionText = when (lastActivity.type) {
                        TaskActivity.TypeEnum.COMPLETE -> context.getString(R.string.task_completed)
                        TaskActivity.TypeEnum.SKIP -> context.getString(R.string.task_skipped)
                        else -> context.getString(R.string.task_commented)
                    }

                    binding.activity.text = lastActionText + " " + dateText
                } else {
                    binding.activity.visibility = View.GONE
                }

                // The click passes the summary captured at this bind.
                itemView.setOnClickListener { listener?.onClick(item) }
            }
        }

        companion object {

            /**
             * Two items count as the same row when their task ids match.
             */
            private val diffCallback = PagedListItem.diffCallback<TaskSummary> { oldItem, newItem ->
                oldItem?.id == newItem?.id
            }
        }


    }

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var handler: Handler
    private lateinit var viewModel: ViewModel

    private var filtersBinding: LayoutIncidentDetailsTasksFiltersBinding? = null

    private lateinit var adapter: Adapter

    /**
     * Read fresh from the search widget on each access; null once the filters binding has been
     * cleared.
     */
    private val searchFilter: String?
        get() = filtersBinding?.searchWidget?.query?.toString()

    /**
     * Maps the checked toggle button to a status; no checked button, or no binding, gives All.
     */
    private val statusFilter: TaskExtendedStatus
        get() = when (filtersBinding?.toggleLayout?.checkedButtonId) {

            R.id.toggle_open -> TaskExtendedStatus.Open
            R.id.toggle_complete -> TaskExtendedStatus.Complete
            R.id.toggle_skipped -> TaskExtendedStatus.Skipped
            else -> TaskExtendedStatus.All
        }


    /**
     * Decides the empty-state message and image in onListItems.
     */
    private val isSearching: Boolean
        get() = !searchFilter.isNullOrEmpty() || statusFilter != TaskExtendedStatus.All

    /**
     * Creates the main-thread handler used for delayed scrolling, and a ViewModel that is not
     * shared.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        handler = Handler(Looper.getMainLooper())

        viewModel = getViewModel(ViewModel::class.java, shared = false)
    }

    /**
     * Removes any pending scroll-to-top before the view goes away and drops the filters binding,
     * so later filter reads return defaults.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        filtersBinding = null

        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
            .also {
                // Attaches the filters layout inside the base layout's list header container.
                filtersBinding = LayoutIncidentDetailsTasksFiltersBinding.inflate(
                    inflater, binding?.listHeadersLayout, true
                )
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // Without either binding, no listeners, adapter or observers are set up.
        val bnd = binding ?: return
        val fBind = filtersBinding ?: return

        bnd.emptyImage.setImageResource(R.drawable.ic_empty_tasklists)
        bnd.emptyMessage.setText(R.string.empty_event_tasks)

        // search ui
        disposables.add(
            Observable.create<String> { emitter ->
                fBind.searchWidget.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        return false
                    }

                    // Every keystroke emits, and the 300 ms debounce lets through only text that
                    // stays unchanged that long. refreshTasks then reads the query from the
                    // widget, not from the emitted text.
                    override fun onQueryTextChange(newText: String): Boolean {
                        emitter.onNext(newText)
                        return false
                    }
                })
            }
                .compose(scheduler.observableIo())
                .debounce(300, TimeUnit.MILLISECONDS, scheduler.ui())
                .subscribe({ refreshTasks() }) {
                    logger.w("search tasks error", it)
                }
        )

        // search ui buttons

        fBind.toggleLayout.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (!isChecked && group.checkedButtonId == -1) {
                // prevent deselect
                group.check(checkedId)
                return@addOnButtonCheckedListener
            }
            // Choosing a filter dismisses the search focus and keyboard before refreshing.
            if (isChecked) {
                fBind.searchWidget.clearFocus()
                fBind.searchWidget.getEditText()?.let { ViewUtil.hideSoftKeyboard(it) }
                ViewUtil.hideSoftKeyboard(this@IncidentDetailsTasksFragment)
            }
            // Runs for both check and uncheck events; page-1 requests made during a fetch collapse
            // into a single pending replay.
            refreshTasks()
        }

        bnd.refreshLayout.setOnRefreshListener {
            // The pull-to-refresh spinner is hidden at once; onBusy shows progress instead.
            bnd.refreshLayout.isRefreshing = false
            refreshTasks()
        }

        adapter = Adapter(context).apply {
            clickListener = object : TaskClickListener {
                override fun onClick(summary: TaskSummary?) {
                    // Summaries without an id or a tasklist id are ignored, and
                    // ViewHelper.isDoubleClick is checked with the summary id before navigating.
                    if (summary?.id == null || summary.tasklist?.id == null) return

                    val activity = activity ?: return

                    if (ViewHelper.isDoubleClick(summary.id)) return

                    // Navigate to task details screen
                    val destinationIntent = TaskDetailActivity.startIntent(
                        activity,
                        summary
                    )
                    startActivity(destinationIntent)
                }
            }
            // Near the end of the list, asks the ViewModel for the next page.
            boundaryCallback = object : ListBoundaryCallback<PagedListItem<TaskSummary>>() {
                override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<TaskSummary>) {
                    super.onItemAtEndLoaded(itemAtEnd)

                    viewModel.fetchMore()
                }
            }
        }

        // This layout manager is the one scrollToTopRunnable uses for its smooth scroll.
        layoutManager = ScrollingLayoutManager(
            requireActivity(), msPerInch = 50f
        )

        bnd.listView.apply {
            layoutManager = this@IncidentDetailsTasksFragment.layoutManager
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only allow swipe-to-refresh while the list is at its first item.

                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

                    val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0

                    bnd.refreshLayout.isEnabled = firstPosition == 0
                }
            })
            adapter = this@IncidentDetailsTasksFragment.adapter
        }

        // All observers follow the view lifecycle, so they stop when the view is destroyed.
        viewModel.isBusyLive.observe(viewLifecycleOwner) { onBusy(it as? Boolean) }
        viewModel.retryLive.observe(viewLifecycleOwner) { retry(it) }
        viewModel.toastLive.observe(viewLifecycleOwner) { toast(it) }
        viewModel.tasksLive.observe(viewLifecycleOwner, ::onTasks)
        viewModel.listItemsLive.observe(viewLifecycleOwner, ::onListItems)
        // ifNotHandled yields the tasklist id only the first time the event is read.
        viewModel.refreshLive.observe(viewLifecycleOwner) { event ->
            onRefreshPending(event.ifNotHandled)
        }
    }

    /**
     * Both indicators are hidden first. Before any tasks have loaded the full progress bar
     * reflects busy; after that, the horizontal bar does.
     */
    private fun onBusy(busy: Boolean?) {
        binding?.progressBar?.setVisible(false)
        binding?.horizontalProgress?.loading?.setVisible(false)

        if (viewModel.tasksLive.value == null) {
            // first data load?
            binding?.progressBar?.setVisible(busy == true)

        } else {
            binding?.horizontalProgress?.loading?.setVisible(busy == true)
        }
    }

    private fun onListItems(items: List<PagedListItem<TaskSummary>>? = viewModel.listItemsLive.value) {
        @Suppress("NAME_SHADOWING") val items = items ?: return

        if (!isAdded || isDetached) return

        if (items.isEmpty()) {

            binding?.listView?.setVisible(false)

            // A stored fetch error takes priority over a search with no results, which takes
            // priority over the plain empty message.
            @StringRes val messageId = if (viewModel.lastTasksError != null) {
                R.string.list_error_fetch_tasks
            } else if (isSearching) {
                R.string.empty_search_results
            } else {
                R.string.empty_event_tasks
            }

            binding?.emptyMessage?.setText(messageId)
            binding?.emptyImage?.setImageResource(
                if (isSearching) R.drawable.ic_nosearch else R.drawable.ic_empty_tasklists
            )
            binding?.emptyView?.setVisible(true)

        } else {
            binding?.listView?.setVisible(true)
            binding?.emptyView?.setVisible(false)
        }

        val currentList = adapter.currentList

        val item = currentList.firstOrNull()
        val newItem = items.firstOrNull()

        // Scrolls to the top only when the list already had items, the first task id changed, and
        // the user is at position 0 or 1. For example, a new task arriving first while the user
        // views the top brings it into view.
        val smoothScroll = if (item == null) {
            false

        } else if (newItem != null) {
            item.data?.id != newItem.data?.id && layoutManager.findFirstVisibleItemPosition() <= 1
        } else false

        // The callback runs after the diff has been applied, so the scroll targets the new first
        // row.
        adapter.submitList(items) {
            if (smoothScroll) smoothScrollToTopDelayed()
        }
    }

    /**
     * Any non-null tasklist id causes a full page-1 refresh; the id itself is not used further.
     */
    private fun onRefreshPending(tasklistId: String?) {
        tasklistId ?: return
        if (!isAdded || isDetached) return

        refreshTasks()
    }

    private fun onTasks(tasks: List<TaskSummary>?) {
        if (!isAdded || isDetached) return

        tasks ?: return

        viewModel.processItems()
    }

    /**
     * Always requests page 1 with the filters currently shown in the widgets, for the fragment's
     * eventId.
     */
    private fun refreshTasks() {
        if (!isAdded || isDetached) return

        val search = searchFilter
        val status = statusFilter

        viewModel.fetchEventTasks(1, eventId, status, search)
    }

    /**
     * Reloads on every resume, so tasks changed elsewhere show up on return.
     */
    override fun onResume() {
        super.onResume()

        refreshTasks()
    }

    /**
     * Removing the previous post first means a burst of calls gives one scroll, 100 ms after the
     * last call.
     */
    private fun smoothScrollToTopDelayed() {
        handler.removeCallbacks(scrollToTopRunnable)
        handler.postDelayed(scrollToTopRunnable, 100)
    }
}
