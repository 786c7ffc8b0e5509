/*
 * Supplies OAuth2 access tokens from the shared auth state and refreshes them through AppAuth.
 * refreshAccessToken wraps the callback-based refresh from performTokenRequest in a Completable
 * and blocks the calling thread until it finishes. An invalid-grant failure also reports to
 * analytics, when a manager is present, and opens the expired-session screen before failing.
 */
package com.lornenex.communicator.auth

import android.app.Application

import com.lornenex.communicator.KxApp
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.login.LogoutManagementActivity
import com.lornenex.core.api.auth.OAuth2TokenProvider
import com.lornenex.core.logger.AppLogger

import dagger.Lazy

import io.reactivex.Completable

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService

class AuthTokenProvider(
    private val authManager: AuthStateManager,
    private val lazyService: Lazy<AuthorizationService>,
    private val maybeAnalytics: AnalyticsManager?
) : OAuth2TokenProvider {

    /**
     * Builds the AuthorizationService lazily from app and config, and passes no analytics manager,
     * so invalid-grant failures are not recorded.
     */
    constructor(
        app: Application,
        config: AuthConfiguration,
        manager: AuthStateManager
    ) : this(manager, LazyAuthService(app, config), null)

    companion object {
        val logger = AppLogger.get(this)
    }

    override val accessToken: String?
        get() = authManager.current.accessToken

    /**
     * Blocks until the refresh finishes. blockingAwait throws when the Completable errors, so true
     * is the only value ever returned and every failure reaches the caller as an exception.
     */
    override fun refreshAccessToken(): Boolean {
        logger.d("Refreshing access token")
        performTokenRequest().blockingAwait()
        return true
    }

    private fun performTokenRequest(): Completable {
        // The body runs at subscription, so lazyService.get() is first called on the first refresh
        // rather than at construction.
        return Completable.create { emitter ->
            authManager.performActionWithFreshTokens(lazyService.get()) { _, _, ex ->
                when {
                    // Success needs both a null exception and an authorized resulting auth
                    // state.
                    ex == null && authManager.current.isAuthorized -> {
                        logger.d("Access token refreshed.")
                        emitter.onComplete()
                    }
                    // Matches AppAuth's predefined invalid_grant token error, which means the
                    // stored refresh token was rejected and retrying cannot succeed.
                    ex == AuthorizationException.TokenRequestErrors.INVALID_GRANT -> {
                        maybeAnalytics?.recordError(
                            logger.tag,
                            "Refresh token is no longer valid. " +
                                "The current session will be expired.",
                            ex
                        )
                        LogoutManagementActivity.ExpiredSessionArgs(true).launch(KxApp.app)
                        emitter.onError(ex)
                    }
                    else -> {
                        val message =
                            "Failed to refresh access token due to unexpected error" +
                                " (network, server down, etc)."
                        logger.e(message)
                        // A failure that comes without an exception still errors the Completable,
                        // using a RuntimeException that carries the logged message.
                        emitter.onError(ex ?: RuntimeException(message))
                    }
                }
            }
        }
    }
}
