/*
 * Refreshes an expired session by running queued RefreshSessionTask jobs on an executor built as a
 * single-thread executor, one task per submitRefreshTask call. Each task sorts its expiration code
 * into revoked, already refreshed, or needing refresh. A refresh may first ask the app for a new
 * auth token through the handler, then gets a new session key over the connected WebSocket (a LOGI
 * command) or, failing that, by an HTTP request. Tasks share authToken and lastRefreshedTs. Each
 * result goes to the handler's onRefreshSessionTaskFinished and is returned. destroy clears the
 * handler and cancels pending tasks.
 */
package com.sendbird.android.auth.network.session

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.handler.AuthSessionTokenRequester
import com.sendbird.android.auth.handler.SessionRefresherHandler
import com.sendbird.android.auth.internal.utils.CancelableExecutorService
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.TimeoutException
import com.sendbird.android.auth.internal.utils.TimeoutLock
import com.sendbird.android.auth.internal.utils.getAsStringList
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.shutdownNowAndAwait
import com.sendbird.android.auth.internal.utils.submitIfEnabled
import com.sendbird.android.auth.log.AuthInternalLogLevel
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.auth.network.commands.api.connection.RefreshSessionKeyRequest
import com.sendbird.android.auth.network.commands.ws.LogiCommand
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.util.isTokenRevokeError
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

internal class SessionRefresherImpl(
    private val context: SendbirdAuthContext,
    private var authToken: String?,
    private val expiringSession: Boolean,
    sessionRefresherHandler: SessionManagerImpl?,
) : SessionRefresher {
    /**
     * Kept nullable so destroy can drop it; every use below is null-safe. With no handler,
     * fetchTokenFromApp has nobody to answer and waits out its timeout, and the API path throws.
     */
    private var sessionRefresherHandler: SessionRefresherHandler? = sessionRefresherHandler
    private val sessionTaskExecutor = CancelableExecutorService(NamedExecutors.newSingleThreadExecutor("sr_stq"))
    /**
     * Wall-clock millis of the last successful key refresh; 0 means never, so a first request is
     * never treated as stale.
     */
    private val lastRefreshedTs = AtomicLong(0)

    override fun destroy(force: Boolean) {
        Logger.d("destroy session refresher($force)")
        sessionRefresherHandler = null
        // Queued tasks are cancelled before shutdown so they don't start once the executor stops
        // taking work.
        sessionTaskExecutor.cancelAll(force)

        if (force) {
            sessionTaskExecutor.shutdownNowAndAwait()
        } else {
            // Graceful path: waits at most 100 ms for a running task and only logs if it is still
            // busy, so destroy does not block long.
            sessionTaskExecutor.apply {
                shutdown()
                try {
                    val timeoutMilli = 100L
                    if (!awaitTermination(timeoutMilli, TimeUnit.MILLISECONDS)) {
                        Logger.dev("Timeout elapsed before termination. timeout: $timeoutMilli ms")
                    }
                } catch (e: InterruptedException) {
                    Logger.dev(e)
                }
            }
        }
    }

    @Synchronized
    override fun submitRefreshTask(expirationCode: Int, requestTs: Long) = run {
        Logger.d("submitRefreshTask. code: $expirationCode, requestTs: $requestTs")
        sessionTaskExecutor.submitIfEnabled(RefreshSessionTask(expirationCode, requestTs))
    }

    override fun toString(): String {
        return "SessionRefresher(hasAuthToken=${!authToken.isNullOrEmpty()}, expiringSession=$expiringSession, lastRefreshedTs=$lastRefreshedTs)"
    }

    /**
     * expirationCode is mutable because the task rewrites it as it moves between token fetch
     * (400302) and key refresh (400309), as the retry log shows.
     */
    inner class RefreshSessionTask(private var expirationCode: Int, private val requestTs: Long) : Callable<SessionRefreshResult> {
        override fun call(): SessionRefreshResult {
            Logger.d("update job start")

            // Branch order matters: revoke codes win even for stale requests, and the stale check
            // runs before any network work.
            val result: SessionRefreshResult = when {
                isTokenRevokeError(expirationCode) -> {
                    Logger.d("Revoked error code. $expirationCode")

                    // Only 400300 and 400301 get specific messages; any other revoke code gets the
                    // generic one.
                    val revokedReason = when (expirationCode) {
                        400300 -> "User has been deactivated"
                        400301 -> "User is not found"
                        else -> "Session token has been revoked"
                    }
                    SessionRevoked(SendbirdException(revokedReason, expirationCode))
                }
                // Example: a request stamped 1000 after a refresh that finished at 1500 gives 1000
                // < 1500, so it returns SessionRefreshed(false) without contacting the server.
                requestTs < lastRefreshedTs.get() -> {
                    Logger.d("already refreshed.")
                    SessionRefreshed(false)
                }
                else -> run refresh@{
                    var triedTokenRefresh = false
                    // With no auth token there is nothing to ask the app for, so the task goes
                    // straight to the key refresh path.
                    if (authToken.isNullOrEmpty()) {
                        Logger.d("guest login.")
                        // guest session refresh code
                        expirationCode = 400309
                    }
                    var retryCount = 0
                    // At most three attempts; a failed attempt with code 400302 or 400309 sets the
                    // code that the next attempt acts on.
                    while (retryCount < 3) {
                        retryCount++
                        Logger.d("retryCount : $retryCount,  tokenExpired : ${expirationCode == 400302}, keyExpired : ${expirationCode == 400309}")
                        if (expirationCode == 400302) {
                            try {
                                // The app answering with a null token ends the task as revoked
                                // (800500) with no further retries.
                                authToken = fetchTokenFromApp() ?: return@refresh run {
                                    Logger.i("App declined to refresh the session")
                                    SessionRevoked(SendbirdException("App declined to refresh the session", 800500))
                                }

                                // Having a fresh token, the same attempt goes on to request a
                                // session key with it.
                                expirationCode = 400309
                                triedTokenRefresh = true
                                Logger.i("token refresh done")
                            } catch (e: SendbirdException) {
                                Logger.d("fetch token exception: $e")
                                return@refresh SessionRefreshError(e)
                            }
                        }

                        if (expirationCode == 400309) {
                            try {
                                val loginResult = tryRefreshSessionKey().let {
                                    Logger.d("refresh done: $it")
                                    // A null key info, a missing handler, or onNewSession
                                    // returning false all count as failure.
                                    it?.run { sessionRefresherHandler?.onNewSession(this) ?: false } ?: false
                                }

                                if (!loginResult) {
                                    Logger.d("Session refreshed without exception, but failed to refresh with the new key. " +
                                            "(Failed to get key or services are empty.)")
                                    return@refresh SessionRefreshError(
                                        SendbirdException("Session refreshed without exception, but failed to refresh with the new key. " +
                                                "(Failed to get key or services are empty.)", 800502)
                                    )
                                }

                                // setRefreshed also zeroes expirationCode, so a success on the
                                // third attempt does not trip the max-retry check after the loop.
                                setRefreshed()
                                break
                            } catch (e: SendbirdException) {
                                Logger.dev("refresh exception: $e")

                                // Example: key refresh fails with 400302, so the next attempt
                                // fetches a token; if that token also yields 400302, the task
                                // stops with 800502 instead of asking the app again. Other codes
                                // that are not revoke errors are swallowed, and the loop retries
                                // with the code unchanged.
                                when (e.code) {
                                    400309,
                                    400302,
                                    -> {
                                        expirationCode = e.code

                                        if (triedTokenRefresh && expirationCode == 400302) {
                                            Logger.d("Invalid token passed on from SessionHandler.onSessionTokenRequired().")
                                            return@refresh SessionRefreshError(
                                                SendbirdException("Invalid token passed on from SessionHandler.onSessionTokenRequired().", 800502)
                                            )
                                        }
                                    }
                                    else -> if (isTokenRevokeError(e.code)) {
                                        Logger.d("Invalid token passed on from SessionHandler.onSessionTokenRequired().")
                                        return@refresh SessionRevoked(e)
                                    }
                                }
                            }
                        }
                    }

                    // Example: three attempts that each fail with 400309 leave expirationCode at
                    // 400309, so this returns an 800502 error.
                    if (retryCount >= 3) {
                        if (expirationCode == 400309 || expirationCode == 400302) {
                            Logger.d("Max retry for updating session key has exceeded.")
                            return@refresh SessionRefreshError(SendbirdException("Max retry for updating session key has exceeded.", 800502))
                        }
                    }

                    SessionRefreshed(true)
                }
            }

            Logger.d("refresh session result: $result, queued count: ${sessionTaskExecutor.count()}")
            // Every outcome, including revoked and stale ones, is reported before returning;
            // nothing is reported once destroy has cleared the handler.
            sessionRefresherHandler?.onRefreshSessionTaskFinished(result)
            return result
        }

        /**
         * Blocks the task thread for up to sessionTokenRefreshTimeoutSec until the app calls
         * onSuccess or onFail. onFail and a timeout throw 800500, and any other wait failure
         * throws 800502. onSuccess(null) returns null, which the caller treats as a decline.
         */
        @Throws(SendbirdException::class)
        fun fetchTokenFromApp(): String? {
            val lock = TimeoutLock("au-ft", context.authOptions.sessionTokenRefreshTimeoutSec)
            var fetchSuccess = false
            var token: String? = null
            Logger.d("request for new token")
            sessionRefresherHandler?.fetchNewToken(object : AuthSessionTokenRequester {
                override fun onSuccess(accessToken: String?) {
                    fetchSuccess = true
                    token = accessToken
                    lock.countDown()
                }

                override fun onFail() {
                    fetchSuccess = false
                    lock.countDown()
                }
            })

            try {
                Logger.d("waiting for new token")
                lock.await()
            } catch (e: TimeoutException) {
                throw SendbirdException("Timeout on getting new token.", 800500)
            } catch (e: Exception) {
                throw SendbirdException("Interrupted on getting new token.", 800502)
            } finally {
                // Runs on every path so the lock's resources are released even after a timeout.
                lock.shutdown()
            }

            Logger.d("fetch token success : $fetchSuccess")
            // the token itself is a secret, so only its presence is logged
            val tokenLog = "token received : ${token != null}"
            if (Logger.isPrintLoggable(AuthInternalLogLevel.INTERNAL)) {
                Logger.printLog(AuthInternalLogLevel.INTERNAL, PredefinedTag.DEFAULT.tag(), tokenLog)
            }
            // fetchSuccess, not the token's value, decides success, so a successful null token is
            // passed back rather than thrown.
            if (fetchSuccess) {
                return token
            } else throw SendbirdException("Failed to get access token.", 800500)
        }

        /**
         * Marks this task done and stamps the time that later tasks are compared against for
         * staleness.
         */
        fun setRefreshed() {
            expirationCode = 0
            lastRefreshedTs.set(System.currentTimeMillis())
            Logger.i("refreshed on : ${lastRefreshedTs.get()}")
        }

        @Throws(SendbirdException::class)
        fun tryRefreshSessionKey(): SessionKeyInfo? {
            val connected = context.isWebSocketConnected
            Logger.d("connected : $connected")

            return if (connected) {
                try {
                    refreshSessionKeyByLOGI()
                } catch (e: SendbirdException) {
                    when (e.code) {
                        400302,
                        400309,
                        -> throw e
                        else -> {
                            if (isTokenRevokeError(e.code)) {
                                throw e
                            } else {
                                Logger.d("refreshed by LOGI exception : " + Logger.getStackTraceString(e))
                                // try api
                                refreshSessionKeyByApi()
                            }
                        }
                    }
                }
            } else {
                refreshSessionKeyByApi()
            }
        }

        /**
         * Sends a LogiCommand with the current authToken and waits up to wsResponseTimeoutSec for
         * the callback.
         */
        fun refreshSessionKeyByLOGI(): SessionKeyInfo? {
            val logiCommand = LogiCommand(authToken, expiringSession)
            Logger.d("logiCommand : $logiCommand")
            var receiveCommand: ReceiveSBCommand? = null
            val lock = TimeoutLock("sr-rskbl", context.authOptions.wsResponseTimeoutSec)
            context.requestQueue.send(true, logiCommand) {
                // A Failure response, or any reply that is not a LogiEventCommand, leaves this
                // null, which ends in the "Didn't receive any response" exception.
                receiveCommand = (it as? Response.Success)?.value
                lock.countDown()
            }

            try {
                lock.await()
            } catch (e: TimeoutException) {
                throw SendbirdException("Timed out on receiving new session key.", 800502)
            } catch (e: InterruptedException) {
                throw SendbirdException("Interrupted on receiving new session key.", 800502)
            } finally {
                lock.shutdown()
            }

            Logger.d("logiResponse : $receiveCommand")

            when (val sessionResponse = receiveCommand as? LogiEventCommand) {
                is LogiEventCommand.Succeeded -> {
                    val loginInfo = sessionResponse.loginInfo
                    // A success with no new key returns null, which the caller turns into an
                    // 800502 error.
                    val newKey = loginInfo.newKey ?: return null

                    return SessionKeyInfo(newKey, loginInfo.services.toList())
                }
                is LogiEventCommand.Failed -> {
                    Logger.d("received error in LOGI response. ${sessionResponse.exception}")
                    throw sessionResponse.exception
                }
                null -> {
                    throw SendbirdException("Didn't receive any response on session key.", 800502)
                }
            }
        }

        /**
         * Runs the request synchronously on the task thread. It needs a current user and the
         * handler's service list, and wraps any exception that is not a SendbirdException as
         * 800502.
         */
        fun refreshSessionKeyByApi(): SessionKeyInfo? {
            try {
                Logger.d("refreshing by api")
                val user = context.currentUser ?: throw SendbirdConnectionRequiredException("currentUser is not set when trying to refresh the session.")
                val services = sessionRefresherHandler?.serviceList
                    ?: throw SendbirdException("Session refresher has been destroyed.(user logged out)", 800502)
                val refreshRequest = RefreshSessionKeyRequest(context.appId, authToken, services, expiringSession, user.userId)

                return when (val response = context.requestQueue.sendOnCurrentThread(refreshRequest)) {
                    is Response.Success -> {
                        Logger.d("refresh sessionKey by API succeeded")
                        if (Logger.isPrintLoggable(AuthInternalLogLevel.INTERNAL)) {
                            // the new session key is a secret and is left out of the log
                            val redacted = response.value.asJsonObject.deepCopy().apply { remove("key") }
                            Logger.printLog(
                                AuthInternalLogLevel.INTERNAL,
                                PredefinedTag.DEFAULT.tag(),
                                "refresh sessionKey by API succeeded : $redacted"
                            )
                        }
                        val json = response.value.asJsonObject
                        val key = json.getStringOrNull("key") ?: return null
                        // Service names that Service.from maps to null are dropped rather than
                        // failing the refresh.
                        val services = json.getAsStringList("services", emptyList()).mapNotNull { Service.from(it) }

                        SessionKeyInfo(key, services)
                    }
                    is Response.Failure -> {
                        Logger.d("refresh sessionKey by API failed : $response")
                        throw response.e
                    }
                }
            } catch (e: Exception) {
                throw if (e is SendbirdException) e else SendbirdException(e.message, 800502)
            }
        }
    }
}
