/*
 * Runs the sign-in screen. When the stored auth state is already authorized and no restart was
 * asked for, it opens SessionStatusActivity and finishes. Otherwise it initializes LoginViewModel,
 * sets up the views and asks legalHelper for consent, and accepting lets the view model warm up
 * auth. Each warmupEvent request becomes a Custom Tabs intent kept in an AtomicReference. An email
 * picked in EnterEmailViewModel then starts auth with that intent and with pending intents for
 * success and failure. With restartAuth set, the email form is hidden and login starts by itself
 * once the intent is ready.
 */
package com.lornenex.communicator.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.annotation.SuppressLint
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.lornenex.communicator.auth.AuthConfiguration
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.databinding.ActivityLoginBinding
import com.lornenex.communicator.ui.apiconfig.ApiConfigActivity
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.R
import com.lornenex.core.utility.toPending
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.setVisible
import net.openid.appauth.AuthorizationRequest
import java.util.concurrent.atomic.AtomicReference

/**
 * Sign in activity for showing the login form to the user.
 */
class LoginActivity : BaseActivity(), LegalListener {
    companion object {
        private const val EXTRA_FAILED = "failed"
    }

    override val applyStatusBarTheme: Boolean
        get() = false

    class Args(
        val restartAuth: Boolean = false
    ) : ActivityArgs {
        /**
         * The three flags clear any existing task so this activity becomes the only one in a fresh
         * task; restartAuth travels as a boolean extra.
         */
        override fun intent(activity: Context): Intent {
            return Intent(activity, LoginActivity::class.java)
                .setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                .putExtra(RESTART_AUTH, restartAuth)
        }

        companion object {
            private const val RESTART_AUTH = "restart"

            /**
             * A missing extra reads as false, so a plain launch behaves like Args().
             */
            fun deserializeFrom(intent: Intent): Args {
                val restart = intent.getBooleanExtra(RESTART_AUTH, false)
                return Args(restart)
            }
        }
    }

    private val args by lazy {
        Args.deserializeFrom(intent)
    }

    private lateinit var binding: ActivityLoginBinding
    private lateinit var viewModel: LoginViewModel

    private lateinit var enterEmailViewModel: EnterEmailViewModel

    /**
     * Stays empty until onWarmupBrowser runs, and onLogin returns early while it is empty, so an
     * email chosen before warmup is dropped.
     */
    private val customTabsIntent: AtomicReference<CustomTabsIntent> = AtomicReference()

    /**
     * These must be assigned before onCreate, which reads authStateManager and legalHelper;
     * reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    internal lateinit var apiConfig: ApiConfig
    internal lateinit var authConfig: AuthConfiguration
    internal lateinit var authStateManager: AuthStateManager
    internal lateinit var legalHelper: LegalHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = getViewModel(LoginViewModel::class.java)
        viewModel.isBusyLive.observe(this) { onShowProgress(it) }
        viewModel.errorEvent.observe(this) { onDisplayError(it?.ifNotHandled) }
        viewModel.warmupEvent.observe(this) { onWarmupBrowser(it?.ifNotHandled) }

        enterEmailViewModel = getViewModel(EnterEmailViewModel::class.java)
        enterEmailViewModel.ignoreEmailPattern = true
        enterEmailViewModel.selectedEmailLive.observe(this) { onLogin(it) }

        // Skip the login form when already authorized, unless a restart of auth was requested
        if (authStateManager.current.isAuthorized && !args.restartAuth) {
            logger.d("User is already authenticated, proceeding to token activity")

            SessionStatusActivity.Args(SessionAction.AUTHENTICATED).launch(this)
            finish()

            return
        }

        // Runs only on the login path, after the early return; legalHelper.check comes last, and
        // its answer arrives through onLegalResponse.
        viewModel.initialize()

        setupViews()

        legalHelper.check(this)
    }

    override fun onDestroy() {
        viewModel.onActivityDestroy()
        legalHelper.onDestroy()

        super.onDestroy()
    }

    /**
     * Declining finishes the activity, so no login can start without agreement; agreeing records
     * analytics before warming up auth.
     */
    override fun onLegalResponse(agree: Boolean) {
        if (agree) {
            analytics.onPrivacyAccepted()
            viewModel.warmUpAuth(this)
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // The consent flag is passed on every resume, including returns from the browser tab.
        viewModel.onActivityResume(this, legalHelper.isAgreed)

        updateEndpointIndicator()
    }

    private fun setupViews() {
        binding.welcomeTextView.setVisible(!args.restartAuth)
        binding.enterEmailFragment.setVisible(!args.restartAuth)

        binding.logoView.contentDescription = getString(
            com.lornenex.communicator.R.string.desc_logo,
            getString(com.lornenex.communicator.R.string.app_name)
        )
        binding.logoView.setOnLongClickListener {
            ApiConfigActivity.Args().launch(this)
            return@setOnLongClickListener true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateEndpointIndicator() {
        // The indicator shows only when the admin host is not detected as production; with no
        // named environment matched, the label falls back to the raw host string.
        val defaultApiHost = apiConfig.apiHost("admin")
        val endpoint = apiConfig.detectEnvOptional(defaultApiHost)

        ViewUtil.setVisibility(binding.endpointIndicator, !apiConfig.detectIsProd(defaultApiHost))

        val envName = endpoint?.name ?: defaultApiHost
        binding.endpointIndicator.text = "Environment: $envName"
    }

    private fun onShowProgress(busy: Boolean?) {
        busy ?: return

        logger.d("onShowProgress: $busy")

        ViewUtil.setVisibility(binding.progress, busy)
    }

    private fun onDisplayError(errorId: Int?) {
        errorId ?: return

        snack(errorId)
    }

    private fun onLogin(email: String?) {
        email ?: return
        // A null email, a double click or a missing tabs intent each end the call without starting
        // auth.
        if (ViewHelper.isDoubleClick()) return
        val customTabIntent = customTabsIntent.get() ?: return

        // This mutates the stored intent itself, so the flag stays set for later logins; adding it
        // again has no further effect.
        customTabIntent.intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        val sessionIntent = Intent(this, SessionStatusActivity::class.java)
        // On failure CLEAR_TOP brings back this activity with EXTRA_FAILED set to true, while
        // success opens SessionStatusActivity.
        val failureIntent = Intent(this, LoginActivity::class.java)
        failureIntent.putExtra(EXTRA_FAILED, true)
        failureIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        viewModel.startAuth(
            email,
            sessionIntent.toPending(this, 0, 0, true),
            failureIntent.toPending(this, 0, 0, true),
            customTabIntent,
        )
    }

    private fun onWarmupBrowser(request: AuthorizationRequest?) {
        request ?: return
        // Nothing is stored if the request has no URI or the view model has no auth service, and
        // onLogin then stays inert.
        val uri = request.toUri() ?: return

        logger.d("Warming up browser instance for auth request.", "uri" to uri)

        val authService = viewModel.authService ?: return
        val intentBuilder = authService.createCustomTabsIntentBuilder(uri)
        val toolbarColor = getColor(R.color.white)
        intentBuilder.setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build()
        )
        val intent = intentBuilder.build()

        customTabsIntent.set(intent)

        // In restart mode the email form is hidden, so login is started here with the literal
        // "restart" as the email argument.
        if (args.restartAuth) {
            onLogin("restart")
        }
    }
}
