/*
 * Maps each push provider kind to the lowercase string kept in its value.
 */
package com.sendbird.android.auth.push

internal enum class AuthPushTokenType(val value: String) {
    GCM("gcm"),
    APNS("apns"),
    APNS_VOIP("apns_voip"),
    HMS("huawei");

    companion object
}
