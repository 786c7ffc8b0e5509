// Stand-in for the Sendbird auth module's REST layer: URL table, request builder/executor, dummy request, upload progress.
package com.sendbird.android.auth.network.commands.api

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.constant.StringSet
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.auth.stat.ApiResultStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

internal enum class AuthApi(private val path: String) {
    USERS_USERID_SESSION_KEY("users/%s/session_key"),
    USERS_USERID_PUSH_REGISTER("users/%s/push/%s"),
    USERS_USERID_PUSH_UNREGISTER("users/%s/push/%s/%s"),
    USERS_USERID_PUSH_UPDATE("users/%s/push/%s/%s"),
    SDK_STATISTICS("sdk/statistics"),
    NOTIFICATION_STATISTICS("sdk/notification_statistics");

    fun url(internal: Boolean) = (if (internal) "/sdk/" else "/") + path

    fun publicUrl() = url(false)
}

fun interface ProgressHandler {
    fun onProgress(requestId: String?, bytesSent: Long, totalBytesSent: Long, totalBytesToSend: Long)
}

/** A request that only keeps the chosen HTTP client's connection warm. */
internal class DummyRequest(override val okHttpType: OkHttpType) : GetRequest {
    override val url: String = "/"
    override val isSessionKeyRequired: Boolean = false
    override val waitUntilConnected: Boolean = false
    override val logEnabled: Boolean = false
}

/** Builds and runs one HTTP call for [context]; error payloads become SendbirdException. */
internal class APIRequest(
    private val context: ApiRequest,
    private val sendbird: SendbirdAuthContext,
    private val client: OkHttpClient,
    private val baseUrl: String,
    private val customHeader: Map<String, Any?>,
    private val isSessionKeyRequired: Boolean,
    private val sid: String?,
    private val statCollectorManager: StatCollectorManager
) {
    @Volatile
    private var call: Call? = null

    fun makeRequestBuilder(url: String?): Request.Builder = Request.Builder()
        .url(baseUrl.trimEnd('/') + "/" + url.orEmpty().trimStart('/'))
        .header(StringSet.Accept, "application/json")
        .header(StringSet.UserAgent, "Jand/${sendbird.mainSdkVersion}")
        .header(StringSet.SBUserAgent, sendbird.extensionUserAgent)
        .header(StringSet.RequestSentTimestamp, System.currentTimeMillis().toString())
        .apply {
            if (isSessionKeyRequired && sid != null) header(StringSet.SessionKey, sid)
            customHeader.forEach { (k, v) -> if (v != null) header(k, v.toString()) }
        }

    fun request(request: Request): JsonObject {
        val start = System.currentTimeMillis()
        var error: SendbirdException? = null
        try {
            val response = client.newCall(request).also { call = it }.execute()
            val body = response.body?.string().orEmpty()
            val json = runCatching { JsonParser.parseString(body.ifEmpty { "{}" }).asJsonObject }.getOrElse { JsonObject() }
            if (!response.isSuccessful || json.get("error")?.asBoolean == true) {
                throw SendbirdException(json.get("message")?.asString ?: response.message, json.get("code")?.asInt ?: response.code)
                    .also { error = it }
            }
            return json
        } catch (e: IOException) {
            throw SendbirdNetworkException(e.message, e).also { error = it }
        } finally {
            if (context.logEnabled) {
                statCollectorManager.append(
                    ApiResultStat(request.url.encodedPath, request.method, error == null, System.currentTimeMillis() - start,
                        error?.code, error?.message)
                )
            }
        }
    }

    fun cancel() = call?.cancel()
}
