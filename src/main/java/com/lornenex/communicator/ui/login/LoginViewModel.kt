/*
 * Runs an OpenID Connect login through AppAuth with a PKCE authorization-code request.
 * onActivityResume triggers warmUpAuth when the auth host has changed; warmUpAuth fetches the
 * service configuration, replaces authService and posts a hint-less request on warmupEvent.
 * startAuth then builds a request with the user's email as login hint, stores it in authRequest
 * and hands it to authService to open the browser flow. authService must exist before startAuth,
 * and onCleared disposes it together with all pending subscriptions in disposables.
 */
package com.lornenex.communicator.ui.login

import android.app.Activity
import android.app.PendingIntent
import android.text.TextUtils
import android.util.Base64
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.AuthConfiguration
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.auth.SessionManager
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.core.livedata.LiveEvent
import com.lornenex.core.livedata.event
import com.lornenex.core.livedata.postEvent
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.Preconditions
import net.openid.appauth.internal.Logger
import java.nio.charset.UnsupportedCharsetException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

class LoginViewModel(private val apiApiConfig: ApiConfig,
                     private val authConfig: AuthConfiguration,
                     private val authStateManager: AuthStateManager,
                     private val sessionManager: SessionManager,
                     private val scheduler: RxScheduler) : ViewModel() {

    /**
     * Replaced on every warm-up, after disposing the previous instance; while it is null,
     * startAuth fails and reports an error.
     */
    var authService: AuthorizationService? = null
    /**
     * Auth host used by the last warm-up; onActivityDestroy resets it so the next resume warms up
     * again.
     */
    private var lastAuthEndpoint: String? = null

    private val authRequest = AtomicReference<AuthorizationRequest>()
    private val disposables = CompositeDisposable()

    /**
     * Set to true when the auth request is subscribed and back to false only on failure.
     */
    val isBusyLive = MutableLiveData<Boolean>()
    val errorEvent = LiveEvent<Int>()
    /**
     * Carries the request prepared by warm-up; null is posted first to reset any earlier value.
     */
    val warmupEvent = LiveEvent<AuthorizationRequest>()

    /**
     * Builds a request with a fresh state, nonce and code verifier on every call, so no two
     * requests share them.
     */
    private fun createAuthorizationRequest(config: AuthorizationServiceConfiguration,
                                           loginHint: String): AuthorizationRequest {
        logger.d("Creating auth request", ("loginHint" to loginHint))

        val clientId = authConfig.authClientId
        val redirectUri = authConfig.authRedirectUri
        val responseType = "code"
        val additionalParameters = HashMap<String, String>()

        // Random URL-safe Base64 value without padding or line wraps
        fun createRandomParam(byteCount: Int): String? {
            val bytes = ByteArray(byteCount)
            SecureRandom().nextBytes(bytes)
            return Base64.encodeToString(bytes, 11)
        }

        Preconditions.checkNotNull(config, "configuration cannot be null")
        Preconditions.checkNotEmpty(clientId, "client ID cannot be null or empty")
        Preconditions.checkNotEmpty(responseType, "expected response type cannot be null or empty")
        Preconditions.checkNotNull(redirectUri, "redirect URI cannot be null or empty")

        // 16 random bytes encode to 22 characters (128 bits over 6 bits per character, rounded
        // up).
        val state = createRandomParam(16)
        if (state != null) {
            Preconditions.checkNotEmpty(state, "state cannot be empty if defined")
        }
        val nonce = createRandomParam(16)
        if (nonce != null) {
            Preconditions.checkNotEmpty(nonce, "nonce cannot be empty if defined")
        }

        /**
         * Joins the space-separated scope values into a single scope string
         */
        fun encodeScope(scope: String?): String? =
            if (TextUtils.isEmpty(scope)) null
            else scope!!.split(" +".toRegex()).dropLastWhile { it.isEmpty() }.joinToString(separator = " ")

        // 64 bytes encode to 86 characters, which checkCodeVerifier then checks against the PKCE
        // length and character rules.
        val codeVerifier = createRandomParam(64)
        val codeChallenge: String?
        val codeChallengeMethod: String?
        if (codeVerifier != null) {
            CodeVerifierUtil.checkCodeVerifier(codeVerifier)
            // The SHA-256 digest is encoded the same way as createRandomParam; without SHA-256 the
            // verifier itself is the challenge.
            codeChallenge = try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(codeVerifier.toByteArray(charset("ISO_8859_1")))
                Base64.encodeToString(digest.digest(), 11)
            } catch (ex: NoSuchAlgorithmException) {
                Logger.warn("SHA-256 is not supported on this device! Using plain challenge", ex)
                codeVerifier
            } catch (ex: UnsupportedCharsetException) {
                // A missing charset is not recoverable here, so request building aborts with
                // IllegalStateException.
                Logger.getInstance().log(6, null, "ISO-8859-1 encoding not supported on this device!", ex)
                throw IllegalStateException("ISO-8859-1 encoding not supported", ex)
            }
            // Probes SHA-256 again so the method matches the challenge: "S256" for a hashed
            // challenge, "plain" when the verifier was used.
            codeChallengeMethod = try {
                MessageDigest.getInstance("SHA-256")
                "S256"
            } catch (ex: NoSuchAlgorithmException) {
                "plain"
            }
        } else {
            codeChallenge = null
            codeChallengeMethod = null
        }

        val scope = encodeScope(authConfig.scope)

        // A blank email (as warm-up passes) gives no hint, so login_hint is left out of the
        // request.
        val hint = if (!loginHint.isBlank()) {
            Preconditions.checkNotEmpty(loginHint, "login hint must be null or not empty")
            loginHint
        } else {
            null
        }

        return AuthorizationRequest.Builder(config, clientId, responseType, redirectUri)
            .setLoginHint(hint)
            .setScope(scope)
            .setState(state)
            .setNonce(nonce)
            .setCodeVerifier(codeVerifier, codeChallenge, codeChallengeMethod)
            .setAdditionalParameters(additionalParameters)
            .build()
    }

    /**
     * Needs a connection builder from authConfig; the caller owns the returned service and must
     * dispose it.
     */
    fun buildAuthService(activity: Activity): AuthorizationService {
        val connectionBuilder = authConfig.connectionBuilder
        Preconditions.checkNotNull(connectionBuilder, "connectionBuilder cannot be null")
        return AuthorizationService(activity, AppAuthConfiguration.Builder().setConnectionBuilder(connectionBuilder).build())
    }

    /**
     * Clears stored session data on the IO scheduler; the outcome is only logged.
     */
    fun initialize() {
        disposables.add(sessionManager.clearSessionData(true)
                .compose(scheduler.singleIo())
                .subscribe(
                        { success -> logger.d("clearSessionData complete: success=$success") },
                        { e -> logger.w("clearSessionData error", e) }))
    }

    fun onActivityDestroy() {
        lastAuthEndpoint = null
    }

    fun onActivityResume(activity: Activity, readyForWarmup: Boolean) {
        if (readyForWarmup) {
            val authEndpoint = apiApiConfig.apiHost("auth")
            // Warms up only when the auth host differs from the last warmed one, so repeated
            // resumes against the same host do nothing.
            if (authEndpoint != lastAuthEndpoint) {
                lastAuthEndpoint = authEndpoint; warmupEvent.postValue(null); warmUpAuth(activity)
            }
        }
    }

    /**
     * Disposing here stops pending warm-up or auth work from touching the service after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        authService?.dispose()
        disposables.clear()
        super.onCleared()
    }

    fun startAuth(
            email: String,
            completionIntent: PendingIntent,
            cancelIntent: PendingIntent,
            customTabsIntent: CustomTabsIntent) {
        val authorizationServiceConfiguration = authStateManager.current
                .authorizationServiceConfiguration
        // Falls back to the state manager's fallback configuration when the current auth state has
        // none.
        val configuration = authorizationServiceConfiguration
                ?: authStateManager.fallbackConfiguration()
        val loginHint = email
        authRequest.set(createAuthorizationRequest(configuration, loginHint))
        // If authService is null the callable returns null, which RxJava 2 turns into an error, so
        // the user sees the server-not-available message.
        disposables.add(Single.fromCallable {
            authService?.let { service ->
                service.performAuthorizationRequest(authRequest.get(), completionIntent, cancelIntent, customTabsIntent)
            }
        }
                .compose(scheduler.singleIo())
                .doOnSubscribe { isBusyLive.value = true }
                .subscribe({ logger.d("Authorization request sent") },
                        { e ->
                            isBusyLive.value = false
                            // Clears the busy flag so the UI can retry.
                            logger.e("Auth request failed.", e)
                            event(errorEvent, R.string.server_not_available_try_again)
                        }))
    }

    fun warmUpAuth(activity: Activity) {
        // The posted request uses the current auth state's configuration, not the emitted value;
        // if that has none, no warm-up event is posted.
        disposables.add(authStateManager.fetchConfiguration().flatMapCompletable { configuration ->
            Completable.fromAction {
                authService?.dispose()
                authService = buildAuthService(activity)
                val serviceConfiguration = authStateManager.current
                        .authorizationServiceConfiguration
                serviceConfiguration?.let { warmupEvent.postEvent(createAuthorizationRequest(it, "")) }
            }
        }
                .compose(scheduler.completableIo())
                .subscribe({ logger.d("Auth warm-up complete") },
                        { e -> logger.w("Auth warm-up failed", e) }))
    }

    companion object {
        /**
         * Shared by all instances.
         */
        val logger = AppLogger.get(LoginViewModel::class.java)
    }
}
