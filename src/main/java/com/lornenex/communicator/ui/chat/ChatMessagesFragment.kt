/*
 * Shows one chat channel's messages and the bar for composing new ones, and keeps the list's
 * scroll position, connection state and refreshes in step with the fragment lifecycle. onAttach
 * reads the arguments, gets the view models and creates the main-thread handler that every later
 * step posts to. onViewCreated builds the data observer, adapter and list, then the compose menu,
 * and only then subscribes to the view models' LiveData. The adapter's data observer decides when
 * to scroll, and all scrolls go through one shared ScrollRunnable. onPause and onResume set
 * forceRefresh and waitingForConnection, which shape the next fetch and whether network errors are
 * shown.
 */
package com.lornenex.communicator.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.data.NetworkState
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.getMemberInfo
import com.lornenex.communicator.service.availability.AppServiceAvailability
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.chat.SendbirdConnection
import com.lornenex.communicator.service.location.AppLocationProvider
import com.lornenex.communicator.service.location.AppMapProvider
import com.lornenex.communicator.service.translation.TranslationCache
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.chat.messagetypes.AttachmentHelper
import com.lornenex.communicator.ui.chat.messagetypes.CameraHelper
import com.lornenex.communicator.ui.chat.messagetypes.GalleryHelper
import com.lornenex.communicator.ui.chat.messagetypes.LocationHelper
import com.lornenex.communicator.ui.chat.messagetypes.StorageHelper
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.communicator.util.DialogListener
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.empty
import com.lornenex.core.utility.getBreadCrumbs
import com.lornenex.core.view.ScrollingLayoutManager
import com.sendbird.android.user.User

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

class ChatMessagesFragment: BaseFragment() {

    /**
     * Builds the bundle from typed values through the secondary constructor, or wraps an existing
     * bundle; the properties read the same keys back.
     */
    class Args(val bundle: Bundle) {
        constructor(channelId: String, messageId: String? = null, fromNotification: Boolean = false): this(
            Bundle().apply {
                putString(CHANNEL_ID, channelId)
                putString(MESSAGE_ID, messageId)
                putBoolean(FROM_NOTIFICATION, fromNotification)
            }
        )

        /**
         * A missing channel id becomes a fixed placeholder, so channelId is never null.
         */
        val channelId = bundle.getString(CHANNEL_ID) ?: "unknown_channel_id"
        /**
         * This may be null, and onAttach also treats the literal string "null" as absent.
         */
        val messageId = bundle.getString(MESSAGE_ID, null)
        val fromNotification = bundle.getBoolean(FROM_NOTIFICATION, false)

        companion object {
            const val CHANNEL_ID = "CHANNEL_URL"
            const val MESSAGE_ID = "MESSAGE_ID"
            const val FROM_NOTIFICATION = "FROM_NOTIFICATION"
        }
    }

    /**
     * Lets navigation carry an action id together with this fragment's argument bundle; arguments
     * returns the bundle held by args.
     */
    class Directions(private val navActionId: Int, val args: Args): NavDirections {
        constructor(
            actionId: Int,
            channelId: String,
            messageId: String? = null,
            fromNotification: Boolean = false,
        ): this(actionId, Args(channelId, messageId, fromNotification))

        override val actionId: Int get() = navActionId

        override val arguments: Bundle get() = args.bundle
    }

    /**
     * Read on first access in onAttach; with no arguments, the empty bundle yields the placeholder
     * channel id, a null message id and false.
     */
    val args by lazy {
        Args(arguments ?: Bundle())
    }

    /**
     * Only one instance exists (scrollRunnable); smoothScrollDelayed changes its fields before
     * posting it, and run() resets them afterwards.
     */
    inner class ScrollRunnable(
        // target scroll position
        var position: Int,
        // when set, scrolls regardless of the current position and can't be replaced
        // by a non-forced request
        var force: Boolean = false
    ): Runnable {
        fun reset() {
            position = 0
            force = false
        }
        override fun run() {
            // Drops any other pending post of this same runnable, so one posting produces only one
            // scroll.
            handler.removeCallbacks(scrollRunnable)
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            // && binds tighter than ||, so a non-forced scroll runs only when the first visible
            // item is 0 or 1 and item 1 is still visible enough; for example, with firstVisible =
            // 5 the user is reading older messages and the list is left alone.
            if (force || firstVisible <= 1 && checkCurrentItemVisibility()) {
                logger.d("smoothScrollToPosition: current=$firstVisible target=$position")
                layoutManager.smoothScrollToPosition(position)
                // position 0 is the newest message; mark as read
                if (position == 0)
                    viewModel.markRead(true)
            } else {
                logger.d("NOT SCROLLING")
            }
            // Clearing force here lets later non-forced requests replace the runnable again.
            reset()
        }
    }

    /**
     * Set in onPause; refresh() consumes it atomically, so only the first fetch after a pause is
     * forced.
     */
    private val forceRefresh = AtomicBoolean(false)

    // Used to indicate if we haven't yet reestablished connection to Sendbird after
    // last onPause()
    private var waitingForConnection: Boolean = true

    // true until the MESSAGE_ID argument has been read once in onAttach()
    private var checkMessageIdArg = true

    /**
     * Comes from the MESSAGE_ID argument; the data observer clears it once that message appears in
     * the adapter and a scroll to it has been posted.
     */
    private var pendingScrollToMessageId: String? = null
    /**
     * Passed as the force flag when scrolling to the newest item; it stays true only while the
     * view model reports a fetch in progress.
     */
    private var shouldAutoScrollToTop = true

    /**
     * Created in onAttach; the lifecycle callbacks and scroll code all use it, so it must exist
     * before the view is built.
     */
    private lateinit var handler: Handler

    // Shows the current network state if the chat connection isn't back within 5s
    // of onResume().
    private val connectionRunnable: Runnable = Runnable {
        // This sets the state on the adapter directly and so bypasses the waitingForConnection
        // filter in onNetworkState; onChatConnection and onPause cancel it.
        adapter.setNetworkState(viewModel.networkState.value)
    }

    private lateinit var adapter: ChatMessagesAdapter

    /**
     * Created in setupDataObserver before setupAdapter registers it, and unregistered in
     * onDestroyView.
     */
    private lateinit var dataObserver: RecyclerView.AdapterDataObserver

    private lateinit var layoutManager: ScrollingLayoutManager

    private lateinit var composeMenu: ChatComposeMenu

    lateinit var sharedViewModel: ChatSharedViewModel
    lateinit var viewModel: ChatMessagesViewModel

    @Inject
    lateinit var chatProvider: SendbirdChatProvider

    @Inject
    lateinit var mapProvider: AppMapProvider

    @Inject
    lateinit var locationProvider: AppLocationProvider

    @Inject
    lateinit var apiAvailability: AppServiceAvailability

    @Inject
    lateinit var translateHelper: ListViewTranslationHelper

    @Inject
    lateinit var translationCache: TranslationCache

    lateinit var relatedView: ChatMessagesRelatedView
    lateinit var listView: RecyclerView
    lateinit var attachButton: ImageButton
    lateinit var attachmentProgress: View
    lateinit var messageEdit: EditText
    lateinit var sendButton: Button
    lateinit var chatEvent: TextView

    /**
     * Collects the channel and message ids as strings and the notification flag as a boolean; null
     * when the fragment has no arguments.
     */
    override val breadcrumbAttributes: HashMap<String, Any>?
        get() = arguments?.getBreadCrumbs(
            listOf(Args.CHANNEL_ID, Args.MESSAGE_ID),
            boolKeys = listOf(Args.FROM_NOTIFICATION),
        )

    /**
     * The view models come first, because viewModel.onCreate needs the shared one and the channel
     * id.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedViewModel = getViewModel(ChatSharedViewModel::class.java, true)
        viewModel = getViewModel(ChatMessagesViewModel::class.java, false)
        val channelId = args.channelId
        // The message id is used only on the first attach; later attaches set the pending scroll
        // to null, so returning to the fragment doesn't jump back to that message.
        pendingScrollToMessageId = if (checkMessageIdArg && args.messageId != "null") args.messageId else null
        checkMessageIdArg = false
        viewModel.onCreate(sharedViewModel, channelId, args.fromNotification)
        handler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_chat_messages, container, false)
    }

    /**
     * Removing every posted callback keeps scroll, connection and delayed removal work from
     * touching views after they are gone.
     */
    override fun onDestroyView() {
        ViewUtil.hideSoftKeyboard(activity)
        handler.removeCallbacksAndMessages(null)
        adapter.unregisterAdapterDataObserver(dataObserver)
        composeMenu.clear()
        super.onDestroyView()
    }

    /**
     * Stops the typing indicator, marks the next fetch as forced and treats the connection as lost
     * until onResume checks it again.
     */
    override fun onPause() {
        super.onPause()
        viewModel.sendTypingStatus(false)
        forceRefresh.set(true)
        waitingForConnection = true
        handler.removeCallbacks(connectionRunnable)
    }

    /**
     * If removal of this very channel was confirmed, it leaves after 100 ms and skips listening
     * and refreshing.
     */
    override fun onResume() {
        super.onResume()
        val removedChannelId = ChatSharedViewModel.channelRemoveConfirmed
        if (removedChannelId != null && removedChannelId == viewModel.channelId) {
            handler.postDelayed({ onChannelRemoved(removedChannelId) }, 100L)
            return
        }
        val connected = chatProvider.isConnected()
        waitingForConnection = !connected
        if (!connected) {
            // If the connection doesn't come back within 5 s, connectionRunnable shows the current
            // network state anyway.
            handler.postDelayed(connectionRunnable, 5_000L)
        }
        viewModel.startListening()
        viewModel.setChannelModel(sharedViewModel.selectedChannel, viewModel.channelId)
        // Otherwise the fetch waits until onChatConnection sees OPEN; an empty list is fetched at
        // once so the screen isn't left blank.
        if (sharedViewModel.isConnected() || viewModel.isEmpty)
            refresh()
    }

    /**
     * setupListView must run before the observers below, since onListData submits straight to the
     * adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        relatedView = view.findViewById(R.id.chat_related)
        listView = view.findViewById(R.id.messages_list)
        attachButton = view.findViewById(R.id.chat_attachment)
        messageEdit = view.findViewById(R.id.chat_message)
        sendButton = view.findViewById(R.id.chat_send)
        chatEvent = view.findViewById(R.id.chat_event)
        attachmentProgress = view.findViewById(R.id.attachment_progress)

        setupListView()
        setupComposeView()

        // Each observer is bound to viewLifecycleOwner, so it goes away with the view.
        sharedViewModel.chatConnection.observe(viewLifecycleOwner, this::onChatConnection)
        sharedViewModel.channelRemovedLive.observe(viewLifecycleOwner, this::onChannelRemoved)
        sharedViewModel.channelNotAvailableLive.observe(viewLifecycleOwner) {
            onChannelNotAvailable(it?.first, it?.second)
        }

        viewModel.channelModel.observe(viewLifecycleOwner, this::onChannelModel)
        viewModel.inMemoryMessages.observe(viewLifecycleOwner, this::onListData)
        viewModel.typingUsers.observe(viewLifecycleOwner, this::onTypingUsers)
        viewModel.dataSetChanged.observe(viewLifecycleOwner) {
            if (it == true) {
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.closeKeyboard.observe(viewLifecycleOwner) {
            if (it == true) {
                ViewUtil.hideSoftKeyboard(activity)
            }
        }
        viewModel.isAttachmentBusy.observe(viewLifecycleOwner) {
            ViewUtil.setVisibility(attachmentProgress, it == true)
        }
        viewModel.refreshState.observe(viewLifecycleOwner, this::onRefreshState)
        viewModel.networkState.observe(viewLifecycleOwner, this::onNetworkState)
        viewModel.emptyState.observe(viewLifecycleOwner, this::onEmptyState)
        viewModel.toastResLive.observe(viewLifecycleOwner, this::showToast)
        configureMenu()
    }

    /**
     * Returns true when item 1 isn't laid out. Example with a list 1000 px high: an item 1500 px
     * tall whose bottom is at 1300 fails both tests (1500 > 1000 and 1300 > 1250) and counts as
     * not visible.
     */
    private fun checkCurrentItemVisibility(): Boolean {
        val view = layoutManager.findViewByPosition(1) ?: return true
        // not visible only if the item is taller than the list view and its bottom lies
        // beyond 1.25 list heights
        return (view.bottom - view.top) <= listView.height
                || view.bottom <= listView.height * 1.25f
    }

    /**
     * getBackStackEntry throws when the channels destination isn't on the back stack; then the
     * whole activity is finished instead of popping.
     */
    private fun finish() {
        try {
            findNavController().getBackStackEntry(R.id.chatChannelsFragment)
            sharedViewModel.popToChannels(this)
        } catch (e: Exception) {
            // channels are not on the back stack
            activity?.finish()
        }
    }

    /**
     * A null model clears the related view and the adapter's model, and the title becomes an empty
     * string with null member info.
     */
    private fun onChannelModel(channelModel: ChannelModel?) {
        logger.d("onChannelModel: from cache = ${channelModel?.isFromCache}; metadata = ${channelModel?.sourceObject?.cachedMetaData?.keys?.joinToString()}")
        relatedView.channel = channelModel
        channelModel?.let {
            // Translation checks run only for a non-null model.
            translationCache.checkIsTranslated(channelModel)
            channelModel.cacheTranslatableChild()
        }
        adapter.channelModel = channelModel
        val memberInfo = channelModel?.getMemberInfo(requireContext(), chatProvider.getCurrentUserId())
        sharedViewModel.updateTitle(channelModel?.getTitle() ?: "", memberInfo)
    }

    /**
     * Ignored without a channel URL, without a context, or when the fragment isn't resumed.
     */
    private fun onChannelNotAvailable(channelUrl: String?, message: String?) {
        channelUrl ?: return
        val ctx = context ?: return
        if (!isResumed) return
        // The flag is never set back to false, so each fragment instance shows this dialog at most
        // once.
        if (showingUnavailableDialog.compareAndSet(false, true)) {
            logger.d("onChannelNotAvailable channel=$channelUrl this=${AppLogger.getHashCode(this)}")
            DialogHelper.showOkDialog(ctx, (message ?: getString(R.string.chat_no_longer_available)), null,
                DialogListener({ _, _ ->
                    sharedViewModel.notifyChannelRemoved(channelUrl)
                }))
        }
    }

    private fun onChannelRemoved(channelUrl: String?) {
        channelUrl ?: return
        finish()
    }

    /**
     * Statuses other than OPEN are ignored; OPEN cancels the delayed network display, ends the
     * wait and fetches.
     */
    private fun onChatConnection(status: SendbirdConnection.Status?) {
        if (status == SendbirdConnection.Status.OPEN) {
            handler.removeCallbacks(connectionRunnable)
            waitingForConnection = false
            refresh()
        }
    }

    /**
     * Skipped while the refresh state holds an error; otherwise it only logs.
     */
    private fun onEmptyState(empty: Boolean?) {
        if (viewModel.refreshState.value?.error != null) return
        if (empty == true)
            logger.d("onEmptyState: empty=$empty")
    }

    private fun onListData(list: List<MessageModel>?) {
        adapter.submitList(list)
    }

    /**
     * While waiting for reconnection, error states are held back and other states go through; for
     * example, waitingForConnection = true with an error keeps the adapter unchanged until OPEN
     * arrives or the 5 s runnable fires.
     */
    private fun onNetworkState(network: NetworkState?) {
        if (!waitingForConnection || network?.error == null) {
            adapter.setNetworkState(network)
        }
    }

    private fun onRefreshState(refresh: NetworkState?) {
        val statusName = refresh?.status?.name
        val error = refresh?.error?.message
        logger.d("onRefreshState: status=$statusName; error=$error")
    }

    /**
     * Picks the text by count: 0 gives empty text, 1 or 2 name the users by nickname, and 3 or
     * more use the count string with the number, for example 3.
     */
    private fun onTypingUsers(typingUsers: List<User?>?) {
        val count = typingUsers?.size ?: 0
        val string = when {
            count == 0 -> ""
            count == 1 -> getString(R.string.chat_1_is_typing, typingUsers?.get(0)?.nickname)
            count == 2 -> getString(
                R.string.chat_2_are_typing,
                typingUsers?.get(0)?.nickname,
                typingUsers?.get(1)?.nickname
            )

            else -> getString(R.string.chat_more_typing, count)
        }
        chatEvent.text = string
        // The view is made visible even when the text is empty.
        ViewUtil.setTextViewVisibility(chatEvent, true)
        // Index 0 of the relative compound drawables is the start drawable; if it animates, the
        // animation runs only while someone is typing.
        val typingWatcher = chatEvent.compoundDrawablesRelative.getOrNull(0)
        (typingWatcher as? AnimationDrawable)?.also {
            if (count == 0) it.stop() else it.start()
        }
    }

    /**
     * Guards onChannelNotAvailable so overlapping notices open only one dialog.
     */
    private val showingUnavailableDialog = AtomicBoolean(false)

    /**
     * Example: onPause sets the flag, the fetch in onResume runs with force = true and clears it,
     * and a later fetch after OPEN runs with force = false.
     */
    private fun refresh() {
        viewModel.fetch(true, force = forceRefresh.compareAndSet(true, false))
    }

    /**
     * dataObserver must already be initialized here; the adapter starts with whatever channel
     * model the view model holds now.
     */
    private fun setupAdapter() {
        adapter = ChatMessagesAdapter(
            requireActivity(),
            chatProvider,
            mapProvider,
            translateHelper,
            viewModel.boundaryCallback,
        )
        adapter.registerAdapterDataObserver(dataObserver)
        adapter.channelModel = viewModel.channelModel.value
        // Retry clicks in the list run the view model's current retry action.
        adapter.retryListener = View.OnClickListener { viewModel.retryFetchAction.invoke() }
        adapter.itemClickListener = ChatMessageClickListener(this)
    }

    /**
     * Registers the five attachment helpers in menu order and opens the menu from the attach
     * button.
     */
    private fun setupComposeView() {
        composeMenu = ChatComposeMenu(attachButton)
        val photoLibraryDrawable = com.lornenex.android.materialicons.R.drawable.mat_photo_library
        composeMenu.addHelper(CameraHelper(this, viewModel, AttachmentHelper.CAMERA_IMAGE_ID), R.string.chat_attachment_menu_camera, com.lornenex.android.materialicons.R.drawable.mat_photo_camera)
        composeMenu.addHelper(CameraHelper(this, viewModel, AttachmentHelper.CAMERA_VIDEO_ID), R.string.chat_attachment_menu_video, com.lornenex.android.materialicons.R.drawable.mat_videocam)
        composeMenu.addHelper(GalleryHelper(this, viewModel), R.string.chat_attachment_menu_gallery, photoLibraryDrawable)
        composeMenu.addHelper(StorageHelper(this, viewModel), R.string.chat_attachment_menu_other, com.lornenex.android.materialicons.R.drawable.mat_description)
        composeMenu.addHelper(LocationHelper(this, viewModel, locationProvider, apiAvailability, prefs), R.string.chat_attachment_menu_location, com.lornenex.android.materialicons.R.drawable.mat_location_on)
        attachButton.setOnClickListener {
            composeMenu.show()
        }
        // accept pasted or inserted images in the message field
        ViewCompat.setOnReceiveContentListener(
            messageEdit,
            ChatMessagesViewModel.IMAGE_TYPES,
            viewModel.receiveContentListener
        )
        messageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Every edit updates both the send button and the typing status, so clearing the
                // field also sends typing = false.
                val isInEditState = s.isNotEmpty()
                sendButton.isEnabled = isInEditState
                viewModel.sendTypingStatus(isInEditState)
                // The length > 1 check keeps a lone newline from being sent; for example, "hi\n"
                // sends "hi", and clearing the field then re-enters this callback with empty text.
                if (isInEditState && AppConfig.isDebug() && s.endsWith("\n") && s.length > 1) {
                    // debug builds: a trailing newline sends the message without the newlines
                    val text = s.filter { it != '\n' }.toString()
                    viewModel.sendUserMessage(text)
                    messageEdit.text?.clear()
                }
            }
        })
        sendButton.isEnabled = false
        sendButton.setOnClickListener {
            val text = messageEdit.text?.toString() ?: String.empty
            // Only an empty string is rejected; text made only of spaces is still sent.
            if (text.isEmpty()) return@setOnClickListener
            viewModel.sendUserMessage(text)
            messageEdit.text?.clear()
        }
    }

    private fun setupDataObserver() {
        dataObserver = object: RecyclerView.AdapterDataObserver() {
            // Holds the id of the item at position 0 from the last change that touched position 0,
            // so a new top item can be told apart from a re-insert of the same one.
            var firstItemId: String? = null
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                logger.d("onItemRangeInserted start=$positionStart count=$itemCount")
                maybeScrollOnChanged(positionStart)
            }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                logger.d("onItemRangeMoved from=$fromPosition to=$toPosition count=$itemCount")
                maybeScrollOnChanged(toPosition)
            }
            // Returns whether a scroll was posted. Example: a new message inserted at 0 with a
            // different id sets topChanged and scrolls to 0. A pending message id that isn't in
            // the list yet (index -1) stays pending and is checked again on the next insert or
            // move.
            fun maybeScrollOnChanged(firstInRange: Int): Boolean {
                // Only changes that begin at position 0 can change the top item; otherwise
                // firstItemId stays as it is.
                val topChanged = if (firstInRange == 0) {
                    val topItemId = adapter.getItem(0)?.id
                    (firstItemId != topItemId).also { firstItemId = topItemId }
                } else false
                logger.d("maybeScrollOnChanged topChanged=$topChanged topItem=$firstItemId pending=$pendingScrollToMessageId autoScroll=$shouldAutoScrollToTop")
                when {
                    // if there is no pending message id and the top item changed, scroll up
                    pendingScrollToMessageId == null && topChanged -> {
                        smoothScrollDelayed(0, shouldAutoScrollToTop)
                        // keep auto-scrolling to the top only while a fetch is in progress
                        shouldAutoScrollToTop =
                            shouldAutoScrollToTop && viewModel.isFetching()
                    }
                    // scroll to the pending message once it is in the list
                    pendingScrollToMessageId != null -> {
                        val itemIndex =
                            adapter.getItemIndexForModelId(pendingScrollToMessageId!!)
                        if (itemIndex >= 0) {
                            smoothScrollDelayed(itemIndex, force = true)
                            pendingScrollToMessageId = null
                        } else {
                            return false
                        }
                    }
                    else -> return false
                }
                return true
            }
        }
    }

    /**
     * The order matters: the observer must exist before the adapter registers it, and the adapter
     * before the list uses it.
     */
    private fun setupListView() {
        setupDataObserver()
        setupAdapter()

        layoutManager = ScrollingLayoutManager(requireActivity(), true, 50f, 1)
        listView.layoutManager = layoutManager
        listView.adapter = adapter
        listView.requestFocus()
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Starting a drag hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ViewUtil.hideSoftKeyboard(activity)
                }
            }
        })
    }
    /**
     * Clearing the LiveData first keeps the toast from showing again when the view is recreated;
     * the null this sends back to the observer is ignored by the check.
     */
    @SuppressLint("ShowToast")
    private fun showToast(messageId: Int?) {
        if (messageId != null) {
            viewModel.toastResLive.value = null
            toast(messageId)
        }
    }

    /**
     * A pending forced scroll can't be replaced by a non-forced one, but a forced request replaces
     * anything. Example: while a forced scroll to index 7 is pending, a non-forced request for 0
     * is dropped; after run() resets the runnable, the next request is accepted.
     */
    private fun smoothScrollDelayed(position: Int, force: Boolean = false, delay: Long = 100L) {
        if (force || !scrollRunnable.force) {
            handler.removeCallbacks(scrollRunnable)
            scrollRunnable.force = force
            scrollRunnable.position = position
            handler.postDelayed(scrollRunnable, delay)
        }
    }

    /**
     * Initialized with the instance, before any lifecycle callback can post it.
     */
    private val scrollRunnable = ScrollRunnable(0, false)

    /**
     * The provider is tied to viewLifecycleOwner, so the menu items go away with the view.
     */
    private fun configureMenu() {
        // Add menu items without overriding methods in the Activity
        val host = activity ?: return
        host.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.chat_messages_menu, menu)
            }

            override fun onPrepareMenu(menu: Menu) { }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                return when (menuItem.itemId) {
                    R.id.menu_chat_details -> {
                        // The channel model passed here may be null if none has loaded yet.
                        sharedViewModel.pushDetailsFragment(
                            requireActivity(),
                            viewModel.channelModel.value,
                        )
                        true
                    }
                    else -> false
                }
            }

            override fun onMenuClosed(menu: Menu) { }
        }, viewLifecycleOwner)
    }
}
