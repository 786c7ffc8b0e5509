/*
 * Wraps the translation and provider-attribution web services behind a connect/disconnect
 * lifecycle and caches provider logo images on disk. connect builds an ApiClient from the access
 * info's key and token, keeps the token decoded as a JWT, and creates the two service interfaces
 * if they are absent. Both request methods and tenant require a connected client, so connect must
 * come first, and disconnect clears all of that shared state. Translation requests are sent with
 * language codes converted from legacy form, and responses are converted back. Base64 logos are
 * written to files in the app cache directory, named from the provider and image size.
 */
package com.lornenex.communicator.service.translation

import android.app.Application
import android.content.Context
import android.util.Base64
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.interceptors.EndpointProvider
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.LocaleHelper
import com.lornenex.core.utility.ResourceHelper
import com.lornenex.tamarack.model.ServiceAccessInfo
import com.lornenex.zitan.api.ProvidersApi
import com.lornenex.zitan.api.TranslateApi
import com.lornenex.zitan.client.TranslateClientHelper
import com.lornenex.zitan.model.MultipleResponseTranslateProviderAttributionInfo
import com.lornenex.zitan.model.TranslateProviderAttributionInfo
import com.lornenex.zitan.model.TranslateProviderAttributionInfo.TranslateProviderLogoImageSizeEnum
import com.lornenex.zitan.model.TranslateRequest
import com.lornenex.zitan.model.TranslateResponse
import com.auth0.android.jwt.JWT
import com.google.common.io.Files
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * The translation data source is responsible for retrieving translation resources from the translation API
 */
class TranslationDataSource(
    private val analytics: AnalyticsManager,
    private val app: Context,
    private val apiConfig: ApiConfig
) {
    /**
     * Translation API clients, once connected
     * @see connect
     */
    private var apiClient: ApiClient? = null
    /**
     * Created from apiClient in connect unless already supplied through the secondary constructor.
     */
    private var translateApi: TranslateApi? = null
    private var providersApi: ProvidersApi? = null

    /**
     * JWT retrieved from the service access info; only available while connected
     */
    private val jwt: JWT? get() = checkConnection().let { _jwt }
    private var _jwt: JWT? = null

    /**
     * Injects ready-made clients, so the instance starts connected. connect then skips building a
     * client, and _jwt stays null, which makes tenant null.
     */
    constructor(
        analytics: AnalyticsManager,
        app: Application,
        apiConfig: ApiConfig,
        client: ApiClient,
        translateApi: TranslateApi,
        providersApi: ProvidersApi
    ) : this(analytics, app, apiConfig) {
        apiClient = client
        this.translateApi = translateApi
        this.providersApi = providersApi
    }

    private fun checkConnection() {
        // check throws IllegalStateException with this message when apiClient is null.
        check(isConnected) { "TranslationDataSource must be connected." }
    }

    /**
     * Connects the data source to the API using the [accessInfo].
     */
    fun connect(accessInfo: ServiceAccessInfo) {
        // A second connect keeps the existing client and token, even if accessInfo carries
        // different credentials.
        if (!isConnected) {
            apiClient = TranslateClientHelper.getClient(
                object : EndpointProvider {
                    override fun baseUrl() = apiConfig.translateUri().toString()
                },
                accessInfo.apiKey!!,
                accessInfo.token!!
            )
            _jwt = JWT(accessInfo.token!!)
        }

        val client = apiClient

        // Re-reads the client into a local value so the createService calls below work on a
        // non-null snapshot.
        if (!isConnected || client == null) throw IllegalStateException("Not connected.")
        // Services are created only when absent, so injected instances are preserved.
        if (translateApi == null) translateApi = client.createService(TranslateApi::class.java)
        if (providersApi == null) providersApi = client.createService(ProvidersApi::class.java)
    }

    /**
     * Disconnects the data source
     */
    fun disconnect() {
        apiClient = null
        translateApi = null
        providersApi = null
        _jwt = null
    }

    /**
     * Connection state depends solely on apiClient. translateApi, providersApi and _jwt are not
     * consulted.
     */
    val isConnected: Boolean get() = apiClient != null

    /**
     * Null when the token has no tenant claim or was never decoded.
     */
    val tenant: String? get() = jwt?.getClaim("tenant")?.asString()

    /**
     * Makes the request to get the provider attribution info for the [id] provider.
     */
    fun getProviderAttribution(id: String): Single<MultipleResponseTranslateProviderAttributionInfo> {
        checkConnection()
        // The error Single is only reached when a client exists but providersApi is null. The
        // caller gets the failure on subscribe rather than as a throw.
        return providersApi?.providersGetProviderAttribution(id)
            ?: Single.error(IllegalStateException("ProvidersApi must not be null"))
    }

    /**
     * Makes the request to retrieve the translations
     */
    fun getTranslations(request: TranslateRequest): Single<TranslateResponse> {
        checkConnection()
        // The caller's request object is modified in place before sending, and the response is
        // mutated by the map step.
        return translateApi?.translatePostTranslation(request.convertLanguageCodesFromLegacy())
            ?.map { it.convertLanguageCodesToLegacy() } ?: Single.error(
            IllegalStateException("TranslateApi must not be null")
        )
    }

    /**
     * Returns the cache file in which the attribution image is stored.
     */
    fun getAttributionImage(
        provider: String,
        imageSize: TranslateProviderLogoImageSizeEnum
    ): File = File(
        File(app.cacheDir, "attribution"),
        "${provider.lowercase()}${imageSize.toString().lowercase()}.nomedia"
    )

    /**
     * Only checks the cache file's existence; its contents are not validated.
     */
    fun hasAttributionImage(
        provider: String,
        imageSize: TranslateProviderLogoImageSizeEnum
    ): Boolean = getAttributionImage(provider, imageSize).exists()

    /**
     * Saves the provider attribution image to disk.
     */
    fun saveAttributionImage(
        provider: String,
        imageSize: TranslateProviderLogoImageSizeEnum,
        info: TranslateProviderAttributionInfo
    ) {
        try {
            val encoded = info.translateProviderLogoImageBase64
                ?: throw IllegalArgumentException("translateProviderLogoImageBase64 is null")
            // Start index of the base64 payload within encoded.
            var offset = 0

            // Skip a data URI header up to its comma
            if (encoded.startsWith("data:")) {
                // For example, "data:image/png;base64,AAAA" has its comma at index 21, so offset
                // becomes 22 and only "AAAA" is decoded.
                offset = encoded.indexOf(',') + 1
            }

            // Base64 text is ASCII, so byte and character lengths match. Malformed input throws
            // IllegalArgumentException, which the catch below records.
            val bytes = Base64.decode(
                encoded.toByteArray(StandardCharsets.UTF_8), offset, encoded.length - offset, 0
            )
            val file = getAttributionImage(provider, imageSize).also {
                // If the attribution directory is missing and cannot be created, the method
                // returns silently without recording an error.
                it.parentFile.let { file ->
                    if ((file == null || !file.exists()) && file?.mkdirs() != true) return@saveAttributionImage
                }
            }

            // Replaces any existing file for this provider and size.
            Files.write(bytes, file)
        } catch (e: IOException) {
            // Failures are only recorded, never rethrown, so callers cannot tell whether the image
            // was cached.
            analytics.recordError(logger.tag, "Failed to cache image file", e)
        } catch (e: IllegalArgumentException) {
            analytics.recordError(logger.tag, "Failed to cache image file", e)
        }
    }

    /**
     * Gets the provider attribution image constant for the specified [provider].
     */
    fun getAttributionImageId(provider: String): Int = ResourceHelper.getDrawableId(
        app,
        "attribution_${provider.lowercase()}"
    )

    /**
     * Rewrites the to and from codes through the builder-style setters on the same instance.
     */
    private fun TranslateRequest.convertLanguageCodesFromLegacy(): TranslateRequest {
        this.to(this.to?.let(LocaleHelper::fromLegacy))
        this.from(this.from?.let(LocaleHelper::fromLegacy))

        return this
    }

    private fun TranslateResponse.convertLanguageCodesToLegacy(): TranslateResponse {
        // Converts every entry of the response's data map, and does nothing when data is null.
        this.data?.values?.forEach {
            it.to(it.to?.let(LocaleHelper::toLegacy))
            it.from(it.from?.let(LocaleHelper::toLegacy))
        }

        return this
    }

    companion object {
        /**
         * Supplies the tag passed to analytics when image caching fails.
         */
        private val logger = AppLogger.get(this)
    }
}
