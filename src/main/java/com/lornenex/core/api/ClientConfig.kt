package com.lornenex.core.api

import android.content.Context
import com.lornenex.core.utility.AppVersion

data class ClientConfig(
    val appId: String,
    val appName: String,
    val appVersion: String,
    val appVersionCode: Int,
    val platform: String = PLATFORM
) {
    companion object {
        const val PLATFORM = "Android"
    }

    /**
     * The app id is stored lowercased; name is read from the given context, and version string and
     * version code from the given app version.
     */
    constructor(context: Context, appVersion: AppVersion) : this(
        AppVersion.getAppId(context).lowercase(),
        AppVersion.getAppName(context),
        appVersion
            .toString(),
        appVersion
            .toIntValue()
    )
}
