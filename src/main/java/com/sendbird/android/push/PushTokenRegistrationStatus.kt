/*
 * Converts the auth layer's push-token registration status to the public enum, matching constants
 * by name.
 */
package com.sendbird.android.push

import com.sendbird.android.auth.push.AuthPushTokenRegistrationStatus

/**
 * The when has no else branch, so any new auth status needs a branch here.
 */
internal fun AuthPushTokenRegistrationStatus.toPushTokenRegistrationStatus(): PushTokenRegistrationStatus {
    return when (this) {
        AuthPushTokenRegistrationStatus.SUCCESS -> PushTokenRegistrationStatus.SUCCESS
        AuthPushTokenRegistrationStatus.PENDING -> PushTokenRegistrationStatus.PENDING
        AuthPushTokenRegistrationStatus.ERROR -> PushTokenRegistrationStatus.ERROR
    }
}
