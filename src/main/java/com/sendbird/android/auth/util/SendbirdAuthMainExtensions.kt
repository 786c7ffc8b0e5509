/*
 * Builds an AuthUser from a JSON object, using this SendbirdAuthMain's context.
 */
package com.sendbird.android.auth.util

import com.google.gson.JsonObject
import com.sendbird.android.auth.SendbirdAuthMain
import com.sendbird.android.auth.user.AuthUser

internal fun SendbirdAuthMain.createAuthUser(jsonObject: JsonObject): AuthUser {
    return AuthUser(context, jsonObject)
}
