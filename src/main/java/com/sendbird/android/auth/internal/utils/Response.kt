/*
 * Outcome of a request: Success wraps any value, and Failure carries the SendbirdException plus
 * whether the fallback API produced it.
 */
package com.sendbird.android.auth.internal.utils

import com.sendbird.android.exception.SendbirdException

internal sealed class Response<out A> {
    /**
     * equals and hashCode look only at value, so Success(null) equals Success(null) and hashes to
     * 0.
     */
    class Success<out A>(val value: A) : Response<A>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false
            return value == other.value
        }

        override fun hashCode(): Int = value?.hashCode() ?: 0
        override fun toString(): String = "Response.Success(value: $value)"
    }

    data class Failure(
        val e: SendbirdException,
        val fromFallbackApi: Boolean
    ) : Response<Nothing>() {
        override fun toString(): String = "Response.Failure(e: $e, fromFallbackApi: $fromFallbackApi)"
    }
}
