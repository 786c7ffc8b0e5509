/*
 * Converts push token types both ways between the public and auth enums, same name to same name,
 * so a round trip gives back the input.
 */
package com.sendbird.android.push

import com.sendbird.android.auth.push.AuthPushTokenType

/**
 * The when has no else branch, so any new PushTokenType constant needs a branch here.
 */
internal fun PushTokenType.toAuthPushTokenType(): AuthPushTokenType {
    return when (this) {
        PushTokenType.GCM -> AuthPushTokenType.GCM
        PushTokenType.APNS -> AuthPushTokenType.APNS
        PushTokenType.APNS_VOIP -> AuthPushTokenType.APNS_VOIP
        PushTokenType.HMS -> AuthPushTokenType.HMS
    }
}

/**
 * This is the inverse of toAuthPushTokenType, so the two functions' branches must stay matched.
 */
internal fun AuthPushTokenType.toPushTokenType(): PushTokenType {
    return when (this) {
        AuthPushTokenType.GCM -> PushTokenType.GCM
        AuthPushTokenType.APNS -> PushTokenType.APNS
        AuthPushTokenType.APNS_VOIP -> PushTokenType.APNS_VOIP
        AuthPushTokenType.HMS -> PushTokenType.HMS
    }
}
