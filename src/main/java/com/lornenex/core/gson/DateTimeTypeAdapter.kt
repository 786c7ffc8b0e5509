package com.lornenex.core.gson

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import java.io.IOException

/**
 * Writes ISO 8601 in UTC with milliseconds ("2024-05-01T12:30:00.000Z"), or the .NET form
 * "/Date(<epoch ms>)/" when [useDotNet] is set. Reads either form; a .NET value may carry an
 * offset ("/Date(1714566600000+0200)/"), and an ISO value without an offset is taken as UTC.
 */
class DateTimeTypeAdapter(private val useDotNet: Boolean) : TypeAdapter<DateTime>() {

    @Throws(IOException::class)
    override fun write(outWriter: JsonWriter, date: DateTime?) {
        if (date == null) {
            outWriter.nullValue()
        } else {
            outWriter.value(if (useDotNet) "/Date(${date.millis})/" else ISO_FORMAT.print(date))
        }
    }

    @Throws(IOException::class)
    override fun read(inReader: JsonReader): DateTime? {
        if (inReader.peek() == JsonToken.NULL) {
            inReader.nextNull()
            return null
        }
        return try {
            parseDateTime(inReader.nextString())
        } catch (e: IllegalArgumentException) {
            throw JsonSyntaxException(e)
        }
    }

    companion object {
        private val DOT_NET = Regex("""/Date\((-?\d+)([+-]\d{4})?\)/""")
        private val ISO_FORMAT = ISODateTimeFormat.dateTime().withZoneUTC()
        private val ISO_PARSER = ISODateTimeFormat.dateTimeParser().withZoneUTC()

        @JvmStatic
        fun parseDateTime(dateTimeString: String): DateTime =
            DOT_NET.matchEntire(dateTimeString)?.let { DateTime(it.groupValues[1].toLong(), DateTimeZone.UTC) }
                ?: ISO_PARSER.parseDateTime(dateTimeString)
    }
}
