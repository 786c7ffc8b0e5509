/*
 * Groups two integer error codes as compile-time constants in one internal object.
 */
package com.sendbird.android.internal.exception

internal object SendbirdChatError {
    const val ERR_USER_DEACTIVATED2 = 900021
    const val ERR_RECEIVER_DEACTIVATED = 900081
}
