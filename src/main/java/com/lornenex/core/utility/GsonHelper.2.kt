package com.lornenex.core.utility

import com.lornenex.core.logger.AppLogger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.stream.JsonWriter
import org.json.JSONObject
import java.util.HashMap

fun <T> Gson.parseJson(json: JSONObject, classOfT: Class<T>): T
        = parseJson(json.toString(), classOfT)

fun <T> Gson.parseJson(json: String, classOfT: Class<T>): T
        = fromJson(json, classOfT)

fun <T> Gson.tryParseJson(json: String?, classOfT: Class<T>): T?
        = try { parseJson(json ?: return null, classOfT) } catch (ignored: Throwable) { null }

/**
 * Catches only Exception, so Errors still propagate, unlike tryParseJson. Null input returns null
 * without parsing.
 */
fun <T> tryParseGson(json: String?, classOfT: Class<T>): T?
        = try { GsonHelper.parseJson(json ?: return null, classOfT) } catch (ignored: Exception) { null }

fun Gson.tryToJson(any: Any, classOfAny: Class<*>? = null): String?
        = try { if (classOfAny != null) toJson(any, classOfAny) ?: toJson(any) else toJson(any) } catch (ignored: Throwable) { null }

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Any> fromGson(json: String): T?
        = GsonHelper.parseJson(json, T::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Any> T.gsonCopy(): T?
        = fromGson(toGson())

fun JsonElement.tryAsJsonPrimitive() =
    if (this is JsonPrimitive) { try { asJsonPrimitive } catch (ex: Exception) { null } } else null

fun JsonPrimitive.tryAsInt() =
    if (isNumber) { try { asInt } catch (ex: Exception) { null } } else null

/**
 * Nested objects, arrays and JsonNull values are dropped, and key order is not kept.
 */
fun JsonObject.getPrimitives(): Map<String, JsonPrimitive> {
    val map = HashMap<String, JsonPrimitive>()
    for ((key, value) in asMap()) {
        value?.tryAsJsonPrimitive()?.let { map[key] = it }
    }
    return map
}

fun JsonWriter.safeJsonValue(json: String?, logger: AppLogger? = null) : JsonWriter =
    json?.run {
        // A null string writes JSON null. Writers that reject raw JSON also get JSON null plus a
        // warning, rather than failing the whole write.
        try { jsonValue(this) } catch (ex: UnsupportedOperationException) { logger?.w("failed to write formatted json '$this'; using JsonNull instead"); nullValue() }
    } ?: nullValue()

fun Any.toGson(useDotNet: Boolean = false) : String =
    GsonHelper.toJson(this, useDotNet)

fun Any.toGsonObject(useDotNet: Boolean = false) : JsonObject =
    GsonHelper.parseJson(this.toGson(useDotNet), JsonObject::class.java)
