// Stand-in for the Sendbird auth module's command and request base types.
package com.sendbird.android.auth.network.commands

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.ws.ErrorCommand
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.auth.network.commands.ws.UserEventCommand
import com.google.gson.JsonObject
import com.sendbird.android.auth.network.client.ResponseHandler
import okhttp3.RequestBody

internal interface Command

internal interface InternalCommand : Command

internal enum class CommandType {
    MESG, FILE, ADMM, BRDM, MEDI, AEDI, FEDI, MRCT, READ, DLVR, SYEV, DELM, MTHD, PEDI, VOTE,
    LOGI, MCNT, USEV, EROR, ENTR, EXIT, MACK, TPST, TPEN, PING, PONG, EXPR, UNRD;

    val isAckRequired: Boolean get() = this in setOf(MESG, FILE, MEDI, FEDI, READ, ENTR, EXIT, VOTE, MACK)

    val isBatchedAck: Boolean get() = this == MACK

    companion object {
        fun from(payload: String): CommandType? = if (payload.length < 4) null else entries.firstOrNull { it.name == payload.substring(0, 4) }
    }
}

internal fun interface CommandListener {
    fun onCommand(command: Command)
}

internal interface CommandFactory {
    val identifier: String
    fun parseWebSocketEventCommand(payload: String): ReceiveSBCommand?
}

/** Parses the auth module's own frames: a four-letter command followed by its JSON. */
internal class CommandFactoryImpl(private val context: SendbirdAuthContext) : CommandFactory {
    override val identifier: String = "auth"

    override fun parseWebSocketEventCommand(payload: String): ReceiveSBCommand? {
        val json = payload.drop(4)
        return when (CommandType.from(payload)) {
            CommandType.LOGI -> LogiEventCommand.parse(context, json)
            CommandType.EROR -> ErrorCommand(json)
            CommandType.EXPR -> SessionExpiredCommand(json)
            CommandType.USEV -> UserEventCommand(json)
            else -> null
        }
    }
}

internal sealed interface ApiRequest {
    val url: String?
    val isCurrentUserRequired: Boolean get() = false
    val isSessionKeyRequired: Boolean get() = true
    val waitUntilConnected: Boolean get() = true
    val currentUserId: String? get() = null
    val apiDedupKey: String? get() = null
    val autoRefreshSession: Boolean get() = true
    val customHeader: Map<String, Any?> get() = emptyMap()
    val logEnabled: Boolean get() = true
    val okHttpType: OkHttpType get() = OkHttpType.DEFAULT
    val skipApiDedup: Boolean get() = false
    val webSocketEventDedupUniqueId: String? get() = null
    val responseHandler: ResponseHandler<JsonObject>? get() = null
}

internal interface GetRequest : ApiRequest {
    val params: Map<String, String?>? get() = null
    val paramsWithListValue: Map<String, Collection<String>?> get() = emptyMap()
}

internal interface PostRequest : ApiRequest {
    val requestBody: RequestBody
}

internal interface PutRequest : ApiRequest {
    val requestBody: RequestBody
}

internal interface DeleteRequest : ApiRequest {
    val requestBody: RequestBody? get() = null
    val paramsWithListValue: Map<String, Collection<String>?> get() = emptyMap()
}

internal interface FileRequest : PostRequest {
    val requestId: String
}
