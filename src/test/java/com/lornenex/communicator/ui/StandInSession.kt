package com.lornenex.communicator.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import androidx.appcompat.widget.SwitchCompat
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.auth.AuthConfiguration
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.domain.navigation.DrawerMenuItem
import com.lornenex.communicator.ui.login.LoginActivity
import com.lornenex.communicator.ui.login.OAuthRedirectUriReceiverActivity
import com.lornenex.communicator.ui.login.SessionStatusActivity
import com.lornenex.communicator.ui.splash.SplashActivity
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.stubs.server.StandInServer
import io.reactivex.Single
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference

/** The app pointed at the back-end stand-in and signed in as one of its users; the browser's part is played here. */
object StandInSession {

    /** One stand-in for the whole test run: the app's singletons keep the hosts they first saw. */
    val server: StandInServer by lazy { StandInServer.start() }

    fun signIn(app: Application, email: String) = signIn(server, app, email)

    fun signIn(server: StandInServer, app: Application, email: String) {
        TestSingletons.resetIfStale(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val apiConfig = ApiConfig(app)
        listOf(ApiConfig.AUTH, ApiConfig.ADMIN, ApiConfig.CONTENT, ApiConfig.TRANSLATE, ApiConfig.HANDWEAVE, ApiConfig.INCIDENTS)
            .forEach { apiConfig.saveHost(it, server.host()) }
        val states = AuthStateManager.get(app)
        val config = states.fetchConfiguration().await()
        val authConfig = AuthConfiguration(apiConfig)
        val request = AuthorizationRequest.Builder(config, authConfig.authClientId, "code", authConfig.authRedirectUri)
            .setLoginHint(email).setScope(authConfig.scope).build()
        val response = AuthorizationResponse.Builder(request).fromUri(browserRedirect(Intent(Intent.ACTION_VIEW, request.toUri())).data!!).build()
        states.updateAfterAuthorization(response, null)
        val service = AuthorizationService(app, authConfig.toAppAuthConfiguration())
        Single.create<TokenResponse> { emit ->
            service.performTokenRequest(response.createTokenExchangeRequest()) { token, ex ->
                states.updateAfterTokenResponse(token, ex)
                if (token != null) emit.onSuccess(token) else emit.onError(ex!!)
            }
        }.await()
    }

    /** Registers a browser that the sign-in and logout can open. */
    fun installBrowser(app: Application) {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = browser.packageName
            versionName = "1"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** Waits for the next activity that [from] (or, without it, the application) starts. */
    fun next(from: Activity? = null): Intent {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            (from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no screen started; requests=${server.log}")
    }

    inline fun <reified T : Activity> launch(intent: Intent): T = Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The browser's part: opens [browserIntent]'s page at the stand-in and returns the redirect back to the app. */
    fun browserRedirect(browserIntent: Intent): Intent {
        val location = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(browserIntent.data.toString()).build()).execute().header("Location")!!
        return Intent(Intent.ACTION_VIEW, Uri.parse(location))
    }

    /** Starts the app at its splash with the hosts pointed at the stand-in and returns the login screen it opens. */
    fun openLogin(app: Application): LoginActivity {
        val splashIntent = Intent(app, SplashActivity::class.java)
        SplashActivity.Args.addEndPointExtras(splashIntent, server.host(), server.host(), server.host(), server.host(), server.host(), server.host())
        return launch<LoginActivity>(next(launch<SplashActivity>(splashIntent)))
    }

    /**
     * Starts the app at its splash with the hosts pointed at the stand-in, accepts the legal terms, types [user] and
     * plays the browser's sign-in; returns the session screen that finishes the sign-in (the landing page is next(it)).
     */
    fun loginFromStart(app: Application, user: String): SessionStatusActivity {
        TestSingletons.resetIfStale(app)
        startFirebase(app)
        val login = openLogin(app)
        // at rest the screen shows its words, no spinner, and Next waits for the sign-in's warm-up
        val nextButton = login.findViewById<Button>(R.id.next_button)
        check(wordless(login.window.decorView).isEmpty() && !login.findViewById<View>(R.id.progress).isShown && !nextButton.isEnabled) {
            "login at rest: wordless ${wordless(login.window.decorView)}, progress ${login.findViewById<View>(R.id.progress).isShown}, next ${nextButton.isEnabled}" }
        check(unwritten(login.window.decorView, R.string.welcome_text).isEmpty()) { "login's welcome" }

        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<TextView>(R.id.email_text_view).text = user
        // Next opens the browser once the sign-in is warmed up
        waitFor { nextButton.isEnabled }
        nextButton.performClick()

        // AppAuth opens the browser through its management activity
        val management = next(login)
        check(management.component!!.className == AuthorizationManagementActivity::class.java.name) { "no sign-in: $management" }
        val managementController = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, management).setup()
        val receiver = launch<OAuthRedirectUriReceiverActivity>(browserRedirect(next(managementController.get())))
        managementController.newIntent(next(receiver)).resume()
        return launch<SessionStatusActivity>(next(managementController.get()))
    }

    /** Signs [user] in from the app's start and taps the landing page's drawer entry of [route]; returns the intent of the screen it opens. */
    fun openFromDrawer(app: Application, user: String, route: String): Intent {
        installBrowser(app)
        NetworkManager.cdnHost = server.host()
        val landing = next(loginFromStart(app, user))
        @Suppress("UNCHECKED_CAST")
        val home = Robolectric.buildActivity(Class.forName(landing.component!!.className) as Class<Activity>, landing).setup().get()
        val drawer = home.findViewById<ListView>(R.id.drawer_item_list)
        waitFor { drawer.adapter.count > 0 }
        drawer.performItemClick(null, (0 until drawer.adapter.count).first { (drawer.adapter.getItem(it) as DrawerMenuItem).route == route }, 0)
        return next(home)
    }

    /** The screen that the landing page's drawer entry of [route] opens for [user] signed in from the app's start, shown. */
    inline fun <reified T : Activity> openScreenFromDrawer(app: Application, user: String, route: String): T =
        Robolectric.buildActivity(T::class.java, openFromDrawer(app, user, route)).setup().visible().get()

    /** Signs [email] in, then starts the app at its splash (profile, bundles, content and cache start-up); returns the landing page's intent. */
    fun startSignedIn(app: Application, email: String): Intent {
        signIn(app, email)
        startFirebase(app)
        NetworkManager.cdnHost = server.host()
        Places.setEndpointUrl("${server.baseUrl()}places")
        return next(launch<SplashActivity>(Intent(app, SplashActivity::class.java)))
    }

    /**
     * The device's part at the app's start, which Robolectric leaves out: the app runs in the process its package
     * names (Robolectric leaves the manifest's process name unset since it holds the Play services version meta-data,
     * and WorkManager runs work only in the app's own process); the manifest's Firebase provider starts Firebase (its
     * instances outlive a test's Application, so only the first start makes one).
     */
    private fun startFirebase(app: Application) {
        app.applicationInfo.processName = app.packageName
        if (FirebaseApp.getApps(app).isEmpty()) Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    /** The device's network comes back: the stand-in answers again and the app's network callbacks hear of it. */
    fun networkReturns(app: Application) {
        server.reachable = true
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }

    /** The text of the app's latest toast (shown with its own toast layout). */
    fun latestToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.lornenex.core.R.id.toast_message)?.text?.toString()

    /** Runs the main looper, frames included, until [done] holds (network answers arrive on other threads). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Names of the shown text views under [root] that show no word, neither text nor hint (a switch's label stands beside it). */
    fun wordless(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView && root !is SwitchCompat && root.id != View.NO_ID && root.text.isEmpty() && root.hint.isNullOrEmpty() ->
            listOf(root.resources.getResourceEntryName(root.id))
        root is ViewGroup -> (0 until root.childCount).flatMap { wordless(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Names of the strings [ids] that no shown text view under [root] shows, or that read as their own names. */
    fun unwritten(root: View, vararg ids: Int): List<String> {
        fun shown(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
            else -> emptyList()
        }
        val texts = shown(root)
        return ids.map { root.resources.getResourceEntryName(it) to root.resources.getString(it) }
            .filter { (name, text) -> text.equals(name.replace('_', ' '), ignoreCase = true) || text !in texts }.map { it.first }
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
