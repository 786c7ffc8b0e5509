/*
 * Models the starting connection state as a singleton with no fields, whose only real transition
 * is to begin connecting. A connect call passes the caller's callback to a new ConnectingState
 * through changeState. A disconnect call changes nothing and just runs the supplied handler
 * through the manager's runHandler. All the other callbacks, including reconnect, defer to the
 * SocketConnectionState defaults and add nothing to them.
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

internal object InitializedState : SocketConnectionState {
    /** [InitializedState] -> [ConnectingState] */
    override fun connect(context: ConnectionStateManager, function: (AuthUser?, SendbirdException?) -> Unit) {
        // The interface default runs first; the callback is then handed to ConnectingState, not
        // invoked here.
        super.connect(context, function)
        // The second argument is false here, whereas both disconnected states pass true when they
        // start connecting.
        context.changeState(
            ConnectingState(
                function,
                false
            )
        )
    }

    /** [InitializedState] -> [InitializedState] */
    override fun disconnect(context: ConnectionStateManager, logoutReason: LogoutReason, function: () -> Unit) {
        // Nothing has connected yet, so there is no move to LogoutState and the state stays
        // InitializedState. The handler still runs, so callers of disconnect get their callback
        // the same way they do from the other states.
        Logger.v("[$this] disconnect(handler: $function)")
        context.runHandler { function?.invoke() }
    }

    override val stateName get() = "InitializedState"

    /**
     * stateName and toString return the same text, so the "[$this]" prefix in disconnect logs the
     * bare state name.
     */
    override fun toString() = stateName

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

    /**
     * No transition is added for reconnect here; only the interface default applies, whatever
     * shouldReconnect is.
     */
    override fun reconnect(manager: ConnectionStateManager, shouldReconnect: Boolean) {
        super.reconnect(manager, shouldReconnect)
    }
}
