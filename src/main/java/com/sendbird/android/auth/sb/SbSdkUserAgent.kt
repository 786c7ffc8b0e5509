/*
 * Builds a query-string description of the running SDKs and the device. It combines the main SDK
 * info given at construction, any extension SDKs, this auth SDK's own info and custom pairs, and
 * joins them as key=value entries separated by ampersands.
 */
package com.sendbird.android.auth.sb

import android.os.Build
import com.sendbird.android.auth.SendbirdAuth
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo

internal class SbSdkUserAgent(internal val mainSdkInfo: SendbirdSdkInfo) {
    /**
     * A mutableMapOf keeps insertion order, so extension SDKs appear in the order they were added.
     */
    private val extensionSdks = mutableMapOf<SendbirdProduct, SendbirdSdkInfo>()
    private val deviceOsPlatform = "android"
    private val customData = mutableMapOf<String, String>()
    private val authSdkInfo = SendbirdSdkInfo(
        SendbirdProduct.AUTH,
        SendbirdPlatform.ANDROID,
        SendbirdAuth.sdkVersion
    )

    fun toQueryParamFormat(): String {
        val info = mutableListOf(
            "main_sdk_info" to mainSdkInfo.toString(),
            "device_os_platform" to deviceOsPlatform,
            "os_version" to "${Build.VERSION.SDK_INT}"
        )

        // The extension key is omitted entirely when the map is empty; otherwise every extension
        // shares one comma-separated value.
        if (extensionSdks.isNotEmpty()) {
            val extensionSdksString =
                extensionSdks.values.joinToString(separator = ",") { it.toString() }
            info.add("extension_sdk_info" to extensionSdksString)
        }

        info.add("auth_sdk_info" to authSdkInfo.toString())
        // Custom pairs always come after the fixed keys.
        info.addAll(customData.toList())

        // For example, the pairs (a,1) and (b,2) yield "a=1&b=2".
        return info.joinToString(separator = "&") { "${it.first}=${it.second}" }
    }
}
