/*
 * Declares Retrofit calls to three country-lookup services, each returning the caller's country as
 * either a parsed CountryInfo or a plain string.
 */
package com.lornenex.communicator.data

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface IpInfoApi {

    @GET
    fun getFromCountryIs(
        @Url url: String = ENDPOINT_COUNTRY_IS,
    ): Single<CountryInfo>

    @GET("v2/free/self/countryCode")
    fun getFromDbIp(): Single<String>

    @GET("country")
    fun getFromIpInfo(
        @Query("token") token: String = IP_INFO_TOKEN,
    ): Single<String>

    companion object {
        const val ENDPOINT_COUNTRY_IS = "https://api.country.is"
        const val ENDPOINT_DB_IP = "https://api.db-ip.com"
        const val ENDPOINT_IP_INFO = "https://ipinfo.io"

        private const val IP_INFO_TOKEN = "YOUR_IPINFO_TOKEN"
    }
}
