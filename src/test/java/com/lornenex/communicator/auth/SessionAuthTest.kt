/*
 * Drives a sign-in through StandInSession, then checks that AuthStateManager holds the token and
 * end-session endpoints of the server's host. It also checks that Session reports an
 * authenticated, non-impersonating user with JWT subject 201 whose refresh yields a different
 * access token. A second test builds AuthModule's browser descriptor binding by hand and expects
 * null. Setup configures Scrambler, resets the singletons and then configures AppConfig and
 * ApiConfig, and teardown resets the singletons again so no state crosses tests.
 */
package com.lornenex.communicator.auth

import android.app.Application
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.await
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.di.AuthModule
import com.lornenex.communicator.di.AuthModule_ProvidesBrowserDescriptorFactory
import com.lornenex.core.utility.Scrambler
import dagger.internal.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Discovery, the code exchange and a refresh against the auth stand-in, kept in the AuthStateManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionAuthTest {
    /**
     * A getter, so each use reads whatever server StandInSession holds at that moment rather than
     * one captured at construction.
     */
    private val server get() = StandInSession.server
    private lateinit var app: Application

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        Scrambler.configure(listOf("session-auth-test"))
        // Resetting here and again in stop keeps singleton instances from one test out of the
        // next, and the config calls below then work on fresh ones.
        TestSingletons.reset()
        AppConfig.configure(app)
        ApiConfig.configure(app)
    }

    @After
    fun stop() {
        TestSingletons.reset()
    }

    @Test
    fun codeExchangeAuthenticatesTheSessionAndTheRefreshRenewsItsToken() {
        StandInSession.signIn(app, "pat.lee@springfield.example")
        val states = AuthStateManager.get(app)
        // The !! fails the test with a NullPointerException if sign-in left no discovered service
        // configuration.
        val config = states.current.authorizationServiceConfiguration!!
        // Both expected URIs are built from the server's host, so they match only if discovery
        // read them from that server.
        assertEquals("https://${server.host()}/connect/token", config.tokenEndpoint.toString())
        assertEquals("https://${server.host()}/connect/endsession", states.endSessionUri.toString())

        val session = Session.get(app)
        assertTrue(session.isAuthenticated)
        assertFalse(session.isImpersonating)
        assertEquals("201", session.jwt!!.subject)

        val first = session.accessToken
        // await blocks until the refresh finishes and must report true; the new token is then read
        // from AuthStateManager's current state, not from the Session.
        assertTrue(session.refreshAccessTokenIfNeeded().await())
        assertNotEquals(first, AuthStateManager.get(app).current.accessToken)
    }

    @Test
    fun withNoBrowserOnTheDeviceTheBrowserBindingIsNull() {
        val appAuth = AuthConfiguration(ApiConfig(app)).toAppAuthConfiguration()
        // The generated factory is created directly with the module and two providers, without a
        // Dagger component, and get() returns what the provider method yields for this app and
        // AppAuth configuration.
        assertNull(AuthModule_ProvidesBrowserDescriptorFactory.create(AuthModule(), Provider { app }, Provider { appAuth }).get())
    }
}
