/*
 * Holds the current session and reacts to connection commands. An authenticating command drops any
 * earlier session, loads one from the stored key cache and builds a refresher with the auth token.
 * An authenticated command stores the new key and services, and a logout clears the session and
 * wipes the stored keys. Expired-session commands go to the refresher, whose results return
 * through onRefreshSessionTaskFinished and reach the internal handler before the app handler.
 */
package com.sendbird.android.auth.network.session

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.handler.AuthSessionHandler
import com.sendbird.android.auth.handler.InternalSessionHandler
import com.sendbird.android.auth.handler.SessionRefresherHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandListener
import com.sendbird.android.auth.network.commands.internal.AuthApiFailedCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.auth.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.LogoutCommand
import com.sendbird.android.auth.network.commands.internal.ReconnectingCommand
import com.sendbird.android.auth.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.auth.network.connection.LogoutReason
import java.util.concurrent.Future

internal class SessionManagerImpl(private val context: SendbirdAuthContext) : SessionManager,
    SessionRefresherHandler,
    CommandListener {
    /**
     * Null before any authenticating command and after every clear or logout.
     */
    var session: Session? = null
        private set
    private var sessionRefresher: SessionRefresher? = null
    private var sessionHandler: AuthSessionHandler? = null
    private var internalSessionHandler: InternalSessionHandler? = null
    /**
     * applicationContext must be non-null when this is first used, or the non-null assertion
     * throws.
     */
    private val sessionKeyPrefs: SessionKeyPrefs by lazy { SessionKeyPrefs(context.applicationContext!!) }

    /**
     * Reads the preferences on every access.
     */
    val hasSavedSessionKey: Boolean
        get() = let { sessionKeyPrefs.savedKey() != null }

    override val sessionKey: String?
        get() = session?.sessionKey

    /**
     * False when there is no session or its key is empty.
     */
    override val hasSessionKey: Boolean
        get() = sessionKey?.let(String::isNotEmpty) ?: false

    /**
     * True only if a session exists and its services include Chat.
     */
    val useWebSocket: Boolean
        get() = session?.services?.contains(Service.Chat) == true

    override val serviceList: List<Service>
        get() = session?.services.orEmpty()

    override fun onCommand(command: Command) {
        Logger.dev("onCommand(command: $command)")
        when (command) {
            is AuthenticatedCommand -> {
                Logger.dev("AuthenticationCommand ${command.javaClass}")
                Logger.d("_____ connected session=${session != null}")

                // A command without a session key leaves the session unchanged.
                val sessionKey = command.sessionKey
                    ?: return

                val info = SessionKeyInfo(sessionKey = sessionKey, services = command.services)

                // If no session exists at this point, the new key is silently dropped.
                session?.setSessionKey(info)
            }

            is AuthenticatingCommand -> {
                // Uses the same monitor as the synchronized clearSession, so the nested call
                // re-enters the lock. Session and refresher are replaced without another thread
                // seeing a mix of old and new.
                synchronized(this) {
                    Logger.d("createNewSession: ${command.userId}")
                    // Interrupts the old refresher before a new one is created, so two refreshers
                    // for different users never run side by side.
                    clearSession(true)

                    session = Session.loadFromCache(command.userId, sessionKeyPrefs)

                    sessionRefresher = SessionRefresherImpl(
                        context,
                        command.authToken,
                        context.useSessionExpiration,
                        this
                    )
                }
            }

            is LogoutCommand -> {
                val reason = command.reason
                Logger.d(">> SessionManagerImpl::logoutSession($reason)")

                // The refresher is interrupted on every reason except SESSION_TOKEN_REVOKED. For
                // example, a revoked token calls destroy(interruptRefresher = false).
                clearSession(reason != LogoutReason.SESSION_TOKEN_REVOKED)
                // Wipes the whole preferences file, including the seed and both key entries, so
                // hasSavedSessionKey turns false.
                sessionKeyPrefs.preferences.edit().clear().apply()
            }

            is AuthApiFailedCommand -> {
            }

            is ReconnectingCommand -> {
            }

            is ExternalDisconnectedCommand -> {
            }

            is InternalDisconnectedCommand -> {
            }

            is SessionExpiredCommand -> {
                // Does nothing if no refresher exists, since refreshSession then returns null.
                refreshSession(command.reason)
            }

            else -> {}
        }
    }

    fun setSessionHandler(handler: AuthSessionHandler?) {
        sessionHandler = handler
    }

    fun setInternalSessionHandler(handler: InternalSessionHandler) {
        internalSessionHandler = handler
    }

    @Synchronized
    fun clearSession(interruptRefresher: Boolean) {
        Logger.d("clearSession(interruptRefresher=$interruptRefresher)")
        session = null
        // The old refresher is destroyed before the reference is dropped, so it is never left
        // running unreferenced.
        sessionRefresher?.destroy(interruptRefresher = interruptRefresher)
        sessionRefresher = null
    }

    override fun refreshSession(reason: Int): Future<SessionRefreshResult>? {
        Logger.dev("refreshSession: $reason, session null: ${session == null}.")
        // Stamps the request with the current wall-clock time in milliseconds. Returns null when
        // no refresher exists, for example before authentication or after logout.
        return sessionRefresher?.submitRefreshTask(reason, System.currentTimeMillis())
    }

    // 앱에 새 세션 토큰을 요청.
    override fun fetchNewToken(onResult: FetchTokenFromApp) {
        Logger.d("fetchNewToken")
        sessionHandler?.onSessionTokenRequired(onResult)
    }

    // 세션 토큰 발급 이후 세션 키 생성 성공.
    override fun onNewSession(info: SessionKeyInfo): Boolean {
        // Returns false when there is no session to take the key.
        return session?.setSessionKey(info) ?: false
    }

    // 세션 갱신 결과를 핸들러에 전달.
    override fun onRefreshSessionTaskFinished(result: SessionRefreshResult) {
        Logger.d("onUpdateSessionTaskFinished: $result")

        when (result) {
            is SessionRefreshed -> {
                // Only the first successful refresh notifies handlers; later successes are silent.
                if (result.firstRefresh) {
                    internalSessionHandler?.onSessionRefreshed()
                    sessionHandler?.onSessionRefreshed()
                }
            }

            is SessionRefreshError -> {
                internalSessionHandler?.onSessionError(result.error)
                sessionHandler?.onSessionError(result.error)
            }

            is SessionRevoked -> {
                // The app handler's onSessionClosed is passed as a callback. It runs only if the
                // internal handler exists and calls it, so a null internal handler means the app
                // is never told.
                internalSessionHandler?.onSessionClosed {
                    sessionHandler?.onSessionClosed()
                }
            }

            else -> {}
        }
    }
}
