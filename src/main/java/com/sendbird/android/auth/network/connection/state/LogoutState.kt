/*
 * A connection state entered on logout. It starts closing the socket when created, announces the
 * disconnect once dispatched and then hands control to InitializedState. Any later disconnect call
 * only runs its handler.
 */
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.connection.ConnectionStateManager
import com.sendbird.android.auth.network.connection.LogoutReason

internal class LogoutState(val reason: LogoutReason) : SocketConnectionState {

    override fun onCreate(manager: ConnectionStateManager) {
        super.onCreate(manager)
        // The socket starts closing as soon as the state is created, so onStateDispatched only has
        // to notify and move on.
        manager.tryDisconnect()
    }

    override fun onStateDispatched(manager: ConnectionStateManager) {
        super.onStateDispatched(manager)
        // Notify
        manager.notifyDisconnected()

        // Change state
        manager.changeState(InitializedState)
    }

    override fun disconnect(context: ConnectionStateManager, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.v("[LogoutState] disconnect(reason: $logoutReason, handler: $handler)")
        // A logout is already under way, so nothing else is done, but the caller's handler still
        // runs.
        context.runHandler { handler() }
    }

    /**
     * Equality depends only on reason, so two LogoutState instances with the same reason compare
     * equal, and hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is LogoutState -> reason == other.reason
            else -> false
        }
    }

    override fun hashCode(): Int = reason.hashCode()

    override fun toString(): String = "LogoutState(reason=$reason)"

    override val stateName: String
        get() = "LogoutState"
}
