/*
 * Reads and writes java.util.Date as a JSON string, using an optional DateFormat and ISO 8601
 * otherwise. JSON null maps to null in both directions.
 */
package com.lornenex.core.gson

import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.ParsePosition
import java.util.Date
import java.util.TimeZone

class DateTypeAdapter @JvmOverloads constructor(private var dateFormat: DateFormat? = null) : TypeAdapter<Date>() {

    fun setFormat(dateFormat: DateFormat) {
        this.dateFormat = dateFormat
    }

    @Throws(IOException::class)
    override fun read(inReader: JsonReader): Date? {
        return try {
            if (inReader.peek() == JsonToken.NULL) {
                inReader.nextNull()
                null
            } else {
                val jsonDate = inReader.nextString()
                try {
                    // Without a format, ISO8601Utils does the parsing; a ParseException from
                    // either path is rethrown as JsonSyntaxException.
                    this.dateFormat?.parse(jsonDate) ?: ISO8601Utils.parse(jsonDate, ParsePosition(0))
                } catch (e: ParseException) {
                    throw JsonSyntaxException(e)
                }
            }
        } catch (e: IllegalArgumentException) {
            throw JsonSyntaxException(e)
        }
    }

    @Throws(IOException::class)
    override fun write(outWriter: JsonWriter, date: Date?) {
        if (date == null) {
            outWriter.nullValue()
        } else {
            // ISO output includes milliseconds and is always in UTC, whatever the device time
            // zone.
            val formattedDate = this.dateFormat?.format(date)
                ?: ISO8601Utils.format(date, true, TimeZone.getTimeZone("UTC"))
            outWriter.value(formattedDate)
        }
    }
}
