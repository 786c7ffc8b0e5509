/*
 * Declares a Double form validator holding an optional key and an optional decimal-place limit.
 */
package com.sendbird.android.internal.message

internal class DecimalPlaceValidator(
    private val key: String?,
    private val maxDecimalPlace: Int?
) : MessageFormValidator<Double> {

    companion object
}
