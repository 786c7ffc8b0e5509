/*
 * Pairs a session key with its services and converts to and from the JSON object that Session
 * decrypts from preferences, with services written as a comma-joined string of their values.
 */
package com.sendbird.android.auth.network.session

import com.google.gson.JsonObject
import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.internal.utils.getStringOrNull

internal class SessionKeyInfo(
    val sessionKey: String,
    val services: List<Service>
) {
    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("session_key", sessionKey)
            addProperty("services", services.joinToString(separator = ",") { it.value })
        }
    }

    companion object {
        fun fromJson(data: JsonObject): SessionKeyInfo? {
            val sessionKey = data.getStringOrNull("session_key")
            // Entries that Service.from cannot map are dropped, so unknown values give a shorter
            // or empty list rather than a failure.
            val services: List<Service>? = data.getStringOrNull("services")?.split(",")
                ?.mapNotNull { Service.from(it) }

            return if (sessionKey != null && services != null) {
                SessionKeyInfo(sessionKey, services)
            } else {
                null
            }
        }
    }
}
