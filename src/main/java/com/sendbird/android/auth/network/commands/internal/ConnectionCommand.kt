/*
 * Sealed base of the connection-state commands, so its subclasses must sit in this package and
 * module.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.network.commands.InternalCommand

internal sealed class ConnectionCommand : InternalCommand
