/*
 * Provides a FragmentActivity that supplies fragments' injections by hand for tests. When a
 * fragment asks for injection, a CoreFragment first receives a ViewModelProvider factory. That
 * factory returns view models registered earlier with add. The test's own inject callback then
 * runs for every target. The companion offers three helpers: building a BaseViewModel from the
 * shared singletons, signing a user in through the test server's authorize and token endpoints,
 * and pumping the main looper until a condition holds.
 */
package com.lornenex.communicator.testing

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.AppUpdateApi
import com.lornenex.communicator.config.AppUpdateManager
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.base.BaseViewModel
import com.lornenex.communicator.ui.base.BaseViewModel_Factory
import com.lornenex.core.api.ApiClient
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.fragment.CoreFragment
import com.lornenex.core.fragment.CoreFragment_MembersInjector
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.stubs.server.StandInServer
import com.google.gson.JsonParser
import com.squareup.otto.Bus
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/**
 * Hosts a screen's fragments and plays the app's DI graph for them by hand: the base view model and the
 * screen's own view models, set with the committed members injectors.
 */
class FragmentHost : FragmentActivity(), HasAndroidInjector {
    /**
     * Keyed by exact runtime class, since add stores under javaClass; a request for a supertype
     * finds nothing.
     */
    val viewModels = HashMap<Class<*>, ViewModel>()
    /**
     * Runs for every injection target after the view-model factory is set; the default does
     * nothing.
     */
    var inject: (Any) -> Unit = {}

    val factory = object : ViewModelProvider.Factory {
        // getValue throws NoSuchElementException when no model was added for the class, so tests
        // must call add before the fragment requests it.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(viewModels.getValue(modelClass))!!
    }

    /**
     * Only a CoreFragment gets the factory, but every target, CoreFragment or not, is passed to
     * inject.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        if (target is CoreFragment) CoreFragment_MembersInjector.injectViewModelFactory(target, factory)
        inject(target)
    }

    fun <T : ViewModel> add(viewModel: T): T = viewModel.also { viewModels[it.javaClass] = it }

    companion object {
        fun analytics(app: Application) = AnalyticsManager.get(app, SharedPrefManager[app], AppConfig[app])

        fun baseViewModel(app: Application): BaseViewModel {
            val prefs = SharedPrefManager[app]
            val session = Session[app]
            val apiConfig = ApiConfig(app)
            val update = AppUpdateManager.get(app, session, NetworkManager.get(app), prefs, RxScheduler(), analytics(app), apiConfig,
                ApiClient("https://localhost/", GsonHelper.buildGson(true)).createService(AppUpdateApi::class.java), Bus())
            return BaseViewModel_Factory.newInstance(app, RxScheduler(), analytics(app), ThemeManager[app], prefs,
                PolicyManager.get(app), session, update)
        }

        /** The browser's part of the sign-in, then the code exchange: an access token for the user. */
        fun token(server: StandInServer, email: String): String {
            // Redirects are not followed, so the authorize response's Location header, which
            // carries the code, can be read.
            val http = OkHttpClient.Builder().followRedirects(false).build()
            val redirect = "app:///oauth2/redirect/authorization"
            val authorize = http.newCall(Request.Builder().url("${server.baseUrl()}connect/authorize?response_type=code&client_id=app&state=s" +
                    "&redirect_uri=$redirect&login_hint=$email").build()).execute()
            // Takes the first code= value up to the next & in Location; `!!` throws if the header
            // or the code is missing.
            val code = Regex("code=([^&]+)").find(authorize.header("Location")!!)!!.groupValues[1]
            // The exchange repeats the redirect_uri and client id sent to the authorize endpoint.
            val token = http.newCall(Request.Builder().url("${server.baseUrl()}connect/token").post(FormBody.Builder()
                    .add("grant_type", "authorization_code").add("code", code).add("redirect_uri", redirect).add("client_id", "app").build()).build()).execute()
            // Reads the access_token field from the JSON body of the token response.
            return JsonParser.parseString(token.body!!.string()).asJsonObject["access_token"].asString
        }

        /** Runs the main looper until [done], while background work finishes. */
        fun until(done: () -> Boolean) {
            // A 60-second deadline, with the looper idled between 10 ms sleeps.
            val end = System.currentTimeMillis() + 60_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // Evaluates done once more after the loop; check throws an IllegalStateException with
            // "timed out" if it is still false.
            check(done()) { "timed out" }
        }
    }
}
