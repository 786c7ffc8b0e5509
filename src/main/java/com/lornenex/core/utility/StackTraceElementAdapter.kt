/*
 * Converts a StackTraceElement to and from a JSON object with four named fields, and null maps to
 * JSON null both ways. read accepts the fields in any order and ignores unknown names.
 */
package com.lornenex.core.utility

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes a stack frame as {declaringClass, methodName, fileName, lineNumber} and reads it back.
 */
class StackTraceElementAdapter : TypeAdapter<StackTraceElement>() {
    override fun write(outWriter: JsonWriter, value: StackTraceElement?) {
        if (value == null) {
            outWriter.nullValue()
            return
        }
        // A null fileName is written as JSON null, and the line number is written as a number.
        outWriter.beginObject()
            .name(DECLARING_CLASS).value(value.className)
            .name(METHOD_NAME).value(value.methodName)
            .name(FILE_NAME).value(value.fileName)
            .name(LINE_NUMBER).value(value.lineNumber.toLong())
            .endObject()
    }

    override fun read(inReader: JsonReader): StackTraceElement? {
        if (inReader.peek() == JsonToken.NULL) {
            inReader.nextNull()
            return null
        }
        val values = HashMap<String, String?>()
        inReader.beginObject()
        while (inReader.hasNext()) {
            val name = inReader.nextName()
            // nextString also accepts a JSON number, so a lineNumber of 42 is read back as "42"
            // and parsed below.
            values[name] = if (inReader.peek() == JsonToken.NULL) inReader.nextNull().let { null } else inReader.nextString()
        }
        inReader.endObject()
        // The StackTraceElement constructor rejects a null class or method name, hence orEmpty. A
        // missing or non-numeric line number becomes -1.
        return StackTraceElement(values[DECLARING_CLASS].orEmpty(), values[METHOD_NAME].orEmpty(), values[FILE_NAME],
            values[LINE_NUMBER]?.toIntOrNull() ?: -1)
    }

    companion object {
        private const val DECLARING_CLASS = "declaringClass"
        private const val METHOD_NAME = "methodName"
        private const val FILE_NAME = "fileName"
        private const val LINE_NUMBER = "lineNumber"
    }
}
