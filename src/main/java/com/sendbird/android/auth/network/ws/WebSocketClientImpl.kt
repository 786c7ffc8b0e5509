/*
 * Runs one OkHttp WebSocket at a time and turns its callbacks into events for the registered
 * WebSocketClientEventListeners. connect() builds a request URL and headers, opens a socket, gives
 * it a random ID and keeps a per-socket DNS copy in two maps. The listener callbacks look up that
 * ID, compare it with the current socket's ID and hand messages, opens, closes and failures to a
 * single-thread dispatcher that broadcasts them in order. Text frames are split on newlines and
 * binary frames are gunzipped first. isDisconnectCalled tells the close and failure events whether
 * the drop was requested, and the pinger's pong timeout is reported as a reconnectable error.
 */
package com.sendbird.android.auth.network.ws

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.internal.Publisher
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.appendIfNotNull
import com.sendbird.android.auth.log.AuthInternalLogLevel
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.auth.network.SendbirdDns
import com.sendbird.android.auth.network.client.Pinger
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.exception.SendbirdPongTimedOutException
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Listener registration is delegated to the broadcaster, so addListener-style calls on this client
 * go straight to it, and every event below leaves through broadcaster.broadcast.
 */
@Instrumented
internal class WebSocketClientImpl(
    private val context: SendbirdAuthContext,
    private val broadcaster: Broadcaster<WebSocketClientEventListener>,
    private val dns: SendbirdDns,
) : WebSocketClient,
    Publisher<WebSocketClientEventListener> by broadcaster {

    /**
     * Public read, private write: connect() replaces it inside webSocketCreationLock and
     * closeCurrentSocket() sets it to null, so callbacks compare their own socket's ID against
     * whatever is current at that moment.
     */
    var webSocket: WebSocket? = null
        private set
    /**
     * Holds text that has arrived without a closing newline; a frame "A\nB" dispatches "A" and
     * keeps "B", and a later frame "C\n" then dispatches "BC".
     */
    private val recvBuffer = StringBuffer()
    /**
     * A single thread, so listeners receive events in the order the callbacks queued them, and
     * OkHttp's reader thread never runs listener code.
     */
    private val dispatcher = NamedExecutors.newSingleThreadExecutor("wsci-d")
    /**
     * Set only by disconnect() and cleared by each connect(); the close, failure and pong-timeout
     * paths read it to decide whether the drop was unexpected or reconnectable.
     */
    private val isDisconnectCalled = AtomicBoolean(false)

    private val baseOkHttpClient by lazy {
        buildOkHttpClient()
    }

    /**
     * Moves between IDLE, CONNECTING, CONNECTED and CLOSED; connect() and disconnect() read it to
     * skip redundant work.
     */
    private val connectionState = AtomicReference(WebSocketClient.State.IDLE)

    /**
     * Created on first use with this client's send and onPongTimedOut as callbacks; incoming
     * frames call onActive(), and closeCurrentSocket() stops it.
     */
    val pinger: Pinger by lazy {
        Pinger(context, context.connectionConfig.pingInterval, context.connectionConfig.pongTimeout, ::send, ::onPongTimedOut)
    }

    /**
     * Held by connect() while it creates a socket and stores its ID; the callbacks briefly take it
     * so they never look up a socket whose ID is not yet stored.
     */
    private val webSocketCreationLock = Any()

    private val webSocketListener: WebSocketListener = object : WebSocketListener() {

        override fun onMessage(webSocket: WebSocket, text: String) {
            pinger.onActive()
            val webSocketId = getWebSocketId(webSocket) ?: run {
                Logger.dev("onMessage(webSocket: $webSocket, text). WebSocketId is null.")
                return
            }

            // Appending before splitting lets a line that spans several frames be rebuilt before
            // it is dispatched.
            recvBuffer.append(text)
            var newLinePos = 0
            // Each pass copies everything before the first newline, then deletes it together with
            // the newline, so the loop ends when no complete line remains.
            while (recvBuffer.indexOf("\n").also { newLinePos = it } >= 0) {
                val message = recvBuffer.substring(0, newLinePos)
                recvBuffer.delete(0, newLinePos + 1)
                dispatcher.execute {
                    broadcaster.broadcast { listener ->
                        listener.onMessage(webSocketId, message)
                    }
                }
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            pinger.onActive()
            val webSocketId = getWebSocketId(webSocket) ?: run {
                Logger.dev("onMessage(webSocket: $webSocket, bytes). WebSocketId is null.")
                return
            }

            // The bytes are copied into an array here, and decompression runs on the dispatcher
            // rather than on OkHttp's thread.
            val compressed = bytes.toByteArray()
            dispatcher.execute {
                // Each frame is read as one whole GZIP stream decoded as UTF-8; if decompression
                // fails the result is null and the frame is dropped without an event.
                val decompressed = try {
                    val stream = GZIPInputStream(ByteArrayInputStream(compressed))
                    stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                } catch (e: Exception) {
                    null
                }
                if (decompressed != null) {
                    broadcaster.broadcast { listener ->
                        listener.onMessage(webSocketId, decompressed)
                    }
                }
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            // Waits until a socket being created in connect() has been registered.
            synchronized(webSocketCreationLock) {}
            Logger.logOnlyMostDetailedLevel(
                PredefinedTag.CONNECTION,
                AuthInternalLogLevel.DEBUG to "Socket closed",
                AuthInternalLogLevel.DEV to "WebSocketClient[${System.identityHashCode(this)}] onClosed(code: $code, reason: $reason) - disconnectCalled=${isDisconnectCalled.get()}",
            )

            // Sockets already removed from webSocketIds, or never stored there, stop here without
            // any event.
            val triggeredWebSocketId = getWebSocketId(webSocket)
            if (triggeredWebSocketId == null) {
                Logger.dev("onClosed(webSocket: $webSocket) Cannot find the webSocketId")
                return
            }

            val currentWebSocketId = this@WebSocketClientImpl.webSocket?.let { getWebSocketId(it) }
            Logger.dev("onClosed(webSocket: $webSocket, currentWebSocketId: $currentWebSocketId, triggeredWebSocketId : $triggeredWebSocketId)")
            // The socket state is reset only when the closing socket is still the current one, so
            // a late close of a replaced socket cannot tear down its successor.
            if (currentWebSocketId == triggeredWebSocketId) {
                closeCurrentSocket()
            }

            // Both map entries are dropped before the event is sent, so later callbacks for this
            // socket stop at the ID check.
            webSocketIds.remove(webSocket)
            dnsMap.remove(webSocket)

            // Closes that follow disconnect() are reported as expected; any other close counts as
            // unexpected and carries error code 800200 along with the server's close code.
            val unexpectedly = !isDisconnectCalled.get()
            val exception = SendbirdException(
                "WS connection closed by server. $code",
                800200
            )
            dispatcher.execute {
                broadcaster.broadcast { listener ->
                    listener.onClosed(
                        triggeredWebSocketId,
                        unexpectedly,
                        exception,
                        code
                    )
                }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // Same wait as in onClosed, so a failure raised while connect() is still registering
            // the socket can find its ID.
            synchronized(webSocketCreationLock) {}
            Logger.logOnlyMostDetailedLevel(
                PredefinedTag.CONNECTION,
                AuthInternalLogLevel.DEBUG to "Socket closed",
                AuthInternalLogLevel.DEV to "WebSocketClient[${System.identityHashCode(this)}] onFailed - disconnectCalled=${isDisconnectCalled.get()}, $t, $response",
            )

            val triggeredWebSocketId = getWebSocketId(webSocket)
            if (triggeredWebSocketId == null) {
                Logger.dev("onFailure(webSocket: $webSocket) Cannot find the webSocketId")
                return
            }

            val currentWebSocketId = this@WebSocketClientImpl.webSocket?.let { getWebSocketId(it) }
            val dnsLookUpResult = getSendbirdDns(webSocket)?.dnsLookUpResult
            Logger.dev("onFailure(webSocket: $webSocket, currentWebSocketId: $currentWebSocketId, triggeredWebSocketId : $triggeredWebSocketId, dnsLookUpResult: $dnsLookUpResult")
            if (currentWebSocketId == triggeredWebSocketId) {
                closeCurrentSocket()
            }

            val isReconnectable = !isDisconnectCalled.get()
            // This read must happen before dnsMap.remove below, otherwise the lookup would return
            // null and the DNS result would not reach the listeners.
            val errorDnsLookUpResult = getSendbirdDns(webSocket)?.dnsLookUpResult
            webSocketIds.remove(webSocket)
            dnsMap.remove(webSocket)
            val exception = SendbirdNetworkException("Socket onFailure() called by $t", t)
            dispatcher.execute {
                broadcaster.broadcast { listener ->
                    listener.onError(
                        triggeredWebSocketId,
                        isReconnectable,
                        errorDnsLookUpResult,
                        exception
                    )
                }
            }
        }

        // Only the newest socket may report opened; an open from a socket that a later connect()
        // replaced is not forwarded.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(webSocketCreationLock) {}
            Logger.dev("onOpen instance : ${this@WebSocketClientImpl}, ${getSendbirdDns(webSocket)?.dnsLookUpResult}")
            val triggeredWebSocketId = getWebSocketId(webSocket)
            if (triggeredWebSocketId == null) {
                Logger.dev("onOpen() Cannot find the webSocketId")
                return
            }
            val currentWebSocketId = this@WebSocketClientImpl.webSocket?.let { getWebSocketId(it) }
            if (triggeredWebSocketId == currentWebSocketId) {
                // Set before the event is queued, so a connect() arriving after this point returns
                // the existing ID instead of opening a second socket.
                connectionState.set(WebSocketClient.State.CONNECTED)
                val handshake = response.handshake
                if (handshake != null) {
                    val tlsVersion = handshake.tlsVersion.javaName
                    Logger.dt(PredefinedTag.CONNECTION, "Socket opened: TLS version = $tlsVersion")
                }

                val dnsLookUpResult = getSendbirdDns(webSocket)?.dnsLookUpResult
                dispatcher.execute {
                    broadcaster.broadcast { listener ->
                        listener.onOpened(
                            triggeredWebSocketId,
                            dnsLookUpResult
                        )
                    }
                }
            } else {
                // A superseded socket that still opened is closed, so only the socket in webSocket
                // stays open.
                closeSocket(webSocket)
            }
        }
    }

    /**
     * Keys are OkHttp socket instances, and these maps are the only link from a callback's socket
     * to its ID and DNS copy; lookups after removal return null.
     */
    private val webSocketIds = ConcurrentHashMap<WebSocket, String>()
    private val dnsMap = ConcurrentHashMap<WebSocket, SendbirdDns>()

    private fun buildOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(context.authOptions.connectionTimeout, TimeUnit.SECONDS)
        // A read timeout of 0 turns off OkHttp's read timeout, so an idle but healthy socket is
        // not failed; silence is caught by the pinger's pong timeout instead.
        builder.readTimeout(0, TimeUnit.MILLISECONDS)

        // Asks the system's default selector on every call, and uses a direct connection when
        // there is no default or when it throws.
        val selector: ProxySelector = object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> {
                return try {
                    val defaultProxySelector = getDefault()
                    defaultProxySelector?.select(uri)
                        ?: mutableListOf(Proxy.NO_PROXY)
                } catch (e: Exception) {
                    mutableListOf(Proxy.NO_PROXY)
                }
            }

            override fun connectFailed(uri: URI, sa: SocketAddress, ioException: IOException) {
                val defaultProxySelector = getDefault()
                defaultProxySelector?.connectFailed(uri, sa, ioException)
            }
        }
        builder.proxySelector(selector)

        return builder.build()
    }

    /**
     * Only reports the timeout for the current socket's ID; the socket is not closed here, and the
     * DNS result is passed as null.
     */
    private fun onPongTimedOut(exception: SendbirdException) {
        val triggeredWebSocketId = webSocket?.let { webSocketIds[it] }
        if (triggeredWebSocketId == null) {
            Logger.dev("onPongTimedOut(webSocket: $webSocket). Cannot find the webSocket ID.")
            return
        }

        // A timeout that comes after disconnect() is reported as not reconnectable.
        val isReconnectable = !isDisconnectCalled.get()
        val targetSendbirdException = SendbirdPongTimedOutException(
            "Pong timed out. Server is unreachable because pong timed out by $exception",
            800120,
            exception
        )

        dispatcher.execute {
            broadcaster.broadcast { listener ->
                listener.onError(triggeredWebSocketId, isReconnectable, null, targetSendbirdException)
            }
        }
    }

    /**
     * Does nothing if there is no socket. Otherwise it stops the pinger, closes the socket, clears
     * the field and marks the state CLOSED, so later callbacks from that socket no longer match
     * the current ID.
     */
    fun closeCurrentSocket() {
        Logger.dt(PredefinedTag.CONNECTION, ">> WebSocketClientImpl::closeCurrentSocket(). socket: $webSocket")
        val currentSocket = webSocket ?: return
        pinger.stop()
        closeSocket(currentSocket)
        webSocket = null
        connectionState.set(WebSocketClient.State.CLOSED)
    }

    /**
     * Asks for a normal closure with code 1000. The cancel in finally runs even if close throws,
     * so the connection is torn down either way.
     */
    fun closeSocket(webSocket: WebSocket) {
        Logger.dev("closeSocket(webSocket: $webSocket, webSocketId: ${getWebSocketId(webSocket)}")
        try {
            webSocket.close(1000, "")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            webSocket.cancel()
        }
        Logger.dev("closeSocket(webSocket: $webSocket) finished.")
    }

    /**
     * Synchronized with disconnect(), so a connect and a disconnect never interleave on this
     * instance. It returns the new socket's ID, the existing ID when a socket is already
     * connecting or connected, and throws code 800100 when no app ID is set.
     */
    @Synchronized
    @Throws(SendbirdException::class)
    override fun connect(either: Either<Pair<String?, String?>, String>, wsHostUrl: String): String? {
        Logger.logOnlyMostDetailedLevel(
            PredefinedTag.CONNECTION,
            AuthInternalLogLevel.DEBUG to "connect(userId: ${either.left?.first}, wsHostUrl: $wsHostUrl, ${context.useDnsFallback})",
            AuthInternalLogLevel.INTERNAL to "connect(userId: ${either.left?.first}, wsHostUrl: $wsHostUrl, ${context.useDnsFallback})",
        )

        val appId = context.appId
        if (appId.isEmpty()) {
            val errMsg = "Application ID is not set. Initialize SendbirdChat class."
            throw SendbirdException(errMsg, 800100)
        }

        if (connectionState.get() == WebSocketClient.State.CONNECTING || connectionState.get() == WebSocketClient.State.CONNECTED) {
            Logger.dt(PredefinedTag.CONNECTION, "connect() abort connection request. current connectionState: ${connectionState.get()}")
            // This can return null when the state says CONNECTING or CONNECTED but webSocket has
            // already been cleared.
            return webSocket?.let { getWebSocketId(it) }
        }

        // Each connection gets its own DNS copy, which is kept in dnsMap, so the lookup result in
        // open and failure events belongs to that socket. The local name hides the constructor
        // field.
        val dns = dns.copy()
        val httpClient = baseOkHttpClient.newBuilder()
            .dns(dns)
            .connectTimeout(context.authOptions.connectionTimeout, TimeUnit.SECONDS)
            .build()

        connectionState.set(WebSocketClient.State.CONNECTING)
        // Cleared before the new socket exists, so an earlier disconnect() does not mark this
        // socket's close as expected.
        isDisconnectCalled.set(false)
        val newWebSocketId = UUID.randomUUID().toString()
        try {
            // Closing the old socket, creating the new one and storing its ID and DNS copy form
            // one locked step; callbacks that wait on the lock always find the new ID.
            synchronized(webSocketCreationLock) {
                closeCurrentSocket()
                val newWebSocket = httpClient.newWebSocket(makeRequest(either, wsHostUrl), webSocketListener)
                Logger.dev("WebSocket instance has been created[$newWebSocket]. ID = $newWebSocketId")
                webSocketIds[newWebSocket] = newWebSocketId
                dnsMap[newWebSocket] = dns
                webSocket = newWebSocket
            }
            return newWebSocketId
        } catch (exception: SendbirdException) {
            Logger.d("makeRequest exception: ${exception.message}")
            // Only request-building failures reach this handler; the state is set to CLOSED and
            // the exception is rethrown to the caller.
            connectionState.set(WebSocketClient.State.CLOSED)
            throw exception
        }
    }

    fun getWebSocketId(socket: WebSocket): String? {
        return webSocketIds[socket]
    }

    fun getSendbirdDns(socket: WebSocket): SendbirdDns? {
        return dnsMap[socket]
    }

    @Synchronized
    override fun disconnect() {
        Logger.dt(PredefinedTag.CONNECTION, "Socket disconnect()")
        // A second call after the socket is closed returns without setting isDisconnectCalled.
        if (connectionState.get() == WebSocketClient.State.CLOSED) {
            Logger.dt(PredefinedTag.CONNECTION, "++ socket is already disconnected()")
            return
        }

        // Set before closing, so the close or failure callback that follows reports the drop as
        // requested.
        isDisconnectCalled.set(true)
        closeCurrentSocket()
    }

    @Throws(SendbirdException::class)
    fun makeRequest(either: Either<Pair<String?, String?>, String>, wsHostUrl: String): Request {
        if (Logger.isPrintLoggable(AuthInternalLogLevel.INTERNAL)) {
            Logger.printLog(AuthInternalLogLevel.INTERNAL, PredefinedTag.CONNECTION.tag(), "++ wsHost : $wsHostUrl")
        }

        try {
            val urlParams = ConnectRequestUrlParams(context, either.left?.first)
            val urlBuilder = createUrl(urlParams, wsHostUrl)
            logRequest(urlParams, urlBuilder.toString())

            val requestBuilder = Request.Builder()
                .header("User-Agent", "Jand/${context.mainSdkVersion}")
                .header("Request-Sent-Timestamp", System.currentTimeMillis().toString())
                .addTokenOrKey(either)
                .url(urlBuilder.toString())
            return OkHttp3Instrumentation.build(requestBuilder)
        } catch (e: Exception) {
            throw SendbirdException(e, 800110)
        }
    }

    /**
     * Adds the query string to wsHostUrl starting with "/?p=Android". Values are joined as their
     * string forms, and optional ones are left out when null.
     */
    fun createUrl(urlParams: ConnectRequestUrlParams, wsHostUrl: String): StringBuilder {
        val urlBuilder = StringBuilder(wsHostUrl)
        urlBuilder.append("/?p=Android")
        urlBuilder.append("&pv=" + context.osVersion)
        urlBuilder.append("&sv=" + context.mainSdkVersion)
        urlBuilder.append("&ai=" + context.appId)
        urlBuilder.appendIfNotNull(urlParams.appVersion) { "&av=$it" }

        urlBuilder.append("&SB-User-Agent=" + urlParams.extensionUserAgent)
        urlBuilder.append("&include_extra_data=" + urlParams.additionalData)
        urlBuilder.appendIfNotNull(urlParams.sbSdkUserAgent) { "&SB-SDK-User-Agent=$it" }
        urlBuilder.appendIfNotNull(urlParams.userId) { "&user_id=$it" }

        urlBuilder.append("&active=" + urlParams.active)
        urlBuilder.appendIfNotNull(urlParams.expiringSession) { "&expiring_session=$it" }
        urlBuilder.append("&include_poll_details=1")
        urlBuilder.appendIfNotNull(urlParams.useLocalCache) { "&use_local_cache=$it" }

        // Payload compression
        urlBuilder.append("&pmce=" + context.compressionType.code)

        // Write UIKit config only when a user uses the UIKit
        if (urlParams.useUIKitConfig) {
            urlBuilder.append("&uikit_config=1")
        }

        // Config timestamp
        urlBuilder.append("&config_ts=" + urlParams.configTs)
        return urlBuilder
    }

    /**
     * Throws SendbirdConnectionClosedException when there is no current socket and wraps send
     * errors with code 800210. OkHttp's false result, meaning the message was not queued, is only
     * logged.
     */
    override fun send(command: SendSBCommand) {
        val payload = command.encode()
        Logger.dt(PredefinedTag.CONNECTION, "Socket send: $payload")
        val sendResult = webSocket?.run {
            try {
                send(payload)
            } catch (e: Exception) {
                throw SendbirdException(e, 800210)
            }
        } ?: throw SendbirdConnectionClosedException("Websocket null when trying to send a command $command.")
        Logger.d("Socket send(command: ${command::class.java.simpleName}) result: $sendResult")
    }

    override fun startPinger() {
        pinger.start()
    }

    companion object {
        /**
         * Left carries a pair whose second value goes in the token header, and the builder is
         * returned unchanged when it is null; Right carries a string that goes in the auth header.
         */
        fun Request.Builder.addTokenOrKey(either: Either<Pair<String?, String?>, String>): Request.Builder = when (either) {
            is Either.Left -> {
                val accessToken = either.value.second
                accessToken?.let {
                    header("SENDBIRD-WS-TOKEN", it)
                } ?: this
            }
            is Either.Right -> {
                header("SENDBIRD-WS-AUTH", either.value)
            }
        }

        /**
         * Logs the parameter object at DEBUG and the full URL at INTERNAL, leaving the choice
         * between the two to the logger.
         */
        fun logRequest(urlParams: ConnectRequestUrlParams, url: String) {
            Logger.logOnlyMostDetailedLevel(
                PredefinedTag.CONNECTION,
                AuthInternalLogLevel.DEBUG to "Socket connect url: $urlParams",
                AuthInternalLogLevel.INTERNAL to "Socket connect url: $url"
            )
        }
    }
}
