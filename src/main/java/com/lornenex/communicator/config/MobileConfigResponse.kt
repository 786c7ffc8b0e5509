/*
 * Models a remote mobile config of minimum versions, store installers and per-variant properties,
 * and resolves each section for the running app variant. The companion's variantKey is the lookup
 * key shared by variantInstallers, variantProperties, minimumVersion and, by default,
 * MobileFlavorValues.getVariant. validate wraps the response in an RxJava Single that fails on the
 * first missing section, and testConfig builds an instance from the embedded JSON.
 */
package com.lornenex.communicator.config

import android.content.Context
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.getVersionName
import io.reactivex.Single

data class MobileConfigResponse(
    val versions: MobileVersions?,
    val installers: List<MobileInstaller>?,
    val properties: HashMap<String, MobileFlavorValues>?,
) {

    companion object {

        /**
         * Recomputed on every read from AppConfig, so it always reflects the variant at call time.
         */
        val variantKey: String
            get() = "android.${AppConfig.getVariant()}"

        /**
         * Parses the built-in test config and places the app version name in every
         * minimum version key for testing.
         */
        fun testConfig(context: Context): MobileConfigResponse {
            val config = GsonHelper.parseJson(TEST_CONFIG, MobileConfigResponse::class.java)
            // updateValues overwrites every key, the ios ones included, so minimumVersion returns
            // the app's own version name whatever the variant; a missing minimum map is skipped.
            config.versions?.minimum?.updateValues(context.getVersionName())
            return config
        }

        // language=json
        private const val TEST_CONFIG = """
{
  "_comment": "See ../README.md for more information about this file.",
  "versions": {
    "minimum": {
      "android.konexus": "4.24.11",
      "android.civicready": "4.24.11",
      "android.china": "4.24.11",
      "ios.konexus": "4.24.11",
      "ios.civicready": "4.24.11"
    }
  },
  "installers": [
    {
      "id": "huawei",
      "name": "Huawei App Gallery",
      "flavors": [ "android.china" ],
      "storeUri": "market://com.huawei.appmarket.applink?appId={{huaweiAppId}}",
      "packageName": "com.huawei.appmarket",
      "documentation": "https://stackoverflow.com/a/67210042/1363731"
    },
    {
      "id": "play",
      "name": "Google Play Store",
      "flavors": [ "android.konexus", "android.civicready" ],
      "storeUri": "market://details?id={{appPackageName}}",
      "packageName": "com.android.vending"
    },
    {
      "id": "market",
      "name": "Android Market (Universal)",
      "flavors": [ "android.konexus", "android.civicready", "android.china" ],
      "storeUri": "market://details?id={{appPackageName}}"
    },
    {
      "id": "itunes",
      "name": "Apple App Store",
      "flavors": [ "ios.konexus", "ios.civicready" ],
      "storeUri": "https://apps.apple.com/app/id{{itunesAppId}}"
    }
  ],
  "properties": {
    "huaweiAppId": {
      "android.china": "HUAWEI_APP_ID"
    },
    "itunesAppId": {
      "ios.konexus": "ITUNES_APP_ID_KONEXUS",
      "ios.civicready": "ITUNES_APP_ID_CIVICREADY"
    }
  }
}
"""
    }

    val variantInstallers: List<MobileInstaller> get() {
        // An installer is kept when its flavors contain variantKey; with "android.china" the test
        // config yields huawei and market. Null installers give an empty list.
        return installers?.filter { it.flavors.contains(variantKey) } ?: emptyList()
    }

    /**
     * Properties without a value for the variant are dropped, so for "android.konexus" the test
     * config leaves only the added "appPackageName", which also replaces any property of that
     * name.
     */
    val variantProperties: Map<String, String> get() =
        properties?.mapNotNull { (key, value) -> value.getVariant()?.let { key to it } }?.toMap().orEmpty().toMutableMap().apply {
            put("appPackageName", AppConfig.getPackageId())
        }

    val minimumVersion: String? get() = versions?.minimum?.getVariant()

    /**
     * Checks run in order and the first failure decides the error, so an absent minimum map is
     * reported apart from a map lacking the current variant.
     */
    fun validate(): Single<MobileConfigResponse> = when {
        versions?.minimum.isNullOrEmpty() -> Single.error(IllegalStateException("\"versions\" is null or empty"))
        minimumVersion.isNullOrEmpty() -> Single.error(IllegalStateException("\"minimumVersion\" is null or empty for $variantKey"))
        installers.isNullOrEmpty() -> Single.error(IllegalStateException("\"installers\" is null or empty"))
        properties.isNullOrEmpty() -> Single.error(IllegalStateException("\"properties\" is null or empty"))
        else -> Single.just(this)
    }
}
