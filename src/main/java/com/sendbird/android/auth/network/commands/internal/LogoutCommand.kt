/*
 * Logout connection command; data-class equality compares only the logout reason.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.network.connection.LogoutReason

internal data class LogoutCommand(val reason: LogoutReason) : ConnectionCommand()
