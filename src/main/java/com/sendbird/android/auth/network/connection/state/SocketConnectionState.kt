/*
 * Defines the contract every socket connection state implements: lifecycle hooks, network, socket,
 * app visibility, session and timer events, plus connect, disconnect and reconnect requests, each
 * handed the manager it acts on. Because the interface is sealed, all implementations sit in this
 * module. Any event a state does not override falls back to a default that only writes a verbose
 * log line naming the state, so an unhandled event is ignored rather than rejected.
 */
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.connection.ConnectionManagerContext
import com.sendbird.android.auth.network.connection.ConnectionStateManager
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.exception.SendbirdException

internal sealed interface SocketConnectionState {
    /**
     * Put in brackets at the start of every default log line below.
     */
    val stateName: String

    fun onCreate(context: ConnectionStateManager) {
        Logger.v("[$stateName] onCreate()")
    }

    fun onDestroy(context: ConnectionStateManager) {
        Logger.v("[$stateName] onDestroy()")
    }

    fun onNetworkConnected(context: ConnectionStateManager, isActive: Boolean) {
        Logger.v("[$stateName] onNetworkConnected(isActive: $isActive)")
    }

    fun onNetworkDisconnected(context: ConnectionStateManager) {
        Logger.v("[$stateName] onNetworkDisconnected()")
    }

    fun onLogiReceived(context: ConnectionStateManager, command: LogiEventCommand) {
        Logger.v("[$stateName] onLogiReceived(): $command")
    }

    /**
     * The socket callbacks below receive a ConnectionManagerContext, while the other events
     * receive the ConnectionStateManager.
     */
    fun onWebSocketOpened(context: ConnectionManagerContext, dnsResult: DnsLookUpResult) {
        Logger.v("[$stateName] onWebSocketOpened()")
    }

    fun onWebSocketClosedUnexpectedly(context: ConnectionManagerContext, code: Int) {
        Logger.v("[$stateName] onWebSocketClosed(code: $code)")
    }

    fun onWebSocketFailedUnexpectedly(
        context: ConnectionManagerContext,
        dnsResult: DnsLookUpResult,
        e: SendbirdException
    ) {
        Logger.v("[$stateName] onWebSocketFailed(e: $e)")
    }

    fun onEnterForeground(context: ConnectionStateManager) {
        Logger.v("[$stateName] onEnterForeground()")
    }

    fun onEnterBackgroundAfterBcDuration(context: ConnectionStateManager) {
        Logger.v("[$stateName] onEnterBackground()")
    }

    fun onStateDispatched(context: ConnectionStateManager) {
        Logger.v("[$stateName] onStateDispatched()")
    }

    fun onStateTimedOut(context: ConnectionStateManager) {
        Logger.v("[$stateName] onStateTimedOut()")
    }

    fun onSessionError(context: ConnectionStateManager, e: SendbirdException) {
        Logger.v("[$stateName] onSessionError(e: $e)")
    }

    fun onSessionRefreshed(context: ConnectionStateManager) {
        Logger.v("[$stateName] onSessionRefreshed()")
    }

    /**
     * The callback defaults to a no-op, and the default body never invokes it, so a state that
     * does not override connect leaves a caller's callback uncalled.
     */
    fun connect(
        context: ConnectionStateManager,
        callback: (user: AuthUser?, e: SendbirdException?) -> Unit = { _, _ -> }
    ) {
        Logger.v("[$stateName] connect()")
    }

    /**
     * Has no default body, so each state must define how it disconnects; the callback defaults to
     * a no-op.
     */
    fun disconnect(context: ConnectionStateManager, reason: LogoutReason, callback: () -> Unit = {})

    fun reconnect(context: ConnectionStateManager, fromPublic: Boolean) {
        Logger.v("[$stateName] reconnect(fromPublic: $fromPublic)")
    }
}
