/*
 * Turns one-shot events from SessionViewModel into navigation and dialogs: service availability
 * errors, login, logout, the disclaimer, the landing page, retry prompts and toasts. onAttach
 * builds a main-looper Handler and the view model, then observes each LiveData with the fragment
 * as owner. Results flow back the other way: the disclaimer launcher passes its result code to
 * handleDisclaimerResult, and onActivityResult passes availability results to
 * handleApiAvailabilityResult. The companion's add reuses a fragment found by tag or commits a new
 * one.
 */
package com.lornenex.communicator.ui.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.lornenex.communicator.KxApp
import com.lornenex.communicator.R
import com.lornenex.communicator.service.availability.AppServiceAvailability
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.disclaimer.DisclaimerActivity
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RetryInfo
import javax.inject.Inject

class SessionFragment : BaseFragment() {
    @Inject
            /** The drawer menu item manager. */
    lateinit var drawerManager: DrawerMenuManager

    /**
     * Set in onAttach; the observers and result callbacks read it, so nothing may touch it before
     * the fragment is attached.
     */
    internal lateinit var viewModel: SessionViewModel
    /**
     * Main-looper handler, used to post availability error handling and the delayed logout launch.
     */
    internal lateinit var handler: Handler

    @Inject
            /** Handles service availability error codes. */
    lateinit var apiAvailability: AppServiceAvailability

    /** The disclaimer activity result. */
    private val resultDisclaimer: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Hands the disclaimer activity's result code to the view model, which decides what
            // follows.
            viewModel.handleDisclaimerResult(it.resultCode)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        handler = Handler(Looper.getMainLooper())
        // Obtained here so the observers below can subscribe immediately.
        viewModel = getViewModel(SessionViewModel::class.java)
        // Each of these six observers passes the event's ifNotHandled value on, and each handler
        // returns early on null, so only an unconsumed event acts.
        viewModel.showApiAvailabilityErrorLive.observe(this) { intEvent: Event<Int> ->
            onShowApiAvailabilityError(
                intEvent.ifNotHandled
            )
        }
        viewModel.showLoginLive.observe(this) { stringEvent: Event<String> ->
            onShowLogin(
                stringEvent.ifNotHandled
            )
        }
        viewModel.showLogoutLive.observe(this) { uriEvent: Event<Uri> ->
            onShowLogout(
                uriEvent.ifNotHandled
            )
        }
        viewModel.showDisclaimerLive.observe(this) { stringEvent: Event<String> ->
            onShowDisclaimerEvent(
                stringEvent.ifNotHandled
            )
        }
        viewModel.showHomeLive.observe(this) { stringEvent: Event<String> ->
            onShowLandingPage(
                stringEvent.ifNotHandled
            )
        }
        viewModel.retryLive.observe(this) { retryInfoEvent: Event<RetryInfo> ->
            showRetry(
                retryInfoEvent.ifNotHandled
            )
        }
        viewModel.toastLive.observe(this) { messageResIdEvent ->
            toast(
                messageResIdEvent!!
            )
        }
    }

    private fun onShowApiAvailabilityError(errorCode: Int?) {
        if (errorCode == null) return
        val activity = activity ?: return
        // Posted rather than run inside the observer callback; the activity is captured first, so
        // the posted call still has it.
        handler.post { apiAvailability.handleErrorCode(activity, errorCode, true) }
    }

    private fun onShowDisclaimerEvent(disclaimer: String?) {
        if (disclaimer == null) return
        // Goes through the launcher registered at construction, so the result arrives in
        // handleDisclaimerResult; the disclaimer string itself is not used.
        resultDisclaimer.launch(DisclaimerActivity.disclaimerIntent(this, false, false))
    }

    private fun onShowLandingPage(landingPage: String?) {
        if (landingPage == null) return
        val activity = activity ?: return
        // Opens the landing page chosen by the drawer manager, then finishes the host activity so
        // back navigation does not return to it.
        startActivity(drawerManager.landingPageIntent(activity))
        activity.finish()
    }

    private fun onShowLogin(landingPage: String?) {
        val activity = activity ?: return
        if (landingPage == null) return
        // Same pattern as the landing page: start the login screen, then finish the current
        // activity.
        LoginActivity.Args().launch(activity)
        activity.finish()
    }

    private fun onShowLogout(endSessionUri: Uri?) {
        if (endSessionUri == null) return

        // Waits 1000 ms before starting the logout activity with the end-session URI.
        handler.postDelayed({
            // Fall back to the application context when the fragment is detached
            val context: Context = activity ?: KxApp.app

            context.startActivity(
                LogoutManagementActivity.StartLogoutArgs(endSessionUri).intent(
                    context
                )
            )
        }, 1000)
    }

    private fun showRetry(retryInfo: RetryInfo?) {
        if (retryInfo == null) return

        val activity = activity ?: return

        // Not cancelable, so the user must pick retry, which calls retryInfo.listener, or the
        // logout option when it is shown.
        val builder = AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog)
            .setCancelable(false)
            .setTitle(retryInfo.messageResId)
            .setMessage(R.string.retry_message)
            .setPositiveButton(com.lornenex.core.R.string.retry) { _, _ -> retryInfo.listener() }

        // The logout button is added only when the base class's session reports an authenticated
        // user.
        if (session.isAuthenticated) {
            builder.setNeutralButton(R.string.logout) { _, _ ->
                SessionStatusActivity.Args(SessionAction.LOGOUT).launch(
                    activity
                )
            }
        }
        builder.show()
    }

    /**
     * Not an override; only request code 8462 is forwarded to the view model, and any other code
     * is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 8462) {
            viewModel.handleApiAvailabilityResult(resultCode)
        }
    }

    companion object {
        /** The fragment tag. */
        private val FRAGMENT_TAG: String = AppLogger.buildTag(SessionFragment::class.java)

        fun newInstance(): SessionFragment = SessionFragment()

        /**
         * Ensure that a [SessionFragment] is added to the activity. If a
         * [SessionFragment] instance already exists, use the existing instance instead.
         *
         * @param fragmentManager SessionFragment's parent FragmentManager.
         * @return A single instance of [SessionFragment].
         */
        fun add(fragmentManager: FragmentManager): SessionFragment =
            fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? SessionFragment
                ?: newInstance()
                    .apply {
                        // Added with a tag and no container, so the fragment has no view; the tag
                        // is what lets later add calls find this instance.
                        fragmentManager.beginTransaction().add(this, FRAGMENT_TAG).commit()
                    }
    }
}
