/*
 * Converts AnalyticsItem to and from a JSON object with an "event" string and an "attributes"
 * object of flat values. Serializing writes strings, booleans and numbers natively and turns
 * anything else into a string. Deserializing keeps only primitive attributes and turns every
 * number into a Double, so Int 3 comes back as 3.0.
 */
package com.lornenex.core.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class AnalyticsItemSerializer : JsonSerializer<AnalyticsItem>, JsonDeserializer<AnalyticsItem> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AnalyticsItem {
        val obj = json.asJsonObject

        // A missing event field falls back to "unknown", and a missing attributes object gives an
        // empty map.
        val event = obj.get("event")?.asString ?: "unknown"
        val attributesJson = obj.getAsJsonObject("attributes")
        val attributes = HashMap<String, Any>()

        if (attributesJson != null) {
            for ((key, element) in attributesJson.entrySet()) {
                when {
                    // Arrays, nested objects and JSON nulls are not primitives and are dropped
                    // without error.
                    element is JsonPrimitive -> {
                        val primitive = element.asJsonPrimitive
                        when {
                            primitive.isString -> attributes[key] = primitive.asString
                            primitive.isBoolean -> attributes[key] = primitive.asBoolean
                            primitive.isNumber -> attributes[key] = primitive.asDouble
                        }
                    }
                }
            }
        }

        return AnalyticsItem(event, attributes)
    }

    override fun serialize(src: AnalyticsItem, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val result = JsonObject()
        result.addProperty("event", src.event)

        val attributes = src.attributes
        val attributesJson = JsonObject()

        for ((key, value) in attributes) {
            // Long, Short and other types reach the else branch and are written as strings, so 5L
            // becomes "5" and reads back as a String.
            when (value) {
                is String -> attributesJson.addProperty(key, value)
                is Boolean -> attributesJson.addProperty(key, value)
                is Double -> attributesJson.addProperty(key, value)
                // Float and Int values are written as doubles
                is Float -> attributesJson.addProperty(key, value.toDouble())
                is Int -> attributesJson.addProperty(key, value.toDouble())
                else -> attributesJson.addProperty(key, value.toString())
            }
        }

        result.add("attributes", attributesJson)
        return result
    }
}
