/*
 * Builds the OpenID Connect settings an AppAuth client needs from ApiConfig: the client id,
 * redirect URIs, scope and endpoint URIs resolved through apiConfig.authUri. Endpoints come either
 * from a fixed default configuration or from the discovery document, fetched as an RxJava Single.
 * The discovery fetch and the AppAuth configuration both use connectionBuilder, so both follow the
 * same connection rules.
 */
package com.lornenex.communicator.auth

import android.net.Uri
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.core.logger.AppLogger
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.connectivity.ConnectionBuilder

@Instrumented
class AuthConfiguration(private val apiConfig: ApiConfig) {

    val authClientId: String get() = apiConfig.authClientId
    val authRedirectUri: Uri get() = Uri.parse("${apiConfig.authRedirectScheme}://$AUTHORIZATION_PATH")
    val endSessionRedirectUri: Uri get() = Uri.parse("${apiConfig.authRedirectScheme}://$END_SESSION_PATH")
    val endSessionUri: Uri get() = apiConfig.authUri(END_SESSION_ENDPOINT)

    val scope = SCOPE

    val discoveryEndpoint: Uri
        get() = apiConfig.authUri(DISCOVERY_URI)

    /**
     * Each read builds a new builder. Outside debug builds, any URI whose scheme is not exactly
     * lowercase "https" fails with IllegalArgumentException before a connection is opened.
     */
    val connectionBuilder: ConnectionBuilder
        get() = ConnectionBuilder { uri ->
            if (apiConfig.isDebug || "https".equals(uri.scheme)) {
                (URL(uri.toString()).openConnection() as HttpURLConnection).apply {
                    connectTimeout = TimeUnit.SECONDS.toMillis(15).toInt()
                    readTimeout = TimeUnit.SECONDS.toMillis(10).toInt()
                    // A 3xx response goes back to the caller unchanged instead of being followed
                    // to another location.
                    instanceFollowRedirects = false
                }
            } else {
                throw IllegalArgumentException("only https connections are permitted")
            }
        }

    /**
     * Builds the endpoints without network access. The registration and end-session endpoints are
     * left null.
     */
    fun defaultConfiguration() = AuthorizationServiceConfiguration(
        apiConfig.authUri(AUTH_ENDPOINT),
        apiConfig.authUri(TOKEN_ENDPOINT),
        null,
        null
    )

    /**
     * Accesses the discovery document, and return the configuration object.
     */
    fun fetchConfiguration(): Single<AuthorizationServiceConfiguration> = Single
        .create(SingleOnSubscribe<AuthorizationServiceConfiguration> { emit ->
            logger.d(
                "Fetching discovery document.",
                "discoveryEndpoint" to discoveryEndpoint
            )
            // The Single stays pending until this asynchronous callback runs and emits exactly one
            // result.
            AuthorizationServiceConfiguration.fetchFromUrl(
                discoveryEndpoint,
                { config, ex ->
                    if (config != null) {
                        logger.d(
                            "Discovery document successfully retrieved.",
                            "authorizationEndpoint" to config.authorizationEndpoint
                        )
                        emit.onSuccess(config)
                    } else {
                        logger.e("Failed to fetch discovery document", ex)
                        // A null exception is replaced with IllegalStateException, so onError
                        // always receives a non-null throwable.
                        emit.onError(ex ?: IllegalStateException())
                    }
                },
                connectionBuilder
            )
        })

    /**
     * AppAuth requests then go through the same https check and timeouts as the discovery fetch.
     */
    fun toAppAuthConfiguration(): AppAuthConfiguration = AppAuthConfiguration.Builder()
        .setConnectionBuilder(connectionBuilder)
        .build()

    companion object {
        private val logger = AppLogger.get(this)
        private const val DISCOVERY_URI = ".well-known/openid-configuration"
        private const val AUTH_ENDPOINT = "connect/authorize"
        private const val TOKEN_ENDPOINT = "connect/token"
        private const val END_SESSION_ENDPOINT = "connect/endsession"
        private const val REDIRECT_PATH = "/oauth2/redirect"
        const val AUTHORIZATION_PATH = "$REDIRECT_PATH/authorization"
        const val END_SESSION_PATH = "$REDIRECT_PATH/endsession"
        const val SCOPE = "openid email offline_access tamarack content elm"
    }
}
