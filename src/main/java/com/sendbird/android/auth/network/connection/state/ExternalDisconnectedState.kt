/*
 * Models the state after an external disconnect as a singleton with no state of its own, which the
 * ConnectionStateManager enters and leaves through changeState. When the state is created,
 * onCreate asks the manager to tryDisconnect. From here, connect leads to ConnectingState, and
 * disconnect leads to LogoutState and then runs the caller's handler. Reconnect leads to
 * ReconnectingState only when the caller asks for it. The network, socket, lifecycle and session
 * callbacks add nothing of their own and only defer to the SocketConnectionState defaults.
 */
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.auth.network.connection.ConnectionManagerContext
import com.sendbird.android.auth.network.connection.ConnectionStateManager
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.exception.SendbirdException

internal object ExternalDisconnectedState : SocketConnectionState {
    /** [ExternalDisconnectedState] -> [ReconnectingState] */
    override fun reconnect(context: ConnectionStateManager, shouldReconnect: Boolean) {
        // The interface default runs before the flag is checked, so it runs whether or not this
        // call goes on to change state.
        super.reconnect(context, shouldReconnect)
        // Only an explicit request moves on: reconnect(context, false) leaves this state in place,
        // unlike InternalDisconnectedState, which reconnects regardless of the flag.
        if (shouldReconnect) {
            context.changeState(ReconnectingState(false, true))
        }
    }

    /** [ExternalDisconnectedState] -> [LogoutState] */
    override fun disconnect(context: ConnectionStateManager, logoutReason: LogoutReason, function: () -> Unit) {
        Logger.v("[ExternalDisconnectedState] disconnect(reason: $logoutReason, handler: $function)")
        // The state is switched before the handler is submitted, so the handler is only queued
        // once the manager holds LogoutState. Unlike connect and reconnect, no super call is made
        // here.
        context.changeState(LogoutState(logoutReason))
        context.runHandler { function?.invoke() }
    }

    /** [ExternalDisconnectedState] -> [ConnectingState] */
    override fun connect(context: ConnectionStateManager, function: (AuthUser?, SendbirdException?) -> Unit) {
        super.connect(context, function)
        // The second argument is true here, matching InternalDisconnectedState, while
        // InitializedState passes false for the same transition.
        context.changeState(ConnectingState(function, true))
    }

    override val stateName get() = "ExternalDisconnectedState"

    override fun onNetworkConnected(manager: ConnectionStateManager, isNetworkAwareness: Boolean) {
        super.onNetworkConnected(manager, isNetworkAwareness)
    }

    override fun onNetworkDisconnected(manager: ConnectionStateManager) {
        super.onNetworkDisconnected(manager)
    }

    override fun onWebSocketOpened(context: ConnectionManagerContext, result: DnsLookUpResult) {
        super.onWebSocketOpened(context, result)
    }

    override fun onWebSocketClosedUnexpectedly(context: ConnectionManagerContext, code: Int) {
        super.onWebSocketClosedUnexpectedly(context, code)
    }

    override fun onWebSocketFailedUnexpectedly(
        context: ConnectionManagerContext,
        result: DnsLookUpResult,
        e: SendbirdException
    ) {
        super.onWebSocketFailedUnexpectedly(context, result, e)
    }

    override fun onEnterBackgroundAfterBcDuration(manager: ConnectionStateManager) {
        super.onEnterBackgroundAfterBcDuration(manager)
    }

    override fun onEnterForeground(manager: ConnectionStateManager) {
        super.onEnterForeground(manager)
    }

    override fun onStateTimedOut(manager: ConnectionStateManager) {
        super.onStateTimedOut(manager)
    }

    override fun onSessionRefreshed(manager: ConnectionStateManager) {
        super.onSessionRefreshed(manager)
    }

    override fun onSessionError(manager: ConnectionStateManager, e: SendbirdException) {
        super.onSessionError(manager, e)
    }

    override fun onCreate(manager: ConnectionStateManager) {
        super.onCreate(manager)
        // Every entry into this state calls tryDisconnect on the manager, after the interface's
        // own onCreate has run.
        manager.tryDisconnect()
    }

    override fun onDestroy(manager: ConnectionStateManager) {
        super.onDestroy(manager)
    }

    override fun onLogiReceived(manager: ConnectionStateManager, command: LogiEventCommand) {
        super.onLogiReceived(manager, command)
    }

    override fun onStateDispatched(manager: ConnectionStateManager) {
        super.onStateDispatched(manager)
    }
}
