/*
 * Holds one lookup result: the country code, the service that gave it and its creation time, with
 * isChina true only for "CN".
 */
package com.lornenex.communicator.data

data class CountryInfo(
    @Suppress("MemberVisibilityCanBePrivate")
    var timestamp: Long = System.currentTimeMillis(),
    var country: String = "unknown",
    var source: String = "unknown",
) {
    val isChina get() = country == CHINA
    companion object {
        private const val CHINA = "CN"
    }
}
