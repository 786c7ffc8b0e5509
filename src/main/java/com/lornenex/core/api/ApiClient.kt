package com.lornenex.core.api

import com.lornenex.core.api.auth.BearerTokenInterceptor
import com.lornenex.core.api.auth.HkAuthTokenInterceptor
import com.lornenex.core.api.auth.OAuth2Authenticator
import com.lornenex.core.api.auth.OAuth2Interceptor
import com.lornenex.core.api.auth.OAuth2TokenProvider
import com.lornenex.core.api.interceptors.AcceptHeaderInterceptor
import com.lornenex.core.api.interceptors.LanguageHeaderInterceptor
import com.lornenex.core.api.testing.RegistryInterceptor
import com.lornenex.core.api.testing.ResponseRegistry
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.google.gson.Gson
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Creates a Retrofit API for an endpoint, with shared OkHttp settings, optional
 * authentication and logging.
 */
class ApiClient @JvmOverloads constructor(
    /**
     * The endpoint of the API that's hit. Registered methods are
     * relative to it, not complete URLs.
     */
    endpoint: String,
    /**
     * Retrofit default JSON conversion and deserialization.
     */
    gson: Gson = GsonHelper.buildGson(false),
    /**
     * Using RxJava 2 by default.
     */
    callAdapter: CallAdapter.Factory = RxJava2CallAdapterFactory.create(),
) {
    /**
     * The okBuilder is used to configure requests and generate the client. Once a service is generated,
     * it's immutable. Note also that the base URL is retained.
     */
    val okBuilder = OkHttpClient.Builder()

    /**
     * The endpoint used for the API. Received from the constructor, always ending with "/".
     */
    val endpoint: String

    /**
     * The Retrofit builder holding the base URL, call adapter and converters, used to build
     * each service.
     */
    val adapterBuilder: Retrofit.Builder

    /**
     * The timeouts set here are replaced by the ones createService passes. The pool keeps at most
     * 5 idle connections, each for up to 5 minutes.
     */
    init {
        // This allows the passing of just the "immediate" endpoint (e.g., https://api.example/)
        // with no trailing slash; Retrofit requires the base URL to end with "/".
        this.endpoint = when {
            endpoint.endsWith("/") -> endpoint
            else -> "$endpoint/"
        }

        // Common defaults, with relaxed timeouts. (Clients, if they use this, can optionally lower this.)
        okBuilder
            .connectTimeout(TIMEOUT_SHORT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(TIMEOUT_DEFAULT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(TIMEOUT_DEFAULT_MS, TimeUnit.MILLISECONDS)
            .connectionPool(ConnectionPool(5, 5, TimeUnit.MINUTES))
            .addInterceptor(AcceptHeaderInterceptor())
            .addInterceptor(LanguageHeaderInterceptor())
        // Scalars is added before Gson because Retrofit uses the first converter that accepts a
        // type. Gson accepts any type, so it would otherwise also take String and primitive
        // bodies.
        adapterBuilder = Retrofit
            .Builder()
            .baseUrl(this.endpoint)
            .addCallAdapterFactory(callAdapter)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
    }

    /**
     * @return the Retrofit API being created, with the default timeouts.
     */
    fun <S> createService(serviceClass: Class<S>): S =
        createService(serviceClass, TIMEOUT_DEFAULT_MS, TIMEOUT_DEFAULT_MS, TIMEOUT_SHORT_MS)

    inline fun <reified S> createService(): S = createService(S::class.java)

    /**
     * @return the Retrofit API being created. Includes timeouts.
     */
    fun <S> createService(
        serviceClass: Class<S>,
        readTimeout: Long = TIMEOUT_DEFAULT_MS,
        writeTimeout: Long = TIMEOUT_DEFAULT_MS,
        connectTimeout: Long = TIMEOUT_SHORT_MS,
    ): S = okBuilder.build().newBuilder()
        .addInterceptor(RegistryInterceptor(registry))
        .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
        .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
        .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        .build()
        .let { okClient ->
            adapterBuilder.client(okClient).build()
        }
        .create(serviceClass)

    /**
     * Sets a "Bearer" token.
     */
    fun authenticateWithBearerToken(bearerToken: String): ApiClient {
        // Each call adds another interceptor. It reaches only services created afterwards, because
        // createService builds the client from the builder at that moment.
        okBuilder.addInterceptor(BearerTokenInterceptor(bearerToken))
        return this
    }

    /**
     * Sets a "no prefix" token.
     */
    fun authenticateWithHkAuthToken(hkAuthToken: String): ApiClient {
        // The same rule applies as for the bearer token. Interceptors run in the order they were
        // added.
        okBuilder.addInterceptor(HkAuthTokenInterceptor(hkAuthToken))
        return this
    }

    /**
     * Sets OAuth2-like API security tokens. Supports automatic refresh of tokens. Instead of setting
     * tokens manually, provide a token management interface.
     */
    fun authenticateWithOAuth(tokenProvider: OAuth2TokenProvider): ApiClient {
        // OkHttp calls the authenticator when a response is 401 so the token can be refreshed and
        // the request retried. The interceptor attaches the current token to every request before
        // it is sent.
        okBuilder.authenticator(OAuth2Authenticator(tokenProvider)) // for refreshing
        okBuilder.addInterceptor(OAuth2Interceptor(tokenProvider)) // for getting
        return this
    }

    /**
     * Enables logging with OkHttp.
     */
    fun enableLogging(level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BASIC): ApiClient {
        // Because it is added after any auth interceptors set up earlier, their headers show in
        // the log at HEADERS or BODY level. BASIC logs only the request and response lines.
        okBuilder.addInterceptor(HttpLoggingInterceptor().also { log ->
            log.level = level
        })
        return this
    }

    /**
     * AtomicReference lets setRegistry be called from any thread. ResponseRegistry.None stays in
     * place until then.
     */
    companion object {
        /**
         * @see AppLogger for generating a class logger.
         */
        private val logger = AppLogger.get(this)

        /**
         * Time within which it should connect to the server (10s)
         */
        const val TIMEOUT_SHORT_MS = 10_000L

        /**
         * Time within which the client should be able to finish a full round of communication (30s)
         */
        const val TIMEOUT_DEFAULT_MS = 30_000L

        /**
         * The interceptor for response mocking allows defining a set of responses to apply to API calls.
         * The identifier of the service and the method are used to find responses, which behave
         * as desired for testing or other reasons.
         */
        private val registryRef = AtomicReference<ResponseRegistry>(ResponseRegistry.None)

        /**
         * Sets the registry used for fake response handling. It only applies to services
         * created afterwards.
         */
        fun setRegistry(registry: ResponseRegistry) = registryRef.set(registry)

        /**
         * @return the registry currently in use.
         */
        private val registry: ResponseRegistry
            get() = registryRef.get()
    }
}
