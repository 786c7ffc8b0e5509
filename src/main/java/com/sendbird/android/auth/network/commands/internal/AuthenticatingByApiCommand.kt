/*
 * API authentication request whose user ID must be set before it is read; its token is optional.
 */
package com.sendbird.android.auth.network.commands.internal

internal class AuthenticatingByApiCommand : AuthenticatingCommand {
    override var authToken: String? = null
    override lateinit var userId: String
}
