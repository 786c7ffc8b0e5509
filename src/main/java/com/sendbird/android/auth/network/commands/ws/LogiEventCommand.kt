/*
 * Sorts a received LOGI payload into success or failure. parse reads the JSON and returns Failed
 * when the error flag is set, when user_id is missing, or when building LoginInfo throws.
 * Otherwise it returns Succeeded, which wraps a LoginInfo and exposes its session key, user and
 * connection config. Both subclasses pass the raw payload on to ReceiveSBCommand, which parses it
 * again into its own json.
 */
package com.sendbird.android.auth.network.commands.ws

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.auth.LoginInfo
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getIntOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.auth.network.commands.CommandType
import com.sendbird.android.auth.network.connection.ConnectionConfig
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.exception.SendbirdException

internal sealed class LogiEventCommand(
    payload: String
) : ReceiveSBCommand(
        commandType = CommandType.LOGI,
        payload = payload,
        fromFallbackApi = false
    ) {

    internal class Succeeded(context: SendbirdAuthContext, payload: String) : LogiEventCommand(payload) {

        /**
         * Built eagerly from the superclass's parsed json; an exception thrown here escapes the
         * constructor, and parse catches it.
         */
        val loginInfo: LoginInfo = LoginInfo(context, json)

        /**
         * These getters read through to loginInfo on each access and cache nothing.
         */
        val sessionKey: String? get() = loginInfo.sessionKey

        val user: AuthUser? get() = loginInfo.user

        val connectionConfig: ConnectionConfig? get() = loginInfo.connectionConfig
    }

    internal class Failed(
        val exception: SendbirdException,
        payload: String
    ) : LogiEventCommand(payload)

    companion object {
        internal fun parse(context: SendbirdAuthContext, payload: String): LogiEventCommand {
            // A malformed payload, or one that is not an object, falls back to an empty object;
            // that object has no user_id, so it ends up as Failed.
            val json = try {
                JsonParser.parseString(payload).asJsonObject
            } catch (e: Exception) {
                JsonObject()
            }

            Logger.devt(PredefinedTag.CONNECTION, "LOGI RECEIVED: ")
            // An error response takes its message and code from the payload; for example,
            // {"error":true} gives Failed with an empty message and code 0.
            return if (json.getBooleanOrDefault("error", false)) {
                val message = json.getStringOrDefault("message", "")
                val code = json.getIntOrDefault("code", 0)
                Failed(exception = SendbirdException(message, code), payload = payload)
            } else {
                // A success response without user_id is rejected before LoginInfo is built.
                if (!json.has("user_id")) {
                    Logger.devt(PredefinedTag.CONNECTION, "No user_id in the LOGI response")
                    Failed(
                        exception = SendbirdException("No user_id in the LOGI response", 0),
                        payload = payload
                    )
                } else {
                    try {
                        Succeeded(context, payload = payload)
                    } catch (e: Exception) {
                        // Any construction error becomes Failed with code 0, so it does not escape
                        // parse.
                        Failed(exception = SendbirdException(e, 0), payload)
                    }
                }
            }
        }
    }
}
