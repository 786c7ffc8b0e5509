/*
 * Keeps a user's session key in a private SharedPreferences file. saveSessionKey Base64-encodes
 * the given key as a seed and stores it, then encrypts the session info's JSON with that seed. It
 * writes the result under the V2 entry and removes the legacy entry. savedKey reads back whichever
 * entry exists and tags it with its format version.
 */
package com.sendbird.android.auth.network.session

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.AES256Chiper

internal class SessionKeyPrefs(context: Context) {
    /**
     * Opened lazily on first access, so the file is not touched until a save, read or clear
     * happens.
     */
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "com.sendbird.sdk.messaging.keystore",
            Context.MODE_PRIVATE
        )
    }

    companion object {
        fun saveSessionKey(info: SessionKeyInfo, prefs: SessionKeyPrefs, key: String) {
            try {
                val seedBase64 = Base64.encodeToString(
                    key.toByteArray(),
                    Base64.NO_WRAP
                )
                // The seed is committed in its own edit before encryption runs. If encryption
                // throws, the seed is already stored while the V2 and legacy entries stay as they
                // were.
                prefs.preferences.edit()
                    .putString("PREFERENCE_KEY_SEED", seedBase64)
                    .apply()

                AES256Chiper.encrypt(seedBase64, info.toJson().toString())
                    .let { encryptedSession ->
                        prefs.preferences.edit()
                            .putString("PREFERENCE_KEY_SESSION_KEY_V2", encryptedSession)
                            .remove("PREFERENCE_KEY_SESSION_KEY")
                            .apply()
                    }
            } catch (e: Exception) {
                // Every failure is logged and swallowed, so callers get no signal that nothing was
                // saved.
                Logger.e(e)
            }
        }
    }

    // Returns the stored session key with its format version (2 = encrypted, 1 = legacy), or null if none is stored.
    fun savedKey(): Pair<String, Int>? {
        var savedKey: Pair<String, Int>? = null

        // The V2 entry wins whenever its key exists, even if its value is empty. In that case the
        // method returns null and never falls back to the legacy entry.
        if (preferences.contains("PREFERENCE_KEY_SESSION_KEY_V2")) {
            val encrypted = preferences.getString("PREFERENCE_KEY_SESSION_KEY_V2", null)
            if (!encrypted.isNullOrEmpty()) {
                savedKey = encrypted to 2
            }
        } else if (preferences.contains("PREFERENCE_KEY_SESSION_KEY")) {
            val key = preferences.getString("PREFERENCE_KEY_SESSION_KEY", null)
            if (!key.isNullOrEmpty()) {
                savedKey = key to 1
            }
        }
        return savedKey
    }
}
