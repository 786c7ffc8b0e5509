/*
 * Accessors over a Gson JsonElement that log and return null when the conversion throws, plus
 * serialization of an element into an OkHttp request body.
 */
package com.sendbird.android.auth.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.log.Logger
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Numbers and booleans convert to their text; objects, JsonNull and arrays without exactly one
 * element throw and give null.
 */
internal fun JsonElement.toStringOrNull(): String? {
    return try {
        asString
    } catch (e: Exception) {
        Logger.dev("Expected [${String::class}] value in $this.")
        null
    }
}

/**
 * A JSON string "12" gives 12, while "abc" throws NumberFormatException and gives null.
 */
internal fun JsonElement.toIntOrNull(): Int? {
    return try {
        asInt
    } catch (e: Exception) {
        Logger.dev("Expected [${Int::class}] value in $this.")
        null
    }
}

internal fun JsonElement.toLongOrNull(): Long? {
    return try {
        asLong
    } catch (e: Exception) {
        Logger.dev("Expected [${Long::class}] value in $this.")
        null
    }
}

internal fun JsonElement.toJsonArrayOrNull(): JsonArray? {
    return try {
        asJsonArray
    } catch (e: Exception) {
        Logger.dev("Expected [${JsonArray::class}] value in $this.")
        null
    }
}

internal fun JsonElement.toJsonObjectOrNull(): JsonObject? {
    return try {
        asJsonObject
    } catch (e: Exception) {
        Logger.dev("Expected [${JsonObject::class}] value in $this.")
        null
    }
}

/**
 * Serialized through the shared GsonHolder instance and typed with MIME_JSON; the whole element is
 * logged before sending.
 */
internal fun JsonElement.toRequestBody(): RequestBody {
    Logger.dev("Request body: $this")
    return GsonHolder.gson.toJson(this).toRequestBody(MIME_JSON)
}
