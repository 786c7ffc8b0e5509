/*
 * Base class for commands received over the web socket or from the fallback API. The constructor
 * parses the payload once into json, and the request IDs, the unread-count wrapper and the dedup
 * ID are all read from it. setMissingReqId can change json in place and then rewrite payload from
 * it, which keeps the two consistent.
 */
package com.sendbird.android.auth.network.commands.ws

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.newrelic.agent.android.instrumentation.Instrumented
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandType

@Instrumented
internal abstract class ReceiveSBCommand(
    val commandType: CommandType,
    payload: String,
    val fromFallbackApi: Boolean
) : Command {

    var payload: String = payload
        private set

    /**
     * A payload that cannot be parsed, or is not an object, becomes an empty object, so the
     * lookups below get their defaults instead of throwing.
     */
    val json = try {
        JsonParser.parseString(payload).asJsonObject
    } catch (e: Exception) {
        JsonObject()
    }

    /**
     * Only setMissingReqId can change this after construction.
     */
    var requestId: String? = json.getStringOrNull("req_id")
        private set

    /**
     * Read from json on every access, and empty when request_id is absent.
     */
    val requestIdInPayload: String get() = json.getStringOrDefault("request_id", "")

    /**
     * Created only when unread_cnt exists, and it is handed this same json object rather than a
     * copy.
     */
    val unreadCountCommand: ReceiveUnreadCountCommand? =
        if (json.has("unread_cnt")) {
            ReceiveUnreadCountCommand(json)
        } else {
            null
        }

    /**
     * This when has no else branch, so a new CommandType value fails to compile until it is put in
     * one branch; subclasses can override the result.
     */
    open val isChannelRequired: Boolean
        get() = when (commandType) {
            CommandType.MESG,
            CommandType.FILE,
            CommandType.ADMM,
            CommandType.BRDM,
            CommandType.MEDI,
            CommandType.AEDI,
            CommandType.FEDI,
            CommandType.MRCT,
            CommandType.READ,
            CommandType.DLVR,
            CommandType.SYEV,
            CommandType.DELM,
            CommandType.MTHD,
            CommandType.PEDI,
            CommandType.VOTE,
            -> true
            CommandType.LOGI,
            CommandType.MCNT,
            CommandType.USEV,
            CommandType.EROR,
            CommandType.ENTR,
            CommandType.EXIT,
            CommandType.MACK,
            CommandType.TPST,
            CommandType.TPEN,
            CommandType.PING,
            CommandType.PONG,
            CommandType.EXPR,
            CommandType.UNRD,
            -> false
        }

    /**
     * Null when the payload has no unique_id; read from json on every access.
     */
    val webSocketEventDedupUniqueId: String? get() = json.getStringOrNull("unique_id")

    fun setMissingReqId() {
        Logger.dev("command: [$commandType], ackRequired: ${commandType.isAckRequired}, req_id: $requestId, request_id: $requestIdInPayload")
        // Ack-required commands without a req_id take it over from the payload's request_id.
        if (
            requestId.isNullOrEmpty() &&
            commandType.isAckRequired &&
            requestIdInPayload.isNotEmpty()
        ) {
            json.addProperty("req_id", requestIdInPayload)
            // The payload is serialized again from the changed json so both hold req_id; for
            // example, {"request_id":"r1"} becomes {"request_id":"r1","req_id":"r1"}, and
            // requestId becomes r1.
            this.payload = GsonHolder.gson.toJson(json)
            this.requestId = requestIdInPayload
        }
    }

    override fun toString(): String {
        return "ReceiveSBCommand(commandType=$commandType, payload='$payload', fromFallbackApi=$fromFallbackApi, requestId=$requestId, requestIdInPayload='$requestIdInPayload', unreadCountCommand=$unreadCountCommand)"
    }
}
