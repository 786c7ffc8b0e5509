/*
 * Base for screens that need a signed-in session: after the parent's setup, it sends users without
 * a session to the logout flow, or else may schedule a notification permission prompt.
 */
package com.lornenex.communicator.ui.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.lornenex.communicator.R
import com.lornenex.communicator.notification.NotificationPermissionsHelper
import com.lornenex.communicator.ui.login.SessionAction
import com.lornenex.communicator.ui.login.SessionStatusActivity

@SuppressLint("Registered")
abstract class BaseAuthenticatedActivity : BaseActivity() {
    private var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because session comes from baseViewModel, which the parent's onCreate
        // sets.
        super.onCreate(savedInstanceState)

        handler = Handler(Looper.getMainLooper())

        // Only the first matching branch runs, so a user without a session is never asked for
        // notification permission.
        when {
            !session.isAuthenticated -> {
                logger.w("Unauthorized.  Restarting...")
                toast(R.string.authentication_error_title)
                SessionStatusActivity.Args(SessionAction.LOGOUT).launch(this)
            }
            NotificationPermissionsHelper.shouldRequestNotificationPermission(this) -> {
                // Request permission to show notifications
                NotificationPermissionsHelper(this).scheduleNotificationsPrompt()
            }
        }
    }
}
