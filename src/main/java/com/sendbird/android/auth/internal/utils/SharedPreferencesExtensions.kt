/*
 * Ties stored preferences to one app id by wiping them whenever a different id is passed.
 */
package com.sendbird.android.auth.internal.utils

import android.content.SharedPreferences
import com.sendbird.android.auth.log.Logger

internal const val PREFERENCE_KEY_APP_ID = "PREFERENCE_KEY_APP_ID"

internal fun SharedPreferences.resetIfAppIdChanged(appId: String) {
    val savedAppId = getString(PREFERENCE_KEY_APP_ID, null)
    if (savedAppId != appId) {
        Logger.d("clear preferences because app id changed to $appId")
        // Clear and re-save share one editor, so apply commits both together.
        edit().clear().putString(PREFERENCE_KEY_APP_ID, appId).apply()
    }
}
