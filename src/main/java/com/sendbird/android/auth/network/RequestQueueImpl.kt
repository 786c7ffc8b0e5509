/*
 * Sends API requests and websocket commands, and ties both to a connection state machine. API
 * requests run on a five-thread pool through sendApiRequest, which checks for mock failure, the
 * liveness of apiCommandQueue and whether a session key is held, and it resends after a successful
 * session refresh. Websocket commands run one at a time on a single thread through sendWhenLive.
 * They wait on wsCommandQueue and fall back to an HTTP API through sendFallback when the error
 * code allows it. connect and disconnect run on a cancelable single-thread executor that creates
 * or replaces the ConnectionStateManager, whose events reach connectionStateEventListener to
 * switch queue liveness and lazyCallNotAllowed.
 */
package com.sendbird.android.auth.network

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.SendbirdAuthMain
import com.sendbird.android.auth.AuthConnectionState
import com.sendbird.android.auth.handler.InternalSessionHandler
import com.sendbird.android.auth.internal.utils.CancelableExecutorService
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.NamedThreadFactory
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.submitIfEnabled
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.client.ApiClient
import com.sendbird.android.auth.network.client.CommandRouter
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandFactory
import com.sendbird.android.auth.network.commands.CommandFactoryImpl
import com.sendbird.android.auth.network.commands.CommandListener
import com.sendbird.android.auth.network.commands.api.DummyRequest
import com.sendbird.android.auth.network.commands.api.connection.RefreshSessionKeyRequest
import com.sendbird.android.auth.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.auth.network.commands.internal.ConnectedCommand
import com.sendbird.android.auth.network.commands.internal.ConnectionCommand
import com.sendbird.android.auth.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.LogoutCommand
import com.sendbird.android.auth.network.commands.internal.ReconnectedCommand
import com.sendbird.android.auth.network.commands.internal.ReconnectingCommand
import com.sendbird.android.auth.network.commands.ws.CommandFallbackApiHandler
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.google.gson.JsonObject
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.auth.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.auth.network.connection.ConnectionManagerData
import com.sendbird.android.auth.network.connection.ConnectionStateEventListener
import com.sendbird.android.auth.network.connection.ConnectionStateManager
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.network.connection.state.ConnectedState
import com.sendbird.android.auth.network.connection.state.ConnectingState
import com.sendbird.android.auth.network.connection.state.ExternalDisconnectedState
import com.sendbird.android.auth.network.connection.state.InitializedState
import com.sendbird.android.auth.network.connection.state.InternalDisconnectedState
import com.sendbird.android.auth.network.connection.state.LogoutState
import com.sendbird.android.auth.network.connection.state.ReconnectingState
import com.sendbird.android.auth.network.session.SessionManagerImpl
import com.sendbird.android.auth.network.session.SessionRefreshError
import com.sendbird.android.auth.network.session.SessionRefreshed
import com.sendbird.android.auth.network.session.SessionRevoked
import com.sendbird.android.auth.network.ws.WebSocketClient
import com.sendbird.android.auth.pref.AppLifecyclePrefs
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.WebSocketStatCollectorImpl
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.auth.user.CurrentUserManager
import com.sendbird.android.auth.util.AutoResendableErrorCodes
import com.sendbird.android.auth.util.isTokenRevokeError
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException

import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * requestQueueEventListener receives every routed command and every connection command, but only
 * after this class has handled each one internally.
 */
internal class RequestQueueImpl(
    val context: SendbirdAuthContext,
    val apiClient: ApiClient,
    val webSocketClient: WebSocketClient,
    private val statCollectorManager: StatCollectorManager,
    private val requestQueueEventListener: SendbirdAuthMain,
    private val userCacheDelegate: CurrentUserManager,
) : RequestQueue {

    /**
     * Gates websocket sends in sendWhenLive and is switched by connection events; apiCommandQueue
     * only holds back requests marked waitUntilConnected and is set live in init.
     */
    val wsCommandQueue: CommandQueue = CommandQueue(context)
    private val apiCommandQueue: CommandQueue = CommandQueue(context)

    /**
     * Lazy, so the router is built on first use. It starts with a single factory keyed by its
     * identifier, and incoming commands are passed to onCommand.
     */
    val commandRouter: CommandRouter by lazy {
        CommandRouter(
            context,
            apiClient,
            webSocketClient,
            linkedMapOf(CommandFactoryImpl(context).let { it.identifier to it }),
            CommandListener(::onCommand)
        )
    }
    val sessionManager: SessionManagerImpl = SessionManagerImpl(context)
    /**
     * Null means no websocket connection exists: isUsingWebSocket reads this, connect sets it and
     * destroy clears it.
     */
    var connectionStateManager: ConnectionStateManager? = null

    /**
     * Up to five API requests and fallback calls run in parallel. Websocket sends share one
     * thread, so they keep the order in which send was called. A command waiting in awaitUntilLive
     * holds up the ones behind it.
     */
    private val apiTaskExecutor =
        Executors.newFixedThreadPool(5, NamedThreadFactory("rq-at"))
    private val wsTaskExecutor =
        NamedExecutors.newSingleThreadExecutor("rq-wt")
    /**
     * Connect tasks run serially on this executor, and disconnect cancels any that are still
     * pending.
     */
    private val connectionExecutor =
        CancelableExecutorService(NamedExecutors.newSingleThreadExecutor("scm-ce"))

    /**
     * Taken from ReconnectingCommand. While true, lazy sends are treated as non-lazy and fail at
     * once if the websocket queue is not live. Authenticated, disconnected and logout commands
     * reset it to false.
     */
    private var lazyCallNotAllowed = false

    /**
     * Ids of in-flight API requests and fallback calls, checked by isApiRequestedRequestId. Ids
     * are added on caller threads and removed on pool threads, hence the concurrent set; null is a
     * possible element.
     */
    internal val requestIdSet: MutableSet<String?> = CopyOnWriteArraySet()

    /**
     * Logi events go to the connection state manager and expired-session commands go to the
     * session manager. After that, every command, including these two, is forwarded to the
     * listener.
     */
    private fun onCommand(command: Command) {
        when (command) {
            is LogiEventCommand -> {
                connectionStateManager?.onLogiReceived(command)
            }
            is SessionExpiredCommand -> {
                sessionManager.onCommand(command)
            }
        }
        requestQueueEventListener.onCommand(command)
    }

    /**
     * The requestId is registered before submission and removed after the request finishes,
     * whether it succeeded or failed. The request's own responseHandler is called on the pool
     * thread before the future completes.
     */
    override fun send(request: ApiRequest, requestId: String?): Future<Response<JsonObject>> {
        Logger.dev("send(request: $request). requestId: $requestId")
        reconnectIfDisconnected()
        if (requestId != null) {
            requestIdSet.add(requestId)
            Logger.dev("add requestId: %s", requestId)
        }

        return apiTaskExecutor.submit<Response<JsonObject>> {
            val response: Response<JsonObject> = sendApiRequest(request)

            if (response is Response.Success<*>) {
                // Records the connection id that last produced a successful response; the
                // websocket success path does the same.
                context.savedConnectionId = context.connectionId
                Logger.dev("success execute(): requestId: $requestId")
            }

            removeRequestId(requestId)
            (request.responseHandler as? ResponseHandler<JsonObject>)?.onResult(response)
            response
        }
    }

    /**
     * Passes a null id to removeRequestId, so it only touches a null entry. The handler runs on a
     * pool thread.
     */
    override fun send(request: ApiRequest, handler: ResponseHandler<JsonObject>) {
        Logger.dev("Request: ${request.url} (request: $request). requestId: ${null}")
        reconnectIfDisconnected()

        apiTaskExecutor.submitIfEnabled {
            val response: Response<JsonObject> = sendApiRequest(request)
            removeRequestId(null)
            handler?.onResult(response)
        }
    }

    /**
     * Returns at once. The waiting and sending happen on wsTaskExecutor, so awaitUntilLive blocks
     * only that thread and never the caller.
     */
    override fun send(isLazy: Boolean, command: SendSBCommand, handler: ResponseHandler<ReceiveSBCommand>?) {
        Logger.dev("Send: ${command.commandType}${command.payload} (lazy: $isLazy)")
        wsTaskExecutor.execute { sendWhenLive(isLazy, handler, command) }
    }

    // Run in Executor
    private fun fallbackApiOnExecutor(
        fallbackApiHandler: CommandFallbackApiHandler?,
        handler: ResponseHandler<ReceiveSBCommand>?,
        cause: SendbirdException,
        command: SendSBCommand
    ) = try {
        // The non-null assertion depends on sendFallback, which submits this call only after
        // checking that the handler is non-null.
        val serverCommand = fallbackApiHandler!!.runFallbackApi()
        // An ack-required command with a null or empty request id gets setMissingReqId before it
        // is passed to the handler.
        if (serverCommand.commandType.isAckRequired) {
            if (serverCommand.requestId.isNullOrEmpty()) {
                serverCommand.setMissingReqId()
            }
        }

        handler?.onResult(Response.Success(serverCommand))
    } catch (e: SendbirdException) {
        Logger.d(
            "fallback api exception: $e, e cause: ${e.cause}, cause: $cause, " +
                "networkConnected: ${context.isNetworkConnected}, reqCommand: $command"
        )
        removeRequestId(command.requestId)

        // If the fallback failed with an IOException while the device is offline, the original
        // websocket cause is reported instead of the fallback's own error. Both failures are
        // marked as coming from the fallback API.
        if (e.cause is IOException && !context.isNetworkConnected) {
            handler?.onResult(Response.Failure(cause, true))
        } else {
            handler?.onResult(Response.Failure(e, true))
        }
    }

    private fun sendWhenLive(isLazy: Boolean, handler: ResponseHandler<ReceiveSBCommand>?, command: SendSBCommand) {
        // Lazy commands wait for the queue to go live unless lazy calls are currently disallowed.
        val lazy = !lazyCallNotAllowed && isLazy
        // Non-lazy commands, and lazy ones while lazy calls are disallowed, fail fast with a
        // closed-connection error when the queue is not live. Without a handler, the command is
        // simply dropped.
        if (!lazy && !wsCommandQueue.isLive) {
            if (handler != null) {
                val e = SendbirdConnectionClosedException("Trying to send a non-lazy command when commandQueue is not live.")
                Logger.w(e.message)
                handler.onResult(Response.Failure(e, false))
            }
            return
        }

        // For a lazy command, this blocks the websocket thread until the queue goes live.
        wsCommandQueue.awaitUntilLive(lazy)
        // Re-checked after the wait: if the queue is still not live, the command goes to the
        // fallback path with a connection-required error.
        if (!wsCommandQueue.isLive) {
            val e = SendbirdConnectionRequiredException(
                "CommandQueue is not live when trying to send a command.(${command.payload})"
            )
            sendFallback(e, command, handler)
            return
        }

        // A command that needs a session key fails without trying the fallback when no key is
        // held.
        if (command.isSessionKeyRequired && !sessionManager.hasSessionKey) {
            if (handler != null) {
                val e =
                    SendbirdConnectionRequiredException("Connection is not setup properly when trying to send a command.(${command.payload})")
                Logger.w(e.message)
                handler.onResult(Response.Failure(e, false))
            }
            return
        }

        // On success the value is cast to ReceiveSBCommand, and a NoSuchMethodError raised while
        // handling it is reported as code 10001. Any router failure goes to sendFallback.
        commandRouter.send(command) { result ->
            when (result) {
                is Response.Success<*> -> {
                    context.savedConnectionId = context.connectionId
                    try {
                        handler?.onResult(Response.Success((result.value as ReceiveSBCommand)))
                    } catch (e: NoSuchMethodError) {
                        Logger.e(e)
                        handler?.onResult(Response.Failure(SendbirdException(e, 10001), fromFallbackApi = false))
                    }
                }
                is Response.Failure -> sendFallback(result.e, command, handler)
            }
        }
    }

    /**
     * A factory whose identifier is already present replaces the old one in place; a new
     * identifier is appended to the linked map.
     */
    override fun addCommandFactory(factory: CommandFactory) {
        commandRouter.commandFactories[factory.identifier] = factory
    }

    /**
     * Three cases. With no manager, one is created; for the same user, the existing manager
     * reconnects with fresh data; for a different user, the old manager is torn down first.
     */
    override fun connect(
        userId: String?,
        authToken: String?,
        user: AuthUser?,
        connectId: String,
        onCacheCleared: () -> Unit,
        handler: ((user: AuthUser?, e: SendbirdException?) -> Unit)?
    ) {
        connectionExecutor.submitIfEnabled {
            AppLifecyclePrefs.remove("KEY_CURRENT_API_HOST")

            val baseUrl = "https://api-${context.appId}.sendbird.com"
            apiClient.setBaseUrl(baseUrl)

            // A local snapshot, so all branches compare against one value even if the field
            // changes while they run.
            val connectionStateManager = connectionStateManager
            Logger.dev("[$connectId] SendbirdChatMain connect with $userId")

            if (connectionStateManager == null) {
                Logger.dev("[$connectId] No connected user")
                // With the local cache on, a null cached user or one with a different id causes
                // destroy and onCacheCleared to run before the new manager is created.
                if (context.useLocalCache) {
                    if (user == null || user.userId != userId) {
                        Logger.dev("[$connectId] Had different user cache saved. clearing data")
                        destroy()
                        onCacheCleared()
                    }
                }

                val newConnectionStateManager = createConnectionStateManager(
                    userId = userId,
                    authToken = authToken
                )
                this.connectionStateManager = newConnectionStateManager
                newConnectionStateManager.connect(connectId) { user, e -> handler?.invoke(user, e) }
            } else if (connectionStateManager.userId == userId) {
                Logger.dev("[$connectId] Connect with same user $userId")
                val imHost = "wss://ws-${context.appId}.sendbird.com"
                val newData = ConnectionManagerData(authToken, imHost)
                // The data is replaced only when the new token and host pair is unequal to the
                // current one.
                if (connectionStateManager.connectionManagerData != newData) {
                    connectionStateManager.connectionManagerData = newData
                }
                connectionStateManager.connect(connectId) { user, e ->
                    handler?.invoke(
                        user,
                        e
                    )
                }
            } else if (connectionStateManager.userId != userId) {
                Logger.dev("[$connectId] Connect with different user ${connectionStateManager.userId}, $userId")
                // The new manager is created and connected only inside the old manager's
                // disconnect callback, after the old one is destroyed.
                connectionStateManager.disconnect(LogoutReason.NORMAL) {
                    connectionStateManager.destroy()
                    this.connectionStateManager = createConnectionStateManager(
                        userId = userId,
                        authToken = authToken
                    )
                    this.connectionStateManager?.connect(connectId) { user, e ->
                        handler?.invoke(
                            user,
                            e
                        )
                    }
                }
            }
        }
    }

    /**
     * imHost defaults to the appId-based websocket host, and a null userId becomes an empty
     * string. Each manager gets a new stat collector but shares the websocket client and the
     * session manager. Its events go to connectionStateEventListener.
     */
    fun createConnectionStateManager(
        userId: String?,
        authToken: String?,
        imHost: String? = null
    ): ConnectionStateManager {
        val host = imHost ?: ("wss://ws-${context.appId}.sendbird.com")
        val data = ConnectionManagerData(authToken = authToken, imHost = host)
        val webSocketStatCollector = WebSocketStatCollectorImpl(statCollectorManager)
        return ConnectionStateManager(
            context = context,
            userId = userId.orEmpty(),
            wsClient = webSocketClient,
            connectionManagerData = data,
            wsStatCollector = webSocketStatCollector,
            sessionInterface = sessionManager,
            connectionStateEventListener = connectionStateEventListener,
            userCacheDelegate = userCacheDelegate
        )
    }

    /**
     * Passes session manager callbacks to the current connection state manager. A closed session
     * becomes a disconnect with SESSION_TOKEN_REVOKED.
     */
    private val internalSessionHandler: InternalSessionHandler = object : InternalSessionHandler {
        override fun onSessionError(e: SendbirdException) {
            Logger.d("onSessionError(e: $e)")
            connectionStateManager?.onSessionRefreshError(e)
        }

        override fun onSessionRefreshed() {
            Logger.d("onSessionRefreshed()")
            connectionStateManager?.onSessionRefreshed()
        }

        override fun onSessionClosed(handler: () -> Unit) {
            Logger.d("onSessionClosed()")
            this@RequestQueueImpl.disconnect(LogoutReason.SESSION_TOKEN_REVOKED, handler)
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so internalSessionHandler is already set
     * here. The API queue starts live, so waitUntilConnected requests do not block before the
     * first connection event.
     */
    init {
        apiCommandQueue.isLive = true
        sessionManager.setInternalSessionHandler(internalSessionHandler)
    }

    /**
     * Clears the eKey and the current user, destroys and drops the manager, and disconnects the
     * router. It is called by connect on a user mismatch and by the LogoutCommand handling.
     */
    fun destroy() {
        Logger.d("handleLogout()")
        context.eKey = ""
        context.currentUser = null

        connectionStateManager?.destroy()
        connectionStateManager = null

        commandRouter.disconnect()
    }

    override fun disconnect(
        reason: LogoutReason,
        handler: () -> Unit,
    ) {
        // Pending connect tasks are cancelled before disconnecting, so a queued connect cannot
        // start after this call.
        connectionExecutor.cancelAll(true)

        Logger.dev("Disconnect - connectionStateManager exists:${connectionStateManager != null}")
        // With a manager, the disconnect is delegated to it. Without one, a LogoutCommand is
        // produced here only if a session key, a saved key or a current user remains, so the
        // logout cleanup still runs; the handler is called in both cases.
        connectionStateManager?.let {
            it.disconnect(reason) { handler() }
        } ?: run {
            val isLoggedIn = sessionManager.hasSessionKey
            val hasSavedSession = sessionManager.hasSavedSessionKey
            Logger.d(
                ">> deAuthenticateBlocking(), reason: $reason, " +
                    "hasSessionKey=$isLoggedIn hasSavedSessionKey=$hasSavedSession, " +
                    "currentUser=${context.currentUser == null}"
            )
            if (isLoggedIn || hasSavedSession || context.currentUser != null) {
                connectionStateEventListener.onConnectionCommand(
                    LogoutCommand(reason),
                )
            }
            handler()
        }
    }

    override val connectionState: AuthConnectionState get() {
        // A null manager or a null state both map to CLOSED; the connecting and reconnecting
        // states map to CONNECTING.
        val state = connectionStateManager?.currentSocketState?.get()
        return when (state) {
            is ConnectedState -> AuthConnectionState.OPEN

            is ConnectingState,
            is ReconnectingState,
            -> AuthConnectionState.CONNECTING

            is InitializedState,
            is InternalDisconnectedState,
            is ExternalDisconnectedState,
            is LogoutState,
            null,
            -> AuthConnectionState.CLOSED
        }
    }

    override val connectionStateManagerUserId: String? get() {
        return connectionStateManager?.userId
    }

    /**
     * True only for ids registered by send or sendFallback that have not been removed yet.
     */
    override fun isApiRequestedRequestId(requestId: String?): Boolean {
        return requestIdSet.contains(requestId)
    }

    override fun isFeedSession(): Boolean {
        return sessionManager.session?.isFeedSession() ?: false
    }

    override val isUsingWebSocket: Boolean get() {
        return connectionStateManager != null
    }

    override fun onEnterBackground() {
        // The call has an effect only when a manager exists; the same holds for the three
        // lifecycle methods below.
        if (!context.isLoggedOut || connectionStateManager != null) {
            connectionStateManager?.onEnterBackground()
        }
    }

    override fun onEnterForeground() {
        if (!context.isLoggedOut || connectionStateManager != null) {
            connectionStateManager?.onEnterForeground()
        }
    }

    override fun onNetworkConnected() {
        if (!context.isLoggedOut || connectionStateManager != null) {
            connectionStateManager?.onNetworkConnected()
        }
    }

    override fun onNetworkDisconnected() {
        if (!context.isLoggedOut || connectionStateManager != null) {
            connectionStateManager?.onNetworkDisconnected()
        }
    }

    override fun reconnect(): Boolean {
        return connectionStateManager?.reconnect() ?: false
    }

    /**
     * Does nothing unless the websocket is in use, a session key is held and the context is
     * active.
     */
    fun reconnectIfDisconnected() {
        Logger.dev("++ reconnectIfDisconnected(), isAvailableWebSocket=${sessionManager.useWebSocket}")
        if (!sessionManager.useWebSocket) {
            return
        }

        if (!sessionManager.hasSessionKey || !context.isActive) {
            return
        }

        connectionStateManager?.reconnectIfDisconnected()
    }

    fun removeRequestId(requestId: String?) {
        requestIdSet.remove(requestId)
        Logger.dev("remove requestId: %s", requestId)
    }

    // If success, Response.Success(Response) has to be returned. In case of failure, Response.Failure(Exception)
    fun sendApiRequest(request: ApiRequest): Response<JsonObject> {
        Logger.d("sendApiRequest. isSessionKeyRequired: ${request.isSessionKeyRequired}, hasSessionKey: ${sessionManager.hasSessionKey}")
        // Mock failures fail before any waiting or network work, whether all requests are affected
        // or only one URL.
        if (context.mockAPIFailure || request.url == context.mockAPIFailureEndpoint) {
            val e = SendbirdNetworkException("Mock internet failure when sending a request. (${request.url})", null)
            Logger.w(e.message)
            return Response.Failure(e, false)
        }

        // Blocks a pool thread until the API queue is live; it is set not live between
        // AuthenticatingCommand and the next authenticated, disconnected, logout or reconnecting
        // event.
        if (request.waitUntilConnected) {
            apiCommandQueue.awaitUntilLive(true)
        }

        // Check dangling api request
        if (request.isSessionKeyRequired) {
            // Without a current session key, the request goes ahead only if it carries its own
            // Session-Key header and a saved key exists.
            if (!sessionManager.hasSessionKey && (request.customHeader["Session-Key"] == null || !sessionManager.hasSavedSessionKey)) {
                val e = SendbirdConnectionRequiredException("Can't send a request (${request.url}) when the user is logged out.")
                Logger.w(e.message)
                return Response.Failure(e, false)
            }
        }

        return try {
            val response = commandRouter.send(request, sessionManager.sessionKey)
            Response.Success(response)
        } catch (e: SendbirdException) {
            Logger.dev("api exception: $e")
            // A refresh is tried only for requests that both auto-refresh and need a session key,
            // and only for codes 400302 or 400309 or a token-revoke error.
            if (!request.autoRefreshSession || !request.isSessionKeyRequired) {
                Response.Failure(e, false)
            } else if (e.code == 400302 || e.code == 400309 || isTokenRevokeError(e.code)) {
                // Blocks the pool thread on the refresh future. Any exception becomes a
                // SessionRefreshError with code 800502, and a null result fails with the original
                // error.
                val sessionRefreshResult = try {
                    sessionManager.refreshSession(e.code)?.get()
                } catch (e2: Exception) {
                    Logger.d("handleSessionRefresh().get() error: $e2")
                    SessionRefreshError(SendbirdException(e2, 800502))
                }
                Logger.w("Session key refreshed: $sessionRefreshResult")

                when (sessionRefreshResult) {
                    null -> {
                        Response.Failure(e, false)
                    }

                    is SessionRefreshed -> {
                        Logger.d("Session key has been changed. Request api again")
                        // The whole request is resent recursively and passes every check again, so
                        // a failure on the retry can trigger another refresh.
                        sendApiRequest(request)
                    }

                    is SessionRevoked -> {
                        Response.Failure(sessionRefreshResult.error, false)
                    }

                    is SessionRefreshError -> {
                        Response.Failure(sessionRefreshResult.error, false)
                    }
                }
            } else {
                Response.Failure(e, false)
            }
        }
    }

    /**
     * Falls back only when the command has a fallback handler and the error code is
     * auto-resendable; otherwise the original error is reported. The request id is registered so
     * that isApiRequestedRequestId recognizes it during the fallback call.
     */
    fun sendFallback(e: SendbirdException, command: SendSBCommand, handler: ResponseHandler<ReceiveSBCommand>?) {
        Logger.dev(
            "sendFallback. command: [${command.commandType}], fallback: ${command.fallbackApiHandler}, cause: $e"
        )

        val fallbackApiHandler = command.fallbackApiHandler
        if (fallbackApiHandler == null || !AutoResendableErrorCodes.contains(e.code)) {
            handler?.onResult(Response.Failure(e, false))
            return
        }

        requestIdSet.add(command.requestId)
        Logger.dev("add requestId: %s", command.requestId)

        apiTaskExecutor.submitIfEnabled {
            fallbackApiOnExecutor(
                fallbackApiHandler,
                handler,
                e,
                command
            )
        }
    }

    /**
     * Runs on the caller's thread and skips the pool, reconnectIfDisconnected and request-id
     * tracking.
     */
    override fun sendOnCurrentThread(request: RefreshSessionKeyRequest): Response<JsonObject> {
        return sendApiRequest(request)
    }

    /**
     * The session manager sees each connection command first, then the queue state is updated, and
     * then the command is forwarded to the listener.
     */
    private val connectionStateEventListener = object : ConnectionStateEventListener {
        override fun onConnectionCommand(command: ConnectionCommand) {
            sessionManager.onCommand(command)
            when (command) {
                is AuthenticatedCommand -> {
                    // Only Connected and Reconnected make the websocket queue live; other
                    // authenticated commands affect only the API queue and the lazy flag.
                    if (command is ConnectedCommand || command is ReconnectedCommand) {
                        wsCommandQueue.isLive = true
                    }
                    apiCommandQueue.isLive = true
                    lazyCallNotAllowed = false

                    if (command is ConnectedCommand) {
                        // After a fresh connect, a DummyRequest goes through the normal API path,
                        // and a second one for BACK_SYNC is sent when the local cache is on.
                        send(DummyRequest(OkHttpType.DEFAULT), requestId = null)

                        if (context.useLocalCache) {
                            send(DummyRequest(OkHttpType.BACK_SYNC), requestId = null)
                        }
                    }
                }

                is InternalDisconnectedCommand, ExternalDisconnectedCommand, is LogoutCommand -> {
                    wsCommandQueue.isLive = true
                    apiCommandQueue.isLive = true
                    lazyCallNotAllowed = false

                    // Logout also clears the tracked ids, flushes pending websocket commands and
                    // disconnects the router. It then runs destroy, which drops the manager and
                    // disconnects the router again.
                    if (command is LogoutCommand) {
                        requestIdSet.clear()
                        wsCommandQueue.flush()

                        commandRouter.disconnect()
                        destroy()
                    }
                }

                is AuthenticatingCommand -> {
                    // Only the API queue is held, so waitUntilConnected requests wait until
                    // authentication ends.
                    apiCommandQueue.isLive = false
                }

                is ReconnectingCommand -> {
                    // Reconnecting keeps the API queue live, takes the command's lazy-call flag
                    // and evicts all router connections.
                    apiCommandQueue.isLive = true
                    lazyCallNotAllowed = command.lazyCallNotAllowed
                    this@RequestQueueImpl.commandRouter.evictAllConnections()
                }

                else -> Unit
            }
            requestQueueEventListener.onConnectionCommand(command)
        }
    }
}
