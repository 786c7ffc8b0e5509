/*
 * Shows the splash screen: it checks the installation, starts a session flow and shows that flow's
 * progress as animated text. Args reads six host values from the launch intent, blanks any that
 * fail validation, and passes them to SessionViewModel.initialize. Each view state the view model
 * emits is mapped to a status string in a TextSwitcher. Activity results with request code 8462
 * are forwarded to the session fragment. Args.intent writes the same six extras back under the
 * same keys, so reading and writing stay in step.
 */
package com.lornenex.communicator.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.databinding.ActivitySplashBinding
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.core.InvalidInstallationActivity
import com.lornenex.communicator.ui.login.SessionFragment
import com.lornenex.communicator.ui.login.SessionStatus
import com.lornenex.communicator.ui.login.SessionViewModel
import com.lornenex.core.utility.InstallationHelper
import com.lornenex.core.utility.isValidUrl

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    /**
     * Launch arguments read from the intent.
     */
    private val args: Args by lazy { Args.deserializeFrom(intent) }

    /**
     * View binding for the splash layout.
     */
    private lateinit var binding: ActivitySplashBinding

    /**
     * Session view model whose state drives the progress text.
     */
    private lateinit var viewModel: SessionViewModel

    /**
     * Fragment that handles the session flow.
     */
    private lateinit var sessionFragment: SessionFragment

    /**
     * Read each time the property is accessed, so the result follows AppConfig's current answer
     * rather than a cached value.
     */
    override val applyStatusBarTheme: Boolean
        get() = AppConfig.isCivicReady()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code reaches the session fragment; any other result is handled only by
        // the superclass.
        if (requestCode == 8462) {
            sessionFragment.onActivityResult(requestCode, resultCode)
        }
    }

    /**
     * Invoke callback on create to setup resources, view model, layout and data state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On an invalid installation the error screen is started and onCreate returns early, so
        // binding, sessionFragment and viewModel stay uninitialized on this path.
        if (!InstallationHelper.isValidInstallation(this, analytics)) {
            startActivity(Intent(this, InvalidInstallationActivity::class.java))
            finish()
            return
        }

        // Initializing activity's data binding
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The reference is kept so onActivityResult can forward results to this fragment.
        sessionFragment = SessionFragment.add(supportFragmentManager)
        // The switcher's factory has to be set before the observer below can call setText, because
        // TextSwitcher builds its child views from that factory.
        onCreateProgressTextView()

        viewModel = getViewModel(SessionViewModel::class.java)
        viewModel.viewStateLive.observe(this) {
            // Null states are skipped, so the text changes only when a real state is emitted.
            it ?: return@observe
            onViewState(it)
        }
        // Any host that failed validation in Args.deserializeFrom is passed here as an empty
        // string.
        viewModel.initialize(
            args.adminHost,
            args.authHost,
            args.contentHost,
            args.incidentsHost,
            args.handweaveHost,
            args.translateHost
        )
    }

    private fun onCreateProgressTextView() {
        // The colour is resolved once and captured, so both child views the switcher creates share
        // it.
        val textColor = getColor(R.color.whiteLabelSplashScreenText)
        binding.progressTextSwitcher.setFactory {
            TextView(this).apply {
                setTextAppearance(com.lornenex.core.R.style.Font_Title)
                setTextColor(textColor)
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }

        // New text slides in from the left while the old text slides out to the right.
        binding.progressTextSwitcher.inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left)
        binding.progressTextSwitcher.outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right)
    }

    private fun onViewState(viewState: SessionViewModel.ViewState) {
        when (viewState.status) {
            // STARTING and READY clear the text; any status not listed here leaves the current
            // text as it is.
            SessionStatus.STARTING,
            SessionStatus.READY -> {
                binding.progressTextSwitcher.setText("")
            }
            SessionStatus.CONFIGURATION_LOADING -> {
                binding.progressTextSwitcher.setText(getString(R.string.status_oauth_config_start))
            }
            SessionStatus.AUTHORIZATION_LOADING -> {
                binding.progressTextSwitcher.setText(getString(R.string.status_oauth_authorizing))
            }
            SessionStatus.USER_PROFILE_LOADING -> {
                binding.progressTextSwitcher.setText(getString(R.string.status_oauth_user_profile_start))
            }
            SessionStatus.THEME_LOADING -> {
                binding.progressTextSwitcher.setText(getString(R.string.customize_heading_msg))
            }
            else -> {}
        }
    }

    data class Args(
        val adminHost: String = "",
        val authHost: String = "",
        val contentHost: String = "",
        val incidentsHost: String = "",
        val handweaveHost: String = "",
        val translateHost: String = ""
    ) : ActivityArgs {
        companion object {
            private const val API_HOST_KEY = "API_HOST"
            private const val AUTH_HOST_KEY = "AUTH_HOST"
            private const val CONTENT_HOST_KEY = "CONTENT_HOST"
            private const val INCIDENTS_HOST_KEY = "INCIDENTS_HOST"
            private const val HANDWEAVE_HOST_KEY = "HANDWEAVE_HOST"
            private const val TRANSLATE_HOST_KEY = "TRANSLATE_HOST"

            private fun validateUrl(url: String?): String {
                return if (url.isNullOrBlank() || !("https://$url".isValidUrl())) "" else url
            }

            fun deserializeFrom(intent: Intent): Args {
                // The admin host is stored under the API_HOST key, not under a key named after
                // admin.
                val adminHost = validateUrl(intent.getStringExtra(API_HOST_KEY))
                val authHost = validateUrl(intent.getStringExtra(AUTH_HOST_KEY))
                val contentHost = validateUrl(intent.getStringExtra(CONTENT_HOST_KEY))
                val incidentsHost = validateUrl(intent.getStringExtra(INCIDENTS_HOST_KEY))
                val handweaveHost = validateUrl(intent.getStringExtra(HANDWEAVE_HOST_KEY))
                val translateHost = validateUrl(intent.getStringExtra(TRANSLATE_HOST_KEY))
                return Args(adminHost, authHost, contentHost, incidentsHost, handweaveHost, translateHost)
            }

            /**
             * The values are written exactly as given; validation happens only when they are read
             * back in deserializeFrom.
             */
            fun addEndPointExtras(
                intent: Intent,
                admin: String,
                auth: String,
                content: String,
                incidents: String,
                handweave: String,
                translate: String
            ) {
                intent.putExtra(API_HOST_KEY, admin)
                intent.putExtra(AUTH_HOST_KEY, auth)
                intent.putExtra(CONTENT_HOST_KEY, content)
                intent.putExtra(INCIDENTS_HOST_KEY, incidents)
                intent.putExtra(HANDWEAVE_HOST_KEY, handweave)
                intent.putExtra(TRANSLATE_HOST_KEY, translate)
            }
        }

        override fun intent(activity: Context): Intent {
            val intent = Intent(activity, SplashActivity::class.java)
            // Together these flags clear the existing task and start the splash in a fresh one, so
            // no earlier activity stays on the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            addEndPointExtras(intent, adminHost, authHost, contentHost, incidentsHost, handweaveHost, translateHost)
            return intent
        }
    }
}
