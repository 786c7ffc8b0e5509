/*
 * Validator for a String under a key, holding the pattern as a plain String.
 */
package com.sendbird.android.internal.message

internal class RegexValidator(
    private val key: String,
    private val regex: String
) : MessageFormValidator<String> {
    companion object
}
