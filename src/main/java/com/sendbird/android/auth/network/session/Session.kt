/*
 * Holds the current session key and its service list for one user, backed by encrypted
 * preferences. loadFromCache rebuilds a Session from those preferences. It checks that the stored
 * seed equals the Base64 of the user id, decrypts the saved key with that seed, and accepts either
 * JSON or a raw string; any mismatch or failure yields a Session with no key. setSessionKey later
 * replaces the key only when the new one's service priority is not lower, and writes each accepted
 * key back through SessionKeyPrefs.
 */
package com.sendbird.android.auth.network.session

import android.util.Base64
import androidx.core.content.edit
import com.google.gson.JsonObject
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.AES256Chiper

internal data class Session(
    private val userId: String,
    private var sessionKeyInfo: SessionKeyInfo?,
    private val sessionKeyPrefs: SessionKeyPrefs
) {
    internal companion object {
        internal fun loadFromCache(userId: String, sessionKeyPrefs: SessionKeyPrefs): Session {
            val seed = sessionKeyPrefs.preferences.getString("PREFERENCE_KEY_SEED", null)

            val sessionKeyInfo = seed
                ?.takeIf { it.isNotEmpty() }
                ?.let { s ->
                    val seedValue = Base64.encodeToString(userId.toByteArray(), Base64.NO_WRAP)
                    // A seed that does not equal this user id's encoding wipes all session prefs
                    // and loads no key.
                    if (seedValue != s) {
                        // Invalid seed value; clear session prefs
                        sessionKeyPrefs.preferences.edit {
                            clear()
                        }

                        return@let null
                    }

                    sessionKeyPrefs.savedKey()
                        ?.let {
                            try {
                                val decryptedJson = AES256Chiper.decrypt(it.second, s, it.first)

                                // Decrypted data is in JSON form, e.g. {"session_key":"", "services":""}
                                val jsonObject = try {
                                    GsonHolder.gson.fromJson(decryptedJson, JsonObject::class.java)
                                } catch (e: Exception) {
                                    // Decrypted data is in raw string form
                                    return@let SessionKeyInfo(
                                        sessionKey = decryptedJson,
                                        services = listOf(Service.Chat, Service.Feed)
                                    )
                                }
                                // Returns null when the JSON lacks session_key or services, which
                                // leaves the session without a key.
                                SessionKeyInfo.fromJson(jsonObject)
                            } catch (e: Exception) {
                                // Any decryption or parse failure is logged and treated as having
                                // no cached key.
                                Logger.dev(e)
                                null
                            }
                        }
                }
                ?.let { SessionKeyInfo(it.sessionKey, it.services) }

            return Session(userId, sessionKeyInfo, sessionKeyPrefs)
        }
    }

    val services: List<Service>
        get() = sessionKeyInfo?.services ?: emptyList()

    val sessionKey: String?
        get() = sessionKeyInfo?.sessionKey

    @Synchronized
    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean {
        Logger.d(">> Session::setSessionKey(), current service=${this.sessionKeyInfo?.services}, new service=${sessionKeyInfo.services}")

        // Null when no key is held or the held key has no services, in which case any new key is accepted.
        val currentHighPriority = this.sessionKeyInfo?.services?.maxOfOrNull { it.weight }
        if (currentHighPriority != null) {
            // A new key without services has no priority of its own
            val newHighPriority = sessionKeyInfo.services.maxOfOrNull { it.weight } ?: Int.MIN_VALUE
            // A tie in priority is accepted. For example, if the current max weight is 2, a new
            // key with max 2 replaces it, a key with max 1 is rejected, and a key with no services
            // (Int.MIN_VALUE) is rejected.
            if (currentHighPriority > newHighPriority) {
                Logger.d("Current service priority is higher than new one. Skip setting session key.")
                return false
            }
        }

        this.sessionKeyInfo = sessionKeyInfo
        SessionKeyPrefs.saveSessionKey(sessionKeyInfo, sessionKeyPrefs, userId)
        return true
    }

    /**
     * True only when the key covers exactly one service and that service is Feed; no key or
     * several services give false.
     */
    internal fun isFeedSession() = sessionKeyInfo?.services?.singleOrNull() == Service.Feed
}
