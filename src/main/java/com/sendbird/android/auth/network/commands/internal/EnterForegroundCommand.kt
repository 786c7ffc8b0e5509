/*
 * Signals a return to the foreground and keeps private whether a web socket is in use.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.network.commands.InternalCommand

internal class EnterForegroundCommand(private val isUsingWebSocket: Boolean) : InternalCommand
