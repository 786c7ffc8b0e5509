/*
 * Sends API requests over OkHttp and manages the clients they run on. Three clients are built
 * lazily: a default one with Brotli decoding, the given DNS and a proxy selector that defers to
 * the system default; a long-timeout copy; and a plain copy for back sync. send picks one of them
 * by the request's okHttpType. Each send checks the current-user precondition, wraps the request
 * in an APIRequest with the current baseUrl and session id, then builds a GET, PUT, POST or DELETE
 * by request subtype. cancelAllRequests and evictAllConnections act on every client in the map.
 */
package com.sendbird.android.auth.network.client

import com.google.gson.JsonObject
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.toQueryString
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.auth.network.commands.FileRequest
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.APIRequest
import com.sendbird.android.auth.pref.AppLifecyclePrefs
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor

internal class ApiClientImpl(
    private val context: SendbirdAuthContext,
    private var baseUrl: String,
    private val statCollectorManager: StatCollectorManager,
    internal val dns: Dns?
) : ApiClient {
    /**
     * Built on first access, so dns must be non-null by then or the !! throws.
     */
    val okHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(BrotliInterceptor)
            .dns(dns!!)
            .proxySelector(object : ProxySelector() {
                override fun connectFailed(uri: URI?, sa: SocketAddress?, e: IOException?) {
                    ProxySelector.getDefault()?.connectFailed(uri, sa, e)
                }

                // Falls back to a direct connection when no system-wide selector is set or it
                // throws, so a broken proxy setup does not stop requests.
                override fun select(uri: URI?): MutableList<Proxy> {
                    return try {
                        ProxySelector.getDefault()?.select(uri) ?: mutableListOf(Proxy.NO_PROXY)
                    } catch (e: Exception) {
                        mutableListOf(Proxy.NO_PROXY)
                    }
                }
            })
            .build()
    }

    /**
     * Derived through newBuilder, so it keeps the default client's interceptor, DNS and proxy
     * selector and only raises the write and read timeouts to 60 000 ms each.
     */
    private val okHttpClientLong by lazy {
        okHttpClient
            .newBuilder()
            .writeTimeout(API_MAX_WRITE_TIMEOUT_IN_MILLS, TimeUnit.MILLISECONDS)
            .readTimeout(API_MAX_READ_TIMEOUT_IN_MILLS, TimeUnit.MILLISECONDS)
            .build()
    }

    private val okHttpClientBackSync by lazy {
        okHttpClient.newBuilder().build()
    }

    /**
     * Keyed by OkHttpType.value; send looks clients up here.
     */
    val okHttpClients: Map<String, OkHttpClient> by lazy {
        mapOf(
            OkHttpType.DEFAULT.value to okHttpClient,
            OkHttpType.LONG.value to okHttpClientLong,
            OkHttpType.BACK_SYNC.value to okHttpClientBackSync
        )
    }

    /**
     * Holds the APIRequest of each file upload under its requestId while that upload is in flight.
     */
    private val onGoingRequestsMap: ConcurrentHashMap<String, APIRequest> by lazy {
        ConcurrentHashMap<String, APIRequest>()
    }

    /**
     * A host stored in AppLifecyclePrefs takes precedence over the constructor's baseUrl.
     */
    init { setBaseUrl(AppLifecyclePrefs.getString("KEY_CURRENT_API_HOST") ?: baseUrl) }

    override fun send(request: ApiRequest, sid: String?): JsonObject {

        Logger.devt(PredefinedTag.API, "send(request: ${request.javaClass.simpleName}=${
            "{url=${request.url}, " +
                "isCurrentUserRequired=${request.isCurrentUserRequired}, " +
                "currentUser=${request.currentUserId}, " +
                "customHeader=${request.customHeader}, " +
                "okHttpType=${request.okHttpType}, " +
                "isSessionKeyRequired=${request.isSessionKeyRequired}" +
                ")"
        }")

        Logger.devt(PredefinedTag.API, "hasSessionKey: ${sid != null}")

        // Fails before any client or request is built, so nothing reaches the network when a
        // user-bound request has no current user.
        if (request.isCurrentUserRequired && request.currentUserId == null) {
            SendbirdConnectionRequiredException(
                "currentUser is not set when trying to send a request. (${request.url})"
            ).let {
                Logger.w(it.message)
                throw it
            }
        }

        // An okHttpType missing from the map falls back to the default client.
        val okHttpClient = okHttpClients[request.okHttpType.value] ?: okHttpClient

        // baseUrl is read here, so a later setBaseUrl affects only requests sent after it.
        val apiRequest = APIRequest(
            context = request,
            sendbird = context,
            client = okHttpClient,
            baseUrl = baseUrl,
            customHeader = request.customHeader,
            isSessionKeyRequired = request.isSessionKeyRequired,
            sid = sid,
            statCollectorManager = statCollectorManager
        )
        return when (request) {
            is GetRequest -> {
                // URL-encoded query parameters; entries that fail to encode are skipped
                val queryParams = HashMap<String, String>()
                // HashMap keeps no order and one value per key, so an encoded key from
                // paramsWithListValue overwrites the same key from params; for example, params a=1
                // plus paramsWithListValue a=2 sends a=2.
                for ((key, value) in request.params.orEmpty()) {
                    val encodedKey = key.urlEncodeUtf8() ?: continue
                    val encodedValue = value.urlEncodeUtf8() ?: continue
                    queryParams[encodedKey] = encodedValue
                }
                for ((key, value) in request.paramsWithListValue) {
                    val encodedKey = key.urlEncodeUtf8() ?: continue
                    val encodedValue = value.urlEncodeUtf8() ?: continue
                    queryParams[encodedKey] = encodedValue
                }
                // With no encodable parameters the URL goes out without a trailing question mark.
                val url = if (queryParams.isNotEmpty()) {
                    "${request.url}?${queryParams.toQueryString()}"
                } else {
                    request.url
                }
                val builder = apiRequest.makeRequestBuilder(url).get()

                apiRequest.request(builder.build())
            }
            is PutRequest -> {
                val builder = apiRequest.makeRequestBuilder(request.url).put(request.requestBody)
                apiRequest.request(builder.build())
            }
            is PostRequest -> {
                // Only FileRequest posts are tracked; other posts skip the map.
                val isFileRequest = request is FileRequest
                if (isFileRequest) {
                    onGoingRequestsMap[(request as FileRequest).requestId] = apiRequest
                }
                val builder = apiRequest.makeRequestBuilder(request.url).post(request.requestBody)
                // The entry is removed whether request returns normally or throws.
                try {
                    apiRequest.request(builder.build())
                } finally {
                    if (isFileRequest) {
                        onGoingRequestsMap.remove((request as FileRequest).requestId)
                    }
                }
            }
            is DeleteRequest -> {
                // URL-encoded query parameters; entries that fail to encode are skipped
                val queryParams = HashMap<String, String>()
                for ((key, value) in request.paramsWithListValue) {
                    val encodedKey = key.urlEncodeUtf8() ?: continue
                    val encodedValue = value.urlEncodeUtf8() ?: continue
                    queryParams[encodedKey] = encodedValue
                }
                val url = if (queryParams.isNotEmpty()) {
                    "${request.url}?${queryParams.toQueryString()}"
                } else {
                    request.url
                }
                // Unlike GET, DELETE sends a request body and takes its query only from
                // paramsWithListValue.
                val builder = apiRequest.makeRequestBuilder(url).delete(request.requestBody)

                apiRequest.request(builder.build())
            }
        }
    }

    override fun setBaseUrl(baseUrl: String) { this.baseUrl = baseUrl }

    override fun cancelAllRequests() {
        Logger.dev("Cancel all API calls.")
        // Cancels queued and running calls on each client's dispatcher.
        okHttpClients.values.forEach { it.dispatcher.cancelAll() }
    }

    override fun evictAllConnections() {
        Logger.dev("Evict all connections.")
        try {
            // Runs eviction on a new thread so the caller does not wait for connections to close;
            // a failure to start the thread is swallowed.
            Thread{
                okHttpClients.values.forEach { it.connectionPool.evictAll() }
            }.start()
        } catch (ignored: Throwable) {}
    }

    companion object {
        internal const val API_MAX_WRITE_TIMEOUT_IN_MILLS: Long = 60 * 1_000L
        internal const val API_MAX_READ_TIMEOUT_IN_MILLS: Long = 60 * 1_000L
    }
}
