/*
 * Models a disconnected state that, unlike the singleton states, carries data: an optional
 * ReconnectBypass and the exception given as cause. When the state is created it asks the manager
 * to tryDisconnect. Once the state is dispatched, a present bypass sends it straight on to
 * ReconnectingState with the bypass's flags. Otherwise it waits: reconnect or a return to the
 * foreground leads to ReconnectingState, and a network-connected event does so only when both
 * awareness flags allow it. Connect leads to ConnectingState, disconnect leads to LogoutState, and
 * a session refresh is reported to the manager's wsStatCollector.
 */
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.auth.network.connection.ConnectionManagerContext
import com.sendbird.android.auth.network.connection.ConnectionStateManager
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.network.connection.state.data.ReconnectBypass
import com.sendbird.android.exception.SendbirdException

/**
 * This is a class rather than an object so that each instance can hold its own bypass and cause.
 * Both default to null, which gives a state that waits for an outside event.
 */
internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null
) : SocketConnectionState {
    /** [InternalDisconnectedState] -> [ReconnectingState] */
    override fun reconnect(context: ConnectionStateManager, shouldReconnect: Boolean) {
        super.reconnect(context, shouldReconnect)
        // Unlike ExternalDisconnectedState, shouldReconnect is not checked here, so
        // reconnect(context, false) still moves to ReconnectingState.
        context.changeState(ReconnectingState(false, true))
    }

    /** [InternalDisconnectedState] -> [LogoutState] */
    override fun disconnect(context: ConnectionStateManager, logoutReason: LogoutReason, function: () -> Unit) {
        Logger.v("[InternalDisconnectedState] disconnect(reason: $logoutReason, handler: $function)")
        context.changeState(LogoutState(logoutReason))
        context.runHandler { function?.invoke() }
    }

    /** [InternalDisconnectedState] -> [ConnectingState] */
    override fun connect(context: ConnectionStateManager, function: (AuthUser?, SendbirdException?) -> Unit) {
        super.connect(context, function)
        // This passes true as ConnectingState's second argument, matching
        // ExternalDisconnectedState and differing from InitializedState.
        context.changeState(ConnectingState(function, true))
    }

    override val stateName get() = "InternalDisconnectedState"

    /**
     * Unlike stateName, toString includes the bypass and the cause, so logged instances entered
     * for different reasons can be told apart.
     */
    override fun toString() = "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"

    override fun onNetworkConnected(manager: ConnectionStateManager, isNetworkAwareness: Boolean) {
        super.onNetworkConnected(manager, isNetworkAwareness)
        // Both flags must hold. For example, a network event with isNetworkAwareness true but
        // manager.isNetworkAwarenessReconnection false leaves the state unchanged.
        if (isNetworkAwareness && manager.isNetworkAwarenessReconnection) {
            // The first argument is true here, while reconnect and onEnterForeground pass false;
            // in onStateDispatched that same position receives the bypass's lazyCallNotAllowed.
            manager.changeState(ReconnectingState(true, true))
        }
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

    override fun onEnterForeground(context: ConnectionStateManager) {
        super.onEnterForeground(context)
        // Returning to the foreground always leaves this state for ReconnectingState, with the
        // same arguments as an explicit reconnect.
        context.changeState(ReconnectingState(false, true))
    }

    override fun onStateTimedOut(manager: ConnectionStateManager) {
        super.onStateTimedOut(manager)
    }

    override fun onSessionRefreshed(context: ConnectionStateManager) {
        super.onSessionRefreshed(context)
        // Of the three states shown, only this one forwards a session refresh to the collector;
        // the other two rely on the interface default alone.
        context.wsStatCollector.onSessionRefreshed()
    }

    override fun onSessionError(manager: ConnectionStateManager, e: SendbirdException) {
        super.onSessionError(manager, e)
    }

    override fun onCreate(manager: ConnectionStateManager) {
        super.onCreate(manager)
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
        // A null bypass, which is the default, keeps this state. A non-null bypass passes its
        // lazyCallNotAllowed and shouldCallReconnectEvent to ReconnectingState in that order, so
        // dispatching the state moves on at once.
        reconnectBypass?.let {
            manager.changeState(ReconnectingState(it.lazyCallNotAllowed, it.shouldCallReconnectEvent))
        }
    }
}
