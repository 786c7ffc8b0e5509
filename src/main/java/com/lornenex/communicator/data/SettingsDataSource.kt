/*
 * Loads app settings: a paged brand list, the current theme and a banner config. The banner config
 * comes from a separate CDN client. To build the banner request, getBannerConfig first resolves
 * the theme, cached or fetched, so it can pick the brand path segment. It then stores the response
 * in shared preferences and records when it was fetched. Every theme that getTheme emits is passed
 * to ThemeManager, whichever source it came from.
 */
package com.lornenex.communicator.data

import android.os.SystemClock
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.ApiConfig.Env
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.di.DataModule
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.DataSource
import com.lornenex.core.logger.AppLogger
import com.lornenex.tamarack.api.SettingsApi
import com.lornenex.tamarack.model.Brand
import com.lornenex.tamarack.model.Theme
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

class SettingsDataSource(
    apiClient: ApiClient,
    private val prefManager: SharedPrefManager,
    private val themeManager: ThemeManager,
    private val apiConfig: ApiConfig
) : DataSource<SettingsApi>(
    SettingsApi::class.java, apiClient
) {
    companion object {
        private val logger = AppLogger.get(this)
        /**
         * Elapsed-realtime millis of the last successful banner fetch, shared by all instances.
         * Because it starts at 0, the first check compares the whole time since boot against
         * minDelay.
         */
        private val lastBannerFetch = AtomicLong(0L)
    }

    fun getBannerConfig(
        minDelay: Long = TimeUnit.MINUTES.toMillis(1)
    ): Single<BannerConfig> {
        val cachedConfig = prefManager.getBannerConfig()
        // Example: last fetch at 100000 ms, now 130000 ms, default minDelay 60000 ms; 30000 is not
        // over 60000, so the cached config is returned.
        val isPastDelay = (SystemClock.elapsedRealtime() - lastBannerFetch.get()) > minDelay

        return if (cachedConfig != null && !isPastDelay) {
            Single.just(cachedConfig)
        } else {
            getTheme()
                .flatMap { theme ->
                    val env = getEnv()
                    // A missing brandName falls back to "lornenex", and a name like "Acme" becomes
                    // "acme" in the URL path.
                    val brandSlug = theme.brandName?.lowercase() ?: "lornenex"

                    logger.d("getBannerConfig: $env/$brandSlug")
                    bannerApi.getBannerConfig(env, brandSlug)
                }
                .map {
                    prefManager.saveBannerConfig(it)
                    // The timestamp is set only after a successful response, so a failed fetch is
                    // retried on the next call.
                    lastBannerFetch.set(SystemClock.elapsedRealtime())
                    it
                }
        }
    }

    fun getBrands(page: Int = 1, pageSize: Int = 25): Single<List<Brand>> {
        // A null items list yields an empty list, and a null isDefault sorts with the non-default
        // brands.
        return api
            .getBrands(page, pageSize)
            .map { resp ->
                // Default brand first, then alphabetical by name
                resp.items?.sortedWith(compareBy<Brand> { it.isDefault != true }.thenBy { it.brandName })
                    ?: emptyList()
            }
    }

    fun getTheme(refresh: Boolean = false): Single<Theme> {
        val cached = prefManager.settingsTheme
        val theme = when {
            refresh.not() && cached != null -> Single.just(cached)

            else -> {
                api
                    .getTheme()
                    .map { resp -> resp.item ?: Theme() }
            }
        }

        return theme.map {
            themeManager.updateTheme(it)
            it
        }
    }

    fun fetchTheme(): Single<Boolean> {
        return getTheme(refresh = true)
            .map { true }
            .onErrorReturn { false }
    }

    private fun getEnv(): String {
        return when (apiConfig.detectEnv()) {
            Env.Dev -> "dev"
            Env.Staging -> "staging"
            Env.Prod -> "production"
        }
    }

    /**
     * Built with its own ApiClient against the CDN base URI rather than the injected apiClient,
     * with request logging controlled by DataModule.
     */
    private val bannerApi =
        ApiClient(ApiConfig.cdnUri.toString())
            .apply { if (DataModule.LOG_REQUESTS) enableLogging() }
            .createService(BannerApi::class.java)

    interface BannerApi {
        @GET("banner/{env}/{brand}/config.json")
        @Headers("Content-Type:application/json")
        fun getBannerConfig(
            @Path("env") env: String,
            @Path("brand") brand: String,
        ): Single<BannerConfig>
    }
}
