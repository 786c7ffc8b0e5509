/*
 * Reads typed values out of Gson JsonObjects and writes Kotlin values into them. Each
 * ...OrDefault, ...OrThrow and list getter delegates to a ...OrNull reader, which returns null for
 * an absent or unconvertible member; the wrapper then substitutes a fallback or raises
 * SendbirdMalformedDataException. Writers go through addIfNonNull, which picks a Gson add overload
 * by runtime type and converts collections and maps. messageBuilder produces the shared error text
 * used by the ...OrThrowMessage classes.
 */
package com.sendbird.android.auth.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.exception.SendbirdMalformedDataException

/**
 * The predicate runs first and addIfNonNull only after it passes, so a true predicate with a null
 * or unsupported value still adds nothing.
 */
internal fun addIf(jsonObject: JsonObject, key: String, value: Any?, predicate: () -> Boolean) {
    if (predicate()) {
        jsonObject.addIfNonNull(key, value)
    }
}

internal fun JsonObject.addIfNotEmpty(key: String, collection: Collection<*>?) {
    addIf(jsonObject = this, key, value = collection) {
        !collection.isNullOrEmpty()
    }
}

internal fun JsonObject.addIfNotEmpty(key: String, string: String?) {
    addIf(jsonObject = this, key, value = string) {
        !string.isNullOrEmpty()
    }
}

/**
 * Always writes under the fixed key "delivery_receipt"; a null or empty map leaves the object
 * unchanged.
 */
internal fun JsonObject.addIfNotEmpty(map: Map<*, *>?) {
    addIf(jsonObject = this, key = "delivery_receipt", value = map) { !map.isNullOrEmpty() }
}

// Values of unsupported types are skipped.
internal fun JsonObject.addIfNonNull(key: String, value: Any?) {
    // A null value matches no branch, so nothing is written. Gson's add replaces an existing
    // member, so writing a repeated key keeps the last value.
    when (value) {
        is Number -> addProperty(key, value)
        is String -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> add(key, value?.let(::JsonPrimitive) ?: JsonNull.INSTANCE)
        is Collection<*> -> add(key, value.toJsonArray())
        is Map<*, *> -> add(key, value.toJsonObject())
        is JsonElement -> add(key, value)
    }
}

internal fun JsonObject.getAsJsonObjectList(key: String, default: List<JsonObject>): List<JsonObject> {
    return getAsJsonObjectListOrNull(key) ?: default
}

internal fun JsonObject.getAsJsonObjectListOrNull(key: String): List<JsonObject>? {
    // An absent key makes getJsonArrayOrNull return null, so getAsJsonObjectList falls back to its
    // default. An empty array yields an empty list instead. Elements for which toJsonObjectOrNull
    // gives null are dropped.
    return getJsonArrayOrNull(key)?.mapNotNull { element ->
        element.toJsonObjectOrNull()
    }
}

internal fun JsonObject.getAsLongList(key: String, default: List<Long>): List<Long> {
    return getAsLongListOrNull(key) ?: default
}

internal fun JsonObject.getAsLongListOrNull(key: String): List<Long>? {
    return getJsonArrayOrNull(key)?.mapNotNull { element ->
        element.toLongOrNull()
    }
}

internal fun JsonObject.getAsStringList(key: String, default: List<String>): List<String> {
    return getAsStringListOrNull(key) ?: default
}

internal fun JsonObject.getAsStringListOrNull(key: String): List<String>? {
    return getJsonArrayOrNull(key)?.let { jsonArray ->
        ArrayList<String>().also { list -> jsonArray.toStringList(list) }
    }
}

internal fun JsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean {
    return getBooleanOrNull(key) ?: default
}

internal fun JsonObject.getBooleanOrNull(key: String): Boolean? {
    // get returns Kotlin null only for an absent key. A JSON null member is a JsonNull and reaches
    // the try block, where asBoolean throws; the catch then logs and returns null.
    val element = get(key) ?: return null
    return try {
        // For a string primitive Gson parses the text, so "yes" becomes false rather than an
        // error.
        element.asBoolean
    } catch (e: Exception) {
        Logger.dev("Expected [${Boolean::class}] value in $element.")
        null
    }
}

// Reads the "has_more" flag.
internal fun JsonObject.getBooleanOrThrow(): Boolean {
    return getBooleanOrNull("has_more") ?: throw SendbirdMalformedDataException("Expected Boolean value with key=has_more in $this.")
}

internal fun JsonObject.getFloatOrNull(key: String): Float? {
    val element = get(key) ?: return null
    return try {
        // A non-numeric string such as "abc" makes asFloat throw NumberFormatException, which is
        // logged and turned into null.
        element.asFloat
    } catch (e: Exception) {
        Logger.dev("Expected [${Float::class}] value in $element.")
        null
    }
}

internal fun JsonObject.getIntOrDefault(key: String, default: Int): Int {
    return getIntOrNull(key) ?: default
}

internal fun JsonObject.getIntOrNull(key: String): Int? {
    return get(key)?.toIntOrNull()
}

// Reads the "id" value.
internal fun JsonObject.getIntOrThrow(): Int {
    return getIntOrNull("id") ?: throw SendbirdMalformedDataException("Expected Int value with key=id in $this.")
}

internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? {
    return get(key)?.toJsonArrayOrNull()
}

internal fun JsonObject.getJsonObjectOrDefault(key: String, default: JsonObject): JsonObject {
    return getJsonObjectOrNull(key) ?: default
}

internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? {
    return get(key)?.toJsonObjectOrNull()
}

internal fun JsonObject.getLongOrDefault(key: String, default: Long): Long {
    return getLongOrNull(key) ?: default
}

internal fun JsonObject.getLongOrNull(key: String): Long? {
    return get(key)?.toLongOrNull()
}

internal fun JsonObject.getStringOrDefault(key: String, default: String): String {
    return getStringOrNull(key) ?: default
}

internal fun JsonObject.getStringOrNull(key: String): String? {
    return get(key)?.toStringOrNull()
}

internal fun JsonObject.getStringOrThrow(key: String): String {
    return getStringOrNull(key) ?: throw SendbirdMalformedDataException("Expected String value with key=$key in $this.")
}

// Returns null if the string isn't a valid JSON object.
internal fun parseAsJsonObject(json: String?): JsonObject? {
    return try {
        // Any exception from parsing or from asJsonObject is swallowed without logging, unlike the
        // getters above.
        JsonParser.parseString(json).asJsonObject
    } catch (e: Exception) {
        null
    }
}

internal fun JsonObject.toIntMap(): Map<String, Int?> {
    // LinkedHashMap keeps the source object's key order. Each element is converted with
    // toIntOrNull and handed to putIfNonNull.
    val map = LinkedHashMap<String, Int?>()
    for ((key, element) in entrySet()) {
        map.putIfNonNull(key, element.toIntOrNull())
    }
    return map
}

internal fun JsonObject.toJsonArrayMap(): Map<String, JsonArray?> {
    val map = LinkedHashMap<String, JsonArray?>()
    for ((key, element) in entrySet()) {
        map.putIfNonNull(key, element.toJsonArrayOrNull())
    }
    return map
}

internal fun JsonObject.toJsonElementMap(): Map<String, JsonElement?> {
    val map = LinkedHashMap<String, JsonElement?>()
    for ((key, element) in entrySet()) {
        map.putIfNonNull(key, element)
    }
    return map
}

internal fun Map<*, *>.toJsonObject(): JsonObject {
    // Keys are stringified, so a null key becomes "null", and keys 1 and "1" collide with the
    // later entry winning. For example, mapOf(1 to "a", "b" to null) gives {"1":"a"}.
    return entries.fold(JsonObject()) { ret, (key, value) ->
        ret.addIfNonNull(key.toString(), value)
        ret
    }
}

internal fun JsonObject.toLongMap(): Map<String, Long?> {
    val map = LinkedHashMap<String, Long?>()
    for ((key, element) in entrySet()) {
        map.putIfNonNull(key, element.toLongOrNull())
    }
    return map
}

internal fun JsonObject.toStringMap(): Map<String, String> {
    val map = LinkedHashMap<String, String>()
    for ((key, element) in entrySet()) {
        map.putIfNonNull(key, element.toStringOrNull())
    }
    return map
}

/**
 * For typeName "Long", key "id" and the object {"a":1}, this returns: Expected Long value with
 * key=id in {"a":1}.
 */
internal fun messageBuilder(jsonObject: JsonObject, typeName: String, key: String): String {
    return buildString {
        append("Expected ")
        append(typeName)
        append(" value with key=")
        append(key)
        append(" in ")
        append(jsonObject)
        append('.')
    }
}
