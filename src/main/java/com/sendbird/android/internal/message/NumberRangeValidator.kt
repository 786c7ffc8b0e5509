/*
 * Validator for a Long under a key, with min and max bounds that may each be null.
 */
package com.sendbird.android.internal.message

internal class NumberRangeValidator(
    private val key: String,
    private val min: Long?,
    private val max: Long?
) : MessageFormValidator<Long> {
    companion object
}
