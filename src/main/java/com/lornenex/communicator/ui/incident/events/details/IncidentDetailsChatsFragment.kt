/*
 * Shows an incident event's chat channels as a paged list that loads more as it is scrolled. The
 * fragment observes the ViewModel's LiveData, and the data runs one way. fetchEventChats loads a
 * page into channelsLive. onChannels then calls processItems, which turns the channels into list
 * items in listItemsLive. onListItems then submits those items to the Adapter. When the adapter
 * binds rows near the end it calls the boundary callback, and fetchMore requests the next page
 * with the token saved from the last response. An AtomicBoolean allows only one request at a time,
 * and its state drives the progress indicators.
 */
package com.lornenex.communicator.ui.incident.events.details

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.data.SendbirdDataSource
import com.lornenex.communicator.databinding.FragmentIncidentDetailsTabBinding
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.hasUnreadMessages
import com.lornenex.communicator.domain.chat.toChannelModel
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.analytics.UsageEvent
import com.lornenex.communicator.service.chat.SendbirdWrapper
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingModel
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.R as CoreR
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.ScrollingLayoutManager
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.GetFilteredChannelsResponseAllOfItem
import com.daimajia.swipe.SwipeLayout
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.atomic.AtomicBoolean

class IncidentDetailsChatsFragment : IncidentDetailsTabFragment() {
  /**
   * The adapter and layoutManager are set in onViewCreated, while the handler and viewModel are
   * set in onAttach, so view callbacks can rely on all four.
   */
  private lateinit var adapter: Adapter
  private lateinit var layoutManager: LinearLayoutManager
  private lateinit var viewModel: ViewModel
  private lateinit var handler: Handler

  /**
   * One shared Runnable instance, so removeCallbacks can cancel a scroll that is already pending
   * before a new one is posted.
   */
  private val scrollToTopRunnable = Runnable { scrollToTop() }

  /**
   * Hides both indicators first, then shows at most one. The full progress bar shows while no
   * channel list has been loaded yet, and the thin horizontal bar shows once a list exists. A null
   * busy value counts as not busy.
   */
  private fun onBusy(busy: Boolean?) {
    binding?.progressBar?.setVisible(false)
    binding?.horizontalProgress?.loading?.setVisible(false)
    if (viewModel.channelsLive.value == null) {
      binding?.progressBar?.setVisible(busy == true)
    } else {
      binding?.horizontalProgress?.loading?.setVisible(busy == true)
    }
  }

  /**
   * Each new channel list is rebuilt into list items off the main thread, and the result arrives
   * through listItemsLive.
   */
  private fun onChannels(channels: List<ChannelModel>?) {
    if (isAdded && !isDetached && channels != null) {
      viewModel.processItems()
    }
  }

  private fun onListItems(items: List<PagedListItem<ChannelModel>>? = viewModel.listItemsLive.value) {
    if (isAdded && !isDetached && items != null) {
      if (items.isEmpty()) {
        binding?.listView?.setVisible(false)
        binding?.emptyView?.setVisible(true)
      } else {
        binding?.listView?.setVisible(true)
        binding?.emptyView?.setVisible(false)
      }
      val currentList = adapter.currentList
      val oldFirst = currentList.firstOrNull()
      val newFirst = items.firstOrNull()
      // Scroll to the top only when a new chat arrived first and the list is already near the top
      val shouldScroll = if (oldFirst == null || newFirst == null) {
        false
      } else if (oldFirst.data?.id != newFirst.data?.id) {
        // Position 0 or 1 still counts as near the top. For example, if the old first id is "a",
        // the new first id is "b" and the first visible position is 1, the list scrolls. If both
        // first rows are loading rows, their null ids match and it does not scroll.
        layoutManager.findFirstVisibleItemPosition() <= 1
      } else {
        false
      }
      // The scroll runs in the commit callback so it starts only after the diff has been applied
      // to the RecyclerView.
      adapter.submitList(items) {
        scrollToTopIfNeeded(shouldScroll)
      }
    }
  }

  private fun scrollToTopIfNeeded(shouldScroll: Boolean) {
    if (shouldScroll) {
      smoothScrollToTopDelayed()
    }
  }

  /**
   * Any non-null value triggers a reload from the first page. The channel id itself is not used
   * beyond the null check.
   */
  private fun onRefreshPending(channelId: String?) {
    if (isAdded && !isDetached && channelId != null) {
      viewModel.fetchEventChats(eventId, null)
    }
  }

  /**
   * The swipe spinner is cleared at once, and loading progress is shown through onBusy instead.
   */
  private fun refreshChats(binding: FragmentIncidentDetailsTabBinding) {
    binding.refreshLayout.isRefreshing = false
    viewModel.fetchEventChats(eventId, null)
  }

  private fun scrollToTop() {
    binding?.listView?.apply {
      this@IncidentDetailsChatsFragment.layoutManager.smoothScrollToPosition(this, RecyclerView.State(), 0)
    }
  }

  /**
   * Repeated calls within 100 ms collapse into a single scroll, because the earlier post is
   * removed first.
   */
  private fun smoothScrollToTopDelayed() {
    handler.removeCallbacks(scrollToTopRunnable)
    handler.postDelayed(scrollToTopRunnable, 100L)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    handler = Handler(Looper.getMainLooper())
    viewModel = getViewModel(ViewModel::class.java, false)
  }

  /**
   * Drops any pending scroll so it cannot run against a destroyed view.
   */
  override fun onDestroyView() {
    handler.removeCallbacksAndMessages(null)
    super.onDestroyView()
  }

  /**
   * Every resume reloads from the first page by passing a null token explicitly.
   */
  override fun onResume() {
    super.onResume()
    viewModel.fetchEventChats(eventId, null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val context = requireContext()
    // Without a binding, nothing is set up, including the adapter and layoutManager fields.
    val binding = this.binding ?: return

    binding.emptyImage.setImageResource(R.drawable.ic_empty_chats)
    binding.emptyMessage.setText(R.string.empty_event_chats)

    binding.refreshLayout.setOnRefreshListener {
      refreshChats(binding)
    }

    val adapter = Adapter(context)
    adapter.clickListener = object : ChannelClickListener {
      override fun onClick(channel: ChannelModel?) {
        if (channel == null) {
          return
        }
        val activity = activity ?: return
        // Taps that ViewHelper.isDoubleClick reports for the same channel id are ignored, so one
        // chat is not opened twice.
        if (ViewHelper.isDoubleClick(channel.id)) {
          return
        }
        ChatSharedActivity.Args(false, channel.id).launch(activity)
      }
    }

    // The adapter calls this for rows bound within the last 10 positions. fetchMore checks hasMore
    // and the in-progress flag, so repeated binds do not start duplicate requests.
    adapter.boundaryCallback = object : ListBoundaryCallback<PagedListItem<ChannelModel>>() {
      override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<ChannelModel>) {
        super.onItemAtEndLoaded(itemAtEnd)
        viewModel.fetchMore()
      }
    }
    this.adapter = adapter

    layoutManager = ScrollingLayoutManager(requireActivity(), false, 50f)
    binding.listView.apply {
      layoutManager = this@IncidentDetailsChatsFragment.layoutManager
      addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
      // Pull-to-refresh is allowed only when the first visible row is position 0, so the gesture
      // does not fire while the list is scrolled down. A missing layout manager counts as position
      // 0.
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
          val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
          binding.refreshLayout.isEnabled = firstVisibleItemPosition == 0
        }
      })
      this.adapter = this@IncidentDetailsChatsFragment.adapter
    }

    // Only a real Boolean is passed on, and any other value becomes null, which onBusy treats as
    // not busy.
    viewModel.isBusyLive.observe(viewLifecycleOwner) { onBusy(it as? Boolean) }
    viewModel.retryLive.observe(viewLifecycleOwner, ::retry)
    viewModel.channelsLive.observe(viewLifecycleOwner, ::onChannels)
    viewModel.listItemsLive.observe(viewLifecycleOwner, ::onListItems)
    viewModel.refreshLive.observe(viewLifecycleOwner) {
      onRefreshPending(it.ifNotHandled)
    }
  }

  interface ChannelClickListener {
    fun onClick(channel: ChannelModel?)
  }

  /**
   * Holds the paging state across fetches. lastChatsResponse supplies the next-page token, and
   * eventId is kept so fetchMore can continue without an argument.
   */
  class ViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: SendbirdDataSource,
    private val sendbird: SendbirdWrapper
  ) : AppViewModel(application, scheduler, analytics) {
    private var lastChatsResponse: GetFilteredChannelsResponseAllOfItem? = null
    var eventId: String? = null
    /**
     * Set when a request starts and cleared in doFinally. While it is set, any further
     * fetchEventChats call is dropped, not queued.
     */
    private val chatsInProgress = AtomicBoolean(false)

    val refreshLive = MutableLiveData<Event<String>>()
    val channelsLive = MutableLiveData<List<ChannelModel>>()
    val listItemsLive = MutableLiveData<List<PagedListItem<ChannelModel>>>()

    /**
     * The default token continues from the last response, which is how fetchMore pages. Callers
     * that pass null get a fresh first page. The eventId is stored before the in-progress check,
     * so a dropped call still changes the id that later pages use.
     */
    fun fetchEventChats(eventId: String?, token: String? = lastChatsResponse?.next) {
      if (eventId == null) {
        return
      }
      this.eventId = eventId
      if (!chatsInProgress.compareAndSet(false, true)) {
        return
      }
      val fetchId = "fetchEventChats"
      val isFirstPage = token == null
      logger.d("$fetchId: $eventId")
      // On subscribe the flag is already true, so notifyBusy reports busy. doFinally clears the
      // flag and then reports not busy, and this order is what makes the indicator turn off.
      disposables.add(
        dataSource.fetchChannelsForEventId(eventId, token)
          .compose(scheduler.singleIo())
          .doOnSubscribe { notifyBusy("$fetchId-subscribe") }
          .doFinally { onFetchTerminated(fetchId) }
          .subscribe(
            { response ->
              onChannelsFetched(fetchId, token, isFirstPage, response)
            },
            { error ->
              onFetchError(fetchId, eventId, token, error)
            }
          )
      )
    }

    private fun onFetchTerminated(fetchId: String) {
      chatsInProgress.set(false)
      notifyBusy("$fetchId-terminate")
    }

    private fun onChannelsFetched(
      fetchId: String,
      token: String?,
      isFirstPage: Boolean,
      response: GetFilteredChannelsResponseAllOfItem
    ) {
      // The response is kept even when it has no channels, because hasMore reads its next token.
      lastChatsResponse = response
      // A null channels list gives an empty page, and channels whose conversion returns null are
      // skipped.
      val fetchedChannels = response.channels?.mapNotNull { channel ->
        channel.toChannelModel(sendbird, dataSource.currentUserId())
      } ?: emptyList()
      logger.d("$fetchId fetched: size=${fetchedChannels.size}; token=$token")
      // A first page replaces the list, and later pages append to it. For example, 20 existing
      // channels plus a second page of 20 give 40. Duplicates are not removed.
      val existingChannels = if (isFirstPage) listOf() else channelsLive.value ?: listOf()
      val allChannels = existingChannels.toMutableList()
      allChannels.addAll(fetchedChannels)
      // The usage event is logged only when the combined list has at least one channel.
      if (allChannels.isNotEmpty()) {
        UsageEvent(UsageEvent.Type.ChatListView).logWith(this)
      }
      // doFinally has not run yet at this point, so this still reports the flag as true.
      notifyBusy("$fetchId-success")
      channelsLive.value = allChannels
    }

    private fun onFetchError(
      fetchId: String,
      eventId: String,
      token: String?,
      error: Throwable
    ) {
      logger.w("$fetchId error", error)
      // Retrying reuses the failed token, so a failed later page retries that same page instead of
      // restarting from the first.
      val info = RetryInfo(R.string.list_error_fetch_failed, null, true) {
        retryFetch(eventId, token)
      }
      retryLive.value = Event(info)
    }

    private fun retryFetch(eventId: String, token: String?) {
      fetchEventChats(eventId, token)
    }

    /**
     * LiveData.setValue is allowed only on the main thread, so other threads use postValue.
     */
    private fun notifyBusy(tag: String) {
      val busy = chatsInProgress.get()
      if (ExecutorsHelper.isMainThread()) {
        isBusyLive.value = busy
      } else {
        isBusyLive.postValue(busy)
      }
    }

    /**
     * Wraps each channel in a data item and hands the list to the Single's emitter.
     */
    private fun buildItems(
      models: List<ChannelModel>,
      emitter: SingleEmitter<List<PagedListItem<ChannelModel>>>
    ) {
      val start = SystemClock.elapsedRealtime()
      val items = models.map { model ->
        PagedListItem(model)
      }.toMutableList()

      // The loading row is added based on hasMore at build time. Because it is the last position,
      // binding it also triggers the adapter's boundary callback.
      if (hasMore()) {
        val loading = PagedListItem<ChannelModel>(LoadingModel(ItemType.LOADING.ordinal))
        items.add(loading)
      }

      val elapsed = SystemClock.elapsedRealtime() - start
      logger.d("processItems: size=${items.size} elapsed=${elapsed}ms")
      emitter.onSuccess(items)
    }

    private fun onProcessItemsError(error: Throwable) {
      logger.w("processItems error", error)
    }

    fun fetchMore() {
      if (!hasMore()) {
        return
      }
      // No token is passed here, so the default next token from the last response is used.
      fetchEventChats(eventId)
    }

    // A missing or empty next token in a fetched response means there are no more pages
    fun hasMore(): Boolean {
      // Before any response exists, this returns true. For example, a next value of "abc" gives
      // true, while null or "" gives false.
      val response = lastChatsResponse ?: return true
      return !response.next.isNullOrEmpty()
    }

    fun processItems() {
      // Works on a snapshot of the current channel list. Each call adds its own subscription, and
      // earlier ones are not cancelled.
      val models = channelsLive.value ?: return
      disposables.add(
        Single.create<List<PagedListItem<ChannelModel>>> { emitter -> buildItems(models, emitter) }
          .compose(scheduler.singleIo())
          .subscribe(listItemsLive::setValue, ::onProcessItemsError)
      )
    }

    companion object {
      private val logger = AppLogger.get(this)
    }
  }


  /**
   * A ListAdapter whose view type is the ItemType ordinal of each item, diffed by channel id.
   */
  class Adapter(context: Context) :
    ListAdapter<PagedListItem<ChannelModel>, RecyclerView.ViewHolder>(diffCallback) {

    private val inflater = LayoutInflater.from(context)

    var clickListener: ChannelClickListener? = null
    var boundaryCallback: ListBoundaryCallback<PagedListItem<ChannelModel>>? = null

    override fun getItemViewType(position: Int): Int {
      // A position past the current list is treated as a loading row rather than failing.
      val item = if (itemCount > position) getItem(position) else null
      return item?.itemType?.ordinal ?: ItemType.LOADING.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val item = if (itemCount > position) getItem(position) else null
      when (holder) {
        is ChannelViewHolder -> holder.bind(item?.data)
        is HeaderViewHolder -> holder.bind(item?.header)
        is EmptyViewHolder -> holder.bind(item?.empty)
        is LoadingViewHolder -> holder.bind(item?.loading)
      }
      boundaryCallback?.apply {
        // For example, with 30 items, binding any of positions 20 to 29 calls the callback, and it
        // fires again on each such bind.
        if (item != null && position >= this@Adapter.itemCount - 10) {
          onItemAtEndLoaded(item)
        }
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      // Any view type not matched here falls through to a loading row.
      val viewHolder = when (viewType) {
        ItemType.DATA.ordinal -> {
          val view = inflater.inflate(R.layout.item_chat_channel_swipe, parent, false)
          // The holder keeps the listener it had at creation. It was set before the adapter was
          // attached, but assigning a new listener later does not reach holders that already
          // exist.
          ChannelViewHolder(view, clickListener)
        }
        ItemType.EMPTY.ordinal -> {
          val view = inflater.inflate(R.layout.item_empty, parent, false)
          EmptyViewHolder(view)
        }
        ItemType.HEADER.ordinal -> HeaderViewHolder(HeaderView(inflater.context), null, false)
        else -> {
          val view = inflater.inflate(R.layout.item_loading, parent, false)
          LoadingViewHolder(view)
        }
      }
      return viewHolder
    }

    class ChannelViewHolder(
      itemView: View,
      var listener: ChannelClickListener?
    ) : RecyclerView.ViewHolder(itemView) {

      private val textNormalColor = itemView.context.getColor(CoreR.color.fontNormal)
      private val textLightColor = itemView.context.getColor(CoreR.color.fontLight)

      val swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipe)
      val surfaceLayout: View = itemView.findViewById(R.id.surface)
      val titleView: TextView = itemView.findViewById(R.id.title)
      val messageView: TextView = itemView.findViewById(R.id.last_message)
      val timeView: TextView = itemView.findViewById(R.id.time)

      var item: ChannelModel? = null

      /**
       * Unread rows differ only in typeface, because the title color is the same in both branches.
       */
      private fun applyStyle(unread: Boolean) {
        if (unread) {
          titleView.setTextColor(textNormalColor)
          titleView.setTypeface(null, Typeface.BOLD)
        } else {
          titleView.setTextColor(textNormalColor)
          titleView.setTypeface(null, Typeface.NORMAL)
        }

        timeView.setTextColor(textLightColor)
        messageView.setTextColor(textLightColor)
      }

      private fun onSurfaceClick(model: ChannelModel?) {
        listener?.onClick(model)
      }

      fun bind(item: ChannelModel?) {
        this.item = item

        // Swiping is turned off for every row.
        swipeLayout.setSwipeEnabled(false)

        titleView.text = item?.getTitle()
        messageView.text = item?.getLastMessageForList()
        // A zero timestamp is treated as missing and leaves the time blank.
        timeView.text = item?.getLastMessageReceivedAt()
          ?.takeIf { it.millis != 0L }
          ?.let { instant ->
            val context = itemView.context
            DateHelper.formatRelativeTime(instant, context)
          }

        val unread = item?.hasUnreadMessages() == true
        applyStyle(unread)

        // Each bind replaces the click listener, so a recycled view opens the channel it currently
        // shows.
        surfaceLayout.setOnClickListener {
          onSurfaceClick(item)
        }
      }
    }

    companion object {
      /**
       * Two items count as the same when their channel ids match, as PagedListItem.diffCallback
       * checks. Data rows compare contents with sameContents, and all other row types use the
       * default comparison.
       */
      private val diffCallback = object : DiffUtil.ItemCallback<PagedListItem<ChannelModel>>() {
        val default: DiffUtil.ItemCallback<PagedListItem<ChannelModel>> =
          PagedListItem.diffCallback { oldData: ChannelModel?, newData: ChannelModel? ->
            oldData?.id == newData?.id
          }

        override fun areContentsTheSame(
          oldItem: PagedListItem<ChannelModel>,
          newItem: PagedListItem<ChannelModel>
        ): Boolean {
          return when (oldItem.itemType) {
            ItemType.DATA -> oldItem.data?.sameContents(newItem.data) == true
            else -> default.areContentsTheSame(oldItem, newItem)
          }
        }

        override fun areItemsTheSame(
          oldItem: PagedListItem<ChannelModel>,
          newItem: PagedListItem<ChannelModel>
        ): Boolean {
          return default.areItemsTheSame(oldItem, newItem)
        }
      }
    }
  }
}
