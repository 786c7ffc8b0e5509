/*
 * Builds the outgoing PING body, sending the active flag as 1 or 0, and rebuilds that body on
 * every access.
 */
package com.sendbird.android.auth.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.auth.network.commands.CommandType

internal class PingCommand(
    private val isActive: Boolean
) : SendSBCommand(CommandType.PING, null) {

    override val body: JsonObject
        get() = JsonObject().apply {
            addProperty("active", if (isActive) 1 else 0)
        }
}
