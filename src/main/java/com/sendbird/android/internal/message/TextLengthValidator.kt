/*
 * Validator for a String's length under a key, with min and max lengths that may each be null.
 */
package com.sendbird.android.internal.message

internal class TextLengthValidator(
    private val key: String,
    private val minLength: Int?,
    private val maxLength: Int?
) : MessageFormValidator<String> {
    companion object
}
