/*
 * Process-wide entry point that keeps one SendbirdAuthMain per app ID and one shared
 * ApplicationStateHandler, which it attaches to or detaches from the Application's activity
 * lifecycle.
 */
package com.sendbird.android.auth

import android.app.Application
import android.content.Context
import java.util.concurrent.ConcurrentHashMap

object SendbirdAuth {
    internal val sendbirdAuthMainMap: MutableMap<String, SendbirdAuthMain> = ConcurrentHashMap()

    @JvmStatic
    val sdkVersion: String = "1.0.6"

    @JvmStatic
    val applicationStateHandler = ApplicationStateHandler()

    @JvmStatic
    internal fun getConnectionState(appId: String): AuthConnectionState =
        synchronized(sendbirdAuthMainMap) {
            // CLOSED when no instance exists for the app ID.
            sendbirdAuthMainMap[appId]?.requestQueue?.connectionState ?: AuthConnectionState.CLOSED
        }

    @JvmStatic
    internal fun getOrCreate(params: SendbirdAuthInitParams): SendbirdAuthMain = synchronized(sendbirdAuthMainMap) {
        val appId = params.appId
        sendbirdAuthMainMap[appId] ?: params.provider.provideSendbirdAuthMain(
            params = params,
            applicationStateHandler = applicationStateHandler
        ).apply {
            onDestroy = {
                synchronized(sendbirdAuthMainMap) {
                    sendbirdAuthMainMap.remove(params.appId)
                }
            }
            sendbirdAuthMainMap[appId] = this
        }
    }

    @JvmStatic
    fun registerApplicationStateHandler(context: Context) {
        try {
            // A context whose application context is not an Application registers nothing.
            val app = context.applicationContext as? Application
            app?.registerActivityLifecycleCallbacks(applicationStateHandler)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun unregisterApplicationStateHandler(context: Context, iKnowPleaseUnregisterIt: Boolean) {
        try {
            val app = context.applicationContext as? Application
            app?.unregisterActivityLifecycleCallbacks(applicationStateHandler)
        } catch (e: Exception) {
        }
        // Only with true are pending jobs cleared and the state reset to BACKGROUND.
        if (iKnowPleaseUnregisterIt) {
            applicationStateHandler.reset()
        }
    }
}
