/*
 * Keeps push-token registration and device push info in step with the server for the current user,
 * and keeps a local per-type cache of registered device tokens. When login info arrives,
 * onLoginInfoReceived checks the cache against the server's last-deletion time and re-sends device
 * info if it has changed. registerPushToken holds the token as pending when there is no user,
 * answers from the cache when it can, and otherwise sends a request and saves the result.
 * unregisterPushToken removes the token on the server and then from the cache. pushDeviceInfo,
 * pendingPushToken and the cache preferences are shared state, and onLogout resets all three.
 */
package com.sendbird.android.auth.user

import android.content.Context
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.LoginInfo
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.submitIfEnabled
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.api.user.pushtoken.RegisterPushTokenRequest
import com.sendbird.android.auth.network.commands.api.user.pushtoken.UnregisterPushTokenRequest
import com.sendbird.android.auth.network.commands.api.user.pushtoken.UpdateDevicePushInfoRequest
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.auth.pref.DeviceTokenCachePrefs
import com.sendbird.android.auth.pref.UserLifecyclePrefs
import com.sendbird.android.auth.push.AuthPushTokenRegistrationStatus
import com.sendbird.android.auth.push.AuthPushTokenType
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

internal class PushManager(
    val applicationContext: Context,
    private val context: SendbirdAuthContext
) {
    private var pendingPushToken: String? = null // kept while no user is logged in; cleared on registration or log-out
    /**
     * The lazy instance is created once and also serves as the lock for every read-modify-write of
     * the token sets.
     */
    val deviceTokenCachePrefs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceTokenCachePrefs(applicationContext) }

    /**
     * Holds the last device info the server accepted, and is compared with a freshly built
     * PushDeviceInfo on each login.
     */
    private var pushDeviceInfo: PushDeviceInfo? = null

    init {
        Logger.dev("device info: ${UserLifecyclePrefs.getString("KEY_PUSH_DEVICE_INFO")}")
        // If no JSON is stored this stays null, so the next login sees a difference and sends an
        // update whenever push data exists.
        UserLifecyclePrefs.getString("KEY_PUSH_DEVICE_INFO")?.let {
            pushDeviceInfo = GsonHolder.gson.fromJson(it, PushDeviceInfo::class.java)
        }
    }

    fun onLoginInfoReceived(loginInfo: LoginInfo) {
        if (loginInfo.appInfo.attributesInUse.contains("sdk_device_token_cache")) {
            val previousDeviceTokenLastDeletedAt =
                deviceTokenCachePrefs.preferences.getLong("device_token_last_deleted_at", 0L)
            // The stored value defaults to 0 when it was never saved. If it is 0 and the server
            // reports 500, the cache is wiped and 500 is saved, and a later login that reports 500
            // again keeps the cache.
            if (loginInfo.deviceTokenLastDeletedAt > previousDeviceTokenLastDeletedAt) {
                deviceTokenCachePrefs.removeAllDeviceTokens()
                deviceTokenCachePrefs.preferences.edit()
                    .putLong("device_token_last_deleted_at", loginInfo.deviceTokenLastDeletedAt).apply()
            }
        } else {
            // make cache empty
            synchronized(deviceTokenCachePrefs) {
                // With the cache attribute off, everything is cleared, including the deletion
                // time, so a later comparison starts again from 0.
                deviceTokenCachePrefs.preferences.edit().clear().apply()
            }
        }

        val updatedPushDeviceInfo = PushDeviceInfo()

        // The check relies on PushDeviceInfo equality, so only a changed value, or a null current
        // one, triggers a request.
        if (pushDeviceInfo != updatedPushDeviceInfo) {
            val current = pushDeviceInfo.toString()
            val updated = updatedPushDeviceInfo.toString()
            Logger.d("updateDevicePushInfo. current: $current, updated: $updated, pushData: ${UserLifecyclePrefs.getString("KEY_PUSH_DATA")}")
            val pushData = UserLifecyclePrefs.getString("KEY_PUSH_DATA")?.let {
                GsonHolder.gson.fromJson(it, PushData::class.java)
            }

            // Push data exists only after a successful registration wrote KEY_PUSH_DATA. Without
            // it nothing is sent and pushDeviceInfo keeps its old value, so the comparison repeats
            // on the next login.
            pushData?.let {
                val request = UpdateDevicePushInfoRequest(
                    pushData,
                    updatedPushDeviceInfo,
                    context.currentUser?.userId,
                )

                context.requestQueue.send(request, ResponseHandler { result ->
                    when (result) {
                        is Response.Success -> {
                            Logger.dev("updating device push info succeeded ${result.value}")

                            // The new info is saved only on success. A failure leaves the old
                            // value, so the next login retries.
                            pushDeviceInfo = updatedPushDeviceInfo
                            UserLifecyclePrefs.putString("KEY_PUSH_DEVICE_INFO", GsonHolder.gson.toJson(updatedPushDeviceInfo))
                        }
                        is Response.Failure -> {
                            Logger.dev("updating device push info failed ${result.e}")
                        }
                    }
                })
            }

        }
    }

    fun onLogout() {
        pendingPushToken = null
        pushDeviceInfo = null
        synchronized(deviceTokenCachePrefs) {
            deviceTokenCachePrefs.preferences.edit().clear().apply()
        }
    }

    fun registerPushToken(
        user: AuthUser?,
        type: AuthPushTokenType,
        token: String,
        unique: Boolean,
        discoverable: Boolean,
        isPii: Boolean,
        callback: (AuthPushTokenRegistrationStatus, Exception?) -> Unit
    ) {
        // With no user, no request is made and the token is only held as pending.
        if (user == null) {
            pendingPushToken = token
            callback(AuthPushTokenRegistrationStatus.PENDING, null)
            return
        }

        // Each call makes its own single-thread executor. shutdown right after submission refuses
        // further tasks but does not cancel the one already submitted.
        val service = NamedExecutors.newSingleThreadExecutor("pm_rPT")
        service.submitIfEnabled {
            // A unique registration always goes to the server, because on success it replaces the
            // cached set. A non-unique token already cached for this type reports success without
            // a request.
            if (isDeviceTokenCacheAllowed(context) && !unique && deviceTokenCachePrefs.getDeviceTokens(type).contains(token)) {
                callback(AuthPushTokenRegistrationStatus.SUCCESS, null)
            } else {
                // This info is sent with the request and becomes pushDeviceInfo only if the server
                // accepts it.
                val updatedPushDeviceInfo = PushDeviceInfo()
                val request = RegisterPushTokenRequest(type, token, unique, discoverable, updatedPushDeviceInfo, isPii, user.userId)
                context.requestQueue.send(request, ResponseHandler { result ->
                    when (result) {
                        is Response.Success -> {
                            pushDeviceInfo = updatedPushDeviceInfo
                            UserLifecyclePrefs.putString(
                                "KEY_PUSH_DATA",
                                GsonHolder.gson.toJson(PushData(token, type.value))
                            )
                            UserLifecyclePrefs.putString("KEY_PUSH_DEVICE_INFO", GsonHolder.gson.toJson(updatedPushDeviceInfo))

                            pendingPushToken = null
                            if (isDeviceTokenCacheAllowed(context)) {
                                // After a unique registration only this token stays cached. For
                                // example, a cache holding {a, b} becomes {c} after registering c
                                // as unique. The deletion time is saved only when the response
                                // contains it.
                                if (unique) {
                                    result.value.getLongOrNull("device_token_last_deleted_at")
                                        ?.let {
                                            deviceTokenCachePrefs.preferences.edit()
                                                .putLong("device_token_last_deleted_at", it).apply()
                                        }
                                    deviceTokenCachePrefs.removeAllDeviceTokens()
                                }
                                // The lock keeps another callback from changing the set between
                                // the read and the write. Adding a token that is already present
                                // leaves the set as it was.
                                synchronized(deviceTokenCachePrefs) {
                                    deviceTokenCachePrefs.preferences.edit()
                                        .putStringSet(type.value, deviceTokenCachePrefs.getDeviceTokens(type) + listOf(token))
                                        .apply()
                                }

                            }
                            callback(AuthPushTokenRegistrationStatus.SUCCESS, null)
                        }

                        is Response.Failure -> {
                            // On failure the pending token, the saved push data and the cache all
                            // stay as they were.
                            callback(AuthPushTokenRegistrationStatus.ERROR, result.e)
                        }
                    }
                })
            }
        }
        service.shutdown()
    }

    fun unregisterPushToken(
        user: AuthUser?,
        type: AuthPushTokenType,
        token: String,
        callback: (Exception?) -> Unit
    ) {
        // A null user sends a null userId rather than stopping the call.
        val request = UnregisterPushTokenRequest(type.value, token, user?.userId)
        context.requestQueue.send(request, ResponseHandler { result ->
            when (result) {
                is Response.Success -> {
                    // The cache changes only on success and only while the attribute is in use.
                    // Removing a token that is not cached leaves the set unchanged.
                    if (isDeviceTokenCacheAllowed(context)) {
                        result.value.getLongOrNull("device_token_last_deleted_at")?.let {
                            deviceTokenCachePrefs.preferences.edit()
                                .putLong("device_token_last_deleted_at", it).apply()
                        }
                        synchronized(deviceTokenCachePrefs) {
                            deviceTokenCachePrefs.preferences.edit()
                                .putStringSet(type.value, deviceTokenCachePrefs.getDeviceTokens(type) - listOf(token).toSet())
                                .apply()
                        }
                    }
                    callback(null)
                }
                is Response.Failure -> {
                    callback(result.e)
                }
            }
        })
    }

    companion object {
        fun isDeviceTokenCacheAllowed(context: SendbirdAuthContext): Boolean {
            // Reads the attribute from the context's current appInfo and gives false when appInfo
            // or its attributes are null, whereas onLoginInfoReceived checks the incoming
            // LoginInfo instead.
            return context.appInfo?.attributesInUse?.contains("sdk_device_token_cache") ?: false
        }
    }
}
