package com.lornenex.communicator.auth

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.Scrambler
import com.lornenex.core.utility.SingletonHolder
import io.reactivex.Single
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import net.openid.appauth.AuthState
import net.openid.appauth.AuthState.AuthStateAction
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.AuthorizationServiceDiscovery
import net.openid.appauth.TokenResponse
import org.joda.time.DateTime
import org.json.JSONException

/**
 * Manages reading and writing of [AuthState] instances to [SharedPreferences]. A single manager
 * instance is used for each authorization configuration. All state instances managed by this
 * class will be serialized / deserialized from the same preference file, so it is not suitable
 * for managing state relating to multiple authorization servers.
 *
 *
 * This class migrates AuthState to scrambled string representation.
 */

class AuthStateManager private constructor(builder: Builder) {
	class Builder(val context: Context, val authConfig: AuthConfiguration)

	internal val prefs: SharedPreferences = builder.context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
	private val authConfig: AuthConfiguration = builder.authConfig
	private val currentAuthState = AtomicReference<AuthState>()
	private val prefsLock = ReentrantLock()
	private val pendingActionsLock: Any = Any()
	private val pendingActions: MutableList<AuthState.AuthStateAction> = ArrayList<AuthState.AuthStateAction>()

	constructor(context: Context, authConfig: AuthConfiguration) : this(Builder(context, authConfig))

	companion object : SingletonHolder<AuthStateManager, Builder>(::AuthStateManager) {
		val logger = AppLogger.get(this)
		const val STORE_NAME = "AuthState"
		const val KEY_STATE = "com/lornenex/core/state"

		fun get(context: Context): AuthStateManager {
			return with(context) {
				val apiConfig = ApiConfig(this, SharedPrefManager.get(context))
				getInstance(Builder(context, AuthConfiguration(apiConfig)))
			}
		}

		/**
		 * Logs expiration date/time (in local timezone) of the current (or last authorized) access token.
		 *
		 * @param message Optional message (prepended to log)
		 */
		fun logExpiration(state: AuthState, message: String = "") : Unit {
			// A recorded exception means no expiry is reported. Otherwise the token response takes
			// precedence over the authorization response.
			val expirationTime: Long? = when {
				state.authorizationException != null -> null
				state.lastTokenResponse?.accessToken != null -> state.lastTokenResponse?.accessTokenExpirationTime
				state.lastAuthorizationResponse?.accessToken != null -> state.lastAuthorizationResponse?.accessTokenExpirationTime
				else -> null
			}

			val expiration = expirationTime?.let { DateHelper.formatLongDateTime(DateTime(it)) } ?: "unknown"
			logger.d("$message" + "token expires: ${expiration}")
		}
	}

	private val discoveryDoc: AuthorizationServiceDiscovery?
		get() = current.authorizationServiceConfiguration?.discoveryDoc

	/**
	 * Replaces the current [AuthState] instance with a fresh, empty instance.
	 */
	fun clear() {
		// The service configuration is kept so endpoints survive a sign-out.
		current.authorizationServiceConfiguration?.let { replace(AuthState(it)) } ?: replace(AuthState())
	}

	fun fallbackConfiguration() = authConfig.defaultConfiguration()

	/**
	 * Retrieves an [AuthorizationServiceConfiguration] from the current [AuthState], or
		 * fetches it from the discovery document location or the authorization configuration, if not
		 * available.
		 */
	fun fetchConfiguration(): Single<AuthorizationServiceConfiguration> {
		return when {
			// The cached configuration is reused only when it carries a discovery document.
			discoveryDoc != null -> {
				val config = current.authorizationServiceConfiguration
				logger.d("Using cached configuration: ${config?.authorizationEndpoint}")
				Single.just(config)
			}
			else -> {
				logger.d("Fetching the discovery document from the identity server.")
				authConfig.fetchConfiguration()
					.onErrorReturn { exception: Throwable ->  // handle unhandled exceptions gracefully
						logger.w("unable to fetch configuration: ${exception.message} -- using default values...")
						// Fetch errors are replaced by the default configuration, so this Single
						// succeeds even when discovery fails.
						fallbackConfiguration()
					}
					.doOnSuccess { replace(AuthState(it)) }
				}
		}
	}

	/**
	 * Returns the current [AuthState].
	 * Concurrency Safe
	 */
	val current: AuthState
		get() {
		val existing = currentAuthState.get()
		if (existing != null) {
			return existing
		}

		// otherwise, check if we have a serialized state
		val state: AuthState = readState()
		return when {
			// Two threads may both deserialize when nothing is cached. Only the first set wins,
			// and the loser returns the winner's instance, so all callers share one state.
			currentAuthState.compareAndSet(null, state) -> {
				state
			}
			else -> currentAuthState.get()
		}
	}

	/**
	 * The discovery document's endpoint is preferred over the configured one.
	 */
	val endSessionUri: Uri get() = discoveryDoc?.docJson?.optString("end_session_endpoint", null)?.let { Uri.parse(it) } ?: authConfig.endSessionUri

	/**
	 * Performs given [AuthStateAction] on available fresh tokens
	 */
	fun performActionWithFreshTokens(
			service: AuthorizationService,
			action: AuthStateAction
	): Unit {
		// Without a refresh token the action fails at once with a client error and is never
		// queued.
		if (current.refreshToken == null) {
			action.execute(null, null, AuthorizationException.fromTemplate(
				AuthorizationException.AuthorizationRequestErrors.CLIENT_ERROR,
				IllegalStateException("No refresh token available and token have expired")
			))
			return
		}

		// Only the first caller starts a refresh. Later callers are queued while it is in flight
		// and receive that request's result, so concurrent callers never send parallel refresh
		// requests.
		synchronized(pendingActionsLock) {
			if (pendingActions.any()) {
				pendingActions.add(action)
				return
			} else {
				pendingActions.add(action)
			}
		}

		service.performTokenRequest(current.createTokenRefreshRequest()) { response, exception ->
			updateAfterTokenResponse(response, exception)
			// On failure both tokens stay null, and every queued action receives the exception
			// instead.
			var accessToken: String? = null
			var idToken: String? = null
			if (exception == null) {
				accessToken = current.accessToken
				idToken = current.idToken
			}
			val actions = mutableListOf<AuthStateAction>()
			// The queue is copied and cleared under the lock, and the actions run outside it, so
			// an action can call back into this method without deadlocking.
			synchronized(pendingActionsLock) {
				actions.addAll(pendingActions)
				pendingActions.clear()
			}

			actions.forEach { it.execute(accessToken, idToken, exception) }
		}
	}

	/**
	 * Replaces the current [AuthState] with the provided instance.
	 * Concurrency Safe
	 */
	fun replace(state: AuthState) = state.also {
		// Prefs are written before the in-memory state is set, so a reader that finds the state
		// cached never sees one that was not yet stored.
		writeState(state)
		currentAuthState.set(state)
	}

	/**
	 * Reads the current [AuthState] from shared prefs.
	 * Blocking operation. Should not be on main thread
	 */
	private fun readState(): AuthState =
		prefsLock.withLock {
			// With no stored value, an empty state is returned.
			val currentState = prefs.getString(KEY_STATE, null) ?: return AuthState()
			try {
				// Older plain-JSON values are scrambled and written back once, then parsed from
				// the original text.
				if (Scrambler.isScrambled(currentState)) {
					AuthState.jsonDeserialize(Scrambler.unscramble(currentState))
				} else {
					val scrambledStr = Scrambler.scramble(currentState)
					// Direct edit because we are IO anyway
					prefs.edit().apply {
						putString(KEY_STATE, scrambledStr)
						apply()
					}
					// Return authState
					AuthState.jsonDeserialize(currentState)
				}.also { logExpiration(it, "readState(); ") }
			} catch (ex: JSONException) {
				// Unparseable data yields an empty state, but the stored value is left in place.
				logger.w("Failed to deserialize stored auth state - discarding: ${ex.message}")
				AuthState()
			}

		}

	/**
	 * Updates the current [AuthState] instance based on an authorization response, replacing
	 * the current state instance with the result.
	 */
	fun updateAfterAuthorization(
			response: AuthorizationResponse?,
			ex: AuthorizationException?
	): AuthState {
		logger.d("Update authorization state from AuthorizationResponse.")
		// Reads the property once, so update and replace act on the same instance.
		val current: AuthState = current
		current.update(response, ex)
		return replace(current)
	}

	/**
	 * Updates the current [AuthState] instance based on a token response, replacing the
	 * current state instance with the result.
	 */
	fun updateAfterTokenResponse(
			response: TokenResponse?,
			ex: AuthorizationException?
	): AuthState {
		logger.d("Update authorization state from TokenResponse.")
		val current: AuthState = current
		current.update(response, ex)
		return replace(current)
	}

	/**
	 * Writes the provided [AuthState] object to shared prefs.
	 */
	private fun writeState(state: AuthState?): Unit =
			prefsLock.withLock {
				with(prefs.edit()) {
					state?.let {
						logExpiration(it, "writeState(); ")
						val jsonStr = it.jsonSerializeString()
						putString(KEY_STATE, Scrambler.scramble(jsonStr))
					} ?: remove(KEY_STATE)
					// Uses commit, unlike the readState migration's apply, so the write completes
					// before the lock is released.
					commit()
				} }
}
