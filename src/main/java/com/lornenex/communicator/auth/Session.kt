/*
 * Holds the signed-in user and credentials by combining a user and legacy auth token, loaded from
 * SharedPrefManager, with the OAuth AuthState kept by AuthStateManager. The companion's get builds
 * a Builder from the context and hands it to SingletonHolder.getInstance, which constructs Session
 * from it. Token-derived values such as the JWT and impersonation id are recomputed from the
 * current access token on every read. user and hkAuthToken are fields that are set from prefs
 * once, and that clear and updateUser then change only in memory.
 */
package com.lornenex.communicator.auth

import android.content.Context

import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.domain.user.User
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.core.utility.isValidIntegerId
import com.auth0.android.jwt.JWT

import io.reactivex.Single

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService

class Session private constructor(builder: Builder) {

    companion object : SingletonHolder<Session, Builder>(::Session) {
        operator fun get(context: Context): Session = with(SharedPrefManager.get(context)) {
            getInstance(
                Builder(
                    this,
                    AuthStateManager.get(context),
                    context
                )
            )
        }
    }

    private val authStateManager: AuthStateManager = builder.stateManager

    private val context: Context = builder.context

    constructor(
        prefs: SharedPrefManager,
        authStateManager: AuthStateManager,
        context: Context
    ) : this(
        Builder(
            prefs,
            authStateManager,
            context
        )
    )

    /**
     * Falls back to an anonymous user when the prefs hold none.
     */
    var user: User = builder.prefs.user ?: User.newAnonymous()
    var hkAuthToken: String = builder.prefs.authToken

    /**
     * Resets only the user and hkAuthToken. The OAuth state stays until clearAuthState is called,
     * so isAuthenticated can still be true after clear().
     */
    fun clear() {
        user = User.newAnonymous()
        hkAuthToken = ""
    }

    fun clearAuthState() {
        authStateManager.clear()
    }

    val accessToken: String?
        get() = authStateManager.current.accessToken

    /**
     * Null when there is no access token or the token has no og_sub claim.
     */
    val impersonationId: String?
        get() = jwt?.getClaim("og_sub")?.asString()

    /**
     * Decodes the access token again on each read. The JWT constructor throws if the token is not
     * a well-formed JWT.
     */
    val jwt: JWT?
        get() = accessToken?.let { JWT(it) }

    /**
     * Either credential is enough: a non-empty hkAuthToken counts even when the AuthState is not
     * authorized.
     */
    val isAuthenticated: Boolean
        get() = hkAuthToken.isNotEmpty() || authStateManager.current.isAuthorized

    /**
     * For example, a claim of "42" means impersonating only if isValidIntegerId accepts 42, while
     * a non-numeric claim gives false.
     */
    val isImpersonating: Boolean
        get() = impersonationId?.toIntOrNull()?.isValidIntegerId() == true

    fun refreshAccessTokenIfNeeded(): Single<Boolean> {
        return if (!isAuthenticated) {
            // can't refresh access token if not logged in:
            Single.just(true)
        } else {
            // Never emits an error: refresh failures are logged and emitted as false, so callers
            // must check the value.
            Single.create { emit ->
                val authService = AuthorizationService(
                    context,
                    AppAuthConfiguration.DEFAULT
                )
                // Each call builds its own AuthorizationService, and it is disposed if the
                // subscriber cancels before a result arrives.
                emit.setCancellable { authService.dispose() }

                authStateManager.performActionWithFreshTokens(
                    service = authService,
                    action = AuthState.AuthStateAction { _, _, ex: AuthorizationException? ->
                        when {
                            // Success here is judged by the exception being null.
                            ex == null -> {
                                emit.onSuccess(true)
                            }
                            else -> {
                                AuthStateManager.logger.w("refresh access token failed", ex)
                                emit.onSuccess(false)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * A null user is ignored, which keeps the current user in place.
     */
    fun updateUser(user: User?) {
        if (user == null) return
        this.user = user
    }

    class Builder(
        val prefs: SharedPrefManager,
        val stateManager: AuthStateManager,
        val context: Context
    )
}
