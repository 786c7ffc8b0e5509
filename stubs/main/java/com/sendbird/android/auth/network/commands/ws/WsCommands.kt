// Stand-in for the Sendbird auth module's WebSocket command base types.
package com.sendbird.android.auth.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.internal.utils.getIntOrDefault
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandType
import java.util.UUID

internal fun interface CommandFallbackApiHandler {
    fun runFallbackApi(): ReceiveSBCommand
}

/** An outgoing frame: the four-letter [commandType] followed by [body] with its request id. */
internal open class SendSBCommand(val commandType: CommandType, requestId: String?) : Command {
    val requestId: String = requestId ?: if (commandType.isAckRequired) UUID.randomUUID().toString() else ""
    open val body: JsonObject = JsonObject()
    open val cancelOnSocketDisconnection: Boolean = false
    open val isSessionKeyRequired: Boolean = true
    open val lazyCallNotAllowed: Boolean = false
    var fallbackApiHandler: CommandFallbackApiHandler? = null

    val payload: String
        get() = GsonHolder.gson.toJson(body.deepCopy().apply { if (hasRequestId()) addProperty("req_id", requestId) })

    fun hasRequestId() = requestId.isNotEmpty()

    fun encode(): String = commandType.name + payload + "\n"

    override fun toString() = "SendSBCommand(commandType=$commandType, requestId='$requestId')"
}

internal class SessionExpiredCommand(payload: String) : ReceiveSBCommand(CommandType.EXPR, payload, false) {
    val reason: Int get() = json.getIntOrDefault("reason", 400309)
}

internal class UserEventCommand(payload: String) : ReceiveSBCommand(CommandType.USEV, payload, false)
