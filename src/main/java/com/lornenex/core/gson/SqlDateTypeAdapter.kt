/*
 * Converts java.sql.Date values to and from JSON strings for Gson, with an optional DateFormat
 * that both directions share. Writing uses that format when one is set, and otherwise uses the
 * date's own string form. Reading tries the format first and falls back to ISO 8601 parsing. JSON
 * null maps to a Kotlin null in both directions. setFormat replaces the shared format for all
 * later calls.
 */
package com.lornenex.core.gson

import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.sql.Date
import java.text.DateFormat
import java.text.ParseException
import java.text.ParsePosition

import com.google.gson.JsonSyntaxException

/**
 * This class adapts fields of type java.sql.Date. Setting a date format is optional.
 *
 */
class SqlDateTypeAdapter @JvmOverloads constructor(
    // Date format
    private var dateFormat: DateFormat? = null
) : TypeAdapter<Date?>() {
    override fun write(outWriter: JsonWriter, date: Date?) {
        if (date == null) {
            outWriter.nullValue()
        } else {
            // With no format set, java.sql.Date.toString gives the yyyy-mm-dd form.
            val dateString: String? =
                if (dateFormat != null) dateFormat!!.format(date) else date.toString()
            outWriter.value(dateString)
        }
    }

    /**
     * Changes the format that every later write and read on this adapter uses.
     */
    fun setFormat(dateFormat: DateFormat) {
        this.dateFormat = dateFormat
    }

    @Throws(IOException::class)
    override fun read(inReader: JsonReader): Date? {
        if (inReader.peek() == JsonToken.NULL) {
            inReader.nextNull()
            return null
        }
        val dateString = inReader.nextString()
        try {
            var date: Date? = null
            // The parsed java.util.Date is converted to java.sql.Date through its epoch
            // milliseconds.
            if (dateFormat != null) date = dateFormat!!.parse(dateString)?.let { Date(it.time) }
            // Fall back to ISO 8601 when no format is set or it yields no date
            return date ?: Date(
                ISO8601Utils.parse(
                    dateString,
                    ParsePosition(0)
                ).getTime()
            )
        } catch (e: ParseException) {
            // A ParseException from either parser is rethrown as JsonSyntaxException, so Gson
            // reports it as malformed JSON.
            throw JsonSyntaxException(e)
        }
    }
}
