// Stand-in for the Sendbird Chat SDK's entry point, backed by the in-process ChatEngine.
package com.sendbird.android

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.CountHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.GroupChannelChangeLogsHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushTokenWithStatusHandler
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.stub.ChatEngine
import com.sendbird.android.internal.stub.Files
import com.sendbird.android.internal.stub.Session
import com.sendbird.android.params.GroupChannelChangeLogsParams
import com.sendbird.android.params.GroupChannelTotalUnreadChannelCountParams
import com.sendbird.android.params.InitParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap

enum class ConnectionState { CONNECTING, OPEN, CLOSED }

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, NONE }

enum class ThreadOption { UI_THREAD, NEW_THREAD }

object SendbirdChat {
    @Volatile
    private var appId: String? = null
    @Volatile
    private var state = ConnectionState.CLOSED
    @Volatile
    private var currentUser: User? = null
    private var lastLogin: Pair<String, String?>? = null
    private val connectionHandlers = ConcurrentHashMap<String, ConnectionHandler>()
    internal val channelHandlers = ConcurrentHashMap<String, GroupChannelHandler>()
    private var main: SendbirdChatMain? = null

    internal fun sendbirdChatMain(allowUninitialized: Boolean): SendbirdChatMain =
        main ?: if (allowUninitialized) SendbirdChatMain(SendbirdContext(null))
        else throw SendbirdException("SendbirdChat instance hasn't been initialized.", 800100)

    @JvmStatic
    val applicationId: String?
        get() = appId

    @JvmStatic
    var autoBackgroundDetection = false

    @JvmStatic
    var networkAwarenessReconnection = true
        private set

    object Options {
        /**
         * NEW_THREAD is the default in this stub, whereas the SDK's default is UI_THREAD, which
         * delivers callbacks on the main thread.
         */
        @Volatile
        var threadOption = ThreadOption.NEW_THREAD
            private set
        var useMemberInfoInMessage = false
            private set

        @JvmStatic
        fun setThreadOption(option: ThreadOption) {
            threadOption = option
        }

        @JvmStatic
        fun setUseMemberInfoInMessage(use: Boolean) {
            useMemberInfoInMessage = use
        }
    }

    @JvmStatic
    fun setNetworkAwarenessReconnection(on: Boolean) {
        networkAwarenessReconnection = on
    }

    @JvmStatic
    fun init(params: InitParams, handler: InitResultHandler) {
        if (params.appId.isBlank()) {
            Session.deliver { handler.onInitFailed(SendbirdException("App id must not be empty.", 800100)) }
            return
        }
        appId = params.appId
        main = SendbirdChatMain(SendbirdContext(params.context.applicationContext))
        Files.dir = java.io.File(params.context.filesDir, "sendbird-files")
        Session.attach()
        Session.deliver { handler.onInitSucceed() }
    }

    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        if (appId == null) {
            Session.deliver { handler?.onConnected(null, SendbirdException("SendbirdChat instance hasn't been initialized.", 800100)) }
            return
        }
        state = ConnectionState.CONNECTING
        Session.run({
            if (!ChatEngine.checkToken(userId, accessToken)) throw SendbirdException("Invalid access token.", 400302)
            User(ChatEngine.setOnline(userId, true))
        }) { user, e ->
            if (user != null) {
                lastLogin = userId to accessToken
                currentUser = user
                main?.context?.currentUser = user
                Session.userId = userId
                state = ConnectionState.OPEN
                connectionHandlers.values.forEach { it.onConnected(userId) }
            } else {
                state = ConnectionState.CLOSED
            }
            handler?.onConnected(user, e)
        }
    }

    @JvmStatic
    fun reconnect(): Boolean {
        val (userId, token) = lastLogin ?: return false
        if (state == ConnectionState.OPEN) return true
        state = ConnectionState.CONNECTING
        connectionHandlers.values.forEach { h -> Session.deliver { h.onReconnectStarted() } }
        Session.run({
            if (!ChatEngine.checkToken(userId, token)) throw SendbirdException("Invalid access token.", 400302)
            User(ChatEngine.setOnline(userId, true))
        }) { user, _ ->
            currentUser = user ?: currentUser
            Session.userId = user?.userId
            state = if (user != null) ConnectionState.OPEN else ConnectionState.CLOSED
            connectionHandlers.values.forEach { if (user != null) it.onReconnectSucceeded() else it.onReconnectFailed() }
        }
        return true
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        val userId = Session.userId
        Session.userId = null
        currentUser = null
        main?.context?.currentUser = null
        lastLogin = null
        state = ConnectionState.CLOSED
        Session.run({ userId?.let { ChatEngine.setOnline(it, false) } }) { _, _ ->
            userId?.let { id -> connectionHandlers.values.forEach { it.onDisconnected(id) } }
            handler?.onDisconnected()
        }
    }

    @JvmStatic
    fun getConnectionState(): ConnectionState = state

    @JvmStatic
    fun getCurrentUser(): User? = currentUser

    @JvmStatic
    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
        connectionHandlers[identifier] = handler
    }

    @JvmStatic
    fun removeConnectionHandler(identifier: String): ConnectionHandler? = connectionHandlers.remove(identifier)

    @JvmStatic
    fun addChannelHandler(identifier: String, handler: GroupChannelHandler) {
        channelHandlers[identifier] = handler
    }

    @JvmStatic
    fun removeChannelHandler(identifier: String): GroupChannelHandler? = channelHandlers.remove(identifier)

    @JvmStatic
    fun removeAllChannelHandlers() = channelHandlers.clear()

    @JvmStatic
    fun registerPushToken(token: String, handler: PushTokenWithStatusHandler?) {
        // This stub reports SUCCESS or, for any exception, ERROR, and never PENDING, which the SDK
        // returns when a token is registered before a connection is open.
        Session.run({ ChatEngine.registerPushToken(Session.me(), token, true) }) { _, e ->
            handler?.onRegistered(if (e == null) PushTokenRegistrationStatus.SUCCESS else PushTokenRegistrationStatus.ERROR, e)
        }
    }

    @JvmStatic
    fun unregisterPushToken(token: String, handler: CompletionHandler?) {
        Session.run({ ChatEngine.registerPushToken(Session.me(), token, false) }) { _, e -> handler?.onResult(e) }
    }

    @JvmStatic
    fun getTotalUnreadChannelCount(params: GroupChannelTotalUnreadChannelCountParams, handler: CountHandler) {
        Session.run({
            ChatEngine.myChannels(Session.me(), true).map { GroupChannel(it) }.count { c ->
                c.unreadMessageCount > 0 && params.superChannelFilter.matches(c) &&
                    params.customTypesFilter.let { it.isNullOrEmpty() || c.customType in it }
            }
        }) { count, e -> handler.onResult(count ?: 0, e) }
    }

    @JvmStatic
    fun getMyGroupChannelChangeLogsByTimestamp(ts: Long, params: GroupChannelChangeLogsParams, handler: GroupChannelChangeLogsHandler) =
        changeLogs(null, ts, params, handler)

    @JvmStatic
    fun getMyGroupChannelChangeLogsByToken(token: String?, params: GroupChannelChangeLogsParams, handler: GroupChannelChangeLogsHandler) =
        changeLogs(token?.toLongOrNull() ?: 0L, null, params, handler)

    /**
     * The hasMore flag passed to the handler is always false in this stub, while the SDK sets it
     * true when further change logs remain to be fetched with the returned token.
     */
    private fun changeLogs(seq: Long?, ts: Long?, params: GroupChannelChangeLogsParams, handler: GroupChannelChangeLogsHandler) {
        Session.run({
            val (updated, deleted, token) = ChatEngine.changeLogs(Session.me(), seq, ts)
            Triple(updated.map { Session.channel(it) }.filter { c ->
                (params.includeEmpty || c.lastMessage != null) &&
                    params.customTypes.let { it.isNullOrEmpty() || c.customType in it }
            }, deleted, token.toString())
        }) { r, e -> handler.onResult(r?.first.orEmpty(), r?.second.orEmpty(), false, r?.third, e) }
    }
}

enum class UnreadItemKey { NONSUPER_UNREAD_MESSAGE_COUNT, SUPER_UNREAD_MESSAGE_COUNT, GROUP_CHANNEL_UNREAD_MENTION_COUNT, GROUP_CHANNEL_INVITATION_COUNT }
