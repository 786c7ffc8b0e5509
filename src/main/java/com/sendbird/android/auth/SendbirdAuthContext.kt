/*
 * Holds the per-app state shared by the auth layer: app id and version, the current user,
 * connection flags and ids, a request queue and a lazily built user controller that receives this
 * context. The extension user agent is rebuilt from the core SDK version and any registered
 * extension versions each time it is read. Network status comes from the NetworkReceiver, and an
 * unknown (null) value counts as disconnected. requestQueue must be assigned before it is read.
 */
package com.sendbird.android.auth

import com.sendbird.android.auth.user.AuthUserController
import android.content.Context
import android.os.Build
import com.sendbird.android.auth.handler.AuthConnectionHandler
import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.internal.ExtensionFrom
import com.sendbird.android.auth.network.CompressionType
import com.sendbird.android.auth.network.RequestQueue
import com.sendbird.android.auth.network.connection.ConnectionConfig
import com.sendbird.android.auth.sb.SbSdkUserAgent
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.internal.sb.SendbirdSdkInfo
import java.util.concurrent.ConcurrentHashMap

internal class SendbirdAuthContext(
    val applicationContext: Context?,
    val appId: String,
    appVersion: String?,
    useLocalCache: Boolean,
    val useDnsFallback: Boolean,
    private val networkReceiver: NetworkReceiver,
    isActive: Boolean,
    mainSdkInfo: SendbirdSdkInfo,
    connectionHandlerBroadcaster: Broadcaster<AuthConnectionHandler>
) {
    private val authSdkVersion: String = "1.0.6"

    /**
     * API level as a decimal string, e.g. "34".
     */
    val osVersion: String = Build.VERSION.SDK_INT.toString()
    var appInfo: AuthAppInfo? = null
    var sbSdkUserAgent: SbSdkUserAgent = SbSdkUserAgent(mainSdkInfo)
        private set
    val extensionUserAgents by lazy { ConcurrentHashMap<ExtensionFrom, String>() }
    /**
     * Computed on every access as "Android/", then the core entry built from authSdkVersion, then
     * "/" plus each extension's entry; extensions follow the map's iteration order, not
     * registration order.
     */
    val extensionUserAgent: String
        get() = buildString {
            append("Android/")
            append(ExtensionFrom.Core.getValue(authSdkVersion))
            extensionUserAgents.forEach { (from, version) ->
                append("/")
                append(from.getValue(version))
            }
        }

    val mainSdkVersion: String
        get() = sbSdkUserAgent.mainSdkInfo.version

    var appVersion: String? = appVersion
        private set

    var useLocalCache: Boolean = useLocalCache
        private set

    var isActive: Boolean = isActive

    var useSessionExpiration: Boolean = false
        private set

    val connectionHandlerBroadcaster = connectionHandlerBroadcaster

    var currentUser: AuthUser? = null

    var eKey = ""

    var changelogBaseTs: Long = Long.MAX_VALUE

    var isNetworkAwarenessReconnection: Boolean = true
        private set

    val isLoggedOut
        get() = currentUser == null

    var connectionConfig: ConnectionConfig = ConnectionConfig()

    val authOptions = AuthOptions()

    val isNetworkConnected get() = networkReceiver.isConnected ?: false

    var isWebSocketConnected = false
    var connectionId: String? = null
    var savedConnectionId: String? = null

    lateinit var requestQueue: RequestQueue
    /**
     * Created on first access rather than during construction, so the controller receives a fully
     * built context.
     */
    val controller by lazy { AuthUserController(this) }

    internal val compressionType = CompressionType.GZIP

    // Simulated API failure state for testing.
    var mockAPIFailure = false
        private set
    var mockAPIFailureEndpoint: String? = null
        private set

    /**
     * Replaces the stored app version, which has no public setter.
     */
    fun update(appVersion: String?) {
        this.appVersion = appVersion
    }

    /**
     * This is the only code that changes the flag, and it only clears it, so once turned off it
     * stays off for this context.
     */
    fun setNetworkAwarenessReconnection() {
        isNetworkAwarenessReconnection = false
    }

    /**
     * Writes to the shared receiver, so isNetworkConnected reports true until the receiver's value
     * changes again.
     */
    fun setNetworkConnected() {
        networkReceiver.isConnected = true
    }
}
