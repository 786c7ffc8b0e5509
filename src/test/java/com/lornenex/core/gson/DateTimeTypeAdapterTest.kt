/*
 * Writes a time with a +02:00 offset through both Gson setups from GsonHelper.buildGson, checks
 * the exact JSON each one produces, and reads each back to the same millisecond instant.
 */
package com.lornenex.core.gson

import com.lornenex.core.utility.GsonHelper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class DateTimeTypeAdapterTest {

    private class Stamped(val at: DateTime)

    @Test
    fun dateWrittenByEitherGsonReadsBackAsTheSameInstant() {
        /**
         * 14:30:15.250 at +02:00 is 12:30:15.250 UTC, which is the value the ISO form must show
         * with a Z.
         */
        val at = DateTime(2024, 5, 1, 14, 30, 15, 250, DateTimeZone.forOffsetHours(2))

        val iso = GsonHelper.buildGson(false)
        val isoJson = iso.toJson(Stamped(at))
        assertEquals("""{"at":"2024-05-01T12:30:15.250Z"}""", isoJson)
        assertEquals(at.millis, iso.fromJson(isoJson, Stamped::class.java).at.millis)

        /**
         * With the flag true, the same instant is written as "/Date(" + epoch millis + ")/", and
         * the offset is not kept.
         */
        val dotNet = GsonHelper.buildGson(true)
        val dotNetJson = dotNet.toJson(Stamped(at))
        assertEquals("""{"at":"/Date(${at.millis})/"}""", dotNetJson)
        assertEquals(at.millis, dotNet.fromJson(dotNetJson, Stamped::class.java).at.millis)
    }
}
