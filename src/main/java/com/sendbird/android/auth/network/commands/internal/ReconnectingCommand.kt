/*
 * Connection command for a reconnect attempt; data-class equality compares the lazy-call flag.
 */
package com.sendbird.android.auth.network.commands.internal

internal data class ReconnectingCommand(val lazyCallNotAllowed: Boolean) : ConnectionCommand()
