/*
 * Represents the session after a successful LOGI. Entering it hands the LOGI result to the manager
 * and starts the pinger, and connect() just reports the current user. Every loss of connection
 * first reports a disconnect code and message to wsStatCollector and then swaps the state. That
 * loss can be an explicit disconnect or reconnect, a background timeout, a network loss, a session
 * error, or a socket close or failure. An explicit disconnect goes to LogoutState and the rest go
 * to InternalDisconnectedState. Callbacks with no extra work only defer to the
 * SocketConnectionState defaults.
 */
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.connection.ConnectionManagerContext
import com.sendbird.android.auth.network.connection.ConnectionStateManager
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.network.connection.state.data.ReconnectBypass
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdPongTimedOutException

internal class ConnectedState(val logiEventCommand: LogiEventCommand.Succeeded) :
    SocketConnectionState {
    override val stateName: String
        get() = "ConnectedState"

    override fun onCreate(manager: ConnectionStateManager) {
        super.onCreate(manager)
        // The LOGI result is pushed to the manager on entry, and toString also reads its user id.
        manager.setLogiCommandSucceeded(logiEventCommand)
        manager.startPinger()
    }

    override fun onDestroy(manager: ConnectionStateManager) {
        super.onDestroy(manager)
    }

    override fun connect(
        context: ConnectionStateManager,
        handler: (AuthUser?, SendbirdException?) -> Unit
    ) {
        super.connect(context, handler)
        // No new connection is made; the handler receives the manager's current user and a null
        // error through runHandler.
        context.runHandler { handler(context.currentUser, null) }
    }

    override fun disconnect(context: ConnectionStateManager, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.v("[ConnectedState] disconnect(reason: $logoutReason, handler: $handler)")
        // The disconnect is recorded with code 0 before the state changes to LogoutState, and the
        // caller's handler runs only after that change.
        context.wsStatCollector.onDisconnected(
            code = 0,
            message = "explicit_disconnect",
        )
        context.changeState(state = LogoutState(logoutReason))
        context.runHandler(handler)
    }

    override fun reconnect(context: ConnectionStateManager, isExplicit: Boolean) {
        super.reconnect(context, isExplicit)

        // Only explicit reconnects are recorded as a disconnect; an implicit one changes state
        // without a stat entry.
        if (isExplicit) {
            context.wsStatCollector.onDisconnected(
                code = 0,
                message = "explicit_reconnect"
            )
        }

        // Both kinds of reconnect pass ReconnectBypass(false). The unexpected socket close and
        // failure paths below pass ReconnectBypass(true), and the background and network paths use
        // the default.
        context.changeState(state = InternalDisconnectedState(reconnectBypass = ReconnectBypass(false)))
    }

    override fun onEnterForeground(context: ConnectionStateManager) {
        super.onEnterForeground(context)
        // Coming back to the foreground while still connected only restarts the pinger and keeps
        // this state.
        context.startPinger()
    }

    /**
     * Changes state to [InternalDisconnectedState].
     */
    override fun onEnterBackgroundAfterBcDuration(context: ConnectionStateManager) {
        super.onEnterBackgroundAfterBcDuration(context)
        context.wsStatCollector.onDisconnected(
            code = 800200,
            message = "background",
        )
        // Uses InternalDisconnectedState's default arguments, with no bypass and no cause.
        context.changeState(state = InternalDisconnectedState())
    }

    override fun onNetworkDisconnected(context: ConnectionStateManager) {
        super.onNetworkDisconnected(context)
        context.wsStatCollector.onDisconnected(
            code = 800120,
            message = "network_closed",
        )
        context.changeState(state = InternalDisconnectedState())
    }

    override fun onNetworkConnected(manager: ConnectionStateManager, isWifi: Boolean) {
        super.onNetworkConnected(manager, isWifi)
    }

    override fun onSessionError(context: ConnectionStateManager, e: SendbirdException) {
        super.onSessionError(context, e)
        context.wsStatCollector.onSessionError()
        // The session exception is passed on as the cause of the internal disconnect.
        context.changeState(state = InternalDisconnectedState(cause = e))
    }

    override fun onStateTimedOut(manager: ConnectionStateManager) {
        super.onStateTimedOut(manager)
    }

    override fun onStateDispatched(manager: ConnectionStateManager) {
        super.onStateDispatched(manager)
    }

    override fun onLogiReceived(manager: ConnectionStateManager, command: LogiEventCommand) {
        super.onLogiReceived(manager, command)
    }

    override fun onWebSocketOpened(context: ConnectionManagerContext, result: DnsLookUpResult) {
        super.onWebSocketOpened(context, result)
    }

    override fun onWebSocketClosedUnexpectedly(context: ConnectionManagerContext, code: Int) {
        super.onWebSocketClosedUnexpectedly(context, code)
        // The socket close code is recorded as text under code 800200, the same code the
        // background case uses; for example, close code 1006 gives the message "1006".
        context.wsStatCollector.onDisconnected(
            code = 800200,
            message = code.toString(),
        )
        context.changeState(
            state = InternalDisconnectedState(
                reconnectBypass = ReconnectBypass(true),
            )
        )
    }

    override fun onWebSocketFailedUnexpectedly(
        context: ConnectionManagerContext,
        result: DnsLookUpResult,
        e: SendbirdException
    ) {
        super.onWebSocketFailedUnexpectedly(context, result, e)
        // A pong timeout is recorded under code 800120, the same code as a network loss; any other
        // failure is recorded under 800210.
        when (e) {
            is SendbirdPongTimedOutException -> {
                context.wsStatCollector.onDisconnected(
                    code = 800120,
                    message = "ping_pong_timedout",
                )
            }

            else -> {
                // The message falls back from the cause's message to the exception's own message,
                // then to "socket_connection_failed"; for example, an exception with no cause and
                // message "reset" records "reset".
                context.wsStatCollector.onDisconnected(
                    code = 800210,
                    message = e.cause?.message ?: e.message
                    ?: "socket_connection_failed",
                )
            }
        }
        // Both branches end in the same state change, made after the stat is recorded.
        context.changeState(
            state = InternalDisconnectedState(
                reconnectBypass = ReconnectBypass(true),
            )
        )
    }

    override fun onSessionRefreshed(manager: ConnectionStateManager) {
        super.onSessionRefreshed(manager)
    }

    /**
     * The user is read null-safely, so a Succeeded command without a user prints userId=null.
     */
    override fun toString(): String = "ConnectedState(userId=${logiEventCommand.user?.userId})"
}
