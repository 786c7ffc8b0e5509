/*
 * Keeps one chat channel's message list for the UI by merging pages loaded through
 * MessagesDataSource, messages sent from this screen and messages pushed by the chat provider into
 * the single inMemoryMessages list. Loading runs fetchChannelModel, then dataSource.fetch, then
 * replaces the list. The boundary callback triggers further loads and read marking as the user
 * scrolls. Sending sets sendInProgress, which makes fetch return early until the send ends.
 * onCreate must run first to store the channel id that every listener event is checked against;
 * startListening registers for events, and onCleared unregisters them and saves the list through
 * the data source.
 */
package com.lornenex.communicator.ui.chat

import android.annotation.SuppressLint
import android.app.Application
import android.content.ClipData
import android.os.SystemClock
import android.webkit.MimeTypeMap
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.view.OnReceiveContentListener
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.data.MessagesDataSource
import com.lornenex.communicator.data.NetworkState
import com.lornenex.communicator.data.Status
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.baseMessage
import com.lornenex.communicator.domain.chat.groupChannel
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.analytics.UsageEvent
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.ui.chat.messagetypes.AttachmentHelper
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.MediaUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.view.ListBoundaryCallback
import com.google.common.net.MediaType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.User
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Manages messages in a chat channel. Some messages may be stored in the local database or on
 * the server and require fetching. Other messages may only exist in memory. These messages must
 * be combined for the UI.
 */
class ChatMessagesViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: MessagesDataSource,
    private val chatProvider: SendbirdChatProvider
) : AppViewModel(application, scheduler, analytics), AttachmentHelper.Listener {

    /**
     * This is the data source's own LiveData object, not a copy, so the UI sees the states the
     * data source sets; refreshState below likewise backs isFetching.
     */
    val networkState: MutableLiveData<NetworkState> = dataSource.networkState
    val refreshState: MutableLiveData<NetworkState> = dataSource.initialLoad
    /**
     * Set to true by onZeroItemsLoaded and by a refresh that returns no messages, and back to
     * false once a front item is loaded.
     */
    val emptyState = MutableLiveData<Boolean>()
    val channelModel = MutableLiveData<ChannelModel?>()
    /**
     * Fetch, send, discard and received-message results each replace the whole list rather than
     * appending to it.
     */
    val inMemoryMessages = MutableLiveData<List<MessageModel>>()
    /**
     * Posted as true whenever the channel's read receipts change, so the list can redraw receipt
     * markers.
     */
    val dataSetChanged = MutableLiveData<Boolean>()
    val typingUsers = MutableLiveData<List<User?>?>()
    val closeKeyboard = MutableLiveData<Boolean>()
    val isAttachmentBusy = MutableLiveData<Boolean?>()
    val toastResLive = MutableLiveData<Int>()
    /**
     * Assigned in onCreate; until then the safe calls on it skip usage-event context and
     * channel-not-available notices.
     */
    internal var sharedViewModel: ChatSharedViewModel? = null
    /**
     * Compared with GroupChannel.url in every event handler, so it holds the channel URL;
     * setChannelModel stores it even when the model does not match.
     */
    var channelId: String? = null
    /**
     * Lets only one fetch run at a time; cleared on success and on most errors, but it stays set
     * after codes 400108 and 400201, or when channelId is null, so later fetch calls return
     * without loading.
     */
    private val queryInProgress = AtomicBoolean(false)
    /**
     * Set while a send is running and cleared in that send's doFinally; fetch returns early while
     * it is true.
     */
    private val sendInProgress = AtomicBoolean(false)
    /**
     * Both timestamps use SystemClock.elapsedRealtime in milliseconds and start at 0, so the first
     * call always passes its debounce check.
     */
    var lastLoadMore: Long = 0
    var lastMarkRead: Long = 0

    /** True if the channel was opened from a notification. */
    private var fromNotification = false

    /**
     * fetch replaces this with a closure that repeats its own last refresh and force arguments, so
     * a retry repeats the same kind of load.
     */
    var retryFetchAction: () -> Unit = { fetch(refresh = true) }

    /**
     * Loads more messages when the end of the list is reached, and marks the channel as read
     * when the front of the list is loaded.
     */
    val boundaryCallback: ListBoundaryCallback<Any> =
        object : ListBoundaryCallback<Any>() {
            override fun onItemAtEndLoaded(itemAtEnd: Any) {
                super.onItemAtEndLoaded(itemAtEnd)
                val now = SystemClock.elapsedRealtime()
                // With lastLoadMore = 1000, a call at 1400 is skipped (400 is not over 500) and
                // one at 1501 loads; the timestamp changes only when a load actually starts.
                if (now - lastLoadMore > LOAD_MORE_DEBOUNCE) {
                    if (dataSource.hasMore()) {
                        lastLoadMore = now
                        fetch()
                    }
                }
            }

            override fun onItemAtFrontLoaded(itemAtFront: Any) {
                super.onItemAtFrontLoaded(itemAtFront)
                // Any item at the front means the list has content, which undoes an earlier empty
                // state.
                emptyState.value = false
                val now = SystemClock.elapsedRealtime()
                // Debounced to at most once per 300 ms; markRead itself also does nothing unless
                // there are unread messages.
                if (now - lastMarkRead > MARK_READ_DEBOUNCE) {
                    lastMarkRead = now
                    markRead()
                }
            }

            override fun onZeroItemsLoaded() {
                super.onZeroItemsLoaded()
                emptyState.value = true
            }
        }

    /**
     * Handles pasted content: items with a URI are sent as image attachments, the rest is
     * returned to the view.
     */
    val receiveContentListener = OnReceiveContentListener { view, payload ->
        val (uriContent, remaining) = payload.partition { item: ClipData.Item -> item.uri != null }
        // partition yields null for the URI part when no pasted item has a URI, so the keyboard is
        // closed only for pastes that carry URIs.
        uriContent?.let {
            closeKeyboard.postValue(true)

            val clip = it.clip
            for (i in 0 until clip.itemCount) {
                val context = view.context
                val uri = clip.getItemAt(i).uri
                logger.d("onReceiveContent: $uri")
                // Asks the content resolver first and only falls back to guessing from the file
                // extension in the URI text when the resolver has no type.
                val type = uri?.let { source ->
                    context.contentResolver.getType(source)
                        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(source.toString())
                        )
                }

                // The type must exactly equal one of IMAGE_TYPES; a rejected item shows a toast
                // and the loop moves on, so one bad item does not stop the others.
                if (null == type || !IMAGE_TYPES.contains(type)) {
                    toast(R.string.attach_file_error)
                    continue
                }

                // Matches both http and https schemes; such images are sent by URL without being
                // read locally.
                if (uri.scheme?.startsWith("http") == true) {
                    // If the source image is from the web, send as a regular link and not
                    // a local file.
                    val params = AttachmentHelper.createParamsForUrl(uri.toString(), type)
                    sendMessage(params, null)
                } else {
                    // File lookup runs on the IO scheduler, one Single per item, so several pasted
                    // images may be sent in any order.
                    disposables.add(
                        Single.create<FileMessageCreateParams> { emitter ->
                            val fileInfo = MediaUtil.getFileInfo(context, uri, true, type)
                            // A missing file path becomes an error, which shows the same toast as
                            // an unsupported type.
                            if (fileInfo?.path == null) {
                                emitter.onError(RuntimeException("composeMessage error - uri=$uri"))
                            } else {
                                emitter.onSuccess(
                                    AttachmentHelper.createParamsForMediaInfo(fileInfo, fileInfo.path)!!
                                )
                            }
                        }
                            .compose(scheduler.singleIo())
                            .subscribe(
                                { params ->
                                    sendMessage(params, null)
                                },
                                { error ->
                                    logger.e("onReceiveContent error", error)
                                    toast(R.string.attach_file_error)
                                }
                            )
                    )
                }
            }
        }

        // Returning the non-URI items hands them back to the view for default handling; null means
        // nothing is left.
        remaining
    }

    /**
     * Unregistering first stops events from posting into a cleared model; the cache save is not
     * added to disposables, so the clear below does not cancel it, while pending fetches and sends
     * are disposed.
     */
    override fun onCleared() {
        chatProvider.unregister(eventListener)
        saveToCache()
        disposables.clear()
        super.onCleared()
    }

    /**
     * @param fromNotification true if the channel was opened by a notification, false otherwise
     */
    fun onCreate(
        sharedViewModel: ChatSharedViewModel,
        channelId: String,
        fromNotification: Boolean
    ) {
        // Assigned before setChannelModel so the view usage event it logs can include the shared
        // view model.
        this.sharedViewModel = sharedViewModel
        this.fromNotification = fromNotification
        // If the shared selection belongs to another channel, only the id is stored and the model
        // is loaded later by fetchChannelModel.
        this.setChannelModel(sharedViewModel.selectedChannel, channelId)
        chatProvider.dismissNotification(channelId)
    }

    /**
     * refresh is passed through to the data source; force makes fetchChannelModel reload the
     * channel instead of reusing the cached model.
     */
    fun fetch(refresh: Boolean = false, force: Boolean = false) {
        val refreshing = dataSource.inProgress()
        if (refreshing) {
            return
        }

        // Avoid collisions between fetching older messages and sending new messages.
        val sending = sendInProgress.get()
        if (sending) {
            return
        }

        // compareAndSet lets only the caller that flips the flag from false to true start a query;
        // concurrent callers return silently.
        val running = queryInProgress.compareAndSet(false, true)
        if (running) {
            retryFetchAction = { fetch(refresh, force) }
            logger.d("fetch: refresh=$refresh; force=$force")
            // A model without a group channel fails at the non-null assertion; that error has code
            // 0 and goes to the default error branch.
            disposables.add(fetchChannelModel(force)
                .toObservable()
                .flatMap { channel ->
                    dataSource.fetch(channel.groupChannel!!, refresh)
                }
                .compose(scheduler.observableIo())
                .subscribe(
                    { messages: List<MessageModel> ->
                        logger.d("fetched: " + messages.size)
                        // Only a refresh can mark the list empty; an empty page while paging
                        // leaves the current state unchanged.
                        if (refresh && messages.isEmpty()) {
                            boundaryCallback.onZeroItemsLoaded()
                        }

                        inMemoryMessages.value = messages
                        queryInProgress.set(false)
                    },
                    { error: Throwable ->
                        channelId?.let { channelId ->
                            val code = (error as? SendbirdException)?.code ?: 0
                            logger.w("fetch error: ${error.message} code=$code")
                            when (code) {
                                // This code is passed to the chat provider's connection handling
                                // and, unlike the other branches, is not recorded as an analytics
                                // error.
                                800101 -> {
                                    queryInProgress.set(false)
                                    chatProvider.handleConnectionError(error)
                                }

                                // 400108 is reported to the user as "not authorized".
                                400108, 400201 -> {
                                    // Only 400108 gets a user message; 400201 notifies with null.
                                    val notAllowedMessage = when (code) {
                                        400108 -> getString(R.string.chat_not_authorized)
                                        else -> null
                                    }
                                    sharedViewModel?.notifyChannelNotAvailable(channelId, notAllowedMessage)
                                    analytics.recordError(logger.tag, "fetch chat channel error", error)
                                    analytics.recordEvent(
                                        "fetchChatChannelError",
                                        hashMapOf(
                                            "channelId" to channelId,
                                            "force" to force,
                                            "refresh" to refresh,
                                            "notification" to fromNotification,
                                            "errorCode" to code,
                                            "errorMessage" to (error.message ?: "none")
                                        )
                                    )
                                    // Cleared after the first report, so later failures in this
                                    // view model report notification as false.
                                    fromNotification = false
                                }

                                else -> {
                                    analytics.recordError(logger.tag, "fetch chat channel error", error)
                                    queryInProgress.set(false)
                                }
                            }
                        }
                    }
                ))
        }
    }

    /**
     * force skips the unread-count check; notification dismissal and the unread-count refresh run
     * right away without waiting for markAsRead to finish.
     */
    fun markRead(force: Boolean = false) {
        channel?.let { channel ->
            if (force || channel.unreadMessageCount > 0) {
                logger.d("markRead: force=$force")
                channel.markAsRead {
                    if (null != it) {
                        logger.w("markRead error", it)
                    } else {
                        logger.d("markRead complete")
                    }
                }

                chatProvider.dismissNotification(channel.url)
                chatProvider.fetchUnreadCountDelayed()
            }
        }
    }

    /**
     * The data source returns the list without the discarded message, which replaces the shown
     * list.
     */
    fun discardFailedMessage(model: MessageModel) {
        disposables.add(
            dataSource.discardMessage(model.id)
                .compose(scheduler.singleIo())
                .subscribe(
                    { updated ->
                        logger.d("discardFailedMessage complete")
                        inMemoryMessages.value = updated
                    },
                    { error: Throwable? -> logger.w("discardFailedMessage failed", error) }
                )
        )
    }

    /**
     * A list that was never set counts as empty, the same as an empty one.
     */
    val isEmpty: Boolean
        get() {
            val list = inMemoryMessages.value
            return null == list || list.isEmpty()
        }

    fun isFetching(): Boolean {
        return refreshState.value?.status == Status.RUNNING
    }

    /**
     * Does nothing until both a channel model and a message list exist.
     */
    fun saveToCache() {
        val channel = channelModel.value ?: return
        val messages = inMemoryMessages.value ?: return

        dataSource.save(channel, messages)
            .compose(scheduler.completableIo())
            .subscribe {
                logger.d("save complete")
            }
    }

    /**
     * A SendbirdException from the typing calls is only logged, so typing updates never reach the
     * caller as errors; nothing happens without a channel.
     */
    fun sendTypingStatus(typing: Boolean) {
        channel?.let {
            try {
                if (typing) {
                    it.startTyping()
                } else {
                    it.endTyping()
                }
            } catch (se: SendbirdException) {
                logger.w("sendTypingStatus error", se)
            }
        }
    }

    /**
     * Must be paired with onCleared, which unregisters the same listener instance.
     */
    fun startListening() {
        chatProvider.register(eventListener)
    }

    /**
     * Without a loaded channel the message is dropped silently; failedRequestId is passed through
     * so the data source can treat the send as a retry of a failed message.
     */
    override fun sendMessage(params: BaseMessageCreateParams, failedRequestId: String?) {
        val channel = channel ?: return

        // The hash tag links the begin and complete log lines of the same send.
        val tag = AppLogger.getHashCode(params)
        sendInProgress.set(true)
        logger.d("sendMessage begin: $tag")

        disposables.add(
            dataSource.sendMessage(channel, params, failedRequestId)
                .compose(scheduler.observableIo())
                .doFinally {
                    logger.d("sendMessage complete: $tag")
                    // doFinally runs on success, error and disposal alike, so fetch is unblocked
                    // however the send ends.
                    sendInProgress.set(false)
                }
                .subscribe(
                    { response ->
                        UsageEvent(UsageEvent.Type.ChatMessageSend)
                            .with(sharedViewModel)
                            .with(channel)
                            .with(params)
                            .log(analytics, this)
                        logger.d("sendMessage onNext")
                        // Each emission from the data source replaces the whole list.
                        inMemoryMessages.value = response
                    },
                    { error ->
                        chatProvider.handleConnectionError(error)
                        analytics.recordError(logger.tag, "sendMessage failed", error)
                        toastResLive.postValue(R.string.chat_error_send_message)
                    }
                )
        )
    }

    override fun onAttachmentBusy(busy: Boolean) {
        // LiveData.setValue is only allowed on the main thread, so other threads use postValue.
        if (ExecutorsHelper.isMainThread()) {
            isAttachmentBusy.value = busy
        } else {
            isAttachmentBusy.postValue(busy)
        }
    }

    /**
     * When disconnected the user only gets a toast; otherwise a retry needs the original message's
     * non-empty request id and stored retry params, or nothing happens.
     */
    fun retrySendMessage(model: MessageModel) {
        if (!chatProvider.isConnected()) {
            toastResLive.postValue(R.string.chat_error_send_message)
        } else {
            model.baseMessage?.let { baseMessage ->
                baseMessage.requestId?.let { requestId ->
                    if (requestId.isNotEmpty()) {
                        model.retryParams?.let { params ->
                            sendMessage(params, requestId)
                        }
                    }
                }
            }
        }
    }

    fun sendUserMessage(message: String) {
        val params = UserMessageCreateParams(message)
        sendMessage(params, null)
    }

    /**
     * The lint suppression covers posting a nullable model into the LiveData.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun setChannelModel(model: ChannelModel?, channelId: String?) {
        this.channelId = channelId
        // The model is applied only when its id equals the requested id; if both are null the
        // check passes and a null model is posted.
        if (channelId == model?.id) {
            UsageEvent(UsageEvent.Type.ChatMessagesView)
                .with(sharedViewModel)
                .with(model?.sourceObject)
                .log(analytics, this)
            val keys = model?.sourceObject?.cachedMetaData?.keys?.joinToString()
            logger.d("setChannelModel: $keys")

            if (ExecutorsHelper.isMainThread()) {
                channelModel.value = model
            } else {
                channelModel.postValue(model)
            }
        }
    }

    /**
     * A cached model is reused unless force is set; otherwise it is loaded by channelId, or the
     * Single fails when no id is set.
     */
    fun fetchChannelModel(force: Boolean = false): Single<ChannelModel> {
        val channelId = channelId
        val cachedChannel = channelModel.value

        return if (null != cachedChannel && !force) {
            Single.just(cachedChannel)
        } else if (null != channelId) {
            dataSource.fetchChannel(channelId)
                .map { channelModel ->
                    setChannelModel(channelModel, channelId)
                    channelModel
                }
        } else {
            // The error uses code 0, so in fetch it falls to the default branch, which clears
            // queryInProgress.
            Single.error(SendbirdException("channelModel id cannot be null", 0))
        }
    }

    /** The GroupChannel of the current channel model, if any. */
    val channel: GroupChannel?
        get() = channelModel.value?.groupChannel

    /**
     * Every handler first drops events for other channels by comparing the channel URL with
     * channelId.
     */
    private val eventListener: SendbirdChatProvider.EventListener = object : SendbirdChatProvider.EventListener {
        override fun onTypingStatusUpdated(sender: GroupChannel) {
            if (sender.url != channelId) return
            typingUsers.postValue(sender.typingUsers)
        }

        override fun onUserJoined(sender: GroupChannel, user: User) {
            if (sender.url != channelId) return
            logger.d("user joined: ${user.nickname}")
            // The model is rebuilt from the event's GroupChannel so member changes reach the UI;
            // postValue is used because events may arrive off the main thread.
            channelModel.postValue(
                ChannelModel.from(sender, currentUserId = chatProvider.getCurrentUserId())
            )
        }

        override fun onUserLeft(sender: GroupChannel, user: User) {
            if (sender.url != channelId) return
            logger.d("user left: ${user.nickname}")
            channelModel.postValue(
                ChannelModel.from(sender, currentUserId = chatProvider.getCurrentUserId())
            )
        }

        override fun onChannelChanged(sender: GroupChannel) {
            if (sender.url != channelId) return
            channelModel.postValue(
                ChannelModel.from(sender, currentUserId = chatProvider.getCurrentUserId())
            )
        }

        override fun onChannelDeleted(channelUrl: String) {
            // Deletions are ignored until a channel has been loaded, even when the URL matches.
            if (channelUrl != channelId || channel == null) return
            sharedViewModel?.notifyChannelNotAvailable(channelUrl)
        }

        override fun onChannelHidden(sender: GroupChannel) {
            if (sender.url != channelId) return
            sharedViewModel?.notifyChannelNotAvailable(sender.url)
        }

        override fun onMessageReceived(sender: GroupChannel, message: BaseMessage): Boolean {
            if (sender.url != channelId) return false
            // The data source merges the new message and returns the full list, which replaces the
            // shown list.
            disposables.add(
                dataSource.messageReceived(message)
                    .compose(scheduler.singleIo())
                    .subscribe(
                        { messages: List<MessageModel>? -> inMemoryMessages.setValue(messages) },
                        { e: Throwable ->
                            analytics.recordError(logger.tag, "onMessageReceived error", e)
                        }
                    ))

            // Tells the provider whether a UI is currently observing the messages; it does not
            // wait for the merge above.
            return inMemoryMessages.hasActiveObservers()
        }

        override fun onReadReceiptUpdated(sender: GroupChannel) {
            // Only a redraw is signalled; the message list is not reloaded.
            if (sender.url != channelId) return
            // Notify RecyclerView that read receipts have changed.
            dataSetChanged.postValue(true)
        }
    }

    companion object {
        private val logger = AppLogger.get(this)
        /**
         * Debounce windows compared against SystemClock.elapsedRealtime differences.
         */
        private const val LOAD_MORE_DEBOUNCE: Long = 500 // milliseconds
        private const val MARK_READ_DEBOUNCE: Long = 300 // milliseconds

        /**
         * Logs a message-send usage event and replaces the list with the given messages, each
         * wrapped in a MessageModel; null messages leave the list null, which isEmpty treats as
         * empty.
         */
        fun onMessagesLoaded(
            viewModel: ChatMessagesViewModel,
            channel: GroupChannel,
            params: BaseMessageCreateParams,
            messages: List<BaseMessage>?
        ) {
            UsageEvent(UsageEvent.Type.ChatMessageSend)
                .with(viewModel.sharedViewModel)
                .with(channel)
                .with(params)
                .log(viewModel.analytics, viewModel)
            viewModel.inMemoryMessages.value = messages?.map { MessageModel(it) }
        }

        // Image types accepted from pasted content.
        val IMAGE_TYPES = arrayOf(
            MediaType.PNG.toString(),
            MediaType.JPEG.toString(),
            MediaType.GIF.toString(),
            MediaType.WEBP.toString()
        )
    }
}
