/*
 * Resolves the device's two-letter country code, reusing the copy saved in SharedPrefManager while
 * it is under eight hours old. If there is no fresh copy, getCountryCode tries country.is, then
 * ipinfo.io, then db-ip.com. Any answer that is not exactly two uppercase letters becomes an
 * error, so the next service is tried. A successful result is saved, logged and sent to analytics,
 * and runBackgroundJob hands the same lookup to BackgroundRunner.
 */
package com.lornenex.communicator.data

import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.di.DataModule
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.util.BackgroundRunner
import com.lornenex.core.api.ApiClient
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.millisToLogFormat
import com.lornenex.core.utility.toGson
import io.reactivex.Single

class CountryDataSource(
    private val prefManager: SharedPrefManager,
    private val analytics: AnalyticsManager,
    private val backgroundRunner: BackgroundRunner,
    private val scheduler: RxScheduler,
) {

    //////////////////////////////
    //  private data
    //////////////////////////////

    private val apiCountryIs = ApiClient("https://api.country.is").apply { if (DataModule.LOG_REQUESTS) enableLogging() }.createService<IpInfoApi>()
    /**
     * Request logging is turned on for each client only when DataModule.LOG_REQUESTS is set.
     */
    private val apiIpInfo = ApiClient("https://ipinfo.io").apply { if (DataModule.LOG_REQUESTS) enableLogging() }.createService<IpInfoApi>()
    private val apiDbIp = ApiClient("https://api.db-ip.com").apply { if (DataModule.LOG_REQUESTS) enableLogging() }.createService<IpInfoApi>()

    private fun getFromCountryIs(): Single<CountryInfo> {
        return apiCountryIs.getFromCountryIs()
            .map {
                // Throwing inside map turns this Single into an error, which moves
                // getCountryCode's onErrorResumeNext chain on to the next service.
                if (!COUNTRY_REGEX.matches(it.country)) {
                    throw RuntimeException(it.toGson())
                } else {
                    it.source = "country.is"
                    it
                }
            }
    }

    private fun getFromDbIp(): Single<CountryInfo> {
        return apiDbIp.getFromDbIp()
            .map {
                if (!COUNTRY_REGEX.matches(it)) {
                    throw RuntimeException(it)
                } else {
                    CountryInfo(country = it.trim(), source = "db-ip.com")
                }
            }
    }

    private fun getFromIpInfo(): Single<CountryInfo> {
        return apiIpInfo.getFromIpInfo()
            .map {
                // The body is trimmed before matching, so "US" followed by a newline passes, while
                // "usa" or an empty body fails.
                if (!COUNTRY_REGEX.matches(it.trim())) {
                    throw RuntimeException(it)
                } else {
                    CountryInfo(country = it.trim(), source = "ipinfo.io")
                }
            }
    }


    //////////////////////////////
    //  public
    //////////////////////////////

    fun getCountryCode(): Single<CountryInfo> {
        val countryInfo = prefManager.getCountryInfo()
        // The if/else covers only the fallback chain, so a cached hit skips the saving, logging
        // and analytics below. For example, a value saved 7 hours ago is returned as is, while one
        // saved 9 hours ago triggers a new lookup.
        return if (countryInfo != null && isFresh(countryInfo)) {
            Single.just(countryInfo)
        } else getFromCountryIs()
            .onErrorResumeNext(getFromIpInfo())
            .onErrorResumeNext(getFromDbIp())
            .doOnError {
                logger.w("failed to retrieve country info", it)
                analytics.recordError(logger.tag, "failed to retrieve country info", it)
            }
            .map {
                prefManager.setCountryInfo(it)
                logger.d("retrieved country code: ${it.country}; china: ${it.isChina}; source: ${it.source}; timestamp: ${it.timestamp.millisToLogFormat()}")
                analytics.recordEvent("CountryCode", hashMapOf("country" to it.country, "isChina" to if (it.isChina) "true" else "false", "source" to it.source))
                it
            }
    }


    //////////////////////////////
    //  companion
    //////////////////////////////

    companion object {
        private val logger = AppLogger.get<CountryDataSource>()
        /**
         * A null value counts as stale, and the limit is 28,800,000 ms.
         */
        fun isFresh(countryInfo: CountryInfo?) = countryInfo != null && System.currentTimeMillis() - countryInfo.timestamp < FRESHNESS_THRESHOLD
        private val COUNTRY_REGEX = "^[A-Z]{2}$".toRegex()
        private const val FRESHNESS_THRESHOLD = 8 * 3600 * 1000L  //  8 hours
    }


    //////////////////////////////
    //  job runner
    //////////////////////////////

    fun runBackgroundJob() {
        // getCountryCode reads the cache at this call, not when the runner subscribes, and mapping
        // the result to true gives the runner a Boolean.
        backgroundRunner.run("country", scheduler, getCountryCode().map {
            logger.d("country=${it.country}; china=${it.isChina}")
            true
        })
    }
}
