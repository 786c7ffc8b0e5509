/*
 * Builds the base URIs for the app's backend APIs and the interceptors attached to requests sent
 * to them. For each API, apiHost uses a host saved in SharedPrefManager if there is one, or else
 * "<apiName>.<env suffix>". The environment comes from matching the saved admin host against the
 * three default admin hosts, with the companion's debug-driven defaultEnv as the fallback. The URI
 * methods wrap that host in an https Uri, and every one except authUri passes it through
 * applyCnTransform. getEndpointProvider hands these out as base URLs that are worked out again on
 * each call.
 */
package com.lornenex.communicator.config

import android.content.Context
import android.net.Uri
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.domain.current
import com.lornenex.communicator.service.analytics.AnalyticsApiRequestLogger
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.core.api.interceptors.ApiRequestInterceptor
import com.lornenex.core.api.interceptors.ClientInfoHeaderInterceptor
import com.lornenex.core.api.interceptors.EndpointProvider
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.AppVersion
import com.lornenex.core.utility.getDisplayVersion
import com.lornenex.core.utility.isDebug
import com.lornenex.core.utility.isValidIntegerId
import com.lornenex.core.utility.isValidUrl
import com.lornenex.tamarack.model.FeaturesSupportedEnum
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ApiConfig.
 * API Config Helper
 */
class ApiConfig(private val context: Context, private val prefManager: SharedPrefManager?) {

    /**
     * Looks up the SharedPrefManager from the context, so saved hosts and flags are available. The
     * primary constructor accepts null, which turns off every preference lookup.
     */
    constructor(context: Context) : this(
        context,
        SharedPrefManager.get(context)
    )

    val session by lazy {
        Session.get(context)
    }

    fun adminUri(
        env: Env = detectEnv(),
        forceDefault: Boolean = false
    ) = Companion.getUri(host = apiHost(ADMIN, env, forceDefault), ADMIN_PATH).applyCnTransform(this)

    fun apiHost(
        apiName: String,
        env: Env = detectEnv(),
        forceDefault: Boolean = false
    ): String {
        // forceDefault skips the saved host. An unknown apiName also gives null here and falls
        // through to the default, so apiHost(CONTENT, Env.Staging, true) returns
        // "content.staging.notifyco.io.example".
        val prefHost = if (!forceDefault) {
            when (apiName) {
                AUTH -> prefManager?.authHost
                ADMIN -> prefManager?.adminHost
                CONTENT -> prefManager?.contentHost
                TRANSLATE -> prefManager?.translateHost
                HANDWEAVE -> prefManager?.handweaveHost
                INCIDENTS -> prefManager?.incidentsHost
                else -> null
            }
        } else null
        return prefHost ?: getDefaultHost(apiName, env)
    }

    /**
     * Unlike the other API URIs, auth is never rewritten for China, and the path comes from the
     * caller.
     */
    fun authUri(
        path: String? = null,
        env: Env = detectEnv(),
        forceDefault: Boolean = false
    ) = getUri(host = apiHost(AUTH, env, forceDefault), path)

    val authClientId: String
        get() = context.resources.getString(R.string.auth_client_id)

    val authRedirectScheme: String
        get() = context.resources.getString(R.string.auth_redirect_scheme)

    fun contentUri(
        env: Env = detectEnv(),
        forceDefault: Boolean = false
    ) = getUri(host = apiHost(CONTENT, env, forceDefault)).applyCnTransform(this)

    /**
     * Falls back to defaultEnv when the host is null or a custom host that matches none of the
     * defaults.
     */
    fun detectEnv(host: String? = prefManager?.adminHost, apiId: String = ADMIN) = detectEnvOptional(host, apiId) ?: defaultEnv

    /**
     * The match is exact string equality. "admin.staging.notifyco.io.example" gives Staging, but
     * the same host with a port, or in a different case, gives null.
     */
    fun detectEnvOptional(
        host: String? = prefManager?.adminHost,
        apiId: String = ADMIN
    ) = when(host) {
        getDefaultHost(apiId, Env.Prod) -> Env.Prod
        getDefaultHost(apiId, Env.Staging) -> Env.Staging
        getDefaultHost(apiId, Env.Dev) -> Env.Dev
        else -> null
    }

    fun detectIsProd(adminHost: String? = prefManager?.adminHost) = detectEnvOptional(adminHost) == Env.Prod

    /**
     * Each access builds a new interceptor and logger. If prefManager is null, it fetches one from
     * the context so that analytics can still be created.
     */
    val apiRequestInterceptor: ApiRequestInterceptor get() {
        val pm = prefManager ?: SharedPrefManager.Companion.get(context)
        val analyticsManager = AnalyticsManager.Companion.get(context, pm, AppConfig.Companion.get(context))
        val logger = AnalyticsApiRequestLogger(analyticsManager)
        return ApiRequestInterceptor(logger)
    }

    fun getBuildInfo(): String {
        val adminHost = apiHost(ADMIN)
        var buildInfo = context.getString(R.string.app_version, context.getDisplayVersion())
        // The environment line is added for any non-Prod host and for debug builds. A recognised
        // host shows its Env name, and a custom host shows the raw host string.
        if (!detectIsProd(adminHost) || isDebug) {
            val env = detectEnvOptional(adminHost)?.name ?: adminHost
            buildInfo += "\n" + context.getString(R.string.app_environment, env)
        }
        return buildInfo
    }

    /**
     * A new interceptor is created on each access. prefs is null when this config was built
     * without a prefManager.
     */
    val clientInfoInterceptor: ClientInfoHeaderInterceptor get() = ClientInfoHeaderInterceptor(
        context = context,
        appVersion = AppVersion.current,
        prefs = prefManager?.prefs,
        features = getSupportedFeatures()
    )

    /**
     * Each baseUrl() calls the URI method again, so a host stored through saveHost takes effect on
     * the next request without rebuilding the provider. Names not in the list give null.
     */
    fun getEndpointProvider(apiName: String): EndpointProvider? = when (apiName) {
        AUTH -> object : EndpointProvider {
            override fun baseUrl() = authUri().toString()
        }

        ADMIN -> object : EndpointProvider {
            override fun baseUrl() = adminUri().toString()
        }

        CONTENT -> object : EndpointProvider {
            override fun baseUrl() = contentUri().toString()
        }

        TRANSLATE -> object : EndpointProvider {
            override fun baseUrl() = translateUri().toString()
        }

        HANDWEAVE -> object : EndpointProvider {
            override fun baseUrl() = handweaveUri().toString()
        }

        INCIDENTS -> object : EndpointProvider {
            override fun baseUrl() = incidentsUri().toString()
        }

        else -> null
    }

    fun getSupportedFeatures(): List<String> =
        listOf(
            FeaturesSupportedEnum.ALERT_ACKNOWLEDGE,
            FeaturesSupportedEnum.ALERT_ACKNOWLEDGMENT,
            FeaturesSupportedEnum.MESSAGE_PERSONALIZATION,
            FeaturesSupportedEnum.MICROSOFT_TEAMS
        ).map { it.toString() }

    fun handweaveUri(
        env: Env = detectEnv(),
        forceDefault: Boolean = false
    ) = getUri(host = apiHost(HANDWEAVE, env, forceDefault)).applyCnTransform(this)

    fun incidentsUri(
        env: Env = detectEnv(),
        forceDefault: Boolean = false
    ) = getUri(host = apiHost(INCIDENTS, env, forceDefault)).applyCnTransform(this)

    /**
     * forceChina overrides everything. Otherwise the session user must hold the china-operations
     * permission, and the stored country info must also mark China.
     */
    fun isCountryChina(): Boolean {
        if (prefManager?.forceChina == true) return true
        val permitted = Session.get(context).user.isPermitted("hickory.china-operations")
        if (!permitted) return false
        return prefManager?.getCountryInfo()?.isChina == true
    }

    val isDebug: Boolean get() = isDebug(context)

    /**
     * An unknown apiId is ignored, and nothing is stored when prefManager is null. The host is not
     * validated here; hostIsValid is a separate check.
     */
    fun saveHost(apiId: String, host: String) {
        when (apiId) {
            AUTH -> prefManager?.saveAuthHost(host)
            ADMIN -> prefManager?.saveAdminHost(host)
            CONTENT -> prefManager?.saveContentHost(host)
            TRANSLATE -> prefManager?.saveTranslateHost(host)
            HANDWEAVE -> prefManager?.saveHandweaveHost(host)
            INCIDENTS -> prefManager?.saveIncidentsHost(host)
        }
    }

    fun translateUri(
        env: Env = detectEnv(),
        forceDefault: Boolean = false
    ) = getUri(host = apiHost(TRANSLATE, env, forceDefault)).applyCnTransform(this)

    /** API host environment */
    enum class Env {
        Dev,
        Staging,
        Prod;

        // Supplies the domain that getDefaultHost appends after the API name. Dev is the fallback
        // branch.
        val suffix: String
            get() = when (this) {
                Prod -> "notifyco.com.example"
                Staging -> "staging.notifyco.io.example"
                else -> "dev.notifyco.io.example"
            }
    }

    companion object {
        const val ADMIN = "admin"
        const val ADMIN_PATH = "api"
        const val AUTH = "auth"
        const val CONTENT = "content"
        const val HANDWEAVE = "api-handweave"
        const val INCIDENTS = "api-incidents"
        const val SCHEME = "https"
        const val TRANSLATE = "translate"

        private val logger = AppLogger.get(this)

        /**
         * The keys are host prefixes. getApiCodeName and isApiUri match a key followed by a dot at
         * the start of a URI's host.
         */
        val apiMap = mapOf(
            AUTH to "Alder",
            ADMIN to "Hickory",
            CONTENT to "Walnut",
            HANDWEAVE to "Handweave",
            INCIDENTS to "Boxwood",
            TRANSLATE to "Zitan"
        )

        /**
         * Starts as true, so defaultEnv is Dev until configure has run with the real build type.
         */
        private val atomicDebug = AtomicBoolean(true)

        fun configure(context: Context) {
            atomicDebug.set(isDebug(context))
        }

        /**
         * Returns the code name of the first key whose "key." begins the host. For example,
         * "api-incidents.notifyco.com.example" gives "Boxwood". A null URI, a missing host or no
         * match gives null.
         */
        fun getApiCodeName(uri: Uri?) = uri?.host?.let { host ->
            apiMap.entries.firstOrNull { host.startsWith("${it.key}.") }?.value
        }

        /**
         * The CDN of the mobile and banner configs: a setting, so that it can point at another
         * machine.
         */
        var cdnHost = "cdn.notifyco.com.example"

        /**
         * Built from the current cdnHost on each access, so a changed setting applies immediately.
         */
        val cdnUri: Uri get() = getUri(cdnHost)

        val defaultEnv: Env get() = if (atomicDebug.get()) Env.Dev else Env.Prod

        fun getDefaultHost(apiName: String, env: Env): String {
            return "$apiName.${getHostSuffix(env)}"
        }

        /**
         * Ignores saved hosts and the China rewrite, and adds the path only for ADMIN.
         */
        fun getDefaultUri(apiName: String, env: Env): Uri {
            return getUri(host = getDefaultHost(apiName, env), path = ADMIN_PATH.takeIf { apiName == ADMIN })
        }

        fun getHostSuffix(env: Env) = env.suffix

        /**
         * encodedAuthority takes the host string as given, so a port such as "localhost:8080"
         * passes through unchanged.
         */
        fun getUri(host: String, path: String? = null) = Uri.Builder().apply {
            scheme(SCHEME)
            encodedAuthority(host)
            path?.let { encodedPath(it) }
        }.build()!!

        /**
         * Accepts a name with at most one optional port. "a:b:c" and ":80" are rejected. A port
         * that does not parse as an Int becomes null and must still pass isValidIntegerId. The
         * final check is on the full https URL.
         */
        fun hostIsValid(host: String?): Boolean {
            if (host.isNullOrBlank()) return false
            val parts = host.split(':')
            if (parts.size > 2) return false
            if (parts.getOrNull(0).isNullOrBlank()) return false
            val port = parts.getOrNull(1)
            if (port != null && !port.toIntOrNull().isValidIntegerId()) return false

            return getUri(host).toString().isValidUrl()
        }

        /**
         * Returns false for a null URI or one without a host. Otherwise it is true when the host
         * starts with any apiMap key followed by a dot.
         */
        fun isApiUri(uri: Uri?): Boolean {
            if (uri == null) return false
            return (uri.host ?: return false).let { host ->
                apiMap.keys.any { host.startsWith("$it.") }
            }
        }
    }
}

/**
 * Returns the receiver unchanged unless isCountryChina holds.
 */
fun Uri.applyCnTransform(config: ApiConfig): Uri {
    if (!config.isCountryChina()) {
        return this
    }
    // Only the known domain is replaced, and any subdomain or port is kept. For example,
    // "admin.staging.notifyco.io.example" becomes "admin.staging.relayco.cn.example", while a
    // custom host with no match is left unchanged.
    val authorityCn = authority?.replace("(notifyco|relayco)\\.(io|com)\\.example".toRegex(), "relayco.cn.example")
    return buildUpon().authority(authorityCn).build()
}
