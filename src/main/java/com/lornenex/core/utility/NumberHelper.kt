package com.lornenex.core.utility

import android.content.Context
import android.util.TypedValue
import android.content.res.Resources

/**
 * Provides number related utilities, such as generating integer ids and time unit constants.
 */
@Suppress("MemberVisibilityCanBePrivate")
object NumberHelper {

  /**
   * Number of milliseconds in a second.
   */
  val msSec = 1_000L

  /**
   * Number of milliseconds in a minute.
   */
  val msMin = msSec * 60

  /**
   * Number of milliseconds in an hour.
   */
  val msHour = msMin * 60

  /**
   * Number of milliseconds in a day.
   */
  val msDay = msHour * 24

  /**
   * Number of milliseconds in a week.
   */
  val msWeek = msDay * 7

  /**
   * Converts a value in density pixels to generic pixels at runtime, based on the given context.
   */
  fun convertDpToPixels(context: Context, dp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

  /**
   * Returns a random integer id.
   */
  fun generateId() = DataGen.intId()

  /**
   * Function to use when generating hash codes for models, combining the hash codes of the given [objects].
   */
  fun hashCode(vararg objects: Any?) = objects.contentHashCode()

  /**
   * Matches ASCII digits over the whole string only: "" and "-5" give false. A long digit string
   * passes even though it overflows Int.
   */
  fun isInteger(stringForTest: String): Boolean = stringForTest.matches("[0-9]+".toRegex())
}

fun Int?.asValidIntegerIdOrNull() = if (this.isValidIntegerId()) this else null

fun Int.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

fun Int?.isNonZero(): Boolean = (this ?: 0) != 0

fun Int?.isPositive(): Boolean = (this ?: -1) > 0

/**
 * Null is false; zero and any positive value pass.
 */
@Suppress("SimplifyBooleanWithConstants")
fun Int?.isValidIndex(): Boolean = this == 0 || this.isPositive()

/**
 * Null and anything below 100 are invalid, so 99 gives false.
 */
fun Int?.isValidIntegerId() = (this ?: 0) >= 100

@Suppress("KotlinConstantConditions")
fun Int?.isValidResId(): Boolean = this != 0 && this != -1
