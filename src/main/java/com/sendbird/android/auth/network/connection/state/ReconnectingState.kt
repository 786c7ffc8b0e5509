/*
 * Drives reconnection after a lost connection. onCreate may announce that reconnection started,
 * schedules the first attempt on a Timer and starts the state timer that bounds the whole effort.
 * Socket closes and failures, timeouts, session errors and failed LOGI replies mostly funnel into
 * onConnectionFailed, which counts retries and either schedules another attempt through
 * tryReconnect or moves to InternalDisconnectedState or LogoutState. Callbacks passed to connect
 * wait in connectHandlers and are flushed with a user or an exception. Network return, reconnect,
 * connect and session refresh reset retryCount to 0 before a new attempt.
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
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.auth.util.isTokenRevokeError
import com.sendbird.android.exception.SendbirdConnectionCanceledException
import com.sendbird.android.exception.SendbirdConnectionClosedAfterDnsException
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdSessionRevokedException
import java.util.Timer
import java.util.TimerTask

/**
 * lazyCallNotAllowed is only stored and printed here; callReconnectionStated decides whether
 * onCreate notifies that reconnection started.
 */
internal class ReconnectingState(
    val lazyCallNotAllowed: Boolean,
    private val callReconnectionStated: Boolean
) : SocketConnectionState {

    /**
     * Passed as retry to onConnectionFailed to stop retrying at once: Disconnect ends in
     * InternalDisconnectedState, Logout ends in LogoutState with its reason.
     */
    internal abstract class StopRetry {
        object Disconnect : StopRetry()
        class Logout(val reason: LogoutReason) : StopRetry()
    }

    /**
     * Holds the pending attempt; tryReconnect cancels and replaces it, and onDestroy cancels it.
     */
    private var reconnectDelayTimer: Timer? = null
    /**
     * Failures since the last reset; it picks the retry delay and is checked against maxRetryCount
     * in onConnectionFailed.
     */
    private var retryCount = 0

    /**
     * Callbacks from connect calls made while reconnecting; each flush hands them a user or an
     * exception.
     */
    private val connectHandlers = mutableListOf<(AuthUser?, SendbirdException?) -> Unit>()

    override fun onCreate(manager: ConnectionStateManager) {
        super.onCreate(manager)
        if (callReconnectionStated) {
            manager.notifyReconnectionStarted()
        }

        // The first attempt uses retryCount 0, so its delay is getRetryDelayMillis(0).
        tryReconnect(manager)

        Logger.devt(PredefinedTag.CONNECTION, "reconnect timer start(delay: ${manager.totalConnectionTimeout})")
        // When this timer expires, onStateTimedOut treats it as a failure with code 800190.
        manager.startStateTimer(manager.totalConnectionTimeout)
    }

    override fun onDestroy(manager: ConnectionStateManager) {
        super.onDestroy(manager)
        // Cancelling keeps a scheduled attempt from firing after this state is left.
        reconnectDelayTimer?.cancel()
        manager.stopStateTimer()
    }

    /* WebSocket */
    override fun onWebSocketClosedUnexpectedly(context: ConnectionManagerContext, code: Int) {
        super.onWebSocketClosedUnexpectedly(context, code)
        // retry is null, so this failure counts toward the retry limit and may schedule another
        // attempt.
        onConnectionFailed(
            context = context,
            e = SendbirdConnectionClosedException("onWebSocketClosedUnexpectedly() called when in ReconnectingState."),
            retry = null
        )
    }

    override fun onWebSocketFailedUnexpectedly(context: ConnectionManagerContext, result: DnsLookUpResult, e: SendbirdException) {
        super.onWebSocketFailedUnexpectedly(context, result, e)
        onConnectionFailed(
            context = context,
            e = when (result) {
                // Only a failure after the fallback DNS lookup gets the DNS-specific exception;
                // any other result is reported as a plain close.
                DnsLookUpResult.FAILED_AFTER_FALLBACK_DNS -> SendbirdConnectionClosedAfterDnsException("onWebSocketFailedUnexpectedly() called when in ReconnectingState.")
                else -> SendbirdConnectionClosedException("onWebSocketFailedUnexpectedly() called when in ReconnectingState.")
            },
            retry = null
        )
    }

    override fun onWebSocketOpened(context: ConnectionManagerContext, result: DnsLookUpResult) {
        super.onWebSocketOpened(context, result)
        // Only the statistic is recorded here; success is decided later in onLogiReceived.
        context.wsStatCollector.onWebSocketOpened(result)
    }

    override fun disconnect(context: ConnectionStateManager, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.v("[ReconnectingState] disconnect(reason: $logoutReason, handler: $handler)")

        // Disconnect web socket
        context.tryDisconnect()
        // Stopping the state timer keeps onStateTimedOut from reporting a failure after disconnect
        // was asked for.
        context.stopStateTimer()

        // A revoked token goes through onConnectionFailed with StopRetry.Logout, so no retry
        // happens, the state becomes LogoutState(SESSION_TOKEN_REVOKED), reconnection failure is
        // notified and callbacks get no user.
        if (logoutReason == LogoutReason.SESSION_TOKEN_REVOKED) {
            onConnectionFailed(
                context = context,
                e = SendbirdSessionRevokedException("Session had been revoked. Revoked when trying to reconnect.", 400310, null),
                retry = StopRetry.Logout(reason = LogoutReason.SESSION_TOKEN_REVOKED)
            )
        } else {
            // Any other reason goes straight to LogoutState, and waiting connect callbacks are
            // cancelled with no user.
            context.changeState(LogoutState(reason = logoutReason))

            // Flush the connect handlers
            connectHandlers.flush(
                context = context,
                firstParam = null,
                secondParam = SendbirdConnectionCanceledException("disconnect() called when in ReconnectingState.")
            )
        }

        // Run the handler
        context.runHandler { handler() }
    }

    fun flushConnectHandlers(
        context: ConnectionManagerContext,
        e: SendbirdException,
        isLogout: Boolean
    ) {
        // Callbacks get no user when there is no local cache, the error is a token revoke, the
        // code is 400302, or this is a logout; otherwise they get the cached currentUser with the
        // error, e.g. a timeout (800190) with local cache on passes currentUser.
        if (!context.useLocalCache || isTokenRevokeError(e.code) || e.code == 400302 || isLogout) {
            connectHandlers.flush(
                context = context,
                firstParam = null,
                secondParam = e
            )
        } else {
            connectHandlers.flush(
                context = context,
                firstParam = context.currentUser,
                secondParam = e
            )
        }
    }

    override fun onStateTimedOut(context: ConnectionStateManager) {
        super.onStateTimedOut(context)
        // retry is null, so a timeout counts toward the retry limit like a socket failure.
        onConnectionFailed(
            context = context,
            e = SendbirdException("WebSocket Connection failure [TIMEOUT]", 800190),
            retry = null
        )
    }

    override fun onEnterBackgroundAfterBcDuration(context: ConnectionStateManager) {
        super.onEnterBackgroundAfterBcDuration(context)
        context.wsStatCollector.onEnterBackground()
        // Background ends reconnecting: the state becomes InternalDisconnectedState with no cause
        // and waiting callbacks get a cancellation.
        context.changeState(InternalDisconnectedState())

        connectHandlers.flush(
            context = context,
            firstParam = null,
            secondParam = SendbirdConnectionCanceledException("Moved to background when in ReconnectingState.")
        )
    }

    override fun onNetworkConnected(context: ConnectionStateManager, isConnected: Boolean) {
        super.onNetworkConnected(context, isConnected)
        // A network return is treated as a fresh start, so the count and the delay begin again
        // from 0.
        retryCount = 0
        tryReconnect(context)
    }

    override fun onLogiReceived(context: ConnectionStateManager, command: LogiEventCommand) {
        super.onLogiReceived(context, command)
        context.wsStatCollector.onLogiReceived(command)

        when (command) {
            is LogiEventCommand.Succeeded -> {
                // The new state is set before listeners hear of the reconnect; callbacks then get
                // the user from the LOGI reply.
                context.changeState(ConnectedState(command))
                context.notifyReconnected()
                connectHandlers.flush(context, command.user, null)
            }
            is LogiEventCommand.Failed -> {
                val code = command.exception.code
                // Codes 400302, 400309 and token-revoke errors do not retry: the socket and timer
                // are stopped and the error goes to notifySessionRelatedError, while this method
                // leaves the state and connectHandlers unchanged. Any other code counts as a
                // normal failure.
                if (code != 400302 && code != 400309 && !isTokenRevokeError(code)) {
                    onConnectionFailed(context, command.exception, null)
                } else {
                    context.tryDisconnect()
                    context.stopStateTimer()
                    context.notifySessionRelatedError(command.exception)
                }
            }
        }
    }

    override fun reconnect(context: ConnectionStateManager, force: Boolean) {
        super.reconnect(context, force)
        retryCount = 0
        tryReconnect(context)
    }

    override fun connect(context: ConnectionStateManager, function: (authenticatedUser: AuthUser?, e: SendbirdException?) -> Unit) {
        super.connect(context, function)
        // The new callback waits for the outcome of the next attempt, which starts again at
        // retryCount 0.
        connectHandlers.add(function)
        retryCount = 0
        tryReconnect(context)
    }

    override fun onSessionError(context: ConnectionStateManager, e: SendbirdException) {
        super.onSessionError(context, e)
        // StopRetry.Disconnect ends retrying at once, moving to InternalDisconnectedState with e
        // as the cause.
        onConnectionFailed(context = context, e = e, retry = StopRetry.Disconnect)
    }

    override fun onSessionRefreshed(context: ConnectionStateManager) {
        super.onSessionRefreshed(context)
        context.wsStatCollector.onSessionRefreshed()

        retryCount = 0
        tryReconnect(context)
    }

    fun onConnectionFailed(
        context: ConnectionManagerContext,
        e: SendbirdException,
        retry: StopRetry?
    ) {
        Logger.dev("onConnectionFailed(stopRetry: $retry")

        context.wsStatCollector.onConnectionFailed(e)
        context.tryDisconnect()
        context.stopStateTimer()

        // A maxRetryCount of -1 means unlimited and maps to Int.MAX_VALUE.
        val realRetryCount = if (context.connectionConfig.maxRetryCount == -1) Int.MAX_VALUE else context.connectionConfig.maxRetryCount
        // retryCount is raised before the check. With maxRetryCount 3, failures 1 and 2 give 1 < 3
        // and 2 < 3 and retry, while failure 3 gives 3 < 3 and stops. With maxRetryCount 0 the
        // first failure stops. Any non-null retry stops regardless of the count.
        if (++retryCount < realRetryCount && retry == null) {
            // retry is null here, so isLogout is false; callbacks get the error now while the next
            // attempt is scheduled.
            flushConnectHandlers(context = context, e = e, isLogout = retry is StopRetry.Logout)
            tryReconnect(context)
        } else {
            val newState = when (retry) {
                is StopRetry.Logout -> LogoutState(reason = retry.reason)
                else -> InternalDisconnectedState(cause = e)
            }
            // The new state is set before listeners hear of the failure and before callbacks are
            // flushed.
            context.changeState(newState)
            context.notifyReconnectionFailed()
            flushConnectHandlers(context = context, e = e, isLogout = retry is StopRetry.Logout)
        }
    }

    fun tryReconnect(context: ConnectionManagerContext) {
        // The delay comes from getRetryDelayMillis for the current retryCount, so after a reset it
        // is the first-attempt delay.
        val delay = context.connectionConfig.getRetryDelayMillis(retryCount)
        Logger.d("tryReconnect delay: $delay")
        // A newer call replaces any older pending attempt rather than adding a second one.
        reconnectDelayTimer?.cancel()
        // Each call creates a new Timer, so run executes on that timer's own thread, not the
        // caller's.
        reconnectDelayTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    try {
                        Logger.d("scheduled tryReconnect after $delay ms")
                        context.wsStatCollector.onWebSocketConnectionStarted(context.connectionManagerData.wsHostUrl)
                        context.tryReconnect()
                    } catch (e: SendbirdException) {
                        // A SendbirdException thrown while starting the attempt stops retrying
                        // with StopRetry.Disconnect instead of counting as a retry.
                        onConnectionFailed(context = context, e = e, retry = StopRetry.Disconnect)
                    }
                }
            }, delay.toLong())
        }
    }

    override fun toString(): String {
        return "ReconnectingState(" +
                "lazyCallNotAllowed=$lazyCallNotAllowed," +
                "callReconnectionStated=$callReconnectionStated" +
                ")"
    }

    override val stateName: String
        get() = "ReconnectingState"
}
