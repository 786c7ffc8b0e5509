/*
 * Holds the error codes eligible for automatic resend and those that mark a revoked token.
 */
package com.sendbird.android.auth.util

internal val AutoResendableErrorCodes: Set<Int> = setOf(
    800101,
    800200,
    800210
)

internal fun isTokenRevokeError(errorCode: Int): Boolean {
    return errorCode == 400310 ||
            errorCode == 400301 ||
            errorCode == 400300
}
