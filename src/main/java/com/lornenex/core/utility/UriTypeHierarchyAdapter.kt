package com.lornenex.core.utility

import android.net.Uri
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes any [Uri] subclass as its string form and reads it back with [Uri.parse].
 */
class UriTypeHierarchyAdapter : TypeAdapter<Uri>() {
    override fun write(outWriter: JsonWriter, value: Uri?) {
        outWriter.value(value?.toString())
    }

    override fun read(inReader: JsonReader): Uri? {
        if (inReader.peek() == JsonToken.NULL) {
            inReader.nextNull()
            return null
        }
        return Uri.parse(inReader.nextString())
    }
}
