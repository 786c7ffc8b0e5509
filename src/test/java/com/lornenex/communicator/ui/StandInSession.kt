package com.lornenex.communicator.ui

import android.Manifest
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lornenex.communicator.auth.AuthConfiguration
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.stubs.server.StandInServer
import io.reactivex.Single
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference

/** The app pointed at the back-end stand-in and signed in as one of its users; the browser's part is played here. */
object StandInSession {

    /** One stand-in for the whole test run: the app's singletons keep the hosts they first saw. */
    val server: StandInServer by lazy { StandInServer.start() }

    fun signIn(app: Application, email: String) = signIn(server, app, email)

    fun signIn(server: StandInServer, app: Application, email: String) {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val apiConfig = ApiConfig(app)
        listOf(ApiConfig.AUTH, ApiConfig.ADMIN, ApiConfig.CONTENT, ApiConfig.TRANSLATE, ApiConfig.HANDWEAVE, ApiConfig.INCIDENTS)
            .forEach { apiConfig.saveHost(it, server.host()) }
        val states = AuthStateManager.get(app)
        val config = states.fetchConfiguration().await()
        val authConfig = AuthConfiguration(apiConfig)
        val request = AuthorizationRequest.Builder(config, authConfig.authClientId, "code", authConfig.authRedirectUri)
            .setLoginHint(email).setScope(authConfig.scope).build()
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
    }

    /** Runs the main looper, frames included, until [done] holds (network answers arrive on other threads). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Texts of the views with [id] under [root]. */
    fun textsOf(root: View, id: Int): List<String> = when {
        root.id == id && root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { textsOf(root.getChildAt(it), id) }
        else -> emptyList()
    }

    fun <T : Any> Single<T>.await(): T {
        val result = AtomicReference<Result<T>>()
        subscribe({ result.set(Result.success(it)) }, { result.set(Result.failure(it)) })
        waitFor { result.get() != null }
        return result.get().getOrThrow()
    }
}
