package com.lornenex.communicator.auth

import android.app.Application
import dagger.Lazy
import net.openid.appauth.AuthorizationService

/**
 * Creates the AuthorizationService on the first get() and returns that one afterwards.
 */
class LazyAuthService(
    private val app: Application,
    private val config: AuthConfiguration
) : Lazy<AuthorizationService> {

    private val service by lazy { AuthorizationService(app, config.toAppAuthConfiguration()) }

    override fun get(): AuthorizationService = service
}
