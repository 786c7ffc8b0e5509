/*
 * Shows the user's chat channels in a RecyclerView backed by ChatChannelsViewModel, with a
 * debounced search filter, an empty view, a progress strip and a new-chat button gated by policy.
 * Lifecycle callbacks drive it: onAttach gets the view models and a main-thread handler,
 * onViewCreated binds views and observes LiveData, onResume starts listening and may refresh, and
 * onPause and onDestroyView cancel posted runnables. A connection status of OPEN from the shared
 * view model triggers a refresh. Until then, waitingForConnection keeps error states out of the
 * adapter, and a runnable posted for 5000 ms pushes the current state anyway. An adapter data
 * observer scrolls back to the top when the first row changes.
 */
package com.lornenex.communicator.ui.chat

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import com.lornenex.communicator.R
import com.lornenex.communicator.data.NetworkState
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.groupChannel
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.securables.SecuredFloatingAction
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.chat.SendbirdConnection
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.communicator.util.DialogType
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.communicator.util.recyclerview.HideOnScroll
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.view.ScrollingLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Displays a list of active chat channels, search filter, progress, and empty views
 */
class ChatChannelsFragment : BaseFragment() {
    /**
     * True until a connection is seen; onNetworkState uses it to hold error states back from the
     * adapter. onPause sets it back to true.
     */
    private var waitingForConnection = true
    private lateinit var adapter: ChatChannelsAdapter
    /**
     * Assigned in setupListView and unregistered in onDestroyView, so onDestroyView relies on the
     * view having been created.
     */
    private lateinit var dataObserver: RecyclerView.AdapterDataObserver
    /**
     * Main-looper handler created in onAttach; it carries both delayed runnables below.
     */
    private lateinit var handler: Handler
    private lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var chatProvider: SendbirdChatProvider
    @Inject
    lateinit var translateHelper: ListViewTranslationHelper

    lateinit var viewModel: ChatChannelsViewModel
    lateinit var sharedViewModel: ChatSharedViewModel

    // views
    lateinit var emptyImage: ImageView
    lateinit var emptyInstructions: View
    lateinit var emptyMessage: TextView
    lateinit var emptyView: View
    lateinit var fabNewChat: FloatingActionButton
    lateinit var listView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var progressView: View
    lateinit var searchBar: SearchView

    /**
     * Runs 5000 ms after onResume if the provider was not connected, passing the view model's
     * current network state to the adapter, including an error that onNetworkState held back.
     */
    private val connectionRunnable = Runnable {
        adapter.setNetworkState(viewModel.networkState.value)
    }

    private val scrollToTopRunnable = Runnable {
        // Scrolls only when the list is already near the top (first visible position 0, 1 or 2).
        // With position 5 visible, nothing happens, so a user reading further down is not pulled
        // back.
        if (layoutManager.findFirstVisibleItemPosition() <= 2) {
            layoutManager.smoothScrollToPosition(listView, RecyclerView.State(), 0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedViewModel = getViewModel(ChatSharedViewModel::class.java, true)
        viewModel = getViewModel(ChatChannelsViewModel::class.java, false)
        handler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_chat_channels, container, false)
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback and message, so neither runnable touches
        // views after they are gone.
        handler.removeCallbacksAndMessages(null)
        adapter.unregisterAdapterDataObserver(dataObserver)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The connection must be confirmed again after a pause; onResume recomputes the flag from
        // chatProvider.
        waitingForConnection = true
        handler.removeCallbacks(connectionRunnable)
    }

    /**
     * Refreshes the channels list and starts listening for channel updates
     */
    override fun onResume() {
        super.onResume()
        // update the ui to show that we are connecting
        waitingForConnection = !chatProvider.isConnected()
        if (waitingForConnection) {
            handler.postDelayed(connectionRunnable, 5000)
        }

        viewModel.startListening()

        // make sure the title is set
        val title = getString(R.string.chat_title)
        sharedViewModel.updateTitle(title)

        // Refreshes when the shared connection is up or nothing is loaded yet. Otherwise the
        // refresh waits for onChatConnection to report OPEN.
        if (sharedViewModel.isConnected() || viewModel.isEmpty()) {
            refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind views
        listView = view.findViewById(R.id.channels_list)
        fabNewChat = view.findViewById(R.id.fab_new_chat)
        searchBar = view.findViewById(R.id.search_widget)
        progressView = view.findViewById(R.id.horizontal_progress)
        progressBar = view.findViewById(R.id.horizontal_progress_bar)
        emptyView = view.findViewById(R.id.empty_view)
        emptyImage = view.findViewById(R.id.empty_image)
        emptyMessage = view.findViewById(R.id.empty_message)
        emptyInstructions = view.findViewById(R.id.empty_instructions)

        // configure views and event handlers
        setupNewChatMenu()
        setupSearchBar()
        setupListView()

        // configure view models
        sharedViewModel.chatConnection.observe(viewLifecycleOwner, { onChatConnection(it) })
        sharedViewModel.channelRemovedLive.observe(viewLifecycleOwner, { onChannelRemoved(it) })

        viewModel.inMemoryChannels.observe(viewLifecycleOwner, { onListData(it) })
        viewModel.refreshState.observe(viewLifecycleOwner, { onRefreshState(it) })
        viewModel.networkState.observe(viewLifecycleOwner, { onNetworkState(it) })
        viewModel.emptyState.observe(viewLifecycleOwner, { onEmptyState(it) })
        viewModel.isBusyLive.observe(viewLifecycleOwner, { ViewUtil.setVisibility(progressView, it == true) })
    }

    private fun isNewChatPermitted(): Boolean {
        // Both the new-chat button and the empty-view instructions depend on this VISIBLE check.
        return policy.isPermitted(SecuredFloatingAction(fabNewChat), PolicyAction.VISIBLE)
    }

    private fun onChannelRemoved(channelId: String?) {
        channelId ?: return
        viewModel.onChannelDeleted(channelId)
    }

    private fun onChatConnection(status: SendbirdConnection.Status?) {
        status ?: return
        // Only OPEN is acted on; other statuses leave the flag and any pending runnable as they
        // are.
        if (status == SendbirdConnection.Status.OPEN) {
            // switch to normal status
            handler.removeCallbacks(connectionRunnable)
            waitingForConnection = false
            refresh()
        }
    }

    private fun onEmptyState(empty: Boolean?) {
        // An error from the last refresh takes precedence, and the empty view keeps its current
        // visibility.
        if (viewModel.refreshState.value?.error != null) {
            // don't show empty when there is an error
            return
        }
        // The emptyState value and the view model's isEmpty must both agree before the empty view
        // is shown.
        showEmpty(empty == true && viewModel.isEmpty())

        showNewChatMenu(true)
    }

    private fun onListData(list: List<ChannelModel>) {
        // The list is submitted before the checks, so rows update even when an error or empty
        // state leaves the new-chat button as it was.
        adapter.submitList(list)
        if (viewModel.refreshState.value?.error != null) {
            return
        }
        if (viewModel.emptyState.value == true) {
            return
        }
        showNewChatMenu(true)
    }

    private fun onNetworkState(state: NetworkState?) {
        // Non-error and null states always pass. An error state reaches the adapter only once
        // waitingForConnection is false.
        if (!waitingForConnection || state?.error == null) {
            adapter.setNetworkState(state)
        }
    }

    private fun onRefreshState(state: NetworkState?) {
        if (state?.error != null) {
            logger.d("onRefreshState: status=${state.status.name}; error=${state.error?.message}")
        }
    }

    /**
     * Reloads the channel list
     */
    private fun refresh() {
        // Called from onResume and on every OPEN status, so a reconnect reloads the list.
        viewModel.fetch(true)
    }

    /**
     * Sets up [listView]'s adapter, click listener and [RecyclerView.AdapterDataObserver].
     */
    private fun setupListView() {
        layoutManager = ScrollingLayoutManager(requireActivity(), false, 200f)

        dataObserver = object : RecyclerView.AdapterDataObserver() {
            // Hash of the top channel's id plus its last message, kept between callbacks to detect
            // a new top row or a new message in it.
            var firstItemId: String? = null

            // Only changes starting at position 0 count. Example: a message arrives in the channel
            // at row 4 and it moves to row 0, so onItemRangeMoved(4, 0, 1) passes 0, the hash
            // differs and a scroll is scheduled. If the same content is re-bound at row 0, the
            // hash is equal and the method returns false. An empty adapter gives a null id.
            fun maybeScrollOnChanged(firstInRange: Int): Boolean {
                val topItemChanged = if (firstInRange == 0) {
                    val item = adapter.getItem(0)
                    val id = item?.let {
                        AppLogger.getHashCode(item.id + item.getLastMessage())
                    }
                    (firstItemId != id).also { firstItemId = id }
                } else false
                logger.d("maybeScrollOnChanged topItemChanged=$topItemChanged firstItemId=$firstItemId")
                if (topItemChanged) {
                    smoothScrollToTopDelayed()
                }
                return topItemChanged
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                maybeScrollOnChanged(positionStart)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                maybeScrollOnChanged(positionStart)
            }

            // Uses the destination position so that a channel moved into row 0 counts as a top
            // change.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                maybeScrollOnChanged(toPosition)
            }
        }

        adapter = ChatChannelsAdapter(requireActivity(), policy, translateHelper, viewModel.boundaryCallback)
        adapter.registerAdapterDataObserver(dataObserver)
        // Retry rows in the adapter re-run whatever action the view model holds in retryAction.
        adapter.retryListener = View.OnClickListener {
            viewModel.retryAction.invoke()
        }
        adapter.clickListener = object : ChatChannelsAdapter.OnItemClickListener {
            override fun onClick(model: ChannelModel?) {
                model ?: return
                val activity = requireActivity()
                sharedViewModel.pushMessageFragment(activity, model)
            }

            // Delete, hide and leave share one pattern. They skip models without a groupChannel
            // and fragments with no activity, then confirm with an OK/Cancel dialog. Only the
            // positive button calls the shared view model, passing isBusyLive, the LiveData that
            // shows progressView.
            override fun onDelete(model: ChannelModel?) {
                model ?: return
                val groupChannel = model.groupChannel ?: return
                val activity = activity ?: return
                val dialog = DialogHelper.create(activity,
                    R.string.chat_delete_title,
                    R.string.chat_delete_message,
                    DialogType.OkCancel,
                    DialogInterface.OnClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            sharedViewModel.deleteChannel(groupChannel, viewModel.isBusyLive)
                        }
                    })
                // DialogHelper.create may return null, in which case nothing is shown.
                dialog?.show()
            }

            override fun onHide(model: ChannelModel?) {
                model ?: return
                val groupChannel = model.groupChannel ?: return
                val activity = activity ?: return
                val dialog = DialogHelper.create(activity,
                    R.string.chat_hide_title,
                    R.string.chat_hide_message,
                    DialogType.OkCancel,
                    DialogInterface.OnClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            sharedViewModel.hideChannel(groupChannel, viewModel.isBusyLive)
                        }
                    })
                dialog?.show()
            }

            override fun onLeave(model: ChannelModel?) {
                model ?: return
                val groupChannel = model.groupChannel ?: return
                val activity = activity ?: return
                val dialog = DialogHelper.create(activity,
                    R.string.chat_leave_title,
                    R.string.chat_leave_message,
                    DialogType.OkCancel,
                    DialogInterface.OnClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            sharedViewModel.leaveChannel(groupChannel, viewModel.isBusyLive)
                        }
                    })
                dialog?.show()
            }
        }
        listView.layoutManager = layoutManager
        listView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        listView.adapter = adapter
        listView.requestFocus()
    }

    private fun setupNewChatMenu() {
        HideOnScroll.addListener(listView, fabNewChat, policy)
        // Opens the create-chat screen through the shared view model.
        fabNewChat.setOnClickListener {
            val activity = requireActivity()
            sharedViewModel.pushCreateChatFragment(activity)
        }
    }

    /**
     * Sets up [searchBar] observer/filter.
     */
    private fun setupSearchBar() {
        // The query listener is installed only when the Observable is subscribed, which happens
        // just below.
        val source: Observable<String> = Observable.create { emitter: ObservableEmitter<String> ->
            searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false // don't use this to filter results, wait for onQueryTextChange
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Examples: null becomes "" and "" is emitted, clearing the filter. "ab" gives
                    // null and nothing is emitted. "abc" is emitted as is.
                    val query = (if (newText != null && newText.isNotEmpty() && newText.length < 3) {
                        // ignore queries of 1 and 2 characters
                        null
                    } else {
                        newText ?: ""
                    })
                    if (query != null) {
                        emitter.onNext(query)
                    }
                    // Returning false leaves the SearchView's default handling in place.
                    return false
                }
            })
        }
        // debounce passes on only the last query after 500 ms of quiet, so typing "abcd" quickly
        // filters once. With no observeOn, viewModel.filter runs on the computation scheduler.
        disposables.add(source
            .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribe({
                viewModel.filter(it)
            }, {
                logger.w("unable to filter conversations", it)
            })
        )
    }

    private fun showEmpty(isVisible: Boolean) {
        // While a filter is active, the message and image switch to the no-search-results
        // versions, and the create-chat instructions are hidden.
        emptyMessage.setText(when {
            viewModel.isFiltered() -> R.string.search_results_empty
            else -> R.string.chat_list_empty_message
        })
        emptyImage.setImageResource(when {
            viewModel.isFiltered() -> R.drawable.ic_nosearch
            else -> R.drawable.ic_empty_chats
        })
        ViewUtil.setVisibility(emptyInstructions, isNewChatPermitted() && !viewModel.isFiltered(), true)
        ViewUtil.setVisibility(emptyView, isVisible)
    }

    private fun showNewChatMenu(isVisible: Boolean) {
        // The button shows only when asked to and the policy permits it, whatever isVisible says.
        ViewUtil.setVisibility(fabNewChat, isVisible && isNewChatPermitted())
    }

    private fun smoothScrollToTopDelayed() {
        // Removing first restarts the 500 ms delay, so a burst of adapter changes produces one
        // scroll.
        handler.removeCallbacks(scrollToTopRunnable)
        handler.postDelayed(scrollToTopRunnable, 500)
    }

    companion object {
        fun newInstance(): ChatChannelsFragment {
            return ChatChannelsFragment().apply {
                // Fade is used for both entering and leaving this fragment.
                enterTransition = Fade()
                exitTransition = Fade()
            }
        }
    }
}
