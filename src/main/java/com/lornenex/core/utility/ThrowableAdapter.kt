/*
 * Turns a Throwable into a JSON object through Gson's streaming writer, and only in that
 * direction. write emits a "type" key, then each non-static field declared on the runtime class
 * and not in skips: simple values go out directly, and anything else becomes a Gson tree or its
 * toString text. After the fields it can add a "stackTrace" array built from sanitizedStack and a
 * nested "cause" object, depending on the constructor flags. read always throws.
 */
package com.lornenex.core.utility

import com.lornenex.core.logger.AppLogger
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Modifier

// Define custom TypeAdapter for Throwable and its subclasses
class ThrowableAdapter(
    private val gson: Gson,
    private val skips: List<String> = emptyList(), // List of fields to exclude
    private val includeStackTrace: Boolean = true,
    private val includeCause: Boolean = true) : TypeAdapter<Throwable>() {

    companion object {
        private val logger = AppLogger.get(this)
        /**
         * These names are always merged into the skip set, so the reflective loop never writes
         * them a second time next to the dedicated sections below.
         */
        private val separateHandling = listOf("cause", "stackTrace")  // List of fields handled separately
    }

    override fun write(out: JsonWriter, value: Throwable?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.beginObject()
            
            // Add the class name dynamically as "type"
            out.name("type").value(value.javaClass.name)

            // Handle other fields from the Throwable
            val fieldsToSkip = skips.toMutableSet().apply { addAll(separateHandling) }
            // declaredFields lists only the runtime class's own fields, not inherited ones. For
            // example, a subclass adding one field gets "type" plus that field, but not
            // Throwable's message field.
            val filteredFields = value::class.java.declaredFields.filterNot { fieldsToSkip.contains(it.name) }
            for (field in filteredFields) {
                if (!Modifier.isStatic(field.modifiers)) {
                    try {
                        // Needed to read private fields. If access is refused, the catch below
                        // drops just that field and the rest are still written.
                        field.isAccessible = true
                        val fieldValue = field.get(value)

                        // Handle fields based on their type
                        when (fieldValue) {
                            // A null field writes neither its name nor a value, so a missing key
                            // means null.
                            null -> {} // Ignore null values entirely
                            is String -> out.name(field.name).value(fieldValue)
                            is Boolean -> out.name(field.name).value(fieldValue)
                            is Int -> out.name(field.name).value(fieldValue as Number)
                            is Long -> out.name(field.name).value(fieldValue as Long)
                            is Double -> out.name(field.name).value(fieldValue as Double)
                            is Float -> out.name(field.name).value(fieldValue as Float)
                            is Byte -> out.name(field.name).value(fieldValue as Number)
                            is Short -> out.name(field.name).value(fieldValue as Number)
                            is Char -> out.name(field.name).value(fieldValue.toString())
                            else -> {
                                // For complex objects, try converting them to JSON or toString fallback
                                gson.tryToJson(fieldValue, field.type)?.let { tree ->
                                    out.name(field.name).safeJsonValue(tree, logger)
                                } ?: out.name(field.name).value(fieldValue.toString())
                            }
                        }
                    } catch (e: Exception) {
                        logger.w("failed to serialize field: $field: $e")
                    }
                }
            }

            // Handle stack trace separately
            if (includeStackTrace) {
                // The stackTrace field was excluded from the loop above, so this array is the only
                // place frames appear.
                val stackTrace = value.sanitizedStack()
                out.name("stackTrace")
                out.beginArray()

                for (element in stackTrace) {
                    // Each frame is tried as a JSON tree first. When tryToJson returns null, its
                    // toString text is written instead.
                    gson.tryToJson(element)?.let { tree ->
                        out.safeJsonValue(tree, logger)
                    } ?: out.value(element.toString())
                }

                out.endArray()
            }

            // Handle nested cause
            if (includeCause) {
                // A null cause writes no "cause" key. Otherwise the recursion nests one object per
                // link in the cause chain.
                value.cause?.let {
                    out.name("cause")
                    write(out, it)  // Recursively write the nested cause
                }
            }

            out.endObject()
        }
    }

    // We do not support deserialization for ThrowableAdapter
    override fun read(reader: JsonReader): Throwable {
        // Any attempt to parse a Throwable through this adapter fails.
        throw UnsupportedOperationException("Deserialization of Throwable is not supported")
    }
}
