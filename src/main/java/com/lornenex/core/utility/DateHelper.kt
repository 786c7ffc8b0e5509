/*
 * Formats dates, times and durations for display and logging, using ICU MeasureFormat for elapsed
 * times, Joda-Time formatters for dates and Android string resources for combined labels.
 * configure stores an app Context and a display style in the singleton, and these serve as
 * defaults for formatShortTime and getDisplayDate. Until configure runs, formatShortTime called
 * without a context falls back to the locale's short time pattern, and getDisplayDate uses the
 * Long style. The top-level log extensions reuse the shared logFormatter.
 */
package com.lornenex.core.utility

import android.content.Context
import android.icu.text.DecimalFormatSymbols
import android.icu.text.MeasureFormat
import android.icu.text.MeasureFormat.FormatWidth.NARROW
import android.icu.text.UnicodeSet
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.text.format.DateFormat
import android.text.format.DateUtils

import com.lornenex.core.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import kotlinx.datetime.Instant

import org.joda.time.DateTime
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat

object DateHelper {

    /**
     * Default context for formatShortTime; stays null until configure is called.
     */
    private var appContext: Context? = null
    private var displayDateStyle = FormatStyle.Long

    /**
     * Locale.ROOT keeps the log stamp's digits and separators the same on every device; the time
     * zone is the JVM default.
     */
    val logFormatter = SimpleDateFormat("yyyy-MM-dd.HH:mm:ss", Locale.ROOT)

    /**
     * Picks the unit tier from the duration's size: under 1 s it shows milliseconds, under 10 s
     * fractional seconds (5250 ms gives 5.25 s), under 60 s whole seconds, under an hour minutes
     * plus the remaining seconds (75 s gives 1 min 15 s), and under 90 hours hours plus minutes.
     * Anything longer becomes whole days, truncated, so 100 hours gives 4 days. If finish is
     * before start, the negative duration falls into the millisecond branch.
     */
    fun elapsed(start: Instant, finish: Instant, width: MeasureFormat.FormatWidth = NARROW, locale: Locale = Locale.getDefault()): String {
        val duration = finish - start
        val mf = MeasureFormat.getInstance(locale, width)
        return when {
            duration < 1000.milliseconds -> mf.formatMeasures(Measure(duration.inWholeMilliseconds, MeasureUnit.MILLISECOND))
            duration < 10.seconds -> mf.formatMeasures(Measure(duration.inWholeMilliseconds.toFloat() / 1000.0f, MeasureUnit.SECOND))
            duration < 60.seconds -> mf.formatMeasures(Measure(duration.inWholeSeconds, MeasureUnit.SECOND))
            duration < 60.minutes -> mf.formatMeasures(
                    Measure(duration.inWholeMinutes, MeasureUnit.MINUTE),
                    Measure((duration - duration.inWholeMinutes.minutes).inWholeSeconds, MeasureUnit.SECOND)
            )
            duration < 90.hours -> mf.formatMeasures(
                    Measure(duration.inWholeHours, MeasureUnit.HOUR),
                    Measure((duration - duration.inWholeHours.hours).inWholeMinutes, MeasureUnit.MINUTE)
            )
            else -> if (width.ordinal >= NARROW.ordinal)
                // In ICU's FormatWidth order, NARROW and NUMERIC sit at or after NARROW, so both
                // switch to SHORT for the day count; WIDE and SHORT keep the caller's width.
                MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT)
                    .formatMeasures(Measure(duration.inWholeDays, MeasureUnit.DAY))
            else
                mf.formatMeasures(Measure(duration.inWholeDays, MeasureUnit.DAY))
        }
    }

    /**
     * Treats both longs as epoch milliseconds.
     */
    fun elapsed(start: Long, finish: Long, width: MeasureFormat.FormatWidth = NARROW, locale: Locale = Locale.getDefault()) =
        elapsed(
            Instant.fromEpochMilliseconds(start),
            Instant.fromEpochMilliseconds(finish),
            width,
            locale
        )

    /**
     * A null dateTime yields an empty string. Otherwise the resource template receives the short
     * time first and the date in the chosen style second.
     */
    fun getDisplayDate(dateTime: DateTime?, context: Context, style: FormatStyle = displayDateStyle): String =
        dateTime?.let {
            val datePortion = when (style) {
                FormatStyle.Short -> formatShortDate(dateTime)
                FormatStyle.Medium -> formatMediumDate(dateTime)
                FormatStyle.Long -> formatLongDate(dateTime)
            }
            context.getString(R.string.display_date_format, formatShortTime(dateTime, context), datePortion)
        } ?: ""

    /**
     * Copies input, emits specifier at the first locale digit found and drops every later digit,
     * so "10 min" becomes "%s min". getFormatStringForUnit repeats the same logic inline.
     */
    private fun getAsFormatString(input: String, locale: Locale, specifier: String): String {
        val digits = UnicodeSet()
        for (c in DecimalFormatSymbols(locale).digits) {
            digits.add(c.code)
        }
        val result = StringBuilder()
        var firstNumber = true
        for (c in input) {
            if (digits.contains(c.code)) {
                if (firstNumber) {
                    result.append(specifier)
                    firstNumber = false
                }
            } else {
                result.append(c)
            }
        }
        return result.toString()
    }

    /**
     * Helper function to determine the appropriate format string for the given [unit].
     *
     * @param width what width of text to return (ie, describe it as abbreviated [MeasureFormat.FormatWidth.SHORT])
     * @param locale the specified locale to format the string into
     * @param specifier the format specifier for a float or int number [String.format] would use (ie, %d for Int, %f for Float)
     * @return a String template for the given [unit] formatted according to the [locale] specified, using the [specifier] template for the number
     */
    fun getFormatStringForUnit(unit: MeasureUnit, width: MeasureFormat.FormatWidth = NARROW, locale: Locale = Locale.getDefault(), specifier: String = "%s"): String {
        // Formats a sample quantity of 10 so the template carries the word form the locale uses
        // for that count, with the digits replaced below.
        val abstractMeasure = Measure(10, unit)
        val originalFormatString = MeasureFormat.getInstance(locale, width)
            .formatMeasures(abstractMeasure)
        // Only the locale's own ten digit characters count as number characters, so grouping or
        // decimal separators inside the number are kept.
        val digits = UnicodeSet()
        for (c in DecimalFormatSymbols(locale).digits) {
            digits.add(c.code)
        }
        val result = StringBuilder()
        var firstNumber = true
        // The first digit turns into the specifier and any later digit is skipped, so a
        // multi-digit number collapses to one placeholder.
        for (c in originalFormatString) {
            if (digits.contains(c.code)) {
                if (firstNumber) {
                    result.append(specifier)
                    firstNumber = false
                }
            } else {
                result.append(c)
            }
        }
        return result.toString()
    }

    /**
     * Sets the defaults used by formatShortTime and getDisplayDate; later calls overwrite both.
     */
    fun configure(context: Context, displayDateStyle: FormatStyle) {
        this.appContext = context
        this.displayDateStyle = displayDateStyle
    }

    /**
     * Fixed day.month.year pattern with no zero padding on day or month, independent of locale.
     */
    fun dateToCharSequenceDate(date: Date): CharSequence{
        return DateFormat.format("d.M.yyyy",date.time)
    }

    /**
     * Always 24-hour, unlike formatShortTime, which follows the device setting.
     */
    fun dateToCharSequenceTime(date: Date): CharSequence{
        return DateFormat.format("HH:mm",date.time)
    }

    /**
     * stringFormat is a string resource id whose template receives the short time and then the
     * long date.
     */
    fun formatAbsoluteDateTime(dateTime: DateTime, stringFormat: Int, context: Context): String {
        return String.format(
            context.getString(stringFormat),
            formatShortTime(dateTime, context),
            formatLongDate(dateTime)
        )
    }

    fun formatLongDate(date: DateTime): String = DateTimeFormat.longDate().print(date)

    /**
     * "LS" means long date with short time; "MS" below means medium date with short time.
     */
    fun formatLongDateTime(date: DateTime): String = DateTimeFormat.forStyle("LS").print(date)

    fun formatMediumDate(date: DateTime): String = DateTimeFormat.mediumDate().print(date)

    fun formatMediumDateTime(date: DateTime): String = DateTimeFormat.forStyle("MS").print(date)

    /**
     * Checks run in order, so today and yesterday win before the weekday rule. Dates within the
     * last 6 days show the weekday name. Dates less than one full year back omit the year, and
     * anything older includes it.
     */
    fun formatRelativeDate(date: DateTime, context: Context): String {
        return when {
            date.withTimeAtStartOfDay().isEqual(DateTime().withTimeAtStartOfDay()) ->
                return context.getString(R.string.today)

            date.withTimeAtStartOfDay().isEqual(DateTime().minusDays(1).withTimeAtStartOfDay()) ->
                return context.getString(R.string.yesterday)

            // The cutoff is midnight six days ago, so with today and yesterday already handled
            // this covers 2 to 6 days back, plus any date after today.
            date.millis > DateTime().minusDays(6).withTimeAtStartOfDay().millis -> DateTimeFormat.forPattern("EEEE")
                .print(date)

            // yearsBetween counts full years elapsed, not calendar years, so a date 11 months back
            // in the previous calendar year still omits its year.
            Years.yearsBetween(
                date,
                DateTime()
            ).years == 0 -> DateUtils.formatDateTime(
                context,
                date.millis,
                (DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY
                        or DateUtils.FORMAT_ABBREV_WEEKDAY or DateUtils.FORMAT_ABBREV_MONTH)
            )

            else -> DateUtils.formatDateTime(
                context,
                date.millis,
                (DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY
                        or DateUtils.FORMAT_ABBREV_WEEKDAY or DateUtils.FORMAT_ABBREV_MONTH)
            )
        }
    }

    /**
     * Shows the time for today, the yesterday label for yesterday and the short date for anything
     * else, including future days.
     */
    fun formatRelativeTime(date: DateTime, context: Context): String {
        return when {
            date.withTimeAtStartOfDay().isEqual(DateTime().withTimeAtStartOfDay()) -> formatShortTime(date, context)
            date.withTimeAtStartOfDay().isEqual(DateTime().minusDays(1).withTimeAtStartOfDay()) -> context.getString(R.string.yesterday)
            else -> formatShortDate(date)
        }
    }

    fun formatShortDate(date: DateTime): String = DateTimeFormat.shortDate().print(date)

    /**
     * If there is no context, the 24-hour check cannot run, and the locale's short time pattern is
     * used.
     */
    fun formatShortTime(date: DateTime, context: Context? = appContext): String {

        val timeFormat: org.joda.time.format.DateTimeFormatter =
            if (context != null && android.text.format.DateFormat.is24HourFormat(context)) {
                DateTimeFormat.forPattern("HH:mm")

            } else {
                DateTimeFormat.shortTime()
            }
        return timeFormat.print(date)

    }

    /**
     * Compares calendar days in the default time zone by formatting both instants as year, month
     * and day.
     */
    fun hasSameDate(millisFirst: Long, millisSecond: Long): Boolean {
        val formatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return formatter.format(millisFirst) == formatter.format(millisSecond)
    }

    enum class FormatStyle {
        Long,
        Medium,
        Short
    }
}

/**
 * Uses the same shared pattern as toLogFormat below, so both log stamps match.
 */
fun Long.millisToLogFormat(): String = DateHelper.logFormatter.format(Date(this))

fun DateTime.toLogFormat(): String = DateHelper.logFormatter.format(Date(this.millis))
