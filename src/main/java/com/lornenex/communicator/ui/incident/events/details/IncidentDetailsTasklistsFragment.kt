/*
 * Shows the tasklists of one incident event as a paged list with pull-to-refresh, a loading footer
 * and an empty or error view. The ViewModel fetches pages from TasklistsDataSource into
 * tasklistsLive. The fragment observes that and calls processItems, which wraps each tasklist in a
 * PagedListItem and publishes listItemsLive for the adapter. Binding a row near the end of the
 * list calls fetchMore for the next page. A tasklist notification from the Otto bus posts
 * refreshLive, which refetches page 1, and an AtomicBoolean keeps at most one fetch running at a
 * time.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.data.TasklistsDataSource
import com.lornenex.communicator.otto.events.TasklistNotificationEvent
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.analytics.UsageEvent
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingModel
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.tasklist.TasklistItemViewHolder
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.getHttpMessage
import com.lornenex.core.utility.isHttp4xx
import com.lornenex.core.utility.isNetworkError
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.ScrollingLayoutManager
import com.lornenex.core.view.setVisible
import com.lornenex.core.view.ViewHelper
import com.lornenex.tamarack.model.TasklistV21
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean

class IncidentDetailsTasklistsFragment : IncidentDetailsTabFragment() {

  /**
   * Scrolls back to position 0; the binding can be null here, in which case nothing happens.
   */
  private val scrollToTopRunnable = Runnable {
    binding?.listView?.let {
      layoutManager.smoothScrollToPosition(it, RecyclerView.State(), 0)
    }
  }
  private lateinit var adapter: Adapter
  private lateinit var handler: Handler
  private lateinit var layoutManager: LinearLayoutManager
  private lateinit var viewModel: ViewModel

  /**
   * Both indicators are hidden first so only one is ever shown: the full-screen spinner while no
   * tasklists have arrived yet (tasklistsLive is null), otherwise the thin horizontal bar above
   * the existing rows.
   */
  private fun onBusy(isBusy: Boolean?) {
    binding?.progressBar?.let { it.setVisible(false) }
    binding?.horizontalProgress?.loading?.let { it.setVisible(false) }
    if (viewModel.tasklistsLive.value == null) {
      binding?.progressBar?.let { it.setVisible(isBusy == true) }
    } else {
      binding?.horizontalProgress?.loading?.let { it.setVisible(isBusy == true) }
    }
  }

  /**
   * The default argument lets the method be called without arguments to re-apply the current rows.
   */
  private fun onListItems(items: List<PagedListItem<TasklistV21>>? = viewModel.listItemsLive.value) {
    if (isAdded && !isDetached && items != null) {
      if (items.isEmpty()) {
        // An empty list after a failed fetch shows the fetch-error text instead of the plain empty
        // text, so the user can tell "none" from "could not load".
        binding?.emptyMessage?.let {
          it.setText(
              if (viewModel.lastTasklistsError == null) R.string.empty_event_tasklists
              else R.string.list_error_fetch_tasklists)
        }
        binding?.listView?.let { it.setVisible(false) }
        binding?.emptyView?.let { it.setVisible(true) }
      } else {
        binding?.listView?.let { it.setVisible(true) }
        binding?.emptyView?.let { it.setVisible(false) }
      }

      val prevItems = adapter.currentList
      // The list scrolls to the top only when the first row's tasklist id changed and the user is
      // already near the top. Example: the old first id is A, the new first id is B, and the first
      // visible position is 1, so it scrolls. An appended page keeps A first, so it does not
      // scroll. An empty old or new list never scrolls.
      val scrollToTop = layoutManager.findFirstVisibleItemPosition()
          .let {
            val firstPrev = prevItems.firstOrNull()
            val firstCurrent = items.firstOrNull()
            if (firstPrev == null || firstCurrent == null || firstPrev.data?.id == firstCurrent.data?.id) false
            else it <= 1
          }
      // The scroll is started from the commit callback so it runs after the diff has been applied
      // to the new rows.
      adapter.submitList(items, Runnable {
        if (scrollToTop) smoothScrollToTopDelayed()
      })
    }
  }

  /**
   * Any non-null tasklist id refetches page 1 of this fragment's event, whichever tasklist the
   * notification was about.
   */
  private fun onRefreshPending(tasklistId: String?) {
    if (isAdded && !isDetached && tasklistId != null) {
      viewModel.fetchEventTasklists(eventId = eventId)
    }
  }

  /**
   * Each new tasklist list is rebuilt into adapter rows; listItemsLive then drives onListItems.
   */
  private fun onTasklists(tasklists: List<TasklistV21>?) {
    if (isAdded && !isDetached && tasklists != null) {
      viewModel.processItems()
    }
  }

  private fun smoothScrollToTopDelayed() {
    handler.let {
      // Removing the pending run first collapses several submits within 100 ms into a single
      // scroll.
      it.removeCallbacks(scrollToTopRunnable)
      it.postDelayed(scrollToTopRunnable, 100)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The handler and viewModel are created here, before the view exists, because onResume and the
    // observers set up in onViewCreated both use them.
    handler = Handler(Looper.getMainLooper())
    viewModel = getViewModel(ViewModel::class.java, false)
  }

  override fun onDestroyView() {
    // Drops any pending scroll so scrollToTopRunnable cannot run after the view is gone.
    handler.removeCallbacksAndMessages(null)
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Every resume reloads page 1, which replaces the list rather than appending to it.
    viewModel.fetchEventTasklists(eventId = eventId)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val context = requireContext()
    val binding = binding ?: return

    binding.emptyImage.setImageResource(R.drawable.ic_empty_tasklists)
    binding.emptyMessage.setText(R.string.empty_event_tasklists)
    binding.refreshLayout.setOnRefreshListener {
      // The swipe spinner is stopped at once; progress is shown through onBusy instead.
      binding.refreshLayout.isRefreshing = false
      viewModel.fetchEventTasklists(eventId = eventId)
    }
    adapter = Adapter(context).apply {
      clickListener = object : TasklistItemViewHolder.ItemClickListener {
        override fun onItemClick(item: TasklistV21?) {
          item?.apply {
            // Taps on the same id that ViewHelper.isDoubleClick reports as a double click are
            // ignored, so the detail screen is launched once.
            if (!ViewHelper.isDoubleClick(id)) {
              TasklistDetailActivity.launch(context, item.id, item)
            }
          }
        }
      }
      boundaryCallback = object : ListBoundaryCallback<PagedListItem<TasklistV21>>() {
        override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<TasklistV21>) {
          super.onItemAtEndLoaded(itemAtEnd)
          // fetchMore is guarded by hasMore and by the in-progress flag, so the many calls made
          // while binding start at most one request.
          viewModel.fetchMore()
        }
      }
    }
    layoutManager = ScrollingLayoutManager(requireActivity(), false, 50f)
    binding.listView.let {
      it.layoutManager = layoutManager
      it.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
      it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // Pull-to-refresh is enabled only while the first row is visible, so the swipe does not
          // compete with scrolling up the list. A missing layout manager counts as position 0.
          val scrollToTop = (recyclerView.layoutManager as? LinearLayoutManager)
              ?.findFirstVisibleItemPosition()
              ?: 0
          binding.refreshLayout.isEnabled = scrollToTop == 0
        }
      })
      it.adapter = adapter
    }

    viewModel.apply {
      // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
      // while the ViewModel keeps its data.
      isBusyLive.observe(viewLifecycleOwner, Observer { onBusy(it as? Boolean) })
      retryLive.observe(viewLifecycleOwner, Observer { retry(it!!) })
      toastLive.observe(viewLifecycleOwner, Observer { toast(it!!) })
      tasklistsLive.observe(viewLifecycleOwner, Observer { onTasklists(it) })
      listItemsLive.observe(viewLifecycleOwner, Observer { onListItems(it) })
      // Only the not-yet-handled content of the event reaches onRefreshPending, which ignores
      // null.
      refreshLive.observe(viewLifecycleOwner, Observer { onRefreshPending(it.ifNotHandled) })
    }
  }

  /**
   * Rows are PagedListItem wrappers; each row's itemType ordinal is used as its RecyclerView view
   * type.
   */
  class Adapter(context: Context) : ListAdapter<PagedListItem<TasklistV21>, RecyclerView.ViewHolder>(diffCallback) {
    private val inflater = LayoutInflater.from(context)
    var boundaryCallback: ListBoundaryCallback<PagedListItem<TasklistV21>>? = null
    var clickListener: TasklistItemViewHolder.ItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
      // A position past the current list falls back to the LOADING type.
      val itemType = (if (itemCount > position) getItem(position) else null)?.itemType ?: ItemType.LOADING
      return itemType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val size = itemCount
      // The item is null only for an out-of-range position, and each holder is then bound with
      // null.
      val item =
          if (size > position) getItem(position) else null
      when (holder) {
        is TasklistItemViewHolder -> holder.bind(item?.data)
        is HeaderViewHolder -> holder.bind(item?.header)
        is EmptyViewHolder -> holder.bind(item?.empty)
        is LoadingViewHolder -> holder.bind(item?.loading)
      }
      // request the next page once the bound item is within the last 10 rows
      if (item != null && position >= itemCount - 10) boundaryCallback?.onItemAtEndLoaded(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return when (viewType) {
        // These cases must match the ordinals returned by getItemViewType; any unmatched type,
        // including LOADING, gets the loading row.
        ItemType.DATA.ordinal ->
          TasklistItemViewHolder(
              inflater.inflate(R.layout.item_tasklist, parent, false),
              clickListener)
        ItemType.EMPTY.ordinal ->
          EmptyViewHolder(
              inflater.inflate(R.layout.item_empty, parent, false))
        // The header view is built in code rather than inflated from a layout.
        ItemType.HEADER.ordinal ->
          HeaderViewHolder(HeaderView(inflater.context), null, false)
        else ->
          LoadingViewHolder(
              inflater.inflate(R.layout.item_loading, parent, false))
      }
    }

    companion object {
      /**
       * Rows count as the same item when their tasklist ids match; how contents are compared is
       * left to PagedListItem.diffCallback.
       */
      private val diffCallback =
          PagedListItem.diffCallback<TasklistV21> { oldItem, newItem -> oldItem?.id == newItem?.id }
    }
  }

  /**
   * Holds the paging state across view recreation. It registers with the bus on creation and
   * unregisters in onCleared, so notifications arrive for as long as the ViewModel lives.
   */
  class ViewModel(
      application: Application,
      scheduler: RxScheduler,
      analytics: AnalyticsManager,
      private val dataSource: TasklistsDataSource,
      private val bus: Bus)
    : AppViewModel(application, scheduler, analytics) {

    companion object {
      private val logger = AppLogger.get(this)
    }

    /**
     * Carries the id of the tasklist named in a bus notification, wrapped so that it is handled
     * once.
     */
    val refreshLive = MutableLiveData<Event<String?>>()
    val tasklistsLive = MutableLiveData<List<TasklistV21>>()
    val listItemsLive = MutableLiveData<List<PagedListItem<TasklistV21>>>()
    /**
     * Reset to null on each success and set on each failure; the fragment reads it to choose the
     * empty-view text.
     */
    var lastTasklistsError: Throwable? = null
      private set

    var eventId: String? = null
    private val tasklistsInProgress = AtomicBoolean(false)
    /**
     * Metadata of the last page received. It is null before the first response, which hasMore
     * treats as more pages to come.
     */
    private var lastTasklistsResponse: PagedListResponse<TasklistV21>? = null

    init {
      bus.register(this)
    }

    fun fetchEventTasklists(page: Int = 1, eventId: String?) {
      // A null id does nothing; otherwise the id is stored so that fetchMore can reuse it.
      eventId ?: return
      this.eventId = eventId
      // A call made while another request runs is dropped, not queued; a later bind near the end
      // calls fetchMore again.
      if (!tasklistsInProgress.compareAndSet(false, true)) return // request in progress
      // Page 1 replaces the tasklists, while any later page is appended to them.
      val firstPage = page == 1
      logger.d("fetchEventTasklists: $eventId")
      disposables.add(
          dataSource.getTasklists(page, incidentEventId = eventId)
              .compose(scheduler.singleIo())
              .doOnSubscribe { notifyBusy("fetchEventTasklists-subscribe") }
              .doFinally {
                // The flag is cleared before notifyBusy because notifyBusy reports the flag's
                // value.
                tasklistsInProgress.set(false)
                notifyBusy("fetchEventTasklists-terminate")
              }
              .subscribe(
                  { res ->
                    lastTasklistsError = null
                    lastTasklistsResponse = res
                    var items = res.items
                    logger.d("fetchEventTasklists map: page=${page} size=${items.size}")
                    // Appends the new page to a copy of the current list; for example, 25 rows
                    // plus a page of 25 gives 50.
                    if (!firstPage) {
                      (tasklistsLive.value ?: emptyList()).toMutableList()
                          .apply {
                            addAll(items)
                            items = this
                          }
                    }
                    // The usage event is logged only when there is at least one tasklist to show.
                    if (items.isNotEmpty()) {
                      UsageEvent(UsageEvent.Type.TasklistListView).logWith(this)
                    }
                    notifyBusy("fetchEventTasklists-success")
                    tasklistsLive.value = items
                  },
                  {
                    lastTasklistsError = it
                    // A failed first page publishes an empty list so the fragment shows the error
                    // text. A failure on a later page keeps the rows already loaded.
                    if (firstPage) {
                      ArrayList<TasklistV21>().let { list ->
                        lastTasklistsResponse =
                            PagedListResponse.Builder<TasklistV21>(1, 25, 1, 0, list)
                                .build()
                        tasklistsLive.value = list
                      }
                    }

                    // 4xx and network errors only show a toast. Other errors post a RetryInfo
                    // whose action refetches the same page.
                    if (it.isHttp4xx() || it.isNetworkError()) {
                      logger.w("fetchEventTasklists error: ${it.getHttpMessage()}")
                      toastLive.value = Event(getString(R.string.list_error_fetch_tasklists))
                    } else {
                      logger.w("fetchEventTasklists error", it)
                      retryLive.value = Event(
                          RetryInfo(
                              R.string.list_error_fetch_tasklists,
                              null,
                              true,
                              it,
                              { fetchEventTasklists(page, eventId = eventId) }))
                    }
                  }))
    }

    /**
     * Requests the page after the last one received; with pages 2 of 4 loaded it fetches page 3.
     */
    fun fetchMore() {
      if (!hasMore()) return
      val response = lastTasklistsResponse
      fetchEventTasklists((response?.page ?: 0) + 1, eventId = eventId)
    }

    /**
     * More pages remain until the last response's page reaches its pageCount, or when no response
     * has arrived yet.
     */
    fun hasMore(): Boolean {
      val response = lastTasklistsResponse
      return response == null || response.page < response.pageCount
    }

    override fun onCleared() {
      super.onCleared()
      bus.unregister(this)
    }

    @Suppress("unused")
    @Subscribe
    fun onTasklistNotification(event: TasklistNotificationEvent) {
      // postValue is used because it may be called from any thread, unlike setting value directly.
      refreshLive.postValue(Event(event.notification.tasklistId))
    }

    /**
     * Builds the adapter rows from a snapshot of tasklistsLive. When hasMore is true it adds a
     * loading footer row; for example, 25 tasklists on page 1 of 3 give 26 rows.
     */
    fun processItems() {
      val tasklists = tasklistsLive.value ?: return
      disposables.add(
          Single.create<List<PagedListItem<TasklistV21>>> {
            val elapsedStart = SystemClock.elapsedRealtime()
            val result = ArrayList<PagedListItem<TasklistV21>>()
            tasklists.forEach { result.add(PagedListItem(it)) }
            if (hasMore()) result.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
            logger.d(
                "processItems: size=${result.size} " +
                    "elapsed=${SystemClock.elapsedRealtime() - elapsedStart}ms")
            it.onSuccess(result)
          }
              .compose(scheduler.singleIo())
              .subscribe(
                  listItemsLive::setValue,
                  { logger.w("processItems error", it) }))
    }

    private fun notifyBusy(from: String) {
      val isBusy = tasklistsInProgress.get()
      // LiveData's value may only be set on the main thread, so other threads use postValue.
      if (ExecutorsHelper.isMainThread()) {
        isBusyLive.value = isBusy
      } else {
        isBusyLive.postValue(isBusy)
      }
    }
  }
}
