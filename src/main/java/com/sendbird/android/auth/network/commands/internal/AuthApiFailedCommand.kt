/*
 * Marks a failed API authentication and keeps the SendbirdException that caused it in a private
 * lateinit field.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.exception.SendbirdException

internal class AuthApiFailedCommand : AuthenticationCommand {
    private lateinit var cause: SendbirdException
}
