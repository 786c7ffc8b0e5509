/*
 * Reports network state from the platform ConnectivityManager and runs two active checks: a socket
 * connect to a configurable host and port, and an HTTP fetch of a config file from cdnHost. One
 * instance per process comes from SingletonHolder via NetworkManager[context]. The system service
 * and the API service are built lazily on first use.
 */
package com.lornenex.core.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.interceptors.NoCacheHeaderInterceptor
import com.lornenex.core.utility.SingletonHolder
import io.reactivex.Completable
import java.net.InetSocketAddress
import java.net.Socket

class NetworkManager(context: Context) {

    companion object: SingletonHolder<NetworkManager, Context>(::NetworkManager) {
        /**
         * Where the checks go: settings, so that they can point at another machine.
         */
        var reachableHost = "8.8.8.8"
        var reachablePort = 53
        var cdnHost = "cdn.service.example"
        private const val REACHABLE_TIMEOUT = 3000

        operator fun get(context: Context): NetworkManager {
            return getInstance(context)
        }
    }

    private val appContext = context.applicationContext

    val connectivityManager by lazy {
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * The base URL reads cdnHost once, at first access, so later changes to cdnHost reach only the
     * default url of connectivityTest, which is rebuilt on each call.
     */
    val connectivityApi by lazy {
        val client = ApiClient("https://$cdnHost")
        client.okBuilder.addInterceptor(NoCacheHeaderInterceptor())
        client.createService(ConnectivityApi::class.java)
    }

    fun connectivityTest(url: String = "https://$cdnHost/mobile/production/config.json"): Completable {
        return connectivityApi.getUrl(url).ignoreElement()
    }

    /**
     * False when there is no active network or no capabilities for it; otherwise true only for
     * Wi-Fi, cellular, Ethernet or Bluetooth transport.
     */
    val isConnected: Boolean get() {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }

    fun isMetered(): Boolean {
        return connectivityManager.isActiveNetworkMetered
    }

    /**
     * Blocks for up to REACHABLE_TIMEOUT ms (3000) on connect. Any exception, a timeout included,
     * yields false, and the socket is closed either way.
     */
    fun isReachable(): Boolean {
        return try {
            Socket().use { it.connect(InetSocketAddress(reachableHost, reachablePort), REACHABLE_TIMEOUT) }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun register(callback: ConnectivityManager.NetworkCallback) {
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    /**
     * Ignores the IllegalArgumentException the platform throws for a callback that is not
     * registered, so repeated calls are harmless.
     */
    fun unregister(callback: ConnectivityManager.NetworkCallback) {
        try {
            connectivityManager.unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
        }
    }
}
