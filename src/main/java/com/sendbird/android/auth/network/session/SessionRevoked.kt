/*
 * Refresh result meaning the session cannot be renewed, carrying the SendbirdException explaining
 * why; equality and hashing depend only on that error.
 */
package com.sendbird.android.auth.network.session

import com.sendbird.android.exception.SendbirdException

class SessionRevoked(val error: SendbirdException) : SessionRefreshResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionRevoked) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "SessionRevoked(error=$error)"
    }
}
