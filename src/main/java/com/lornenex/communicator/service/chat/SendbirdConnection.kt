/*
 * Tracks and drives the Sendbird chat connection and exposes its state to observers as LiveData of
 * Status. connect checks policy and stored credentials before calling the wrapper, and it
 * debounces repeated attempts. A single shared listener receives the connect, disconnect and
 * reconnect callbacks and posts the matching Status. retryConnect schedules a delayed connect on
 * the main thread; clearRetry cancels that pending run and resets the debounce timestamp, and
 * disconnect and the connect and disconnect results all call it.
 */
package com.lornenex.communicator.service.chat

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.policies.ChatPolicy
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.core.logger.AppLogger
import com.sendbird.android.ConnectionState
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.user.User
import dagger.Lazy

class SendbirdConnection(private val sendbird: SendbirdWrapper,
                         private val policyLazy: Lazy<PolicyManager>,
                         private val prefManager: SharedPrefManager,
                         private val analytics: AnalyticsManager,
                         private val session: Session)
    : LiveData<SendbirdConnection.Status>() {

    /**
     * Bound to the main looper, so retryRunnable always runs connect on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * elapsedRealtime of the last sendbird.connect call; 0 means no attempt is being debounced.
     */
    private var lastAttempt: Long = 0

    var appListener: Listener? = null

    init { // get current connection status
        // postValue delivers later on the main thread, so observers see this initial state
        // asynchronously; any state other than OPEN or CONNECTING maps to CLOSED.
        postValue(when (sendbird.connectionState) {
            ConnectionState.OPEN -> Status.OPEN
            ConnectionState.CONNECTING -> Status.CONNECTING
            else -> Status.CLOSED
        })
    }

    private fun clearRetry() {
        lastAttempt = 0
        handler.removeCallbacks(retryRunnable)
    }

    fun connect() {
        val userId = prefManager.chatUserId
        val accessToken = prefManager.chatAccessToken

        // attach listener (if logged out, `sendbird.connect()` will not be called)
        sendbird.addConnectionHandler(logger.tag, listener)

        // The checks run in this order, so an open connection reports OPEN even when policy or
        // credentials would now fail.
        if (isConnected()) { // check if self is still connected
            postValue(Status.OPEN)
        } else if (!connectPermitted()) { // connection denied for now
            postValue(Status.failed("connection to chat is not allowed"))
        } else if (userId.isNullOrEmpty()) { // user not initialized: try again later
            postValue(Status.failed("chat user id is required for connection"))
        } else if (accessToken.isNullOrEmpty()) { // there is no valid token for self: try again later
            postValue(Status.failed("chat access token is required for connection"))
        } else { // valid credentials are present and connection is attempted
            postValue(Status.CONNECTING)

            val timestamp = SystemClock.elapsedRealtime()

            // A closed connection always connects; otherwise, for example while CONNECTING, a new
            // call goes out only after more than 1000 ms. With lastAttempt at 5000, a call at 5600
            // only posts CONNECTING, while a call at 6100 connects.
            if (isDisconnected() || timestamp - lastAttempt > DEBOUNCE_DELAY) {
                lastAttempt = timestamp
                logger.d("connecting to SendbirdChat... $userId")
                sendbird.connect(userId, accessToken, listener)
            }
        }
    }

    fun connectPermitted(): Boolean {
        return policyLazy.get().isPermitted(ChatPolicy.RESOURCE_CHAT, PolicyAction.ANY)
    }

    fun disconnect() {
        // The scheduled retry is cancelled first so that it cannot reconnect right after this
        // disconnect.
        clearRetry()
        if (!isDisconnected()) { logger.d("disconnecting from SendbirdChat...") }
        sendbird.disconnect(listener)
    }

    fun retryConnect() {
        // Resetting lastAttempt to 0 lets the delayed connect pass the debounce, and removing the
        // old callback leaves at most one retry pending.
        clearRetry()
        handler.postDelayed(retryRunnable, DEBOUNCE_DELAY)
    }

    fun isConnected(): Boolean = sendbird.connectionState == ConnectionState.OPEN

    fun isConnecting(): Boolean = sendbird.connectionState == ConnectionState.CONNECTING

    fun isDisconnected(): Boolean = sendbird.connectionState == ConnectionState.CLOSED

    /**
     * Equality compares both state and error, so a failed status has state CLOSED but is not equal
     * to CLOSED.
     */
    data class Status(val state: ConnectionState, val error : Exception? = null) {

        companion object {
            val OPEN = Status(ConnectionState.OPEN)
            val CONNECTING = Status(ConnectionState.CONNECTING)
            val CLOSED = Status(ConnectionState.CLOSED)

            fun failed(error: Exception): Status = Status(ConnectionState.CLOSED, error)
            fun failed(errorMessage: String): Status = Status(ConnectionState.CLOSED, RuntimeException(errorMessage))
        }
    }

    interface Listener {
        fun onConnected()
    }

    private val retryRunnable = Runnable {
        logger.d("retrying chat connection...")
        connect()
    }

    /**
     * One object serves as connection, connect and disconnect handler, so every Sendbird callback
     * updates this LiveData.
     */
    private val listener = object : ConnectionHandler, ConnectHandler, DisconnectHandler {

        override fun onConnected(user: User?, error: SendbirdException?) {
            clearRetry()
            // If user and error are both null, nothing is posted and the status stays as last set.
            when {
                user != null -> {
                    val contact = session.user.contact
                    logger.d("onConnected: user=${user.userId}; status=${user.connectionStatus.name}")
                    val name = contact?.firstNameLastName ?: user.nickname
                    // A name mismatch is only logged; the connection still opens.
                    if (user.nickname != name) {
                        logger.w("names don't match: ${user.nickname} != $name")
                    }
                    postValue(Status.OPEN)
                    appListener?.onConnected()
                }
                error != null -> {
                    analytics.recordError(logger.tag, "connect error", error)
                    postValue(Status.failed(error))

                    if (error.code == 400302) {
                        // clear access token so we can't attempt invalid connection again
                        prefManager.clearChatAccessToken()
                    }
                }
            }
        }

        override fun onDisconnected(userId: String): Unit =
            logger.d("onDisconnected: $userId")

        override fun onDisconnected() {
            clearRetry()
            // The previous value is read before posting, so the log fires only on a change; a
            // failed status still logs, since it differs from CLOSED.
            val status = value; postValue(Status.CLOSED)
            if (status != Status.CLOSED) { logger.d("onDisconnected") }
        }


        override fun onConnected(userId: String): Unit =
            logger.d("onConnected: $userId")

        override fun onReconnectFailed() {
            // Posts CLOSED with an error rather than plain CLOSED, so observers can tell a failed
            // reconnect from a normal disconnect.
            postValue(Status.failed("failed to reconnect"))
            logger.d("onReconnectFailed")
        }

        override fun onReconnectStarted() {
            postValue(Status.CONNECTING)
            logger.d("onReconnectStarted")
        }

        override fun onReconnectSucceeded() {
            postValue(Status.OPEN)
            logger.d("onReconnectSucceeded")
            // appListener is notified here as well as on the first connect, so it fires after
            // every successful reconnect too.
            appListener?.onConnected()
        }

    }

    companion object {
        /**
         * Shared by all instances; its tag also keys the connection handler registered in connect.
         */
        private val logger = AppLogger.get(this)

        /** Time in msec to wait on repeated connection attempts. */
        private const val DEBOUNCE_DELAY: Long = 1000L
    }

}
