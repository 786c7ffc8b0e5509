// Stand-in for the Sendbird auth module's network types: request queue contract, command queue, DNS and session-key cipher.
package com.sendbird.android.auth.network

import android.util.Base64
import com.google.gson.JsonObject
import com.sendbird.android.auth.AuthConnectionState
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandFactory
import com.sendbird.android.auth.network.commands.api.connection.RefreshSessionKeyRequest
import com.sendbird.android.auth.network.commands.internal.ConnectionCommand
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.exception.SendbirdException
import okhttp3.Dns
import java.net.InetAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal interface RequestQueue {
    val connectionState: AuthConnectionState
    val connectionStateManagerUserId: String?
    val isUsingWebSocket: Boolean

    fun send(request: ApiRequest, requestId: String? = null): Future<Response<JsonObject>>
    fun send(request: ApiRequest, handler: ResponseHandler<JsonObject>)
    fun send(isLazy: Boolean, command: SendSBCommand, handler: ResponseHandler<ReceiveSBCommand>?)
    fun sendOnCurrentThread(request: RefreshSessionKeyRequest): Response<JsonObject>
    fun addCommandFactory(factory: CommandFactory)
    fun connect(
        userId: String?,
        authToken: String?,
        user: AuthUser?,
        connectId: String,
        onCacheCleared: () -> Unit,
        handler: ((user: AuthUser?, e: SendbirdException?) -> Unit)?
    )
    fun disconnect(reason: LogoutReason, handler: () -> Unit)
    fun reconnect(): Boolean
    fun isApiRequestedRequestId(requestId: String?): Boolean
    fun isFeedSession(): Boolean
    fun onEnterBackground()
    fun onEnterForeground()
    fun onNetworkConnected()
    fun onNetworkDisconnected()
}

internal interface RequestQueueEventListener {
    fun onCommand(command: Command)
    fun onConnectionCommand(command: ConnectionCommand)
}

/** Holds senders back until the queue is live; a non-lazy sender does not wait. */
internal class CommandQueue(private val context: SendbirdAuthContext) {
    private val lock = Object()

    @Volatile
    var isLive = false
        set(value) {
            field = value
            if (value) synchronized(lock) { lock.notifyAll() }
        }

    fun awaitUntilLive(lazy: Boolean) {
        if (!lazy) return
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(context.authOptions.wsResponseTimeoutSec)
        synchronized(lock) {
            while (!isLive) {
                val left = deadline - System.currentTimeMillis()
                if (left <= 0) return
                lock.wait(left)
            }
        }
    }

    fun flush() = synchronized(lock) { lock.notifyAll() }
}

internal enum class CompressionType(val code: String) { NONE("none"), GZIP("gzip") }

internal enum class DnsLookUpResult { SUCCEEDED, SUCCEEDED_WITH_FALLBACK_DNS, FAILED_AFTER_FALLBACK_DNS }

/** The system resolver; with [useFallback], a failed lookup is tried once more before giving up. */
internal class SendbirdDns(private val useFallback: Boolean) : Dns {
    @Volatile
    var dnsLookUpResult: DnsLookUpResult? = null
        private set

    override fun lookup(hostname: String): List<InetAddress> = try {
        Dns.SYSTEM.lookup(hostname).also { dnsLookUpResult = DnsLookUpResult.SUCCEEDED }
    } catch (e: java.net.UnknownHostException) {
        if (!useFallback) throw e
        try {
            InetAddress.getAllByName(hostname).toList().also { dnsLookUpResult = DnsLookUpResult.SUCCEEDED_WITH_FALLBACK_DNS }
        } catch (e2: java.net.UnknownHostException) {
            dnsLookUpResult = DnsLookUpResult.FAILED_AFTER_FALLBACK_DNS
            throw e2
        }
    }

    fun copy() = SendbirdDns(useFallback)
}

/** AES-256/CBC keyed by SHA-256 of the seed; the output is Base64 of IV + ciphertext. Version 1 data is plain. */
internal object AES256Chiper {
    private fun key(seed: String) = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(seed.toByteArray()), "AES")

    fun encrypt(seed: String, plain: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key(seed), IvParameterSpec(iv)) }
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(version: Int, seed: String, data: String): String {
        if (version < 2) return data
        val bytes = Base64.decode(data, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            .apply { init(Cipher.DECRYPT_MODE, key(seed), IvParameterSpec(bytes.copyOfRange(0, 16))) }
        return String(cipher.doFinal(bytes.copyOfRange(16, bytes.size)))
    }
}
