/*
 * Exposes device connectivity as LiveData<Boolean> backed by a NetworkManager. When an observer
 * becomes active, it posts the current state and registers a callback that posts true on
 * onAvailable and false on onLost. The callback is unregistered when it becomes inactive.
 */
package com.lornenex.core.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import com.lornenex.core.logger.AppLogger

class ConnectivityLiveData(private val networkManager: NetworkManager) : LiveData<Boolean>() {
    constructor(context: Context) : this(NetworkManager.get(context))

    /**
     * Reads NetworkManager directly, so the result is current even while no observer is active.
     */
    fun isConnected() = networkManager.isConnected

    override fun onActive() {
        super.onActive()
        postValue(networkManager.isConnected)
        networkManager.register(callback)
    }

    override fun onInactive() {
        super.onInactive()
        networkManager.unregister(callback)
    }

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            logger.d("onAvailable: $network")
            postValue(true)
        }

        override fun onLost(network: Network) {
            logger.d("onLost: $network")
            postValue(false)
        }
    }

    companion object {
        private val logger = AppLogger.get(this)
    }
}
