/*
 * Connection command for a connect attempt; equality compares the user ID and the token.
 */
package com.sendbird.android.auth.network.commands.internal

internal data class ConnectingCommand(
    override val userId: String,
    override val authToken: String?
) : ConnectionCommand(),
    AuthenticatingCommand
