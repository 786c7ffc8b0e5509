/*
 * Tracks whether the device has a validated internet connection and tells subscribed listeners
 * only when that state changes. Both the ConnectivityManager callback and the broadcast receiver
 * call checkNetworkState, which works out a Boolean and passes it to setConnected; setConnected
 * drops repeats before broadcasting. registerNetworkCallback installs the default-network
 * callback. If that fails, it schedules a retry timer whose delay grows by ten seconds per failed
 * attempt, and onCallbackRetryTimeout is the timer's entry point. A Broadcaster holds the
 * listeners, managed through subscribe and unsubscribe.
 */
package com.sendbird.android.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.internal.Publisher
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.auth.log.Logger

class NetworkReceiver(private val cm: ConnectivityManager) : Publisher<NetworkReceiverListener> {
    private var networkCallBackTimer: TimeoutScheduler? = null
    private val broadcaster = Broadcaster<NetworkReceiverListener>()

    /**
     * Stays null until the first check. Because setConnected compares against it, a first result
     * of false still broadcasts a disconnect.
     */
    var isConnected: Boolean? = null
    /**
     * Created once and reused, so unregisterNetworkCallback passes the same instance that was
     * registered.
     */
    private val networkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                checkNetworkState(networkCapabilities)
            }

            /**
             * Passes null so the state is re-read from whatever network is now active, instead of
             * being forced to disconnected.
             */
            override fun onLost(network: Network) {
                checkNetworkState(null)
            }
        }
    }
    private val networkReceiverForUnder26 by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                checkNetworkState(null)
            }
        }
    }
    private var testCallback: TestCallback? = null

    internal fun checkNetworkState(capabilities: NetworkCapabilities?) {
        Logger.dev("checkNetworkState. current state: $isConnected")
        // Connected requires both INTERNET and VALIDATED. For example, a captive-portal Wi-Fi that
        // has INTERNET but not VALIDATED counts as false.
        val newState = if (capabilities != null) {
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } else {
            // With no capabilities given, the check falls back to the active network. No active
            // network ends the check with false, and a network whose capabilities can't be read
            // also gives false.
            val network = cm.activeNetwork ?: return setConnected(false)

            cm.getNetworkCapabilities(network)?.let { networkCapabilities: NetworkCapabilities ->
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } ?: false
        }

        setConnected(newState)
    }

    internal fun setConnected(newValue: Boolean?) {
        // Repeated values are dropped so listeners see only transitions. A null newValue after a
        // known state takes the disconnected branch.
        if (isConnected == newValue) return
        isConnected = newValue
        if (newValue == true) {
            Logger.dev("broadcastNetworkConnected")
            broadcaster.broadcast {
                it.onNetworkConnected()
            }
        } else {
            Logger.dev("broadcastNetworkDisconnected")
            broadcaster.broadcast {
                it.onNetworkDisconnected()
            }
        }
    }

    private var callbackRegistered = false
    private var callbackRetryDuration = 10 * 1_000L
    // added to the retry delay after every failed registration attempt
    private var callbackRetryDurationIncrement = 10 * 1_000L

    fun registerNetworkCallback(context: Context) {
        Logger.dev("registerNetworkCallback")
        // With no testCallback the comparison is null != false, so registration runs. A test hook
        // that returns false skips the attempt and leads straight to the retry path below if not
        // yet registered.
        if (testCallback?.preCallbackRegistered() != false) {
            try {
                // Removes any earlier registration first, since registering the same callback
                // twice throws. The failure when nothing was registered is only logged.
                cm.unregisterNetworkCallback(networkCallback)
            } catch (e: Throwable) {
                Logger.dev("unregister fails: ${e.message}")
            }
            try {
                Logger.dev("registerDefaultNetworkCallback")
                cm.registerDefaultNetworkCallback(networkCallback)

                // On success, marks the callback registered and cancels any pending retry timer.
                callbackRegistered = true
                networkCallBackTimer?.stop(true)
                networkCallBackTimer = null
                testCallback?.onCallbackRegistered()

            } catch (se: SecurityException) {
                Logger.e("NetworkCallback register fails: ${se.message}. Auto-reconnection may not work.")
            } catch (e: Throwable) {
                Logger.e("NetworkCallback register fails: ${e.message}. Auto-reconnection may not work.")
            }
        }
        if (!callbackRegistered) {
            Logger.dev("registerNetworkCallback. register failed")
            networkCallBackTimer?.stop(true)
            // The delay is read when the timer is created. The first failure waits 10 000 ms;
            // onCallbackRetryTimeout then adds 10 000 before retrying, so later waits are 20 000,
            // 30 000 and so on.
            networkCallBackTimer = TimeoutScheduler("a", callbackRetryDuration, callbackRetryDuration, false) {
                onCallbackRetryTimeout(context)
            }.also {
                it.once()
            }
        }
    }

    // Runs when the retry timer fires: stops the timer once registered, otherwise retries with a longer delay.
    internal fun onCallbackRetryTimeout(context: Context) {
        if (callbackRegistered) {
            networkCallBackTimer?.stop(true)
            networkCallBackTimer = null
        } else {
            callbackRetryDuration += callbackRetryDurationIncrement
            registerNetworkCallback(context)
        }
    }

    fun unregisterNetworkCallback(context: Context) {
        // Cleared before the unregister call, so the flag is false even if unregistering throws.
        callbackRegistered = false
        try {
            cm.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Logger.d("unregisterNetworkCallback fails: ${e.message}")
        }
    }

    override fun subscribe(listener: NetworkReceiverListener) {
        broadcaster.subscribe(listener)
    }

    override fun unsubscribe(listener: NetworkReceiverListener) {
        broadcaster.unsubscribe(listener)
    }

    /**
     * Hook consulted only by registerNetworkCallback. preCallbackRegistered gates the registration
     * attempt, and onCallbackRegistered fires after a successful registration.
     */
    interface TestCallback {
        fun preCallbackRegistered(): Boolean
        fun onCallbackRegistered()
    }
}
