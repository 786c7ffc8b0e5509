/*
 * Adds client identification headers to every request. These are a User-Agent, app id, name,
 * platform, version and version code from ClientConfig, an optional feature list, and an optional
 * device id. The user agent and config are computed once at construction, while the device id is
 * looked up again on each request. In debug builds the full header set is logged only once per
 * process.
 */
package com.lornenex.core.api.interceptors

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.lornenex.core.api.ClientConfig
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.AppVersion
import com.lornenex.core.utility.DeviceHelper
import com.lornenex.core.utility.getApp
import com.lornenex.core.utility.isDebug
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class ClientInfoHeaderInterceptor(
    context: Context,
    appVersion: AppVersion,
    private val prefs: SharedPreferences?,
    private val features: List<String>? = null,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .apply { buildHeaders().forEach { (name, value) -> header(name, value) } }
                .build()
        )
    }

    private fun buildHeaders(): Map<String, String> {
        // didLogHeaders lives in the companion object, so it is shared by every instance.
        // compareAndSet lets exactly one call log. Outside debug builds the flag is never touched
        // because `&&` short-circuits.
        val shouldLogHeaders = debug && didLogHeaders.compareAndSet(false, true)
        return buildMap {
            put(USER_AGENT, userAgent)
            put(CLIENT_ID, config.appId)
            put(CLIENT_NAME, config.appName)
            put(CLIENT_PLATFORM, config.platform)
            put(CLIENT_VERSION, config.appVersion)
            put(CLIENT_VERSION_CODE, config.appVersionCode.toString())
            // With a null list the X-Client-Features header is left out. Otherwise the entries are
            // sent comma-separated without spaces, for example "a,b".
            features?.joinToString(",")?.let { put(CLIENT_FEATURES, it) }

            // The same id is sent under two header names. When no id is available, both headers
            // are omitted.
            DeviceHelper.getUniqueDeviceIdOptional(appContext, prefs)?.let {
                put(CLIENT_DEVICE_ID, it)
                put(DEVICE_ID, it)
            }

            // Logging happens inside buildMap, so `entries` lists exactly the headers put so far,
            // which at this point is all of them.
            if (shouldLogHeaders) logger.d("app info:\n" + entries.map { (name, value) -> "  $name: $value" }.joinToString("\n"))
        }
    }

    /**
     * These initializers run when the object is constructed, before intercept can be called. So
     * buildHeaders always sees them set.
     */
    private val debug = isDebug(context)
    private val appContext = context.getApp()
    private val userAgent = buildUserAgent(context, appVersion)
    private val config = ClientConfig(context, appVersion)

    companion object {
        // Produces, for example, "MyApp/1.2.3 (app.id; build:45; Android 14; SDK 34)". Here
        // "1.2.3" is the string form of appVersion, and the build part is omitted when
        // appVersion.build is null.
        private fun buildUserAgent(context: Context, appVersion: AppVersion): String {
            val appName = AppVersion.getAppName(context)
            val appId = AppVersion.getAppId(context)
            val appVersionString = "$appName/$appVersion"

            val informationAreas = mutableListOf<String>()
            informationAreas.add(appId)
            appVersion.build?.let { informationAreas.add("build:$it") }
            informationAreas.add("Android ${Build.VERSION.RELEASE}")
            informationAreas.add("SDK ${Build.VERSION.SDK_INT}")
            return "$appVersionString (${informationAreas.joinToString("; ")})"
        }

        private const val CLIENT_DEVICE_ID = "X-Client-Device-ID"

        private const val CLIENT_FEATURES = "X-Client-Features"

        private const val CLIENT_ID = "X-Client-ID"

        private const val CLIENT_NAME = "X-Client-Name"

        private const val CLIENT_PLATFORM = "X-Client-Platform"

        private const val CLIENT_VERSION = "X-Client-Version"

        private const val CLIENT_VERSION_CODE = "X-Client-Version-Code"

        private const val DEVICE_ID = "deviceId"

        private const val USER_AGENT = "User-Agent"

        private val didLogHeaders = AtomicBoolean(false)

        private val logger = AppLogger.get(this)
    }
}
