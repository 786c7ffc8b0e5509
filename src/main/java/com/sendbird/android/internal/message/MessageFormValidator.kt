/*
 * Sealed root of the message form validators, typed by the value each checks.
 */
package com.sendbird.android.internal.message

internal sealed interface MessageFormValidator<T> {
    companion object
}
