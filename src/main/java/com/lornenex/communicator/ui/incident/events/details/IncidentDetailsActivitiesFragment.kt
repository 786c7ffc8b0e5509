/*
 * Shows the activity history of one incident event as a paged list and opens the related alert,
 * poll, chat or tasklist when a row is tapped. The fragment asks the ViewModel to fetch page 1 on
 * resume, on pull-to-refresh and when a bus notification posts to refreshLive. Each response lands
 * in activitiesLive, whose observer calls processItems to build display rows. processItems appends
 * a loading row while more pages exist, and the resulting listItemsLive is submitted to the
 * Adapter. Binding a row near the end fires the boundary callback, which calls fetchMore to
 * request the next page and append it to the items already loaded.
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
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.boxwood.model.IncidentActivityKind
import com.lornenex.boxwood.model.IncidentActivityViewModel
import com.lornenex.communicator.R
import com.lornenex.communicator.data.IncidentsV2DataSource
import com.lornenex.communicator.databinding.ItemIncidentEventActivityBinding
import com.lornenex.communicator.otto.events.AlertReceivedNotificationEvent
import com.lornenex.communicator.otto.events.TasklistNotificationEvent
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.policies.ChatPolicy
import com.lornenex.communicator.security.policies.TasklistPolicy
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingModel
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.ScrollingLayoutManager
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.setVisible
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.Single
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class IncidentDetailsActivitiesFragment : IncidentDetailsTabFragment() {

    /**
     * Keeps the paging state: the current event id, the last page response and a single-request
     * guard. It is registered on the Otto bus from init until onCleared.
     */
    class ViewModel(application: Application,
                    scheduler: RxScheduler,
                    analytics: AnalyticsManager,
                    private val dataSource: IncidentsV2DataSource,
                    private val bus: Bus
    ) : AppViewModel(application, scheduler, analytics) {

        companion object {
            private val logger = AppLogger.get(this)
        }

        /**
         * The Int only has to be non-null for onRefreshPending to refetch; the Event wrapper lets
         * each refresh be consumed once.
         */
        val refreshLive = MutableLiveData<Event<Int?>>()

        val activitiesLive = MutableLiveData<List<IncidentActivityViewModel>>()
        val listItemsLive = MutableLiveData<List<PagedListItem<ActivityItem>>>()

        init {
            bus.register(this)
        }

        /**
         * Allows at most one activities request at a time; extra calls are dropped, not queued.
         */
        private val activitiesInProgress = AtomicBoolean(false)
        private var eventId: String? = null
        private var lastActivitiesResponse: PagedListResponse<IncidentActivityViewModel>? = null

        /**
         * A null eventId returns before anything changes. Page 1 replaces the list and any later
         * page is appended to it. The id is stored before the in-progress check, so a call that is
         * dropped still updates it.
         */
        fun fetchEventActivities(page: Int = 1, eventId: String?) {
            eventId ?: return
            this.eventId = eventId

            // For example, a pull-to-refresh made while fetchMore is still loading does nothing.
            if (!activitiesInProgress.compareAndSet(false, true)) return
            val firstPage = (page == 1)
            logger.d("fetchEventActivities: $eventId")
            disposables.add(
                dataSource.fetchEventActivities(eventId, null, page)
                    .compose(scheduler.singleIo())
                    .doOnSubscribe { notifyBusy("fetchEventActivities-subscribe") }
                    .doFinally {
                        // The flag is cleared before notifyBusy so that the busy state it reports
                        // is false.
                        activitiesInProgress.set(false)
                        notifyBusy("fetchEventActivities-terminate")
                    }.subscribe({ response ->
                        lastActivitiesResponse = response
                        var items = response.items
                        logger.d("fetchEventActivities map: page=$page size=${items.size}")
                        // For example, with 20 rows already shown and page 2 returning 20 more,
                        // activitiesLive becomes a new list of 40.
                        if (!firstPage) {
                            val oldItems = activitiesLive.value.orEmpty()
                            items = ArrayList(oldItems).apply { addAll(items) }
                        }

                        // This runs before doFinally, so the flag is still set and busy is
                        // reported as true here.
                        notifyBusy("fetchEventActivities-success")
                        activitiesLive.value = items
                    }, { error ->
                        logger.w("fetchEventActivities error", error)
                        // The retry action repeats the same page for the same event id that
                        // failed.
                        retryLive.value = Event(RetryInfo(R.string.failed_incident_data, null, true) {
                            fetchEventActivities(page, eventId)
                        })
                    })
            )
        }

        /**
         * Reads the in-progress flag and publishes it to isBusyLive. It sets the value directly on
         * the main thread and posts it from any other thread.
         */
        private fun notifyBusy(tag: String) {
            val busy = activitiesInProgress.get()
            if (ExecutorsHelper.isMainThread()) {
                isBusyLive.value = busy
            } else {
                isBusyLive.postValue(busy)
            }
        }

        fun fetchMore() {
            if (!hasMore()) return
            // The next page follows the last page received, or is 1 if nothing has loaded yet;
            // after page 2, the next request is for page 3.
            val page = (lastActivitiesResponse?.page ?: 0) + 1
            fetchEventActivities(page, eventId)
        }

        fun hasMore(): Boolean {
            // With no response yet this returns true, so a loading row is shown and paging is
            // allowed before the first page arrives.
            val lastResponse = lastActivitiesResponse ?: return true
            // For example, page 3 of pageCount 3 gives false, which stops fetchMore and removes
            // the trailing loading row.
            return lastResponse.page < lastResponse.pageCount
        }

        @Subscribe
        fun onAlertReceivedNotification(event: AlertReceivedNotificationEvent) {
            // Bus events may arrive off the main thread, so the value is posted rather than set.
            refreshLive.postValue(Event(event.alertId))
        }

        override fun onCleared() {
            super.onCleared()
            bus.unregister(this)
        }

        @Subscribe
        fun onTasklistReceivedNotification(event: TasklistNotificationEvent) {
            // The event's hash code serves only as a non-null value so that the fragment's null
            // check lets the refresh through.
            refreshLive.postValue(Event(event.hashCode()))
        }

        /**
         * Builds the display rows on the scheduler's IO transformer from the current activities.
         * It does nothing if no activities have been loaded.
         */
        fun processItems() {
            val items = activitiesLive.value ?: return
            disposables.add(
                Single.create<List<PagedListItem<ActivityItem>>> { emitter ->
                    val start = SystemClock.elapsedRealtime()
                    // A null title becomes an empty string, and the original activity is kept for
                    // binding and for click handling.
                    val displayItems = items.mapTo(ArrayList()) { item ->
                        PagedListItem(ActivityItem(item.title ?: "", item.subtitle, item))
                    }
                    // The trailing loading row is what the adapter binds near the end to trigger
                    // the next page.
                    if (hasMore()) {
                        displayItems.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
                    }
                    logger.d("processItems: size=${displayItems.size} elapsed=${SystemClock.elapsedRealtime() - start}ms")
                    emitter.onSuccess(displayItems)
                }
                    .compose(scheduler.singleIo())
                    .subscribe({
                        listItemsLive.value = it
                    }, { error ->
                        logger.w("processItems error", error)
                    })
            )
        }
    }

    /**
     * id prefers the activity's id and falls back to the title for rows that have no activity.
     */
    data class ActivityItem(val title: String, val value: String?, val activity: IncidentActivityViewModel? = null) {
        val id: String get() = activity?.id ?: title
    }

    interface ActivityClickListener {
        fun onClick(activity: IncidentActivityViewModel?)
    }

    class Adapter(context: Context
    ) : ListAdapter<PagedListItem<ActivityItem>, RecyclerView.ViewHolder>(diffCallback) {

        companion object {
            /**
             * Rows match by ActivityItem id; loading rows have no data, so two of them compare as
             * the same item.
             */
            private val diffCallback = PagedListItem.diffCallback<ActivityItem> { old, new -> old?.id == new?.id }
        }

        private val inflater = LayoutInflater.from(context)

        var boundaryCallback: ListBoundaryCallback<PagedListItem<ActivityItem>>? = null
        var activityClickListener: ActivityClickListener? = null

        /**
         * A position past the list, or an item without a type, is treated as a loading row.
         */
        override fun getItemViewType(position: Int): Int = ((if (itemCount > position) getItem(position) else null)?.itemType ?: ItemType.LOADING).ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            ItemType.DATA.ordinal -> inflater.inflate(R.layout.item_incident_event_activity, parent, false).let { ActivityViewHolder(it, activityClickListener) }
            ItemType.EMPTY.ordinal -> inflater.inflate(R.layout.item_empty, parent, false).let { EmptyViewHolder(it) }
            ItemType.HEADER.ordinal -> HeaderView(inflater.context).let { HeaderViewHolder(it, null, false) }
            else -> inflater.inflate(R.layout.item_loading, parent, false).let { LoadingViewHolder(it) }
        }

        /**
         * Binds each holder from the matching part of the PagedListItem; any field that is absent
         * is passed as null.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = if (itemCount > position) getItem(position) else null
            when (holder) {
                is ActivityViewHolder -> holder.bind(item?.data)
                is HeaderViewHolder -> holder.bind(item?.header)
                is EmptyViewHolder -> holder.bind(item?.empty)
                is LoadingViewHolder -> holder.bind(item?.loading)
            }

            // fetch more when we're near the end of this page
            item?.let { item ->
                if (position >= itemCount - 10) {
                    // Fires on every bind within the last 10 positions; for 41 rows, that is
                    // positions 31 to 40. Repeat calls are absorbed by fetchMore's hasMore check
                    // and the in-progress guard.
                    boundaryCallback?.onItemAtEndLoaded(item)
                }
            }
        }

        /**
         * Fills the row from the wrapped activity rather than from ActivityItem's own title and
         * value.
         */
        class ActivityViewHolder(view: View, var listener: ActivityClickListener?) : RecyclerView.ViewHolder(view) {
            var item: ActivityItem? = null
            val binding = ItemIncidentEventActivityBinding.bind(view)
            fun bind(item: ActivityItem?) {
                this.item = item
                val activity = item?.activity
                binding.itemTitle.text = activity?.title
                binding.itemText1.text = activity?.subtitle
                binding.itemText2.text = activity?.timestamp?.let { DateHelper.formatLongDateTime(it) }
                binding.icon.setImageResource(when (activity?.kind) {
                    IncidentActivityKind.ALERT -> R.drawable.ic_incident_alert_emergency_icon_30dp
                    IncidentActivityKind.POLL -> R.drawable.ic_active_poll_icon_emergency_24dp
                    IncidentActivityKind.CHAT -> R.drawable.ic_secure_chat_blue
                    IncidentActivityKind.TASKLIST -> R.drawable.ic_assigned_tasks_green
                    else -> R.drawable.ic_event_note
                })
                when (activity?.kind) {
                    // Only these four kinds open another screen. Holders are recycled, so every
                    // other kind must clear the listener left by an earlier bind.
                    IncidentActivityKind.ALERT, IncidentActivityKind.POLL, IncidentActivityKind.CHAT, IncidentActivityKind.TASKLIST -> itemView.setOnClickListener {
                        listener?.onClick(activity)
                    }
                    else -> itemView.setOnClickListener(null)
                }
            }
        }

    }

    private lateinit var adapter: Adapter
    private lateinit var viewModel: ViewModel
    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var handler: Handler

    /**
     * Once the view is destroyed, binding is null and the runnable does nothing.
     */
    private val scrollToTopRunnable = Runnable {
        binding?.listView?.let {
            layoutManager.smoothScrollToPosition(it, RecyclerView.State(), 0)
        }
    }

    /**
     * Removing the runnable before posting keeps only one scroll pending, so rapid list updates
     * cause a single scroll 100 ms after the last one.
     */
    private fun smoothScrollToTopDelayed() {
        handler.removeCallbacks(scrollToTopRunnable)
        handler.postDelayed(scrollToTopRunnable, 100)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The handler lives as long as the attachment, so onDestroyView clears its pending scroll
        // to avoid touching a destroyed view.
        handler = Handler(Looper.getMainLooper())
        viewModel = getViewModel(ViewModel::class.java, false)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Page 1 is refetched every time the fragment resumes, which replaces any extra pages
        // loaded before.
        viewModel.fetchEventActivities(eventId = eventId)
    }

    private fun onActivities(activities: List<IncidentActivityViewModel>?) {
        if (!isAdded || isDetached) return
        activities ?: return
        viewModel.processItems()
    }

    /**
     * Hides both indicators first, then shows the full-screen spinner before any data has loaded,
     * or only the thin horizontal bar once a list is shown.
     */
    private fun onBusy(busy: Boolean?) {
        binding?.progressBar?.setVisible(false)
        binding?.horizontalProgress?.loading?.setVisible(false)
        if (viewModel.activitiesLive.value == null) {
            binding?.progressBar?.setVisible(busy == true)
        } else {
            binding?.horizontalProgress?.loading?.setVisible(busy == true)
        }
    }

    /**
     * A null value means the refresh event was already handled, so nothing is fetched again.
     */
    private fun onRefreshPending(alertId: Int?) {
        if (!isAdded || isDetached) return
        alertId ?: return
        viewModel.fetchEventActivities(eventId = eventId)
    }

    /**
     * Shows the empty view instead of the list when there are no rows. It then submits the new
     * rows and decides whether to scroll back to the top.
     */
    private fun onListItems(items: List<PagedListItem<ActivityItem>>? = viewModel.listItemsLive.value) {
        if (!isAdded || isDetached) return
        items ?: return
        if (items.isEmpty()) {
            binding?.listView?.setVisible(false)
            binding?.emptyView?.setVisible(true)
        } else {
            binding?.listView?.setVisible(true)
            binding?.emptyView?.setVisible(false)
        }

        val oldFirstItem = adapter.currentList.firstOrNull()
        val firstItem = items.firstOrNull()
        // For example, if the first row was activity A and is now B while the first visible
        // position is 0 or 1, autoScroll is true. An empty old or new list never scrolls.
        val autoScroll = oldFirstItem != null && firstItem != null && oldFirstItem.data?.activity?.id != firstItem.data?.activity?.id && layoutManager.findFirstVisibleItemPosition() <= 1

        // scroll back to the top when a new activity arrives while the list is near the top
        adapter.submitList(items) {
            // Runs once the diff has been applied, so the scroll targets the new first row.
            if (autoScroll) smoothScrollToTopDelayed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()

        val binding = binding ?: return
        binding.emptyImage.setImageResource(R.drawable.ic_empty_incident_events)
        binding.emptyMessage.setText(R.string.empty_event_activities)

        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            viewModel.fetchEventActivities(eventId = eventId)
        }

        adapter = Adapter(ctx).also {
            it.activityClickListener = object : ActivityClickListener {
                override fun onClick(activity: IncidentActivityViewModel?) {
                    // Taps repeated quickly on the same activity id are ignored.
                    if (ViewHelper.isDoubleClick(activity?.id)) return
                    // Every destination needs relatedId, so rows without one are not opened.
                    if (activity == null || activity.relatedId.isNullOrEmpty()) return
                    val intent = when (activity.kind) {
                        IncidentActivityKind.ALERT, IncidentActivityKind.POLL -> AlertIntent.Builder().fromEventActivity(activity).build(ctx)
                        IncidentActivityKind.CHAT -> {
                            if (!policy.isPermitted(ChatPolicy.RESOURCE_CHAT, PolicyAction.ANY)) {
                                toast(R.string.permission_denied_detail)
                                return
                            }
                            ChatSharedActivity.Args(channelId = activity.relatedId).intent(ctx)
                        }
                        IncidentActivityKind.TASKLIST -> {
                            if (!policy.isPermitted(TasklistPolicy.VIEW, PolicyAction.ANY)) {
                                toast(R.string.permission_denied_detail)
                                return
                            }
                            TasklistDetailActivity.makeIntent(ctx, activity.relatedId, null)
                        }
                        else -> return
                    }
                    ctx.startActivity(intent)
                }
            }
            it.boundaryCallback = object : ListBoundaryCallback<PagedListItem<ActivityItem>>() {

                override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<ActivityItem>) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    viewModel.fetchMore()
                }
            }
        }

        layoutManager = ScrollingLayoutManager(requireActivity(), msPerInch = 50f)
        binding.listView.layoutManager = layoutManager
        binding.listView.addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL))
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutMgr = recyclerView.layoutManager as? LinearLayoutManager
                val firstVisible = layoutMgr?.findFirstVisibleItemPosition() ?: 0
                // Pull-to-refresh is enabled only while the first row is visible, so scrolling up
                // inside the list does not trigger a refresh.
                binding.refreshLayout.isEnabled = (firstVisible == 0)
            }
        })
        binding.listView.adapter = adapter

        // observers
        viewModel.isBusyLive.observe(viewLifecycleOwner) { onBusy(it as? Boolean) }
        viewModel.retryLive.observe(viewLifecycleOwner) { retry(it) }
        viewModel.activitiesLive.observe(viewLifecycleOwner) { onActivities(it) }
        viewModel.listItemsLive.observe(viewLifecycleOwner) { onListItems(it) }
        // ifNotHandled yields the value only once, so re-observing after a view is recreated does
        // not repeat the fetch.
        viewModel.refreshLive.observe(viewLifecycleOwner) { onRefreshPending(it.ifNotHandled as Int?) }
    }
}
