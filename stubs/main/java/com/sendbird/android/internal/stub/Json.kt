// Stand-in helpers of the Sendbird SDK stand-in: JSON reading and the serialized form (Base64 JSON, byte i XOR (i & 0xff)).
package com.sendbird.android.internal.stub

import android.util.Base64
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal object Json {
    private fun prim(json: JsonObject, key: String): JsonElement? = json.get(key)?.takeIf { it.isJsonPrimitive }

    fun str(json: JsonObject, key: String): String = prim(json, key)?.asString ?: ""

    fun long(json: JsonObject, key: String): Long = prim(json, key)?.asLong ?: 0L

    fun int(json: JsonObject, key: String): Int = prim(json, key)?.asInt ?: 0

    fun bool(json: JsonObject, key: String): Boolean = prim(json, key)?.asBoolean ?: false

    fun obj(json: JsonObject, key: String): JsonObject? = json.get(key)?.takeIf { it.isJsonObject }?.asJsonObject

    fun objs(json: JsonObject, key: String): List<JsonObject> =
        json.get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()

    fun map(json: JsonObject, key: String): Map<String, String> =
        obj(json, key)?.entrySet()?.filter { it.value.isJsonPrimitive }?.associate { it.key to it.value.asString }.orEmpty()

    fun obj(map: Map<String, String>) = JsonObject().apply { map.forEach { (k, v) -> addProperty(k, v) } }

    fun encode(json: JsonObject): ByteArray =
        Base64.encode(json.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP).mask()

    fun decode(data: ByteArray?): JsonObject? = try {
        data?.let { JsonParser.parseString(String(Base64.decode(it.mask(), Base64.DEFAULT), Charsets.UTF_8)).asJsonObject }
    } catch (e: Exception) {
        null
    }

    private fun ByteArray.mask() = ByteArray(size) { (this[it].toInt() xor (it and 0xff)).toByte() }
}
