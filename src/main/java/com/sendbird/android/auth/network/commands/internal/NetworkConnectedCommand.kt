/*
 * Network-state signal for regained connectivity that keeps private whether a web socket is in
 * use.
 */
package com.sendbird.android.auth.network.commands.internal

internal class NetworkConnectedCommand(private val isUsingWebSocket: Boolean) : NetworkStateCommand
