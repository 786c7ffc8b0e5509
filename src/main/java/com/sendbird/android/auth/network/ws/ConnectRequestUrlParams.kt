/*
 * Builds the set of URL-encoded query values sent when opening the WebSocket connection, gathered
 * from the auth context, the caller's user id and one persisted value. The secondary constructor
 * is the usual entry point: it encodes each string, turns boolean flags into 1/0 or 1/null, and
 * reads the last app-config timestamp from AppLifecyclePrefs.
 */
package com.sendbird.android.auth.network.ws

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.ExtensionFrom
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.pref.AppLifecyclePrefs

internal data class ConnectRequestUrlParams(
    val osVersion: String,
    val sdkVersion: String,
    val appId: String,
    val appVersion: String?,
    val extensionUserAgent: String?,
    val additionalData: String?,
    val userId: String?,
    val active: Int,
    val expiringSession: Int?,
    val useLocalCache: Int?,
    val useUIKitConfig: Boolean,
    val sbSdkUserAgent: String?,
    val configTs: Long
) {
    constructor(context: SendbirdAuthContext, userId: String?) : this(
        osVersion = urlEncodeUtf8(context.osVersion) ?: "",
        sdkVersion = urlEncodeUtf8(context.mainSdkVersion) ?: "",
        appId = urlEncodeUtf8(context.appId) ?: "",
        appVersion = context.appVersion?.let { appVersion ->
            urlEncodeUtf8(appVersion)?.takeIf { it.isNotBlank() }
        },
        extensionUserAgent = urlEncodeUtf8(context.extensionUserAgent),
        additionalData = urlEncodeUtf8(
            listOf(
                "premium_feature_list",
                "file_upload_size_limit",
                "application_attributes",
                "emoji_hash",
                "notifications",
                "message_template",
                "ai_agent"
            ).joinToString(",")
        ),
        userId = urlEncodeUtf8(userId),
        active = if (context.isActive) 1 else 0,
        expiringSession = if (context.useSessionExpiration) 1 else null,
        useLocalCache = if (context.useLocalCache) 1 else null,
        useUIKitConfig = context.extensionUserAgents.containsKey(ExtensionFrom.UIKit),
        sbSdkUserAgent = urlEncodeUtf8(context.sbSdkUserAgent.toQueryParamFormat()),
        configTs = AppLifecyclePrefs.getLong("KEY_CURRENT_APP_CONFIG_TS") ?: 0
    )
}
