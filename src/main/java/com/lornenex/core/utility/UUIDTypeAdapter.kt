/*
 * Writes a UUID as its string form and reads one back, with null mapped to JSON null both ways.
 */
package com.lornenex.core.utility

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.UUID

class UUIDTypeAdapter : TypeAdapter<UUID>() {
    override fun write(outWriter: JsonWriter, value: UUID?) {
        outWriter.value(value?.toString())
    }

    override fun read(inReader: JsonReader): UUID? {
        if (inReader.peek() == JsonToken.NULL) {
            inReader.nextNull()
            return null
        }
        return try {
            UUID.fromString(inReader.nextString())
        } catch (e: IllegalArgumentException) {
            // A malformed UUID string is rethrown as JsonSyntaxException, the exception Gson uses
            // for bad input.
            throw JsonSyntaxException(e)
        }
    }
}
