package com.lornenex.communicator.auth

import android.app.Application
import android.net.Uri
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.await
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.core.utility.Scrambler
import io.reactivex.Single
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
    private val server get() = StandInSession.server
    private lateinit var app: Application

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        Scrambler.configure(listOf("session-auth-test"))
        TestSingletons.reset()
        AppConfig.configure(app)
        ApiConfig.configure(app)
        SharedPrefManager.get(app).saveAuthHost(server.host())
    }

    @After
    fun stop() {
        TestSingletons.reset()
    }

    @Test
    fun codeExchangeAuthenticatesTheSessionAndTheRefreshRenewsItsToken() {
        val states = AuthStateManager.get(app)
        val config = states.fetchConfiguration().await()
        assertEquals("https://${server.host()}/connect/token", config.tokenEndpoint.toString())
        assertEquals("https://${server.host()}/connect/endsession", states.endSessionUri.toString())

        val authConfig = AuthConfiguration(ApiConfig(app))
        val request = AuthorizationRequest.Builder(config, authConfig.authClientId, "code", authConfig.authRedirectUri)
            .setLoginHint("pat.lee@springfield.example")
            .setScope(authConfig.scope)
            .build()
        // the browser's part
        val location = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(request.toUri().toString()).build()).execute().header("Location")!!
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(location)).build()
        states.updateAfterAuthorization(response, null)

        val service = AuthorizationService(app, authConfig.toAppAuthConfiguration())
        Single.create<TokenResponse> { emit ->
            service.performTokenRequest(response.createTokenExchangeRequest()) { token, ex ->
                states.updateAfterTokenResponse(token, ex)
                if (token != null) emit.onSuccess(token) else emit.onError(ex!!)
            }
        }.await()

        val session = Session.get(app)
        assertTrue(session.isAuthenticated)
        assertFalse(session.isImpersonating)
        assertEquals("201", session.jwt!!.subject)

        val first = session.accessToken
        assertTrue(session.refreshAccessTokenIfNeeded().await())
        assertNotEquals(first, AuthStateManager.get(app).current.accessToken)
    }
}
