/*
 * Shows a full-screen progress screen during a session flow and keeps it in step with the view
 * model's status. onCreate inflates the layout, blocks Back, adds the session fragment and sets up
 * three animated switchers for icon, title and description. It then observes the view model's
 * state and calls resume with the parsed arguments. Each state is drawn by onViewState. Args turns
 * the intent into a session action: an AppAuth response or exception in the intent forces a token
 * exchange, and otherwise a serialized SessionAction extra is used.
 */
package com.lornenex.communicator.ui.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback

import com.lornenex.communicator.databinding.ActivitySessionStatusBinding
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.login.SessionStatus.*
import com.lornenex.core.R

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

class SessionStatusActivity : BaseActivity() {
    private lateinit var binding: ActivitySessionStatusBinding
    /**
     * Returns false, so the base activity's status-bar theming flag is off for this screen.
     */
    override val applyStatusBarTheme: Boolean
        get() = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBackPressedHandler()
        SessionFragment.add(supportFragmentManager)
        // The switchers need their factories and animations before onViewState first calls setText
        // or setImageResource on them, so these three calls come before observing.
        onCreateLoadingIcon()
        onCreateLoadingTitle()
        onCreateLoadingDescription()
        viewModel = getViewModel(SessionViewModel::class.java)
        // The observer is bound to this activity's lifecycle and is registered before resume, so
        // states produced by resume reach onViewState.
        viewModel.viewStateLive.observe(this) { viewState: SessionViewModel.ViewState? -> onViewState(viewState) }
        // This is the first read of args, so the intent is parsed here.
        viewModel.resume(args)
    }

    private fun onCreateLoadingDescription() {
        // The factory makes the views the switcher swaps between; each is a centred TextView in
        // the light font.
        binding.loadingDescription.setFactory {
            val textView = TextView(this@SessionStatusActivity)
            textView.setTextAppearance(R.style.Font_Normal_Light)
            textView.gravity = Gravity.CENTER_HORIZONTAL
            textView
        }
        // New text slides in from the left while the old text slides out to the right.
        binding.loadingDescription.inAnimation =
            AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left)
        binding.loadingDescription.outAnimation =
            AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right)
    }

    private fun onCreateLoadingIcon() {
        binding.loadingIconView.setFactory { ImageView(this@SessionStatusActivity) }
        binding.loadingIconView.inAnimation =
            AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left)
        binding.loadingIconView.outAnimation =
            AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right)
    }

    private fun onCreateLoadingTitle() {
        binding.loadingTitle.setFactory {
            val textView = TextView(this@SessionStatusActivity)
            textView.setTextAppearance(R.style.Font_Title)
            textView.gravity = Gravity.CENTER_HORIZONTAL
            textView
        }
        binding.loadingTitle.inAnimation =
            AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left)
        binding.loadingTitle.outAnimation =
            AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right)
    }

    /**
     * Each status updates only some views and leaves the rest as they were. For example,
     * CONFIGURATION_LOADING sets only the title, so the icon and description keep their earlier
     * values.
     */
    private fun onViewState(viewState: SessionViewModel.ViewState?) {
        if (null == viewState) {
            return
        }
        when (viewState.status) {
            CONFIGURATION_LOADING -> binding.loadingTitle.setText(getString(com.lornenex.communicator.R.string.status_oauth_config_start))
            AUTHORIZATION_LOADING -> {
                binding.loadingIconView.setImageResource(com.lornenex.communicator.R.drawable.ic_lock_outline_black_48dp)
                binding.loadingTitle.setText(getString(com.lornenex.communicator.R.string.status_oauth_authorizing))
            }
            USER_PROFILE_LOADING -> {
                binding.loadingIconView.setImageResource(com.lornenex.communicator.R.drawable.ic_account_circle_black_48dp)
                binding.loadingTitle.setText(getString(com.lornenex.communicator.R.string.status_oauth_user_profile_start))
                binding.loadingDescription.setText(getString(com.lornenex.communicator.R.string.status_user_profile_description))
            }

            THEME_LOADING -> {
                binding.loadingIconView.setImageResource(com.lornenex.communicator.R.drawable.ic_palette_black_48dp)
                binding.loadingTitle.setText(getString(com.lornenex.communicator.R.string.customize_heading_msg))
                binding.loadingDescription.setText(getString(com.lornenex.communicator.R.string.customize_msg))
            }

            // The description is cleared here so text from a loading step does not remain while
            // the session ends.
            SESSION_ENDING -> {
                binding.loadingIconView.setImageResource(com.lornenex.communicator.R.drawable.ic_lock_outline_black_48dp)
                binding.loadingTitle.setText(getString(com.lornenex.communicator.R.string.status_session_ending))
                binding.loadingDescription.setText("")
            }

            // Both statuses blank the title and description but keep the last icon.
            STARTING, READY -> {
                binding.loadingTitle.setText("")
                binding.loadingDescription.setText("")
            }
        }
    }

    private fun setupBackPressedHandler() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so system
        // Back does nothing while the screen is active.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Intentionally do nothing - disable "Back" press.
            }
        })
    }

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: SessionViewModel

    private val args: Args by lazy { Args.deserializeFrom(intent) }

    /**
     * With all defaults, the arguments mean no action and no authorization result.
     */
    data class Args(
        val sessionAction: SessionAction = SessionAction.NONE,
        val authorizationResponse: AuthorizationResponse? = null,
        val authorizationException: AuthorizationException? = null
    ) : ActivityArgs {
        /**
         * Builds arguments that carry only an action, with no response or exception.
         */
        constructor(action: SessionAction = SessionAction.NONE) : this(action, null, null)

        /**
         * Only the action is written as an extra. The response and exception are not put in the
         * intent here; deserializeFrom reads them with AppAuth's fromIntent.
         */
        override fun intent(activity: Context): Intent {
            return Intent(activity, SessionStatusActivity::class.java)
                .putExtra(ACTION_KEY, sessionAction)
        }

        companion object {
            private const val ACTION_KEY = "ACTION_KEY"
            fun deserializeFrom(intent: Intent): Args {
                val response = AuthorizationResponse.fromIntent(intent)
                val exception = AuthorizationException.fromIntent(intent)
                var action = SessionAction.NONE
                // An authorization result takes precedence over ACTION_KEY. Even a lone exception
                // selects TOKEN_EXCHANGE.
                if ((null != response) || (null != exception)) {
                    action = SessionAction.TOKEN_EXCHANGE
                } else if (intent.hasExtra(ACTION_KEY)) {
                    val extras = intent.extras
                    var actionBundle: SessionAction? = null
                    extras?.let {
                        // From API 33 the typed getSerializable is used; older versions use the
                        // untyped call with a safe cast.
                        actionBundle = if (Build.VERSION.SDK_INT >= 33) {
                            it.getSerializable(ACTION_KEY, SessionAction::class.java)
                        } else {
                            it.getSerializable(ACTION_KEY) as? SessionAction
                        }
                    }
                    // When ACTION_KEY is present, it must hold a SessionAction, or this throws
                    // NullPointerException.
                    action = actionBundle!!
                }
                // For example, an intent with no extras and no AppAuth data gives Args(NONE, null,
                // null).
                return Args(action, response, exception)
            }
        }
    }
}
