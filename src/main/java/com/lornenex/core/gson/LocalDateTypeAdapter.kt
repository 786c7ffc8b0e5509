/*
 * Reads and writes a Joda LocalDate as a JSON string with a swappable DateTimeFormatter, ISO
 * calendar date by default. JSON null maps to null in both directions.
 */
package com.lornenex.core.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import java.io.IOException

class LocalDateTypeAdapter @JvmOverloads constructor(private var formatter: DateTimeFormatter = ISODateTimeFormat.date()) :
    TypeAdapter<LocalDate>() {

    fun setFormat(dateFormat: DateTimeFormatter) {
        formatter = dateFormat
    }

    @Throws(IOException::class)
    override fun read(inReader: JsonReader): LocalDate? {
        return if (inReader.peek() == JsonToken.NULL) {
            inReader.nextNull()
            null
        } else {
            val jsonDate = inReader.nextString()
            // Parses as a LocalDateTime and keeps only the date, so any time fields the formatter
            // accepts are discarded. Parse failures propagate as Joda throws them.
            val formatted = this.formatter.parseLocalDateTime(jsonDate).toLocalDate()
            formatted
        }
    }

    @Throws(IOException::class)
    override fun write(outWriter: JsonWriter, date: LocalDate?) {
        if (date == null) {
            outWriter.nullValue()
        } else {
            val formattedDate = formatter.print(date)
            outWriter.value(formattedDate)
        }
    }
}
