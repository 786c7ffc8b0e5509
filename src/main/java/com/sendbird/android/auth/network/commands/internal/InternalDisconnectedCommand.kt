/*
 * Connection command for an internal disconnect; its optional cause is part of data-class
 * equality.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.exception.SendbirdException

internal data class InternalDisconnectedCommand(
    private val cause: SendbirdException?
) : ConnectionCommand()
