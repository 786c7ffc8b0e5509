/*
 * Produces random values for booleans, numbers, strings, ids, timestamps, hostnames and URLs. They
 * come from the calling thread's ThreadLocalRandom and an insecure RandomStringUtils instance.
 * Composite helpers such as hostname, ipAddress, url and longDays reuse int, long and word, so
 * they inherit those helpers' inclusive upper bounds.
 */
package com.lornenex.core.utility

import java.util.Calendar
import java.util.UUID
import java.util.concurrent.ThreadLocalRandom
import kotlin.math.abs
import org.apache.commons.lang3.RandomStringUtils
import org.joda.time.DateTime

object DataGen {

    private val domainSuffixes = listOf("com", "net", "io", "org")

    /**
     * A uniform draw in [0, 1) is compared against trueProbability, so 0.0 never yields true and
     * 1.0 always does.
     */
    fun bool(trueProbability: Double) =
        trueProbability > probability()

    fun bool(trueProbability: Float) =
        bool(trueProbability.toDouble())

    fun bool() =
        random.nextBoolean()

    fun ascii(length: Int): String =
        utils.nextAscii(length)

    fun dateTime(min: DateTime, max: DateTime) =
        DateTime(long(min.millis, max.millis))

    fun double(min: Double, max: Double) =
        random.nextDouble(min, max)

    /**
     * The getter is read on each access, so every call uses the current thread's generator.
     */
    val random: ThreadLocalRandom get() = ThreadLocalRandom.current()

    val utils get() = RandomStringUtils.insecure()

    fun hex(length: Int): String =
        utils.next(length, "abcdef0123456789")

    fun hostname() =
        buildList {
            add(domainSuffixes.random())
            // Labels are inserted in front of the suffix, giving for example "abcde.fghij.com"
            // when two labels are drawn.
            repeat(int(1, 3)) {
                add(0, word(3, 8).lowercase())
            }
        }.joinToString(".")

    fun id(): String =
        UUID.randomUUID().toString()

    /**
     * One is added to max so that both bounds are inclusive, meaning int(1, 3) can return 3.
     */
    fun int(min: Int, max: Int) =
        random.nextInt(min, max + 1)

    fun intId(): Int =
        abs(Calendar.getInstance().timeInMillis.toInt() + random.nextInt())

    /**
     * The default nullProbability is itself drawn on each call, so the chance of null varies
     * between calls.
     */
    fun intOrNull(min: Int, max: Int, nullProbability: Double = probability()) =
        if (bool(nullProbability)) null else random.nextInt(min, max + 1)

    fun ipAddress() =
        buildList {
            repeat(4) {
                add(int(25, 225).toString())
            }
        }.joinToString(".")

    fun <T> item(items: List<T>) =
        items.random()

    fun lineOfWords(lengthAtLeast: Int, truncateExact: Boolean = false): String {
        val builder = StringBuilder()
        // Whole words are appended until the target length is reached, so the result can
        // overshoot, and truncateExact cuts it to exactly lengthAtLeast characters, possibly
        // mid-word.
        while (builder.length < lengthAtLeast) {
            if (builder.length > 0) builder.append(' ')
            builder.append(word())
        }
        return if (truncateExact) builder.substring(0, lengthAtLeast)
        else builder.toString()
    }

    fun long(min: Long, max: Long) =
        random.nextLong(min, max + 1)

    fun longDays(minDays: Long = 1, maxDays: Long = 14) =
        long(NumberHelper.msDay * minDays, NumberHelper.msDay * maxDays) + long(0, NumberHelper.msHour * 12)

    fun longDaysAgo(minDaysAgo: Long = 1, maxDaysAgo: Long = 14) =
        System.currentTimeMillis() - longDays(minDaysAgo, maxDaysAgo)

    fun probability() =
        random.nextDouble()

    fun simpleId() =
        hex(8)

    fun string(length: Int): String =
        utils.next(length)

    fun url(path: String? = null, segments: Int = int(1, 4)) =
        "https://${hostname()}/${path?.removePrefix("/") ?: (0 until segments).joinToString("/") { word(3, 8).lowercase() }}"

    fun word(min: Int = 5, max: Int = 10): String =
        utils.nextAlphabetic(min, max)

    /**
     * A count of zero gives an empty string.
     */
    fun words(count: Int) =
        (0 until count).map { word() }.joinToString(" ")
}
