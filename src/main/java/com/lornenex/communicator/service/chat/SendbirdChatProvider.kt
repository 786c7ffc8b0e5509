package com.lornenex.communicator.service.chat

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.auth.SessionManager
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.data.ChannelsStore
import com.lornenex.communicator.data.SendbirdDataSource
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.notification.ChatNotificationHandler
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.communicator.otto.events.AppLifecycleEvent
import com.lornenex.communicator.otto.events.UnreadChatCountEvent
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.analytics.UsageEvent
import com.lornenex.communicator.util.Foreground
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.FileHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.SingletonHolder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.SuperChannelFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.GroupChannelTotalUnreadChannelCountParams
import com.sendbird.android.user.User
import com.squareup.otto.Subscribe
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Provides external access to connect/disconnect via [SendbirdConnection] and delegates
 * [GroupChannelHandler] event callbacks on listeners of type [EventListener].
 */
class SendbirdChatProvider private constructor(builder: SendbirdChatProvider.Builder) :
    SendbirdConnection.Listener, MainThreadBus.BusClient {

    class Builder(
        val appContext: Context,
        val sendbird: SendbirdWrapper,
        val connectionLazy: Lazy<SendbirdConnection>,
        val dataSourceLazy: Lazy<SendbirdDataSource>,
        val sessionManagerLazy: Lazy<SessionManager>,
        val userDataSourceLazy: Lazy<*>,
        val notificationHandlerLazy: Lazy<ChatNotificationHandler>,
        val analytics: AnalyticsManager,
        val prefManager: SharedPrefManager,
        val scheduler: RxScheduler,
        val session: Session,
        val ottoBus: MainThreadBus,
        val network: NetworkManager,
        val foreground: Foreground? = null,
        val handler: Handler? = null
    )

    interface EventListener {
        fun onChannelChanged(channel: GroupChannel)
        fun onChannelDeleted(channelUrl: String)
        fun onChannelHidden(channel: GroupChannel)
        fun onMessageReceived(channel: GroupChannel, message: BaseMessage): Boolean
        fun onReadReceiptUpdated(channel: GroupChannel)
        fun onTypingStatusUpdated(channel: GroupChannel)
        fun onUserJoined(channel: GroupChannel, user: User)
        fun onUserLeft(channel: GroupChannel, user: User)
    }

    private val appContext = builder.appContext
    private val sendbird = builder.sendbird
    private val connectionLazy = builder.connectionLazy
    private val dataSourceLazy = builder.dataSourceLazy
    private val sessionManagerLazy = builder.sessionManagerLazy
    private val userDataSourceLazy = builder.userDataSourceLazy
    private val notificationHandler = builder.notificationHandlerLazy
    private val analytics = builder.analytics
    private val prefManager = builder.prefManager
    private val scheduler = builder.scheduler
    private val session = builder.session
    private val ottoBus = builder.ottoBus
    private val network = builder.network
    private val foreground: Foreground = builder.foreground ?: Foreground.get()
    private val handler: Handler = builder.handler ?: Handler(Looper.getMainLooper())

    init {
        connection.appListener = this
    }

    val hasConnected = AtomicBoolean(false)
    var lastConnectAttempt = 0L
    private var disconnectRunnableCounter = 1
    private val disposables = CompositeDisposable()
    private val busRegistrationKey = UUID.randomUUID().toString()

    // guarded by synchronized(listenerLock)
    private val listeners = HashSet<EventListener>()

    private val disconnectRunnable = Runnable {
        disconnectOnAppBackground(false)
    }

    private val sendMessageInProgress = AtomicInteger(0)

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            onNetworkAvailableEvent()
        }
    }

    //region Authentication/Connection

    /**
     * Determines whether the current user is allowed to access the Chat module.
     *
     * @return `true` if chat is permitted, `false` if it is not
     */
    fun canConnectToChat(): Boolean = connection.connectPermitted()

    /**
     * Deletes file cache(s) and resources used by the specified context.
     */
    fun clearCache() {
        logger.d("clearCache")
        FileHelper.purgeDirectory(ChannelsStore.cacheDir(appContext))
    }

    fun close() {
        logger.d("close")
        connection.appListener = null
        synchronized(listenerLock) {
            listeners.clear()
        }
        ChatNotificationHandler.clearAllPendingItems()
        sendbird.removeAllChannelHandlers()
        handler.removeCallbacksAndMessages(null)
        ottoBus.unregisterIfNeeded(this)
        disposables.clear()
        disconnect()
        clearCache()
        sendMessageInProgress.set(0)
        fetchUnreadCountInProgress.set(false)
    }

    fun connect() {
        initSdk()
        handler.removeCallbacks(disconnectRunnable)
        if (isAuthenticated()) {
            connection.connect()
        }
    }

    private val fetchUnreadCountRunnable = Runnable {
        fetchUnreadCount()
    }

    val fetchUnreadCountInProgress = AtomicBoolean(false)

    // registered handler id
    val channelHandlerId: String = "${logger.tag}-channelHandlerId"

    val channelHandler: GroupChannelHandler = object : GroupChannelHandler() {
        var lastMessageReceived = 0L
        var messageReceivedChannel: GroupChannel? = null

        fun now() = SystemClock.elapsedRealtime()

        override fun onChannelChanged(channel: BaseChannel) {
            if (channel !is GroupChannel) return

            // ignore a channel change that arrives within 300ms of a message received on the same channel
            if (channel.url == messageReceivedChannel?.url && now() - lastMessageReceived < 300) {
                return
            }

            logger.d("onChannelChanged: channel=${channel.url}; super=${channel.isSuper}")

            synchronized(listenerLock) {
                listeners.forEach {
                    it.onChannelChanged(channel)
                }
            }
        }

        override fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {
            if (channelType != ChannelType.GROUP) return
            logger.d("onChannelDeleted: $channelUrl")
            synchronized(listenerLock) {
                listeners.forEach {
                    it.onChannelDeleted(channelUrl)
                }
            }
        }

        override fun onChannelHidden(channel: GroupChannel) {
            logger.d("onChannelHidden: channel=${channel.url}; super=${channel.isSuper}")
            synchronized(listenerLock) {
                listeners.forEach {
                    it.onChannelHidden(channel)
                }
            }
        }

        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
            if (channel !is GroupChannel) return

            messageReceivedChannel = channel
            lastMessageReceived = now()

            logger.d("onMessageReceived: channel=${channel.url}; message=${message.messageId}; super=${channel.isSuper}")

            var handled = false
            synchronized(listenerLock) {
                listeners.forEach {
                    if (it.onMessageReceived(channel, message) || handled) {
                        handled = true
                    }
                }
            }

            fetchUnreadCountDelayed()

            if (!handled) {
                notificationHandler.get().onUnhandledMessage(channel, message)
            }
        }

        override fun onReadStatusUpdated(channel: GroupChannel) {
            synchronized(listenerLock) {
                listeners.forEach {
                    it.onReadReceiptUpdated(channel)
                }
            }
        }

        override fun onTypingStatusUpdated(channel: GroupChannel) {
            synchronized(listenerLock) {
                listeners.forEach {
                    it.onTypingStatusUpdated(channel)
                }
            }
        }

        override fun onUserJoined(channel: GroupChannel, user: User) {
            synchronized(listenerLock) {
                listeners.forEach {
                    it.onUserJoined(channel, user)
                }
            }
        }

        override fun onUserLeft(channel: GroupChannel, user: User) {

            // the current user leaving a channel is reported to listeners as the channel being deleted

            if (user.userId == getCurrentUserId()) {
                logger.d("onUserLeft: channel=${channel.url}")
                synchronized(listenerLock) {
                    listeners.forEach {
                        it.onChannelDeleted(channel.url)
                    }
                }
            } else {
                synchronized(listenerLock) {
                    listeners.forEach {
                        it.onUserLeft(channel, user)
                    }
                }
            }
        }
    }

    fun authenticateHeadless() {
        disposables.add(rxAuthenticate()
                .compose(scheduler.singleIo())
                .subscribe({ success ->
                    logger.d("authenticateHeadless success=$success")
                }, { e ->
                    logger.w("authenticateHeadless error", e)
                }))
    }

    fun connectIfNeeded() {
        handler.removeCallbacks(disconnectRunnable)
        val elapsed = SystemClock.elapsedRealtime()
        val elapsedSinceLastAttempt = elapsed - lastConnectAttempt
        if (isAuthenticated()
            && isChatViewActive()
            && foreground.isForeground
            && !isConnected()
            && network.isConnected
            && elapsedSinceLastAttempt >= 500) {
            try {
                lastConnectAttempt = elapsed
                if (!sendbird.reconnect()) {
                    connect()
                }
            } catch (e: RuntimeException) {
                logger.w("reconnect error", e)
                connect()
            }
        } else if (elapsedSinceLastAttempt < 500) {
            logger.d("connectIfNeeded debounced: last attempt $elapsedSinceLastAttempt" + "ms ago")
        }
    }

    private fun getTenantId() = prefManager.user?.tenantId?.toString()

    fun fetchUnreadCount() {
        if (!canConnectToChat()) {
            return
        }

        if (!isAuthenticated()) {
            logger.d("fetchUnreadCount: not authenticated")
            return
        }

        initSdk()

        when {
            isConnecting() -> logger.d("fetchUnreadCount: connecting...")
            isDisconnected() -> {
                connect()
                logger.d("fetchUnreadCount: not connected")
            }
            fetchUnreadCountInProgress.compareAndSet(false, true) -> {
                val disposable = Completable.create { emitter ->
                    val params = GroupChannelTotalUnreadChannelCountParams(SuperChannelFilter.ALL,
                            getTenantId()?.let { tenantId ->
                                listOf(tenantId)
                            }
                    )
                    sendbird.getTotalUnreadChannelCount(params) { webSocketUnreadCount, e ->
                        fetchUnreadCountInProgress.set(false)
                        if (e == null) {
                            logger.d("fetchUnreadCount: count=$webSocketUnreadCount")
                            sessionManagerLazy.get().setUnreadChatCount(webSocketUnreadCount)
                            ottoBus.post(UnreadChatCountEvent(webSocketUnreadCount))
                        } else {
                            logger.w("fetchUnreadCount error", e)
                        }
                        emitter.onComplete()
                    }
                }.compose(scheduler.completableIo())
                        .doOnComplete {
                            if (!isChatViewActive()) {
                                // disconnect if no chat view is active
                                disconnect()
                            }
                        }
                        .subscribe()
                disposables.add(disposable)
            }
            else -> logger.d("fetchUnreadCount: already in progress")
        }
    }

    fun fetchUnreadCountDelayed() {
        handler.removeCallbacks(fetchUnreadCountRunnable)
        handler.postDelayed(fetchUnreadCountRunnable, 100)
    }

    /**
     * Disconnects from Sendbird if the SDK has been initialized, cancelling any pending
     * background disconnect and resetting the send-in-progress count.
     */
    fun disconnect() {
        handler.removeCallbacks(disconnectRunnable)
        sendMessageInProgress.set(0)
        disconnectRunnableCounter = 0
        if (!sendbird.isInitialized) {
            return
        }
        connection.disconnect()
    }

    fun disconnectOnAppBackground(resetCount: Boolean) {
        handler.removeCallbacks(disconnectRunnable)
        if (resetCount) {
            disconnectRunnableCounter = 1
        }
        if (isSendMessageInProgress() && disconnectRunnableCounter <= 10) {
            logger.d("disconnectOnAppBackground - not disconnecting b/c of send in progress (try #$disconnectRunnableCounter)")
            disconnectRunnableCounter++
            handler.postDelayed(disconnectRunnable, 5000)
        } else {
            disconnect()
        }
    }

    fun dismissNotification(channelId: String) {
        notificationHandler.get().dismissNotification(channelId)
    }

    @Subscribe
    fun onAppLifecycleEvent(event: AppLifecycleEvent) {
        if (event.foreground && canConnectToChat()) {
            network.register(networkCallback)
            handler.post {
                connectIfNeeded()
            }
        }
        else if (event.background) {
            network.unregister(networkCallback)
            disconnectOnAppBackground(true)
        }
    }

    fun onChatViewActiveChanged(active: Boolean) {
        synchronized(activeLock) {
            if (active) {
                activeChatViewCount++
            } else {
                activeChatViewCount--
            }
            activeChatViewCount = if (activeChatViewCount < 0) 0 else activeChatViewCount
        }
        if (isChatViewActive()) {
            connectIfNeeded()
        } else {
            disconnect()
        }
    }

    override fun onConnected() {
        UsageEvent(UsageEvent.Type.ChatConnection).with(this).log(analytics, this)
        hasConnected.set(true)
        // Ensure the in-progress flag is reset every time we connect.
        fetchUnreadCountInProgress.set(false)
        sendbird.addChannelHandler(channelHandlerId, channelHandler)
        fetchUnreadCount()
    }

    fun onNetworkAvailableEvent() {
        handler.post {
            connectIfNeeded()
        }
    }

    fun handleConnectionError(throwable: Throwable) {
        val sbException = throwable as? SendbirdException ?: return
        if (sbException.code == 800101) {
            logger.d("force reconnect because of a connection error")
            connect()
        }
    }

    fun initSdk() {
        sendbird.initApp(appContext as Application, session.user.sendBirdApplicationId)
    }

    fun isAuthenticated(): Boolean {
        if (prefManager.chatAccessToken.isNullOrEmpty()) return false
        val chatUserId = prefManager.chatUserId ?: return false
        return chatUserId == session.user.contact?.sendbirdId
    }

    fun isChatViewActive(): Boolean = synchronized(activeLock) { activeChatViewCount > 0 }

    fun isConnected(): Boolean = connection.isConnected()

    fun isConnecting(): Boolean = connection.isConnecting()

    fun isDisconnected(): Boolean = connection.isDisconnected()

    val connection: SendbirdConnection
        get() = connectionLazy.get()

    fun getCurrentContact(): ContactRecipient? {
        if (!isAuthenticated()) {
            return null
        }
        val currentMember = sendbird.currentUser
        val chatUserId = getCurrentUserId() ?: return null
        val contact = session.user.contact ?: return null
        contact.credentialId = chatUserId.toIntOrNull()
        if (contact.credentialId == null) {
            logger.w("warning: non-integer Sendbird user id: $chatUserId")
        }
        val recipient = if (currentMember != null) {
            ContactRecipient.fromMember(currentMember)
        } else {
            ContactRecipient.fromMember(contact.credentialId, contact.firstName,
                    contact.lastName, contact.name)
        }
        recipient.adminId = contact.adminId
        recipient.hkId = contact.hkId
        recipient.asset = contact.asset
        return recipient
    }

    fun getCurrentUser(): User? {
        return if (isAuthenticated()) {
            sendbird.currentUser
        } else {
            null
        }
    }

    fun getCurrentUserId(): String? {
        return sendbird.currentUser?.userId ?: prefManager.chatUserId
    }

    override fun getRegistrationKey(): String {
        return busRegistrationKey
    }

    //endregion

    /**
     * @return a Single that emits `true` if authentication was successful, `false` otherwise.
     */
    fun rxAuthenticate(): Single<Boolean> {
        return if (!canConnectToChat()) {
            logger.d("Chat authentication not permitted")
            Single.just(false)
        } else {
            initSdk()
            ottoBus.register(this)
            network.register(networkCallback)
            return session.user.contact?.sendbirdId?.let { chatUserId ->
                dataSourceLazy.get()
                        .authenticate()
                        .map {
                            prefManager.chatUserId = chatUserId
                            prefManager.chatAccessToken = it
                            isAuthenticated()
                        }
            } ?: Single.error(IllegalStateException("credentialId is null"))
        }
    }

    fun rxDeauthenticate(): Single<Boolean> {
        return Single.fromCallable {
            prefManager.clearChatUserData()
            close()
            true
        }
    }

    private fun isSendMessageInProgress(): Boolean {
        return sendMessageInProgress.get() > 0
    }

    fun sendMessageInProgress(inProgress: Boolean) {
        var count = if (inProgress) {
            sendMessageInProgress.incrementAndGet()
        } else {
            sendMessageInProgress.decrementAndGet()
        }
        if (count < 0) {
            count = 0
            sendMessageInProgress.set(count)
        }
    }

    /**
     * @param maxWait maximum amount of time to wait, in milliseconds
     */
    fun waitForConnection(maxWait: Long = 30000L) {
        if (!network.isConnected) return

        val then = SystemClock.elapsedRealtime()
        while (!isConnected() && SystemClock.elapsedRealtime() - then <= maxWait) {
            SystemClock.sleep(1000)
        }
    }

    fun register(listener: EventListener) {
        logger.d("register ${listener.javaClass.name.substringAfterLast('.', listener.javaClass.name)} ${AppLogger.getHashCode(listener)}")
        synchronized(listenerLock) {
            listeners.add(listener)
        }
    }

    fun unregister(listener: EventListener) {
        logger.d("unregister ${listener.javaClass.name.substringAfterLast('.', listener.javaClass.name)} ${AppLogger.getHashCode(listener)}")
        synchronized(listenerLock) {
            listeners.remove(listener)
        }
    }

    companion object : SingletonHolder<SendbirdChatProvider, SendbirdChatProvider.Builder>(::SendbirdChatProvider) {
        private val logger = AppLogger.get(Companion)

        const val CHAT_METADATA_ALERT_ID = "alertId"
        const val CHAT_METADATA_ALERT_TYPE = "alertType"
        const val CHAT_METADATA_EVENT_ID = "eventId"
        const val CHAT_METADATA_INCIDENT_ID = "incidentId"
        const val CHAT_METADATA_POLL_OPTION_ID = "pollOptionId"

        const val OWNER_ID = "ownerId"
        const val TENANT_ID = "tenantId"

        const val SMALL_CHAT_MAX = 100
        const val LARGE_CHAT_MAX = 300

        private var activeChatViewCount = 0
        private val activeLock = Any()
        private val listenerLock = Any()

        override fun onReset() {
            getExisting()?.close()
        }
    }
}
