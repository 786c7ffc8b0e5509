/*
 * Groups the Android context, app id and version, cache and DNS options, main SDK info and a
 * provider into one value.
 */
package com.sendbird.android.auth

import android.content.Context
import com.sendbird.android.internal.sb.SendbirdSdkInfo

internal data class SendbirdAuthInitParams(
    val context: Context,
    val appId: String,
    val appVersion: String?,
    val useLocalCache: Boolean,
    val useDnsFallback: Boolean,
    val mainSdkInfo: SendbirdSdkInfo,
    val provider: SendbirdAuthMainProvider,
)
