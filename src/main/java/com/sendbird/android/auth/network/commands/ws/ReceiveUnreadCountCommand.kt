/*
 * Wraps the unread-count JSON of a received command, holding the caller's object itself rather
 * than a copy.
 */
package com.sendbird.android.auth.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.auth.network.commands.Command

internal class ReceiveUnreadCountCommand(val json: JsonObject) : Command {
    override fun toString(): String {
        return "ReceiveUnreadCountCommand(json=$json)"
    }
}
