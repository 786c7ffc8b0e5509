/*
 * Provides the OpenID AppAuth pieces and the Session as singletons. ApiConfig feeds
 * AuthConfiguration, which produces both the persisted AuthStateManager and the
 * AppAuthConfiguration. That configuration drives the AuthorizationService and browser selection.
 * Session combines preferences, the AuthStateManager and the Application.
 */
package com.lornenex.communicator.di

import android.app.Application

import com.lornenex.communicator.auth.AuthConfiguration
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.SharedPrefManager

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.BrowserSelector

@Module
class AuthModule {

    @Provides
    @Singleton
    fun providesAuthConfiguration(apiConfig: ApiConfig): AuthConfiguration {
        return AuthConfiguration(apiConfig)
    }

    @Provides
    @Singleton
    fun providesAuthStateManager(application: Application, authConfiguration: AuthConfiguration): AuthStateManager {
        return AuthStateManager.getInstance(AuthStateManager.Builder(application, authConfiguration))
    }

    /**
     * This one AppAuthConfiguration is shared by the AuthorizationService and the browser
     * selection, so both use the same browser matcher.
     */
    @Provides
    @Singleton
    fun providesAppAuthConfiguration(
        authConfiguration: AuthConfiguration
    ): AppAuthConfiguration {
        return authConfiguration.toAppAuthConfiguration()
    }

    @Provides
    @Singleton
    fun providesAuthorizationService(
        application: Application,
        appAuthConfiguration: AppAuthConfiguration
    ): AuthorizationService {
        return AuthorizationService(application, appAuthConfiguration)
    }

    /**
     * The return type is nullable because BrowserSelector.select returns null when no installed
     * browser satisfies the matcher. Consumers must handle that case.
     */
    @Provides
    @Singleton
    fun providesBrowserDescriptor(
        application: Application,
        appAuthConfiguration: AppAuthConfiguration
    ): BrowserDescriptor? {
        return BrowserSelector.select(application, appAuthConfiguration.browserMatcher)
    }

    /**
     * Session is built on top of the AuthStateManager rather than the AuthorizationService, with
     * SharedPrefManager supplying its stored preferences.
     */
    @Provides
    @Singleton
    fun providesSession(
        authStateManager: AuthStateManager,
        prefManager: SharedPrefManager,
        application: Application
    ): Session {
        return Session.getInstance(Session.Builder(prefManager, authStateManager, application))
    }
}
