/*
 * Runs the app's startup and sign-in lifecycle as a state machine. It checks Google Play services,
 * loads the OAuth configuration, exchanges an authorization code for tokens, loads the user
 * profile, shows a disclaimer if needed, prepares the theme or bundles, shows home, and later ends
 * the session. Each state's action starts synchronous or Rx work, and the callbacks of that work
 * trigger the next StateEvent, so every success and failure path has to end by firing an event or
 * the machine stalls. The hosting screen watches the one-shot LiveEvents to open screens. It
 * reports results back through resume, trigger, handleDisclaimerResult, logoutComplete and
 * sessionExpired. ViewState gives the progress UI a busy flag and a status, and the machine's
 * persisted value is kept in shared preferences.
 */
package com.lornenex.communicator.ui.login

import android.app.Application
import android.net.Uri
import android.os.SystemClock
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.AuthConfiguration
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.auth.SessionManager
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.data.BundleDataSource
import com.lornenex.communicator.data.DirectoriesDataSource
import com.lornenex.communicator.data.IncidentsV2DataSource
import com.lornenex.communicator.data.RegistrationDataSource
import com.lornenex.communicator.data.SettingsDataSource
import com.lornenex.communicator.data.UserDataSource
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.availability.AppServiceAvailability
import com.lornenex.communicator.service.cache.CacheManager
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.content.ContentManager
import com.lornenex.communicator.service.shortcuts.AppShortcutsManager
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.BackgroundRunner
import com.lornenex.core.livedata.Event
import com.lornenex.core.livedata.LiveEvent
import com.lornenex.core.livedata.event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.state.State
import com.lornenex.core.state.StateEvent
import com.lornenex.core.state.StateMachine
import com.lornenex.core.state.Transition
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxOptional
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.toGson
import com.google.android.gms.common.ConnectionResult
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.atomic.AtomicBoolean
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.Preconditions
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import com.lornenex.communicator.ui.disclaimer.DisclaimerActivity

/**
 * Most collaborators are dagger Lazy wrappers, so the data sources, the chat provider, the policy
 * manager and the AuthorizationService are created only when a state action or callback first
 * calls get().
 */
class SessionViewModel constructor(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val sessionManager: SessionManager,
    private val session: Session,
    private val userDataSource: Lazy<UserDataSource>,
    private val incidentsDataSource: Lazy<IncidentsV2DataSource>,
    private val registrationDataSource: Lazy<RegistrationDataSource>,
    private val directoriesDataSource: Lazy<DirectoriesDataSource>,
    private val bundleDataSource: Lazy<BundleDataSource>,
    private val settingsDataSource: Lazy<SettingsDataSource>,
    private val preferences: SharedPrefManager,
    private val appConfig: AppConfig,
    private val cacheManager: CacheManager,
    private val contentManager: ContentManager,
    private val sendBirdProvider: Lazy<SendbirdChatProvider>,
    private val backgroundRunner: BackgroundRunner,
    private val policy: Lazy<PolicyManager>,
    private val authStateManager: AuthStateManager,
    private val authService: Lazy<AuthorizationService>,
    private val authConfig: AuthConfiguration,
    private val apiAvailability: AppServiceAvailability
) : AppViewModel(application, scheduler, analytics) {

    /**
     * isBusy becomes true when CONFIGURE starts and false only when LOGGED_IN runs, and
     * END_SESSION sets it to true again; status names the step the progress UI is waiting on.
     */
    data class ViewState(
        val isBusy: Boolean = false,
        val status: SessionStatus = SessionStatus.STARTING
    )

    /**
     * Carries the ConnectionResult code returned by isAvailable when it is not SUCCESS; the
     * machine stays in INITIAL until handleApiAvailabilityResult or a StartEvent arrives.
     */
    val showApiAvailabilityErrorLive: LiveEvent<Int> = LiveEvent()
    /**
     * The payload is the name constant of the state that raised the event; showHomeLive and
     * showDisclaimerLive below follow the same pattern.
     */
    val showLoginLive: LiveEvent<String> = LiveEvent()
    val showHomeLive: LiveEvent<String> = LiveEvent()
    val showDisclaimerLive: LiveEvent<String> = LiveEvent()
    /**
     * Emitted only when the auth state was authorized as logout began; END_SESSION then waits for
     * logoutComplete to send the LogOutEvent that leads to LOGGED_OUT.
     */
    val showLogoutLive: LiveEvent<Uri> = LiveEvent()
    val stateTransitionLive: LiveEvent<Transition> = LiveEvent()

    val viewStateLive: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * The getter falls back to a default ViewState, so copy() never works on null; the setter uses
     * LiveData's value assignment, which must happen on the main thread.
     */
    private var viewState
        get() = viewStateLive.value ?: ViewState()
        set(value) {
            viewStateLive.value = value
        }

    init {
        // Runs before stateMachine is built, because property initializers and init blocks run in
        // declaration order, so a state action that reads viewState already finds a value.
        viewStateLive.value = ViewState()
    }

    /**
     * Each state's action runs on entry to that state; a transition is chosen by testing the
     * incoming event against each trigger lambda, and the lambdas read session at the moment the
     * event arrives.
     */
    private val stateMachine: StateMachine = StateMachine(INITIAL) {
        state(INITIAL) {
            action {
                // Performs the same check as checkApiAvailability, but triggers through the
                // builder's own trigger.
                val code = apiAvailability.isAvailable(application)
                if (code == ConnectionResult.SUCCESS) {
                    trigger(StartEvent(true))
                } else {
                    event(showApiAvailabilityErrorLive, code)
                }
            }
            transition("Prerequisites Met", CONFIGURE) {
                trigger = { it is StartEvent && it.prerequisitesMet }
            }
            // Re-entering INITIAL runs the action again, so a StartEvent(false) starts another
            // availability check.
            transition("Prerequisites Not Met", INITIAL) {
                trigger = { it is StartEvent && !it.prerequisitesMet }
            }
        }
        state(CONFIGURE) {
            action {
                viewState = viewState.copy(isBusy = true, status = SessionStatus.CONFIGURATION_LOADING)
                // The session is restored before configureOAuth, so the ConfiguredEvent guards,
                // which read session.isAuthenticated, see the restored session.
                sessionManager.restore()
                // ConfiguredEvent is fired even after the final failed attempt, so CONFIGURE
                // always moves on unless retries are left waiting.
                configureOAuth()
            }
            transition("Not Logged In", LOGGED_OUT) {
                trigger = { it is ConfiguredEvent && !session.isAuthenticated }
            }
            transition("Logged In", GET_PROFILE) {
                trigger = { it is ConfiguredEvent && session.isAuthenticated }
            }
            transition("Already Logged Out", LOGGED_OUT) {
                trigger = { it is LogOutEvent }
            }
        }
        state(LOGGED_OUT) {
            action {
                // LOGGED_OUT only asks for the login screen; it is left through the
                // AuthenticatedEvent that resume(TOKEN_EXCHANGE) eventually raises.
                event(showLoginLive, LOGGED_OUT)
            }
            transition("Authenticated", GET_PROFILE) {
                trigger = { it is AuthenticatedEvent && it.isAuthenticated }
            }
            // A failed login re-enters LOGGED_OUT, so its action runs again and the login screen
            // is requested again.
            transition("Authentication Failed", LOGGED_OUT) {
                trigger = { it is AuthenticatedEvent && !it.isAuthenticated }
            }
            transition("Already Logged Out", LOGGED_OUT) {
                trigger = { it is LogOutEvent }
            }
            transition("Already Logged Out", LOGGED_OUT) {
                trigger = { it is SessionExpiredEvent }
            }
        }
        state(GET_PROFILE) {
            action {
                viewState = viewState.copy(status = SessionStatus.USER_PROFILE_LOADING)
                // Push registration starts before the profile request; setupPushRegistration does
                // nothing unless deviceRegistrationNeeded returns true.
                setupPushRegistration()
                loadUserProfile()
            }
            transition("Not Authenticated", LOGGED_OUT) {
                trigger = { it is AuthenticatedEvent && !it.isAuthenticated }
            }
            transition("Has Disclaimer", DISCLAIMER) {
                // The disclaimer guards read session.user after loadUserProfile has called
                // sessionManager.start; in the fallback error path they see the user the session
                // already held.
                trigger = { it is UserProfileEvent && session.user.needsToSeeDisclaimer() }
            }
            transition("No Disclaimer", CUSTOMIZE) {
                trigger = { it is UserProfileEvent && !session.user.needsToSeeDisclaimer() }
            }
            transition("Session Expired", LOGGED_OUT) {
                trigger = { it is SessionExpiredEvent }
            }
            transition("Log Out", END_SESSION) {
                trigger = { it is LogOutEvent }
            }
        }
        state(DISCLAIMER) {
            action {
                event(showDisclaimerLive, DISCLAIMER)
            }
            transition("Accepted Disclaimer", CUSTOMIZE) {
                trigger = { it is DisclaimerEvent && it.accepted }
            }
            transition("Declined Disclaimer", END_SESSION) {
                trigger = { it is DisclaimerEvent && !it.accepted }
            }
            transition("Session Expired", LOGGED_OUT) {
                trigger = { it is SessionExpiredEvent }
            }
        }
        state(CUSTOMIZE) {
            action {
                // Only the status changes here; isBusy stays true from CONFIGURE.
                viewState = viewState.copy(status = SessionStatus.THEME_LOADING)
                customize()
            }
            transition("Not Authenticated", LOGGED_OUT) {
                trigger = { it is AuthenticatedEvent && !it.isAuthenticated }
            }
            transition("Theme Ready", LOGGED_IN) {
                trigger = { it is ThemeReadyEvent }
            }
            transition("Session Expired", LOGGED_OUT) {
                trigger = { it is SessionExpiredEvent }
            }
            transition("Log Out", END_SESSION) {
                trigger = { it is LogOutEvent }
            }
        }
        state(LOGGED_IN) {
            action {
                // authenticateHeadless is called synchronously inside the action, so the logged
                // elapsed time covers just that call and delays the home event by the same amount.
                val authStart = SystemClock.elapsedRealtime()
                sendBirdProvider.get().authenticateHeadless()
                val authElapsed = SystemClock.elapsedRealtime() - authStart
                logger.d("chat auth elapsed = ${authElapsed}ms")
                AppShortcutsManager.get(application).enableShortcuts(policy.get())
                viewState = viewState.copy(isBusy = false, status = SessionStatus.READY)
                event(showHomeLive, LOGGED_IN)
            }
            transition("Session Expired", END_SESSION) {
                trigger = { it is SessionExpiredEvent }
            }
            transition("Log Out", END_SESSION) {
                trigger = { it is LogOutEvent }
            }
            transition("Declined Disclaimer", END_SESSION) {
                trigger = { it is DisclaimerEvent && !it.accepted }
            }
            // A StartEvent, sent by resume(RESET), returns to INITIAL and runs the whole sequence
            // again from the availability check.
            transition("Reset", INITIAL) {
                trigger = { it is StartEvent }
            }
            // A successful AuthenticatedEvent while logged in reloads the profile and runs the
            // disclaimer and theme steps again. A failed one ends the session.
            transition("Already Logged In", GET_PROFILE) {
                trigger = { it is AuthenticatedEvent && it.isAuthenticated }
            }
            transition("Not Authenticated", END_SESSION) {
                trigger = { it is AuthenticatedEvent && !it.isAuthenticated }
            }
        }
        state(END_SESSION) {
            action {
                viewState = viewState.copy(isBusy = true, status = SessionStatus.SESSION_ENDING)
                // startLogout ends by emitting showLogoutLive or by triggering LogOutEvent itself,
                // and either path leads to LOGGED_OUT.
                startLogout()
            }
            transition("Logout Complete", LOGGED_OUT) {
                trigger = { it is LogOutEvent }
            }
        }
        onStateChanged = { state ->
            logger.d("onStateChanged", Pair("com/lornenex/core/state", state.name))
        }
        onTransition = { transition ->
            event(stateTransitionLive, transition)
            logger.d("onTransition", Pair("transition", transition.name), Pair("target", transition.target))
        }
        // Whatever value the machine hands over is stored in preferences.bootstrapperState;
        // onRestore returns the same preference for the machine to resume from.
        onPersist = { value ->
            preferences.bootstrapperState = value
        }
        onRestore = {
            logger.d("onRestore", Pair("com/lornenex/core/state", preferences.bootstrapperState))
            preferences.bootstrapperState
        }
    }

    val state: State get() = stateMachine.currentState

    /**
     * Empty host arguments keep the saved values. Hosts are saved before the machine starts, so
     * the INITIAL action and every later step run with the updated preferences.
     */
    fun initialize(
        adminHost: String = "",
        authHost: String = "",
        contentHost: String = "",
        incidentsHost: String = "",
        handweaveHost: String = "",
        translateHost: String = ""
    ) {
        configureApiHosts(adminHost, authHost, contentHost, incidentsHost, handweaveHost, translateHost)
        stateMachine.initialize()
    }

    /**
     * Maps the action handed to the session screen onto machine input; only TOKEN_EXCHANGE does
     * work before an event is fired.
     */
    fun resume(args: SessionStatusActivity.Args) {
        logger.d("Resuming", Pair("action", args.sessionAction))
        when (args.sessionAction) {
            SessionAction.TOKEN_EXCHANGE -> {
                handleAuthorizationCode(args.authorizationResponse, args.authorizationException)
            }
            SessionAction.LOGOUT -> {
                stateMachine.trigger(LogOutEvent())
            }
            SessionAction.AUTHENTICATED -> {
                // Passes the current session flag, so in LOGGED_IN a true value reloads the
                // profile and a false value ends the session.
                stateMachine.trigger(AuthenticatedEvent(session.isAuthenticated))
            }
            SessionAction.RESET -> {
                stateMachine.trigger(StartEvent(true))
            }
            else -> {
                // Other actions change no state and are only logged.
                logger.d("Unhandled sessionAction: ${args.sessionAction}")
            }
        }
    }

    /**
     * Lets the screen inject any event directly; the current state's transitions decide whether it
     * has an effect.
     */
    fun trigger(stateEvent: StateEvent) {
        stateMachine.trigger(stateEvent)
    }

    fun handleApiAvailabilityResult(resultCode: Int) {
        // Runs the availability check again after the resolution UI returns: on SUCCESS the
        // machine gets StartEvent(true), otherwise the error event is shown again.
        checkApiAvailability()
    }

    fun handleDisclaimerResult(resultCode: Int) {
        // a result code of 101 means the disclaimer was accepted
        stateMachine.trigger(DisclaimerEvent(resultCode == DisclaimerActivity.DISCLAIMER_RESULT_ACCEPTED))
    }

    /**
     * Triggers on the outer stateMachine, so it works from any state that has a StartEvent
     * transition, namely INITIAL and LOGGED_IN.
     */
    private fun checkApiAvailability() {
        val code = apiAvailability.isAvailable(app)
        if (code == ConnectionResult.SUCCESS) {
            stateMachine.trigger(StartEvent(true))
        } else {
            event(showApiAvailabilityErrorLive, code)
        }
    }

    /**
     * Each host is saved only when it is non-empty and differs from the stored value, so repeated
     * initialize calls with the same arguments write nothing.
     */
    private fun configureApiHosts(
        adminHost: String,
        authHost: String,
        contentHost: String,
        incidentsHost: String,
        handweaveHost: String,
        translateHost: String
    ) {
        // Tamarack API
        if (adminHost.isNotEmpty() && adminHost != preferences.adminHost) {
            logger.d("Tamarack API endpoint changed.", Pair("endpoint", adminHost))
            preferences.saveAdminHost(adminHost)
        }
        if (authHost.isNotEmpty() && authHost != preferences.authHost) {
            logger.d("Auth endpoint changed.", Pair("endpoint", authHost))
            preferences.saveAuthHost(authHost)
            // A changed auth host replaces the auth state with a fresh AuthState, so tokens and
            // configuration from the previous host are not kept.
            authStateManager.replace(AuthState())
        }
        if (contentHost.isNotEmpty() && contentHost != preferences.contentHost) {
            logger.d("Content endpoint changed.", Pair("endpoint", contentHost))
            preferences.saveContentHost(contentHost)
        }
        if (incidentsHost.isNotEmpty() && incidentsHost != preferences.incidentsHost) {
            logger.d("Incidents endpoint changed.", Pair("endpoint", incidentsHost))
            preferences.saveIncidentsHost(incidentsHost)
        }
        if (handweaveHost.isNotEmpty() && handweaveHost != preferences.handweaveHost) {
            logger.d("Handweave endpoint changed.", Pair("endpoint", handweaveHost))
            preferences.saveHandweaveHost(handweaveHost)
        }
        if (translateHost.isNotEmpty() && translateHost != preferences.translateHost) {
            logger.d("Translate endpoint changed.", Pair("endpoint", translateHost))
            preferences.saveTranslateHost(translateHost)
        }
    }

    /**
     * Fetches the authorization service configuration. The attempt number counts calls, and each
     * retry waits for the user to confirm the RetryInfo prompt.
     */
    private fun configureOAuth(attempt: Int = 1) {
        disposables += authStateManager.fetchConfiguration()
            .compose(scheduler.singleIo())
            .subscribe(
                { config ->
                    logger.d("Authorization configuration complete.", Pair("tokenEndpoint", config.tokenEndpoint))
                    stateMachine.trigger(ConfiguredEvent())
                },
                { error ->
                    logger.d("Authorization configuration failed (attempt $attempt of 3)")
                    // Attempt 1 fails and offers attempt 2, attempt 2 offers attempt 3, and a
                    // failed attempt 3 gives up, so at most three fetches are made.
                    if (attempt < 3) {
                        retryLive.value = Event(RetryInfo(R.string.retry_configuration_message) {
                            configureOAuth(attempt + 1)
                        })
                    } else {
                        // After the third failure the machine proceeds anyway; the guards then
                        // choose between login and profile loading by session.isAuthenticated
                        // alone.
                        stateMachine.trigger(ConfiguredEvent())
                    }
                }
            )
    }

    /**
     * Starts the content and cache services, then prepares either the settings theme or the
     * downloaded bundles; every branch ends with exactly one ThemeReadyEvent.
     */
    private fun customize() {
        val user = session.user

        contentManager.startup()
        cacheManager.startup()
        contentManager.maybeClearData(app, preferences.prefs, backgroundRunner, scheduler)

        if (user.isPermitted("hickory.mobile-theme-api")) {
            val settingsDs = settingsDataSource.get()
            // Without a stored theme, the machine waits for the network fetch. With one, the
            // stored theme is used at once and a refresh runs in the background.
            if (preferences.settingsTheme == null) {
                disposables += settingsDs.getTheme(true)
                    .compose(scheduler.singleIo())
                    .doFinally {
                        // doFinally runs after success, after error and also when the subscription
                        // is disposed, so even a failed theme download moves CUSTOMIZE on to
                        // LOGGED_IN.
                        stateMachine.trigger(ThemeReadyEvent())
                    }
                    .subscribe(
                        { theme ->
                            logger.d("fetchTheme success: ${theme.toGson()}")
                        },
                        { error ->
                            logger.w("fetchTheme error", error)
                            toastLive.value = Event(getString(R.string.theme_download_error))
                        }
                    )
            } else {
                // The background refresh is not awaited; ThemeReadyEvent fires immediately after
                // it is scheduled.
                backgroundRunner.run("fetch-settings-theme", scheduler, settingsDs.fetchTheme())
                stateMachine.trigger(ThemeReadyEvent())
            }
        } else {
            val bundleDs = bundleDataSource.get()
            if (bundleDs.isUpdateAvailable()) {
                val themeVersion = user.getThemeBundle()?.version
                val cmsVersion = user.getCmsBundle()?.version
                logger.d("Bundle update available", Pair("themeVersion", themeVersion), Pair("cmsVersion", cmsVersion))
                // Built once and shared by the false-result path and the error path, so both show
                // the same toast.
                val assetsDownloadError = Event(getString(R.string.assets_download_error))
                disposables += bundleDs.downloadBundles(scheduler)
                    .compose(scheduler.singleIo())
                    .doFinally {
                        // As in the theme branch, a download that fails or returns false still
                        // moves the machine on, after the toast.
                        stateMachine.trigger(ThemeReadyEvent())
                    }
                    .subscribe(
                        { result ->
                            if (!result) {
                                toastLive.value = assetsDownloadError
                            }
                        },
                        { error ->
                            logger.w("downloadBundles error", error)
                            toastLive.value = assetsDownloadError
                        }
                    )
            } else {
                val themeVersion = user.getThemeBundle()?.version
                val cmsVersion = user.getCmsBundle()?.version
                logger.d("Bundle is up-to-date.", Pair("themeVersion", themeVersion), Pair("cmsVersion", cmsVersion))
                stateMachine.trigger(ThemeReadyEvent())
            }
        }
    }

    /**
     * True only when GMS is enabled, a session is authenticated and the device has not yet been
     * registered.
     */
    private fun deviceRegistrationNeeded(): Boolean {
        return appConfig.isGmsEnabled
                && session.isAuthenticated
                && !preferences.didRegisterDevice()
    }

    /**
     * Create a new [TokenRequest] and exchange the authorization code for tokens.
     * Note that we throw [IllegalStateException]s in this method because callers are supposed to get these conditions right.
     *
     * @param authorizationResponse The code stash from the authorization endpoint.
     */
    private fun exchangeAuthorizationCode(authorizationResponse: AuthorizationResponse) {
        val authorizationCode = authorizationResponse.authorizationCode ?: throw IllegalStateException(
            "authorizationCode not available for exchange request")

        // The client id and the configuration come from the original authorization request, so the
        // exchange goes to the same token endpoint for the same client.
        val authRequest = authorizationResponse.request
        val configuration = authRequest.configuration

        val clientId = authRequest.clientId
        val grantType = GrantTypeValues.AUTHORIZATION_CODE

        val redirectUri = authRequest.redirectUri
        // The scheme check runs only when a redirect URI exists; a missing one is left to the
        // builder.
        if (redirectUri != null) {
            Preconditions.checkNotNull(redirectUri.scheme, "redirectUri must have a scheme")
        }

        val codeVerifier = authRequest.codeVerifier
        if (codeVerifier != null) {
            // AppAuth checks the PKCE verifier format here and throws if it is invalid.
            CodeVerifierUtil.checkCodeVerifier(codeVerifier)
        }

        // authorizationCode is already non-null here, so this check only rejects an empty code.
        Preconditions.checkNullOrNotEmpty(authorizationCode, "authorization code must not be empty")

        val additionalParams: Map<String, String> = emptyMap()
        // the builder rejects a missing redirect URI for a code exchange
        val tokenRequest = TokenRequest.Builder(configuration, clientId)
            .setGrantType(grantType)
            .setRedirectUri(redirectUri)
            .setAuthorizationCode(authorizationCode)
            .setCodeVerifier(codeVerifier)
            .setNonce(authRequest.nonce)
            .setAdditionalParameters(additionalParams)
            .build()

        val clientAuth: ClientAuthentication
        try {
            // Building client authentication from the current auth state can throw when the
            // configured method is unsupported; that case is reported as a failed login without
            // any network call.
            clientAuth = authStateManager.current.clientAuthentication
        } catch (ex: ClientAuthentication.UnsupportedAuthenticationMethod) {
            // token request cannot be made, client authentication for the token endpoint could not be constructed
            onNotAuthorized("Token request cannot be made, client authentication for the token endpoint could not be constructed", ex)
            return
        }

        // Success fires AuthenticatedEvent(true), which in LOGGED_OUT leads to GET_PROFILE; any
        // error fires AuthenticatedEvent(false).
        disposables += tokenRequest(clientAuth, tokenRequest)
            .compose(scheduler.singleIo())
            .doOnSubscribe {
                // doOnSubscribe sets the status as soon as the subscription starts, before the
                // token request finishes.
                viewState = viewState.copy(status = SessionStatus.AUTHORIZATION_LOADING)
            }
            .subscribe(
                { onAuthorized() },
                { error -> onNotAuthorized("Authorization failed.", error) }
            )
    }

    private fun handleAuthorizationCode(authorizationResponse: AuthorizationResponse?, authorizationException: AuthorizationException?) {
        // The auth state records the response or the exception first; then exactly one of three
        // outcomes follows: code exchange, a failure with a cause, or a failure without one.
        authStateManager.updateAfterAuthorization(authorizationResponse, authorizationException)

        if (authorizationResponse?.authorizationCode != null) {
            // authorization code exchange is required
            exchangeAuthorizationCode(authorizationResponse)
        } else if (authorizationException != null) {
            onNotAuthorized(throwable = authorizationException)
        } else {
            onNotAuthorized()
        }
    }

    /**
     * Fetches the user, runs side effects in flatMap (analytics, username cache, background
     * caching chosen by permissions) and then starts the session.
     */
    private fun loadUserProfile() {
        val userDs = userDataSource.get()
        disposables += userDs.getUser()
            .flatMap { user ->
                analytics.updateUserAttributes(user)
                user.identity?.username?.let { username ->
                    EnterEmailViewModel.addUsername(app, username)
                }
                if (user.isPermitted("incident-v2")) {
                    backgroundRunner.run("boxwood-permissions", scheduler, incidentsDataSource.get().cachePermissions())
                }
                if (user.isPermitted("hickory.directories-feature") || user.isPermitted("hickory.split-hickory-directory-by-classification")) {
                    backgroundRunner.run("directories", scheduler, directoriesDataSource.get().cacheDirectories())
                }
                // The navigation menu is fetched only when it is permitted and not already stored;
                // its errors are recorded and replaced with an empty optional, so they never fail
                // the profile load.
                if (user.isPermitted("hickory.UserNavigation") && preferences.navigationMenu == null) {
                    userDs.getNavigationMenu()
                        .onErrorReturn { e ->
                            analytics.recordError(logger.tag, "error fetching user navigation", e)
                            RxOptional(null)
                        }
                        .map {
                            // Mapping back to user keeps both branches typed as a Single of the
                            // user, so the downstream subscriber is the same.
                            user //...discard the optional navigationMenu
                        }
                } else {
                    Single.just(user)
                }
            }
            .compose(scheduler.singleIo())
            .subscribe(
                { user ->
                    sessionManager.start(user, preferences.authToken)
                    stateMachine.trigger(UserProfileEvent())
                },
                { error ->
                    logger.e("Failed to load user profile.", error)
                    // keep going with the existing session if it is still valid
                    val allowGuest = session.isAuthenticated && (session.user.id == null || session.user.id != -1)
                    if (allowGuest) {
                        stateMachine.trigger(UserProfileEvent())
                    } else {
                        retryLive.value = Event(RetryInfo(R.string.error_getuser_unknown) { loadUserProfile() })
                    }
                }
            )
    }

    /**
     * In END_SESSION this moves to LOGGED_OUT. In GET_PROFILE, CUSTOMIZE or LOGGED_IN the same
     * event starts END_SESSION instead, and in CONFIGURE or LOGGED_OUT it lands in LOGGED_OUT.
     */
    fun logoutComplete() {
        stateMachine.trigger(LogOutEvent())
    }

    private fun onAuthorized() {
        stateMachine.trigger(AuthenticatedEvent(true))
    }

    /**
     * The error is logged only when a throwable is given; the machine always receives
     * AuthenticatedEvent(false).
     */
    private fun onNotAuthorized(message: String = "", throwable: Throwable? = null) {
        if (throwable != null) {
            logger.e(message, throwable)
        }
        stateMachine.trigger(AuthenticatedEvent(false))
    }

    /**
     * From LOGGED_IN this runs the full END_SESSION cleanup. From GET_PROFILE, DISCLAIMER or
     * CUSTOMIZE it goes straight to LOGGED_OUT without that cleanup.
     */
    fun sessionExpired() {
        stateMachine.trigger(SessionExpiredEvent())
    }

    private fun setupPushRegistration() {
        if (deviceRegistrationNeeded()) {
            // The data source is enabled before the token request is scheduled.
            registrationDataSource.get().isEnabled = true
            logger.d("Registering device to receive push notifications.")
            backgroundRunner.run("register-push-notifications", scheduler, registrationDataSource.get().getPushToken())
        }
    }

    private fun startLogout() {
        // Both values are read before clearSessionData runs, so they describe the session being
        // ended.
        val authorized = authStateManager.current.isAuthorized
        val endSessionUri = createEndSessionUri()

        // cancel ongoing notifications
        NotificationManagerCompat.from(app).cancelAll()

        sessionManager.updateRegistrationDataFixedToken()

        // stop services
        backgroundRunner.run("services-logout", scheduler, sessionManager.logoutServices())

        val startTime = SystemClock.elapsedRealtime()
        disposables += sessionManager.clearSessionData(false)
            .compose(scheduler.singleIo())
            .doFinally {
                if (authorized) {
                    event(showLogoutLive, endSessionUri)
                } else {
                    stateMachine.trigger(LogOutEvent())
                }
            }
            .subscribe(
                { result ->
                    val elapsed = SystemClock.elapsedRealtime() - startTime
                    logger.d("clearSessionData success=$result elapsed=${elapsed}ms")
                },
                { error ->
                    logger.w("clearSessionData error", error)
                }
            )
    }

    /**
     * Wraps AppAuth's callback in a Single. It succeeds only when a response arrived and the auth
     * state is authorized after the update; a missing exception is replaced by
     * IllegalStateException.
     */
    private fun tokenRequest(clientAuth: ClientAuthentication, request: TokenRequest): Single<TokenResponse> {
        return Single.create<TokenResponse> { emitter ->
            didInitAuthService.set(true)
            authService.get().performTokenRequest(request, clientAuth) { tokenResponse, ex ->
                authStateManager.updateAfterTokenResponse(tokenResponse, ex)
                if (tokenResponse != null && authStateManager.current.isAuthorized) {
                    emitter.onSuccess(tokenResponse)
                } else {
                    logger.e("Authorization code exchange failed.", ex)
                    emitter.onError(ex ?: IllegalStateException())
                }
            }
        }
    }

    /**
     * The flag lets onCleared skip Lazy.get(), which would otherwise create an
     * AuthorizationService only to dispose it.
     */
    private val didInitAuthService = AtomicBoolean(false)

    fun createCustomTabsIntent(uri: Uri): CustomTabsIntent {
        didInitAuthService.set(true)
        val builder = authService.get().createCustomTabsIntentBuilder(uri)
        // The toolbar color is taken from the white resource of the core module.
        val colorInt = app.getColor(com.lornenex.core.R.color.white) or -0x1000000 // Always use an opaque color on the tabs toolbar
        val colorParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(colorInt)
            .build()
        builder.setDefaultColorSchemeParams(colorParams)
        return builder.build()
    }

    /**
     * Appends id_token_hint and post_logout_redirect_uri to the end-session endpoint from the auth
     * state manager.
     */
    fun createEndSessionUri(): Uri {
        return authStateManager.endSessionUri
            .buildUpon()
            .appendQueryParameter("id_token_hint", authStateManager.current.idToken)
            .appendQueryParameter("post_logout_redirect_uri", authConfig.endSessionRedirectUri.toString())
            .build()
    }

    public override fun onCleared() {
        // The service is disposed only if tokenRequest or createCustomTabsIntent has touched it.
        if (didInitAuthService.get()) {
            authService.get().dispose()
        }
        // Clearing disposables also fires the pending doFinally blocks, which can still trigger
        // machine events at this point.
        disposables.clear()
        // Transition errors collected by the machine are sent to analytics one by one and then
        // cleared, so each is reported once.
        stateMachine.transitionErrors.let { errors ->
            for (err in errors) {
                analytics.recordError(logger.tag, "session transition error", err)
            }
            errors.clear()
        }
        super.onCleared()
    }

    companion object {
        /**
         * State names are used as keys in the machine and as the payload of the show events.
         */
        const val INITIAL = "Initial"
        const val CONFIGURE = "Configure"
        const val LOGGED_OUT = "Logged Out"
        const val GET_PROFILE = "Get Profile"
        const val DISCLAIMER = "Disclaimer"
        const val CUSTOMIZE = "Customize"
        const val LOGGED_IN = "Logged In"
        const val END_SESSION = "Ending Session"

        val logger = AppLogger.get(SessionViewModel::class.java)
    }

    /**
     * Events with a flag default it to false, so an event built without arguments counts as
     * failed, declined or not met.
     */
    class StartEvent(val prerequisitesMet: Boolean = false) : StateEvent()
    class ConfiguredEvent() : StateEvent()
    class AuthenticatedEvent(val isAuthenticated: Boolean = false) : StateEvent()
    class UserProfileEvent() : StateEvent()
    class SessionExpiredEvent() : StateEvent()
    class LogOutEvent() : StateEvent()
    class DisclaimerEvent(val accepted: Boolean = false) : StateEvent()
    class ThemeReadyEvent() : StateEvent()
}
