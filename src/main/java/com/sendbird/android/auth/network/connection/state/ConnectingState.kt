/*
 * Drives a single connection attempt. On entry it starts stat collection, calls tryConnect and
 * arms a timer for totalConnectionTimeout. Each outcome either moves to ConnectedState or passes
 * through logoutOrGetUserFromCache, which picks a disconnected or logout state. Possible outcomes
 * are a LOGI success or failure, the timeout, a socket close or failure, a background move, or
 * disconnect(). Handlers from the constructor and from later connect calls are queued and flushed
 * together when the attempt resolves. A flag set by foreground, network-up or reconnect events
 * decides whether reconnect notifications fire and which reconnect bypass follows a failure.
 */
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.connection.ConnectionManagerContext
import com.sendbird.android.auth.network.connection.ConnectionStateManager
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.network.connection.flush
import com.sendbird.android.auth.network.connection.state.data.ReconnectBypass
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.auth.util.isTokenRevokeError
import com.sendbird.android.exception.SendbirdConnectionCanceledException
import com.sendbird.android.exception.SendbirdConnectionClosedAfterDnsException
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException

internal class ConnectingState(
    handler: ((AuthUser?, SendbirdException?) -> Unit)?,
    val allowReconnection: Boolean
) : SocketConnectionState {
    /**
     * listOfNotNull drops a null constructor handler, so the queue can start empty.
     */
    private val connectHandlers: MutableList<(AuthUser?, SendbirdException?) -> Unit> =
        listOfNotNull(handler).toMutableList()

    /**
     * Stays false unless allowReconnection is true and a foreground, network-connected or
     * reconnect event has arrived during this attempt.
     */
    private var shouldCallReconnectEvent: Boolean = false

    override fun onCreate(manager: ConnectionStateManager) {
        super.onCreate(manager)

        try {
            val url = manager.connectionManagerData.wsHostUrl
            manager.wsStatCollector.onWebSocketConnectionStarted(url = url)
            // If tryConnect throws a SendbirdException, the attempt fails right away, and the
            // return skips arming the timer.
            manager.tryConnect()
        } catch (e: SendbirdException) {
            logoutOrGetUserFromCache(
                context = manager,
                logoutReason = LogoutReason.LOGI_EXCEPTION,
                exception = e,
                stayDisconnected = false,
            )
            return
        }

        Logger.devt(PredefinedTag.CONNECTION, "connect timer start(delay: ${manager.totalConnectionTimeout})")
        // When this timer fires, onStateTimedOut fails the attempt with code 800190.
        manager.startStateTimer(delayMs = manager.totalConnectionTimeout)
    }

    override fun onDestroy(manager: ConnectionStateManager) {
        super.onDestroy(manager)
        // Stops the timer armed in onCreate so it does not outlive this state.
        manager.stopStateTimer()
    }

    override fun connect(
        context: ConnectionStateManager,
        handler: (AuthUser?, SendbirdException?) -> Unit
    ) {
        super.connect(context, handler)
        // The handler is not called now; it waits in the queue until the attempt succeeds or
        // fails.
        connectHandlers.add(handler)
    }

    override fun disconnect(context: ConnectionStateManager, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.v("[ConnectingState] disconnect(reason: $logoutReason, handler: $handler)")
        // The state changes to LogoutState before the queued handlers get the cancellation error.
        // The reconnection-failed notice fires only if a reconnect was flagged, and the caller's
        // handler runs last.
        context.changeState(
            state = LogoutState(logoutReason)
        )
        connectHandlers.flush(
            context = context,
            firstParam = null,
            secondParam = SendbirdConnectionCanceledException("disconnect() called when in ConnectingState."),
        )
        if (shouldCallReconnectEvent) {
            context.notifyReconnectionFailed()
        }
        context.runHandler(handler)
    }

    override fun onEnterBackgroundAfterBcDuration(context: ConnectionStateManager) {
        super.onEnterBackgroundAfterBcDuration(context)
        context.wsStatCollector.onEnterBackground()
        // stayDisconnected is true here, so neither branch of logoutOrGetUserFromCache produces a
        // reconnect bypass; the NORMAL reason gives InternalDisconnectedState unless a
        // token-revoke or 400302 code, or a missing session key, leads to LogoutState.
        logoutOrGetUserFromCache(
            context = context,
            logoutReason = LogoutReason.NORMAL,
            exception = SendbirdConnectionCanceledException("Moved to background when in ConnectingState."),
            stayDisconnected = true
        )
    }

    /**
     * Fails the connection attempt with a timeout error.
     */
    override fun onStateTimedOut(context: ConnectionStateManager) {
        super.onStateTimedOut(context)
        val error = SendbirdException(
            message = "WebSocket Connection failure [TIMEOUT]",
            code = 800190,
        )
        logoutOrGetUserFromCache(
            context = context,
            logoutReason = LogoutReason.LOGI_EXCEPTION,
            exception = error,
            stayDisconnected = false,
        )
    }

    override fun onLogiReceived(context: ConnectionStateManager, command: LogiEventCommand) {
        super.onLogiReceived(context, command)
        context.wsStatCollector.onLogiReceived(command = command)
        when (command) {
            is LogiEventCommand.Succeeded -> {
                // The state becomes ConnectedState before the handlers receive the LOGI user.
                // notifyConnected always follows a success, and notifyReconnected only when the
                // flag was set.
                context.changeState(state = ConnectedState(logiEventCommand = command))
                connectHandlers.flush(
                    context = context,
                    firstParam = command.user,
                    secondParam = null,
                )
                context.notifyConnected()
                if (shouldCallReconnectEvent) {
                    context.notifyReconnected()
                }
            }

            is LogiEventCommand.Failed -> {
                // A failed LOGI passes its own exception, so its code decides between cache,
                // logout and disconnected states.
                logoutOrGetUserFromCache(
                    context = context,
                    logoutReason = LogoutReason.LOGI_EXCEPTION,
                    exception = command.exception,
                    stayDisconnected = false,
                )
            }
        }
    }

    override fun onEnterForeground(context: ConnectionStateManager) {
        super.onEnterForeground(context)
        // Only records the flag; no new attempt is started here.
        if (allowReconnection) {
            shouldCallReconnectEvent = true
        }
    }

    override fun onNetworkDisconnected(manager: ConnectionStateManager) {
        super.onNetworkDisconnected(manager)
    }

    override fun onNetworkConnected(context: ConnectionStateManager, isWifi: Boolean) {
        super.onNetworkConnected(context, isWifi)
        // Like the foreground case, this only sets the flag when reconnection is allowed.
        if (allowReconnection) {
            shouldCallReconnectEvent = true
        }
    }

    override fun onSessionError(manager: ConnectionStateManager, e: SendbirdException) {
        super.onSessionError(manager, e)
    }

    override fun onStateDispatched(manager: ConnectionStateManager) {
        super.onStateDispatched(manager)
    }

    override fun onWebSocketOpened(context: ConnectionManagerContext, result: DnsLookUpResult) {
        super.onWebSocketOpened(context, result)
        // Only the stat collector is told; the attempt stays pending until LOGI, failure or
        // timeout.
        context.wsStatCollector.onWebSocketOpened(result = result)
    }

    override fun onWebSocketClosedUnexpectedly(context: ConnectionManagerContext, code: Int) {
        super.onWebSocketClosedUnexpectedly(context, code)
        // Socket closure during connecting is reported as WEB_SOCKET_NOT_CONNECTED with a
        // closed-connection exception.
        logoutOrGetUserFromCache(
            context = context,
            logoutReason = LogoutReason.WEB_SOCKET_NOT_CONNECTED,
            exception = SendbirdConnectionClosedException("onWebSocketClosedUnexpectedly() called when in ConnectingState."),
            stayDisconnected = false,
        )
    }

    override fun onWebSocketFailedUnexpectedly(
        context: ConnectionManagerContext,
        result: DnsLookUpResult,
        e: SendbirdException
    ) {
        super.onWebSocketFailedUnexpectedly(context, result, e)
        logoutOrGetUserFromCache(
            context = context,
            logoutReason = LogoutReason.WEB_SOCKET_NOT_CONNECTED,
            exception = if (result == DnsLookUpResult.FAILED_AFTER_FALLBACK_DNS) {
                SendbirdConnectionClosedAfterDnsException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'")
            } else {
                SendbirdConnectionClosedException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'")
            },
            stayDisconnected = false,
        )
    }

    override fun onSessionRefreshed(manager: ConnectionStateManager) {
        super.onSessionRefreshed(manager)
    }

    override val stateName: String
        get() = "ConnectingState"

    /**
     * 1. If the local cache is used, the error is neither a token revoke error nor 400302 and the
     *    cached user could be set, flushes the handlers with the cached user and changes state to
     *    external or internal disconnected according to the logout reason.
     * 2. Else, on a token revoke error or 400302, changes to [LogoutState].
     * 3. Else, if a session key exists, changes to external or internal disconnected state.
     * 4. Else, changes to [LogoutState].
     *
     * In cases 2 to 4 the handlers are flushed with the exception.
     *
     *  @param logoutReason The logout reason.
     *  @param exception The exception the handlers are flushed with.
     */
    fun logoutOrGetUserFromCache(
        context: ConnectionManagerContext,
        logoutReason: LogoutReason,
        exception: SendbirdException,
        stayDisconnected: Boolean
    ) {
        Logger.d("logoutOrGetUserFromCache. logoutReason: $logoutReason, exception: $exception, stayDisconnected: $stayDisconnected")
        // Every failure path of the attempt is reported here exactly once, before any state
        // change.
        context.wsStatCollector.onConnectionFailed(exception = exception)

        // Short-circuit order means setUserInfoFromCache runs only when caching is on and the code
        // is neither a revoke error nor 400302.
        if (context.useLocalCache &&
            !isTokenRevokeError(exception.code) &&
            exception.code != 400302 &&
            context.setUserInfoFromCache()
        ) {
            // On the cache path, handlers receive both the cached user and the exception, and
            // notifyConnected still fires.
            connectHandlers.flush(
                context = context,
                firstParam = context.currentUser,
                secondParam = exception
            )
            context.notifyConnected()
            Logger.d("logoutOrGetUserFromCache. fetched user from cache")
            // Unlike the session-key branch below, the bypass here ignores
            // shouldCallReconnectEvent: only stayDisconnected decides between null and
            // ReconnectBypass(false).
            context.changeState(
                state = when (logoutReason) {
                    LogoutReason.EXTERNAL_DISCONNECT -> ExternalDisconnectedState
                    else -> InternalDisconnectedState(
                        reconnectBypass = if (stayDisconnected) null else ReconnectBypass(false),
                    )
                }
            )
            return
        }

        Logger.d("logoutOrGetUserFromCache. errorCode: ${exception.code}, hasSessionKey: ${context.hasSessionKey}, shouldCallReconnectEvent: $shouldCallReconnectEvent")
        // Example: hasSessionKey true, reason LOGI_EXCEPTION, stayDisconnected false and flag
        // false gives InternalDisconnectedState with a null bypass; with the flag true it gets
        // ReconnectBypass(false).
        val state = when {
            isTokenRevokeError(exception.code) || exception.code == 400302 -> {
                LogoutState(logoutReason)
            }

            context.hasSessionKey -> {
                when (logoutReason) {
                    LogoutReason.EXTERNAL_DISCONNECT -> ExternalDisconnectedState
                    else -> InternalDisconnectedState(
                        reconnectBypass = if (stayDisconnected || shouldCallReconnectEvent.not())
                            null
                        else ReconnectBypass(false),
                    )
                }
            }

            else -> {
                LogoutState(logoutReason)
            }
        }
        // Here the state is changed before handlers get a null user and the exception, whereas the
        // cache branch flushes first.
        context.changeState(state = state)
        connectHandlers.flush(context = context, firstParam = null, secondParam = exception)
    }

    override fun reconnect(context: ConnectionStateManager, isExplicit: Boolean) {
        super.reconnect(context, isExplicit)

        // Only flags the attempt and notifies that reconnection started; the current attempt keeps
        // running rather than being restarted.
        if (allowReconnection) {
            shouldCallReconnectEvent = true
            context.notifyReconnectionStarted()
        }
    }

    /**
     * The size reflects how many handlers are still waiting for the result.
     */
    override fun toString(): String =
        "ConnectingState(handlerSize=${connectHandlers.size},allowReconnecting=$allowReconnection)"
}
