/*
 * Wires one auth SDK instance together. It builds a shared SendbirdAuthContext from the init
 * parameters, lazily creates the API client, WebSocket client and request queue through injected
 * providers, and listens for network, app-state and request-queue events. Commands from the queue
 * go to CurrentUserManager and StatCollectorManager where they match, and every one is then passed
 * to the EventDispatcher. Construction forces the request queue and its lazy dependencies into
 * existence before network callbacks are registered. destroy removes the subscriptions and runs
 * the onDestroy hook last.
 */
package com.sendbird.android.auth

import com.sendbird.android.auth.eventdispatcher.EventDispatcher
import com.sendbird.android.auth.internal.Broadcaster
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.getDeviceTimestamp
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.RequestQueue
import com.sendbird.android.auth.network.RequestQueueEventListener
import com.sendbird.android.auth.network.client.ApiClient
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.api.stat.UploadStatsRequest
import com.sendbird.android.auth.network.commands.internal.ConnectedCommand
import com.sendbird.android.auth.network.commands.internal.ConnectingCommand
import com.sendbird.android.auth.network.commands.internal.ConnectionCommand
import com.sendbird.android.auth.network.commands.internal.CurrentUserUpdateCommand
import com.sendbird.android.auth.network.commands.internal.EnterBackgroundCommand
import com.sendbird.android.auth.network.commands.internal.EnterForegroundCommand
import com.sendbird.android.auth.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.LogoutCommand
import com.sendbird.android.auth.network.commands.internal.NetworkConnectedCommand
import com.sendbird.android.auth.network.commands.internal.NetworkDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.ReconnectedCommand
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.commands.ws.ReceiveUnreadCountCommand
import com.sendbird.android.auth.network.commands.ws.UserEventCommand
import com.sendbird.android.auth.network.ws.WebSocketClient
import com.sendbird.android.auth.stat.LocalCacheStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.auth.user.CurrentUserManager
import com.sendbird.android.auth.handler.AuthConnectionHandler

internal class SendbirdAuthMain(
    initParams: SendbirdAuthInitParams,
    private val applicationStateHandler: ApplicationStateHandler,
    private val networkReceiver: NetworkReceiver,
    requestQueueProvider: RequestQueueProvider,
    apiClientProvider: ApiClientProvider,
    webSocketClientProvider: WebSocketClientProvider
) : NetworkReceiverListener, ApplicationStateListener, RequestQueueEventListener {
    /**
     * Shared state handed to every collaborator. Its active flag starts from the application state
     * handler, and it gets its own Broadcaster for connection handlers.
     */
    internal val context = SendbirdAuthContext(
        initParams.context.applicationContext,
        initParams.appId,
        initParams.appVersion,
        initParams.useLocalCache,
        initParams.useDnsFallback,
        networkReceiver,
        applicationStateHandler.isActive,
        initParams.mainSdkInfo,
        Broadcaster()
    )
    val eventDispatcher = EventDispatcher()

    /**
     * Hook run as the last step of destroy. It does nothing until a caller replaces it.
     */
    internal var onDestroy: () -> Unit = {}
    /**
     * The base URL is the API host template with the app ID inserted. The client is first created
     * while the request queue is built in init, and that forces statsCollectorManager into
     * existence too.
     */
    private val apiClient: ApiClient by lazy {
        apiClientProvider.provide(
            this,
            "https://api-${initParams.appId}.sendbird.com",
            statsCollectorManager
        )
    }
    val webSocketClient: WebSocketClient by lazy { webSocketClientProvider.provide(this) }

    /**
     * Providers receive this object while it is still being constructed. The default provider
     * reads currentUserManager and statsCollectorManager from it, so currentUserManager must stay
     * declared above the init block.
     */
    val requestQueue: RequestQueue by lazy {
        requestQueueProvider.provide(
            this,
            apiClient,
            webSocketClient
        )
    }

    /**
     * Commands emitted by the manager loop back through onCommand, so they reach the event
     * dispatcher the same way queue commands do.
     */
    val currentUserManager = CurrentUserManager(initParams.context, context) { onCommand(it) }

    val statsCollectorManager: StatCollectorManager by lazy {
        StatCollectorManager(context, this::sendStat)
    }

    /**
     * Blocks the calling thread on the queued request's Future and casts the result.
     * StatCollectorManager uses this as its upload function.
     */
    private fun sendStat(request: UploadStatsRequest): Response<JsonObject> {
        return (requestQueue.send(request).get() as Response<JsonObject>)
    }

    init {
        applicationStateHandler.subscribe(this)
        // Reading requestQueue here builds it, and through it the API client, the WebSocket client
        // and the stats manager.
        context.requestQueue = requestQueue

        // Records at startup whether local caching is enabled, stamped with the device time.
        statsCollectorManager.append(
            LocalCacheStat(
                context.useLocalCache,
                null,
                getDeviceTimestamp()
            )
        )

        // Subscribing happens after the queue is built. A network state check is then requested
        // right after the callback is registered.
        networkReceiver.subscribe(this)
        networkReceiver.registerNetworkCallback(context.applicationContext!!)
        networkReceiver.checkNetworkState(null)
    }

    val appInfo
        get() = context.appInfo
    val connectionConfig
        get() = context.connectionConfig
    val connectionHandlerBroadcaster
        get() = context.connectionHandlerBroadcaster
    var currentUser: AuthUser?
        get() = context.currentUser
        set(value) {
            context.currentUser = value
        }

    fun addConnectionHandler(key: String, handler: AuthConnectionHandler) {
        // Empty keys are ignored silently. Any other key registers the handler under that key in
        // the context's broadcaster.
        if (key.isEmpty()) return

        context.connectionHandlerBroadcaster.subscribe(handler, key, false)
    }

    /**
     * Synchronized, so concurrent connect calls do the cached-user lookup and the queue hand-off
     * one at a time. The logout callback is forwarded wrapped in a lambda, and the completion
     * handler is passed on unchanged.
     */
    @Synchronized
    fun connect(
        userId: String?,
        accessToken: String?,
        connectId: String,
        handleExistingUserLogout: () -> Unit = {},
        completionHandler: ((AuthUser?, Exception?) -> Unit)?
    ) {
        // The cached user is only used when no user is known to the connection state yet.
        val user =
            if (requestQueue.connectionStateManagerUserId == null && context.useLocalCache) {
                // Example: the first connect with the cache enabled reads the stored user. Once
                // the queue knows a user ID, null is passed instead.
                currentUserManager.userFromCache()
            } else {
                null
            }
        requestQueue.connect(
            userId, accessToken, user, connectId,
            { handleExistingUserLogout() }, completionHandler
        )
    }

    fun update(appVersion: String) {
        context.update(appVersion)
    }

    fun destroy() {
        // Subscriptions are cleared before the stats manager is destroyed and the listeners are
        // removed, and onDestroy runs last. The !! below throws if the context has no application
        // context.
        context.connectionHandlerBroadcaster.clearAllSubscription(true)
        currentUserManager.clearAllSubscription(true)

        Logger.dev("SendbirdAuthMain destroy called")
        statsCollectorManager.destroy()
        applicationStateHandler.unsubscribe(this)
        networkReceiver.unsubscribe(this)

        networkReceiver.unregisterNetworkCallback(context.applicationContext!!)

        onDestroy()
    }

    /**
     * Only user events, unread counts and successful LOGI events get extra routing. Every command,
     * matched or not, is then dispatched, with the flag true only for CurrentUserUpdateCommand.
     */
    override fun onCommand(command: Command) {
        when (command) {
            is UserEventCommand -> {
                currentUserManager.onCommand(command)
            }
            is ReceiveUnreadCountCommand -> {
                currentUserManager.onCommand(command)
            }
            is LogiEventCommand.Succeeded -> {
                statsCollectorManager.onCommand(command)
            }
        }

        eventDispatcher.dispatch(command, command is CurrentUserUpdateCommand)
    }

    override fun onConnectionCommand(command: ConnectionCommand) {
        // Every connection command goes to both managers before dispatch. The flag is true for
        // logout, external disconnect, connecting, connected and reconnected, and false for any
        // other connection command.
        currentUserManager.onCommand(command)
        statsCollectorManager.onCommand(command)

        eventDispatcher.dispatch(
            command,
            command is LogoutCommand ||
                    command is ExternalDisconnectedCommand ||
                    command is ConnectingCommand ||
                    command is ConnectedCommand ||
                    command is ReconnectedCommand
        )
    }

    override fun onEnterBackground() {
        Logger.dev("onEnterBackground")
        // isActive is written to the context before the queue is notified.
        isActive = false
        requestQueue.onEnterBackground()

        // The queue is always notified, but listeners hear of the event only while logged in or
        // while the queue uses a WebSocket. For example, being logged out with no WebSocket
        // dispatches nothing.
        if (!context.isLoggedOut || requestQueue.isUsingWebSocket) {
            eventDispatcher.dispatch(EnterBackgroundCommand)
        }
    }

    override fun onEnterForeground() {
        Logger.dev("onEnterForeground")
        isActive = true
        requestQueue.onEnterForeground()

        if (!context.isLoggedOut || requestQueue.isUsingWebSocket) {
            // isUsingWebSocket is read after the queue has handled the foreground event.
            eventDispatcher.dispatch(EnterForegroundCommand(requestQueue.isUsingWebSocket))
        }
    }

    override fun onNetworkConnected() {
        Logger.dev("onNetworkConnected")

        requestQueue.onNetworkConnected()

        if (!context.isLoggedOut || requestQueue.isUsingWebSocket) {
            // The flag passed along reflects the queue's state after it handled the reconnection.
            eventDispatcher.dispatch(NetworkConnectedCommand(requestQueue.isUsingWebSocket))
        }
    }

    override fun onNetworkDisconnected() {
        Logger.dev("onNetworkDisconnected")

        requestQueue.onNetworkDisconnected()

        if (!context.isLoggedOut || requestQueue.isUsingWebSocket) {
            eventDispatcher.dispatch(NetworkDisconnectedCommand)
        }
    }

    /**
     * These members forward to the shared context.
     */
    val changelogBaseTs
        get() = context.changelogBaseTs
    var isActive: Boolean
        get() = context.isActive
        set(value) {
            context.isActive = value
        }

    val isNetworkConnected: Boolean
        get() = context.isNetworkConnected

    fun setNetworkAwarenessReconnection() = context.setNetworkAwarenessReconnection()
    fun setNetworkConnected() = context.setNetworkConnected()

    val eKey
        get() = context.eKey
    fun setEKey() {
        context.eKey = ""
    }
}
