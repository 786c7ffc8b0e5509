/*
 * Validator that holds only a key and is typed to accept any value.
 */
package com.sendbird.android.internal.message

internal class UnknownValidator(
    private val key: String
) : MessageFormValidator<Any> {
    companion object
}
