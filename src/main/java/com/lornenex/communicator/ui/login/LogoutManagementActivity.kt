/*
 * Runs logout in an external browser and handles the identity provider's redirect back; it also
 * shows a blocking dialog when the session has expired. Three argument classes build the launching
 * intents, and lazy properties read them back from the current intent on first access. onCreate
 * restores logoutStarted. Each onResume then shows the dialog, or launches the browser once, or,
 * on a later resume, tells SessionViewModel that logout is complete and finishes. logoutStarted
 * survives activity recreation through the saved instance state bundle.
 */
package com.lornenex.communicator.ui.login

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.AuthConfiguration
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseActivity
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserSelector

class LogoutManagementActivity : BaseActivity() {
    private lateinit var viewModel: SessionViewModel
    /**
     * Becomes true once the browser has been launched or a redirect has arrived; onResume uses it
     * to choose between launching logout and finishing.
     */
    private var logoutStarted = false
    private var expiredDialog: AlertDialog? = null

    /**
     * A missing extra reads as false, so an ordinary logout launch never shows the dialog.
     */
    private val expiredSessionArgs: ExpiredSessionArgs by lazy { ExpiredSessionArgs.deserializeFrom(intent) }

    data class ExpiredSessionArgs(val isSessionExpired: Boolean = false) : ActivityArgs {
        companion object {
            const val SESSION_EXPIRED_KEY = "sessionExpired"

            fun deserializeFrom(intent: Intent): ExpiredSessionArgs {
                return ExpiredSessionArgs(isSessionExpired = intent.getBooleanExtra(SESSION_EXPIRED_KEY, false))
            }
        }

        override fun intent(activity: Context): Intent = Intent(activity, LogoutManagementActivity::class.java).apply {
            putExtra(SESSION_EXPIRED_KEY, isSessionExpired)
            // These flags are added whatever context is passed, and EXCLUDE_FROM_RECENTS keeps
            // this task out of the recents list.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
    }

    private val logoutResponseHandlingArgs: LogoutResponseHandlingArgs by lazy { LogoutResponseHandlingArgs.deserializeFrom(intent) }

    data class LogoutResponseHandlingArgs(val responseUri: Uri) : ActivityArgs {
        companion object {
            /**
             * A missing data URI becomes Uri.EMPTY, which restoreState treats as "no redirect
             * received".
             */
            fun deserializeFrom(intent: Intent): LogoutResponseHandlingArgs = LogoutResponseHandlingArgs(intent.data ?: Uri.EMPTY)
        }

        override fun intent(activity: Context): Intent = Intent(activity, LogoutManagementActivity::class.java).apply {
            data = responseUri
            // CLEAR_TOP with SINGLE_TOP lets an existing instance take the redirect through
            // onNewIntent instead of a new copy being stacked on top.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }

    private val startLogoutArgs: StartLogoutArgs by lazy { StartLogoutArgs.deserializeFrom(intent) }

    class StartLogoutArgs(val endSessionUri: Uri? = null) : ActivityArgs {
        companion object {
            const val END_SESSION_URI_KEY = "endSessionUri"

            @Suppress("DEPRECATION")
            fun deserializeFrom(intent: Intent): StartLogoutArgs {
                val endSessionUri: Uri? = intent.extras?.run {
                    // API 33 added the typed getParcelable; older versions use the untyped call
                    // and a safe cast, so a non-Uri value becomes null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(END_SESSION_URI_KEY, Uri::class.java)
                    else getParcelable<Parcelable>(END_SESSION_URI_KEY) as? Uri
                }
                return StartLogoutArgs(endSessionUri)
            }
        }

        override fun intent(activity: Context): Intent = Intent(activity, LogoutManagementActivity::class.java).apply {
            // Starting an activity from a non-Activity context needs NEW_TASK, and CLEAR_TASK also
            // removes whatever was already in that task.
            if (activity !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            putExtra(END_SESSION_URI_KEY, endSessionUri)
        }
    }

    lateinit var authStateManager: AuthStateManager

    lateinit var authConfig: AuthConfiguration

    override val applyStatusBarTheme: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = getViewModel(SessionViewModel::class.java)
        SessionFragment.add(supportFragmentManager)

        logger.d("onCreate", "saveInstanceState" to savedInstanceState)

        restoreState(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets onResume see the redirect's data; lazy args that were already
        // read keep the values from the first intent.
        setIntent(intent)
    }

    override fun onDestroy() {
        // The dialog is dismissed so its window does not outlive the destroyed activity.
        expiredDialog?.dismiss()
        expiredDialog = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // The expired case returns before any logout logic runs, so it never sets logoutStarted.
        if (expiredSessionArgs.isSessionExpired) {
            startExpiredSession()
            return
        }
        if (!logoutStarted) {
            try {
                startLogout()
                // The flag is set only after startActivity succeeds, so a missing browser leaves
                // it false and the next resume tries again.
                logoutStarted = true
            } catch (e: ActivityNotFoundException) {
                logger.d("No browser found to start logout.")
            }
        } else {
            // Both branches end the same way, and only the log message differs; returning without
            // a redirect, such as after the user closes the browser, still completes logout
            // locally.
            if (intent.data != null) {
                // this indicates the logout flow has completed by the identity provider visiting our redirect
                logger.d("Logout flow completed by redirect.")
                viewModel.logoutComplete()
            } else {
                // the end session flow was canceled or the redirect did not fire, the session is still ended locally
                logger.d("Logout flow completed by user.")
                viewModel.logoutComplete()
            }
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        logger.d("onSaveInstanceState", "logoutStarted" to logoutStarted)
        // Without this, recreating the activity while the browser is in front would launch logout
        // a second time.
        outState.putBoolean(LOGOUT_STARTED_KEY, logoutStarted)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // A redirect intent takes precedence over saved state: a non-empty responseUri means the
        // provider has already returned, so the next onResume completes logout instead of opening
        // the browser.
        if (logoutResponseHandlingArgs.responseUri != Uri.EMPTY) {
            // this indicates the logout flow has completed by the identity provider visiting our redirect
            logoutStarted = true
            logger.d("State restored from redirect intent.", "responseUri" to logoutResponseHandlingArgs.responseUri, "logoutStarted" to logoutStarted)
        } else {
            savedInstanceState?.run {
                logoutStarted = this.getBoolean(LOGOUT_STARTED_KEY, false)
                logger.d("State restored from savedInstanceState.", "logoutStarted" to logoutStarted)
            }
        }
    }

    private fun startExpiredSession() {
        // onResume runs on every return to the foreground, and this check keeps a second dialog
        // from stacking on the first.
        if (expiredDialog?.isShowing == true) return
        expiredDialog = AlertDialog.Builder(this, R.style.AppTheme_AlertDialog).run {
            setTitle(R.string.logout_session_expired_title)
            setMessage(R.string.logout_session_expired_message)
            // Because the dialog cannot be cancelled, the positive button is the only way to
            // report the expiry to viewModel.
            setCancelable(false)
            setPositiveButton(com.lornenex.core.R.string.ok) { _, _ ->
                viewModel.sessionExpired()
            }
            show()
        }
    }

    private fun startLogout() {
        // An end-session URI passed in the extras is used first; otherwise viewModel builds one.
        val endSessionUri = startLogoutArgs.endSessionUri ?: viewModel.createEndSessionUri()
        startActivity(prepareLogoutRequestIntent(endSessionUri, viewModel.createCustomTabsIntent(endSessionUri)))
    }

    private fun prepareLogoutRequestIntent(logoutUri: Uri, customTabsIntent: CustomTabsIntent): Intent {
        val selectedBrowser = BrowserSelector.select(this, AnyBrowserMatcher.INSTANCE)
        // A null result means no matching browser was found, and throwing
        // ActivityNotFoundException sends this case to the same catch in onResume as a failed
        // startActivity.
        if (selectedBrowser == null) {
            throw ActivityNotFoundException()
        }
        val useCustomTab = selectedBrowser.useCustomTab
        // The code uses a custom tab when the selected browser supports one and a plain VIEW
        // intent otherwise; either way the intent is pinned to that browser's package.
        val intent = if (useCustomTab) customTabsIntent.intent else Intent(Intent.ACTION_VIEW)
        intent.setPackage(selectedBrowser.packageName)
        intent.data = logoutUri
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        // hide the page title
        intent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.NO_TITLE)

        logger.d("Logout request intent prepared.", "browser" to intent.getPackage(), "uri" to intent.data, "useCustomTab" to useCustomTab)

        return intent
    }

    companion object {
        const val LOGOUT_STARTED_KEY = "logoutStarted"
    }
}
