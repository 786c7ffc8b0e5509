@file:JvmName("NumberHelperKt")

package com.lornenex.core.utility

import android.content.res.Resources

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
