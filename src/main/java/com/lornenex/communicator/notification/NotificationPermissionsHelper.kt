package com.lornenex.communicator.notification

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.AppUpdateManager
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Must be constructed before the activity reaches STARTED, because registerForActivityResult
 * throws if it is called later in the lifecycle.
 */
class NotificationPermissionsHelper(activity: BaseAuthenticatedActivity) {

    companion object {
        fun areNotificationsEnabled(context: Context?): Boolean {
            // A null context counts as enabled, so callers take the no-prompt path.
            return if (context != null) NotificationManagerCompat.from(context).areNotificationsEnabled() else true
        }

        fun shouldRequestNotificationPermission(activity: BaseAuthenticatedActivity?): Boolean {
            if (activity == null) {
                return false
            }
            if (activity.isDestroyed) {
                return false
            }
            val prefManager = SharedPrefManager[activity]
            val appConfig = AppConfig[activity]
            // Order matters: below API 33 there is no runtime permission; then skip if already
            // enabled or asked once; legal terms must be accepted first when required.
            return when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> false
                areNotificationsEnabled(activity) -> false
                prefManager.didRequestNotifications() -> false
                appConfig.isRequireLegal && !prefManager.didAgreeLegal() -> false
                else -> true
            }
        }
    }

    /**
     * Weak reference so the helper and its delayed callback do not keep a finished activity alive.
     */
    private val activityRef = WeakReference(activity)
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Tracks whether or not a dialog asking the user to enable notifications
     * has already been shown to the user, and tracks whether or not the
     * lifecycle handler has been registered for this activity..
     */
    private val didShowDialog = AtomicBoolean(false)
    private val didRegisterLifecycle = AtomicBoolean(false)

    /**
     * Fetches prior request notification state
     * when determining whether or not to show notification prompt...
     */
    private val currentActivity: BaseAuthenticatedActivity?
        get() {
            return activityRef.get()
        }
    private val prefManager: SharedPrefManager?
        get() {
            val activity = currentActivity
            return if (activity != null) {
                SharedPrefManager[activity]
            } else null
        }

    /**
     * Performs activity result registration for the notification
     * permission, callback for request...
     */
    private val requestNotification: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // A denial falls through to the rationale dialog, which shows at most once unless
            // forced.
            if (it) { onPermissionsGranted() } else { showNotificationDialog() }
        }

    /**
     * Initializes helper for notification access
     * configuration and prompt workflow to register
     * lifecycle callbacks for pausing/stopping activity
     * to ensure runnable prompt is not left pending...
     */
    init {
        registerLifecycleCallbacks()
    }

    /**
     * Runnable wrapper for safe evaluation when
     * checking whether or not to launch permissions...
     */
    private val checkNotificationPermissions = Runnable {
        // Conditions are re-checked when the runnable fires, because state may have changed during
        // the delay.
        if (shouldRequestNotificationPermission(currentActivity)) {
            launchPermissionsRequest()
        }
    }

    /**
     * Configures and launches notification permission request, then waits until
     * user responds with either grant (non-automic) or declines in dialog
     */
    private fun launchPermissionsRequest() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {

                // launch permissions request for notification
                requestNotification.launch(Manifest.permission.POST_NOTIFICATIONS)
                // The flag is saved as soon as the request launches, not when it returns, so a
                // dismissed system prompt still counts as asked.
                prefManager?.apply { saveDidRequestNotifications(didRequest = true) }
            }
        }
    }

    /**
     * Handles post permission granted callback,
     * refreshing the mobile config if an app update manager exists..
     */
    private fun onPermissionsGranted() {

        // handle permissions granted...
        val activity = currentActivity ?: return

        // handle result if not destroyed...
        if (activity.isDestroyed) {
            return
        }

        // fetch updated app update state...
        val appUpdateManager = AppUpdateManager.getExisting()
        appUpdateManager?.fetchMobileConfig()

    }

    /**
     * Responsible for handling activity lifecycle for some
     * consumer. Callbacks are considerate of whether the consumer
     * activity has already been destroyed, and registered only once.
     */
    private fun registerLifecycleCallbacks() {
        val activity = currentActivity ?: return
        if (activity.isDestroyed) {
            return
        }
        // compareAndSet ensures only one observer is added even if registration runs twice.
        if (didRegisterLifecycle.compareAndSet(false, true)) {

            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {

                // A pending check is dropped on pause, stop or destroy, so no request launches
                // against a hidden or dead activity. It is not re-posted on resume; the caller
                // must schedule again.
                override fun onPause(owner: LifecycleOwner) {
                    handler.removeCallbacks(checkNotificationPermissions)
                }

                override fun onStop(owner: LifecycleOwner) {
                    handler.removeCallbacks(checkNotificationPermissions)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    handler.removeCallbacks(checkNotificationPermissions)
                }
            })
        }
    }

    /**
     * Sets up runnable prompt showing access dialog, after some time specified
     */
    fun scheduleNotificationsPrompt() {
        // Runs the check after 3000 ms. Calling this twice queues two runs; removeCallbacks clears
        // both.
        handler.postDelayed(checkNotificationPermissions, 3000L)
    }

    /**
     * Facilitates dialog state when in settings to manually enable notification permission from settings..
     *
     * @param force When true, forces the dialog to show, even if it was shown previously
     */
    fun showNotificationDialog(force: Boolean = false) {

        // determine if ok to proceed...
        val activity = currentActivity ?: return
        if (activity.isDestroyed) {
            return
        }
        // Marks the dialog as shown even on a forced call, so later unforced calls return early.
        val alreadyShown = !didShowDialog.compareAndSet(false, true)
        if (alreadyShown && !force) {
            return
        }

        // Without a rationale flag (API below 33, or the user declined for good), the system
        // prompt cannot reappear, so OK opens app settings instead of relaunching the request.
        val disableNotifications = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))

        val builder = AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog)
        builder.setTitle(R.string.notifications_rationale_title)
        builder.setMessage(activity.getString(R.string.notifications_rationale_message, activity.getString(R.string.app_name)))
        builder.setPositiveButton(com.lornenex.core.R.string.ok) { _, _ ->
            if (disableNotifications) {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The "package:" URI selects this app's details page in Settings.
                    data = Uri.parse("package:" + activity.packageName)
                    activity.startActivity(this)
                }
            } else {
                launchPermissionsRequest()
            }
        }
        // Cancel only dismisses the dialog; didShowDialog stays set.
        builder.setNegativeButton(com.lornenex.core.R.string.cancel, null)
        builder.show()
    }
}
