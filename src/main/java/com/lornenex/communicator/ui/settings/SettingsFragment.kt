/*
 * Drives a settings screen. onCreateView inflates the layout, and initViews fills in account
 * details and wires each row to its action. Rows for sync history, location alerts, the disclaimer
 * and impersonation are shown only when the session or policy allows them. The sync and location
 * rows are refreshed when their launched activities return, on resume, and when the cache's live
 * sync status changes. The host must implement OnSettingsChangedListener, which onAttach checks,
 * because declining the disclaimer and confirming sign-out both call into it. Impersonation binds
 * a Custom Tabs service, opens a start or stop URL, and after a successful navigation clears
 * stored auth and relaunches login.
 */
package com.lornenex.communicator.ui.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.core.net.toUri
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.data.RegistrationDataSource
import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.communicator.database.sync.statusColorId
import com.lornenex.communicator.database.sync.statusIconId
import com.lornenex.communicator.notification.NotificationPermissionsHelper
import com.lornenex.communicator.notification.TestNotificationHandler
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.policies.BeaconPolicy
import com.lornenex.communicator.security.policies.DisclaimerPolicy
import com.lornenex.communicator.security.policies.OfflineCachePolicy
import com.lornenex.communicator.service.cache.CacheManager
import com.lornenex.communicator.service.sync.SyncStatus
import com.lornenex.communicator.service.sync.SyncStore
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.disclaimer.DisclaimerActivity
import com.lornenex.communicator.ui.login.LoginActivity
import com.lornenex.communicator.ui.sync.SyncHistoryActivity
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.ErrorHelper
import com.lornenex.core.utility.RxOptional
import com.lornenex.core.utility.isPositive
import com.lornenex.core.utility.isValidIntegerId
import com.lornenex.core.utility.setDrawable
import com.lornenex.core.utility.tryGetColor
import com.lornenex.core.view.setOnExtraLongClickListener
import com.lornenex.core.view.setVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Single
import kotlin.math.roundToInt

class SettingsFragment : BaseFragment() {

    /**
     * None of these four are assigned in this class, so they must be set before onCreateView.
     * initViews reads apiConfig, updateSyncHistoryView reads syncStore, and the test notification
     * path reads registrationDataSource.
     */
    lateinit var apiConfig: ApiConfig
    lateinit var appConfig: AppConfig
    lateinit var registrationDataSource: RegistrationDataSource
    lateinit var syncStore: SyncStore

    /**
     * Set in onAttach. Reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: OnSettingsChangedListener
    /**
     * Stays null when the host is not a BaseAuthenticatedActivity or when construction throws
     * IllegalStateException. sendTestNotification then skips the permission dialog and goes
     * straight to the token path.
     */
    private var notificationsHelper: NotificationPermissionsHelper? = null
    /**
     * Keeps the currently bound Custom Tabs connection so it can be unbound before a new bind or
     * in onDestroy. It is null while nothing is bound.
     */
    private var customTabsConnection: CustomTabsServiceConnection? = null

    /**
     * Result launchers are created as fields because registerForActivityResult must be called
     * before the fragment reaches CREATED. Only the declined result does anything here; every
     * other result code is ignored.
     */
    private val resultDisclaimer =
        registerForActivityResult(StartActivityForResult()) { result ->
            when (result.resultCode) {
                DisclaimerActivity.DISCLAIMER_RESULT_DECLINED -> callback.logoutCurrentUser()
            }
        }

    /**
     * The view may already be destroyed when the result arrives, so the refresh is skipped if view
     * is null.
     */
    private val resultLocationSettings =
        registerForActivityResult(StartActivityForResult()) {
            view?.let { updateLocationSettings(it) }
        }

    private val resultSyncHistory =
        registerForActivityResult(StartActivityForResult()) {
            view?.let { updateSyncHistoryView(it) }
        }

    /**
     * Tracks one navigation cycle: STARTED clears didFail, FAILED or ABORTED sets it, and FINISHED
     * reads it. For example, STARTED, FAILED, FINISHED shows the failure toast. STARTED followed
     * by FINISHED clears stored auth and launches login with restartAuth so the new identity is
     * picked up.
     */
    private val customTabsCallback =
        object : CustomTabsCallback() {
            private var didFail: Boolean = false
            override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                logger.d("onNavigationEvent: $navigationEvent")
                when (navigationEvent) {
                    NAVIGATION_STARTED -> {
                        didFail = false
                    }
                    NAVIGATION_FAILED, NAVIGATION_ABORTED -> {
                        didFail = true
                    }
                    NAVIGATION_FINISHED -> {
                        if (didFail) {
                            toast(R.string.impersonation_failed)
                        } else {
                            // clear auth state to ensure we reauth
                            AuthStateManager.get(requireContext()).clear()
                            // no toast if successful, just force reauth post-impersonation
                            LoginActivity.Args(restartAuth = true).launch(requireActivity())
                        }
                    }
                }
            }
        }

    /**
     * Parses the typed or stored id as an Int. Non-numeric text becomes null, and the method
     * returns early unless the parsed value passes isValidIntegerId. The raw adminId string, not
     * the parsed Int, is what goes into the URL.
     */
    private fun doImpersonation(adminId: String?) {
        val ctx = activity ?: return
        val adid = adminId?.toIntOrNull()
        if (!adid.isValidIntegerId()) return

        // Resolves the default handler for a plain http view intent. That package is kept only if
        // it also offers the Custom Tabs connection service, so there is at most one candidate.
        val pm = ctx.packageManager
        val packages = mutableListOf<String>()
        val browserIntent = Intent(Intent.ACTION_VIEW, "http://".toUri())
        val resolvedActivity = pm.resolveActivity(browserIntent, 0)
        if (resolvedActivity != null) {
            packages.add(resolvedActivity.activityInfo.packageName)
        }
        val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        var pack: String? = null
        for (p in packages) {
            serviceIntent.setPackage(p)
            if (pm.resolveService(serviceIntent, 0) != null) {
                pack = p
                break
            }
        }
        // From Android 11, package visibility rules can hide other apps from resolveActivity and
        // resolveService, so a null pack here is logged as a manifest hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && pack == null) {
            Log.w(
                "CustomTabsClient",
                "Unable to find any Custom Tabs packages, you may need to add a <queries> " +
                    "element to your manifest. See the docs for" +
                    " CustomTabsClient#getPackageName.",
            )
        }
        // Runs once the service binds. It opens a session whose events go to customTabsCallback
        // and picks the stop action if the session is already impersonating, otherwise start. With
        // adminId "42", the URL is authUri("/impersonation/start") with id=42 and returnUrl set to
        // the bare auth URI.
        val connection =
            object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(
                    componentName: ComponentName,
                    client: CustomTabsClient
                ) {
                    logger.d("custom tabs service connected")
                    // Warms up the browser process before the launch below.
                    client.warmup(0)
                    val session = client.newSession(customTabsCallback)
                    val action =
                        when {
                            this@SettingsFragment.session.isImpersonating -> "/impersonation/stop"
                            else -> "/impersonation/start"
                        }
                    val uri =
                        apiConfig.authUri(action)
                            .buildUpon()
                            .appendQueryParameter("id", adminId.toString())
                            .appendQueryParameter("returnUrl", apiConfig.authUri(null).toString())
                            .build()
                    // Slashes in the path are logged as spaces.
                    logger.d("${uri.path?.replace("/", " ")}: ${uri.getQueryParameter("id")}")
                    // newSession can return null. In that case the preload hint is skipped, but
                    // the tab still opens without session events.
                    if (session != null) {
                        session.mayLaunchUrl(uri, null, listOf())
                    }
                    val builder = CustomTabsIntent.Builder(session)
                    val customTabsIntent = builder.build()
                    customTabsIntent.intent.data = uri
                    // This runs asynchronously after binding, so requireActivity throws if the
                    // fragment has detached by then.
                    requireActivity().startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    logger.d("custom tabs service disconnected")
                }
            }

        // With no Custom Tabs package found, there is no service to bind, so nothing is opened.
        if (pack == null) {
            toast(R.string.impersonation_failed)
            return
        }
        // Binds through the application context so the binding does not depend on the activity.
        // Any earlier connection is unbound first, so at most one binding is held.
        val appCtx = ctx.applicationContext
        customTabsConnection?.let { appCtx.unbindService(it) }
        customTabsConnection = null
        // The connection is stored only when binding succeeded, so onDestroy unbinds only what was
        // actually bound.
        if (CustomTabsClient.bindCustomTabsService(appCtx, pack, connection)) {
            customTabsConnection = connection
        }
    }

    /**
     * Everything here is one-time wiring done at view creation. If baseActivity is null, nothing
     * is populated or wired.
     */
    private fun initViews(rootView: View) {
        val act = baseActivity ?: return
        rootView.findViewById<TextView>(R.id.settings_email).text = session.user.primaryEmail
        rootView.findViewById<TextView>(R.id.settings_username).text = session.user.getUsername()
        rootView.findViewById<View>(R.id.settings_test_notification_container)
            .setOnClickListener { sendTestNotification() }
        rootView.findViewById<View>(R.id.settings_send_feedback_container)
            .setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        SendFeedbackActivity::class.java
                    )
                )
            }
        rootView.findViewById<View>(R.id.settings_logout_container)
            .setOnClickListener { buildAndShowLogoutDialog() }
        val impersonationContainer =
            rootView.findViewById<View>(R.id.settings_impersonation_container)

        // There are three cases. While impersonating, a stop button reuses the stored
        // impersonation id. When not impersonating and tenantId is exactly 0, an id field and
        // start button are shown. Otherwise the row is hidden.
        if (session.isImpersonating) {
            impersonationContainer.setVisible(true)
            val tv =
                impersonationContainer.findViewById<TextView>(R.id.settings_impersonation_description_tv)
            tv.setVisible(true)
            // A null impersonationId shows as an empty string, and pressing stop then does nothing
            // because doImpersonation cannot parse it.
            tv.text = getString(R.string.original_admin_id, session.impersonationId ?: "")
            val button = impersonationContainer.findViewById<Button>(R.id.settings_impersonation_button)
            button.setText(R.string.stop)
            button.setOnClickListener { doImpersonation(session.impersonationId) }
        } else {
            val tenantId = session.user.tenantId
            if (tenantId != null && tenantId == 0) {
                impersonationContainer.setVisible(true)
                val edittext =
                    impersonationContainer.findViewById<EditText>(R.id.settings_impersonation_edit)
                // Acts only on ACTION_DOWN of Enter, so the matching key-up does not start a
                // second impersonation. Returning true consumes the key.
                edittext.setOnKeyListener { v, keyCode, event ->
                    return@setOnKeyListener if (event?.action == KeyEvent.ACTION_DOWN) {
                        when (keyCode) {
                            KeyEvent.KEYCODE_ENTER -> {
                                doImpersonation(edittext.text.toString())
                                true
                            }
                            else -> false
                        }
                    } else {
                        false
                    }
                }
                edittext.setVisible(true)
                val button =
                    impersonationContainer.findViewById<Button>(R.id.settings_impersonation_button)
                button.setText(R.string.start)
                button.setOnClickListener { doImpersonation(edittext.text.toString()) }
            } else {
                impersonationContainer.setVisible(false)
            }
        }

        when {
            // The disclaimer row is made visible only when permitted. Otherwise it keeps whatever
            // visibility the layout gives it.
            policy.isPermitted(session.user, DisclaimerPolicy.FEATURE_TYPE, PolicyAction.GET) -> {
                val disclaimerContainer =
                    rootView.findViewById<View>(R.id.settings_disclaimer_container)
                val tv =
                    disclaimerContainer
                        .findViewById<TextView>(R.id.settings_disclaimer_tv)
                tv.text = session.user.localizedDisclaimerName(requireContext())
                disclaimerContainer.setOnClickListener {
                    resultDisclaimer.launch(
                        DisclaimerActivity.disclaimerIntent(this, true, true)
                    )
                }
                disclaimerContainer.visibility = View.VISIBLE
            }
        }

        // isChecked is assigned before the listener is attached. Otherwise the initial assignment
        // could fire onShakeToggleChanged and restart the activity.
        rootView.findViewById<SwitchCompat>(R.id.settings_shake_feedback_toggle_button).let { switch ->
            switch.isChecked = prefs.isShakyEnabled()
            switch.setOnCheckedChangeListener(::onShakeToggleChanged)
        }

        // sync history
        updateSyncHistoryView(rootView)

        // Location Settings
        updateLocationSettings(rootView)

        rootView.findViewById<TextView>(R.id.settings_about_tv).also { tv ->
            tv.text = getString(R.string.about_app, getString(R.string.app_name))
        }

        rootView.findViewById<View>(R.id.settings_about_container).apply {
            setOnClickListener {
                AboutAppActivity.Args().launch(requireContext())
            }
            // extra long click opens the app update prompt testing dialog
            setOnExtraLongClickListener {
                // The extra long click does nothing unless testing extras are allowed. Reset
                // stores 0L as the last min-version prompt value, and Prompt asks the base view
                // model to announce an update.
                if (AppConfig.isAllowedTestingExtras(act)) {
                    MaterialAlertDialogBuilder(act)
                        .setTitle("App Update Prompt Testing")
                        .setMessage("Reset the prompt flag or trigger an immediate prompt?")
                        .setNeutralButton(com.lornenex.core.R.string.cancel) { _, _ -> }
                        .setNegativeButton("Reset") { _, _ -> prefs.saveLastMinVersionPrompt(0L) }
                        .setPositiveButton("Prompt") { _, _ ->
                            baseViewModel.update.notifyUpdateAvailable()
                        }
                        .show()
                }
            }
        }

        rootView.findViewById<TextView>(R.id.application_version).text =
            apiConfig.getBuildInfo()
    }

    /**
     * Saves the new shake setting, then restarts the host activity so its views are rebuilt with
     * it.
     */
    private fun onShakeToggleChanged(compoundButton: CompoundButton, b: Boolean) {
        prefs.saveIsShakyEnabled(b)
        resetActivity()
    }

    /**
     * Finishes and relaunches the same intent with both transitions set to 0, so the restart looks
     * like an in-place reload.
     */
    private fun resetActivity() {
        val activity = activity ?: return
        activity.finish()
        activity.overridePendingTransition(0, 0)
        // reconfigure (restart) activity
        startActivity(activity.intent)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * register push token for device
     */
    private fun registerDevice(token: String) {
        // Any error becomes false through onErrorResumeNext. That is why the subscribe below needs
        // no error handler, and the outcome is only logged.
        disposables.add(
            registrationDataSource.getPushToken(newToken = token)
                .compose(scheduler.singleIo())
                .onErrorResumeNext { Single.just(false) }
                .subscribe { p ->
                    logger.d("registerDevice: success=$p")
                }
        )
    }

    private fun showBusy(show: Boolean) {
        (activity as? SettingsActivity)?.showBusy(show)
    }

    /**
     * Takes one of three paths. Demo notifications are posted only when the companion flag is on
     * in a debug build. If notifications are disabled and a helper exists, the permission dialog
     * is shown. Otherwise a test push is sent for the stored registration token.
     */
    fun sendTestNotification() {
        val activity = activity ?: return
        val notifyHelper = notificationsHelper
        if (DEMO_NOTIFICATIONS && AppConfig.isDebug()) {
            TestNotificationHandler.postDemoNotification(activity, session)
        } else if (!NotificationPermissionsHelper.areNotificationsEnabled(activity) && notifyHelper != null) {
            notifyHelper.showNotificationDialog(true)
        } else {
            val token: String? = prefs.registrationToken
            // A null or empty token cannot be pushed to, so only a toast is shown.
            if (token.isNullOrEmpty()) {
                toast(R.string.test_notification_unable)
            } else {
                disposables.add(
                    registrationDataSource.sendTestPush(token)
                        .compose(scheduler.singleIo())
                        .doOnSubscribe { showBusy(true) }
                        .doFinally { showBusy(false) }
                        .subscribe({ success ->
                            if (success) {
                                logger.d("test push sent")
                                snack(R.string.test_notification_success)
                            } else {
                                // A false response re-registers the token and offers a snackbar
                                // whose action calls this method again.
                                registerDevice(token)
                                ErrorHelper.buildErrorSnackbar(
                                    parent = ViewUtil.getRootView(activity),
                                    resId = R.string.test_notification_failed,
                                    message = null
                                ) { sendTestNotification() }.show()
                            }
                        }, { error ->
                            logger.w("sendTestPush failed $error")
                            // Request errors, unlike false responses, show a plain snackbar
                            // without re-registration or retry.
                            snack(R.string.test_notification_failed)
                        })
                )
            }
        }
    }

    override fun getCoordinator(): ViewGroup? {
        // Returns null when the view is gone or the layout lacks coordinator_id.
        return view?.findViewById(com.lornenex.core.R.id.coordinator_id)
    }

    companion object {
        /**
         * Private and false, so the demo branch in sendTestNotification runs only if this value is
         * changed in code.
         */
        private var DEMO_NOTIFICATIONS = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Rethrows the cast failure with a message that names the host context.
        try {
            callback = context as OnSettingsChangedListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnSettingsChangedListener")
        }

        try {
            (activity as? BaseAuthenticatedActivity)?.run {
                notificationsHelper = NotificationPermissionsHelper(this)
            }
        } catch (ex: IllegalStateException) {
            logger.w("failed to init notifications permission helper")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        initViews(view)
        return view
    }

    override fun onDestroy() {
        // Releases any binding left from doImpersonation, through the same application context it
        // was bound with.
        customTabsConnection?.let { context?.applicationContext?.unbindService(it) }
        customTabsConnection = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // update our tv according to latest results
        view?.let { updateSyncHistoryView(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // hook live data
        CacheManager.getExisting()?.syncStatusLive?.observe(viewLifecycleOwner) {
            onSyncStatusChanged(view, it)
        }
    }

    /**
     * The status value is not used; the whole row is rebuilt, and the status is read again from
     * CacheManager.
     */
    private fun onSyncStatusChanged(view: View, syncStatus: SyncStatus?) {
        updateSyncHistoryView(view)
    }

    /**
     * Sets visibility from the offline-cache policy, wires the click and testing long-click
     * handlers, and shows the random-error label. It then loads the latest sync job asynchronously
     * to fill the status text and icon. Each call adds a new subscription to disposables.
     */
    internal fun updateSyncHistoryView(rootView: View) {
        val act = baseActivity ?: return
        val policyMatch = policy.isPermitted(
            session.user,
            OfflineCachePolicy.RESOURCE_TASKLIST,
            PolicyAction.ANY
        )
        val parent = rootView.findViewById<View>(R.id.settings_sync_history_container)
        ViewUtil.setVisibility(parent, policyMatch)
        parent.setOnClickListener {
            resultSyncHistory.launch(SyncHistoryActivity.Args().intent(act))
        }

        parent.setOnExtraLongClickListener {
            if (AppConfig.isAllowedTestingExtras(act)) {
                logger.d("open sync config dialog")
                SyncConfigHelper.get().showConfigDialog(act, object : SyncConfigListener {
                    // The dialog is seeded with the stored value times 100, the same scaling used
                    // for the label below.
                    override val initialValue: Float get() {
                        return prefs.syncRandomErrors * 100
                    }

                    override fun onSyncConfigResult(value: Float) {
                        logger.d("new sync config result: $value")
                        prefs.syncRandomErrors = value
                        // Redraws the row right away so the label shows the new probability.
                        updateSyncHistoryView(rootView)
                    }
                })
            }
        }

        val tv = rootView.findViewById<TextView>(R.id.settings_sync_history_status_tv)
        // placeholder seed text
        tv.apply {
            // The placeholder is seeded only when the text is empty. On later refreshes the
            // previous status stays visible until the query returns.
            val txt = text
            if (txt.isNullOrEmpty()) {
                text = getString(R.string.sync_history_last_sync, getString(R.string.none))
            }
        }
        // Converts the stored value to a whole percent in 0..100. For example, 0.257 becomes 25.7,
        // which rounds to 26. The label text is null unless the result is positive.
        val rndErrors =
            (prefs.syncRandomErrors * 100)
                .roundToInt().coerceIn(0, 100)
        rootView.findViewById<TextView>(R.id.settings_sync_history_config_tv).apply {
            text =
                if (rndErrors.isPositive()) "Random Error Probability: $rndErrors% (Testing)" else null
            ViewUtil.setTextViewVisibility(this)
        }
        disposables.add(
            syncStore.getLatestJobRx()
                .compose(scheduler.singleIo())
                .subscribe(
                    { opt: RxOptional<SyncJobDetails?>? ->
                        val job = opt?.value
                        val status = CacheManager.getExisting()?.lastSyncStatus
                        logger.d("getLatestJob: $job")
                        // The job's display type fills the last-sync string, and ": " plus its
                        // display date is appended. With no job, the string uses the none text and
                        // has no date.
                        tv.text = getString(
                            R.string.sync_history_last_sync,
                            job?.displayType(act) ?: getString(R.string.none)
                        ).let { if (job != null) "$it: ${job.displayDate(act)}" else it }
                        // Clears the old drawable first. Icon and color fall back to 0 when there
                        // is no job or no color can be resolved.
                        tv.setDrawable(0)
                        val icon = job?.let { it.statusIconId(status) }?:0
                        val color =
                            act.tryGetColor(job?.let { it.statusColorId(status) })?:0
                        tv.setDrawable(icon, color)
                    },
                    { error: Throwable? ->
                        logger.w("getSyncResultsCount failed $error")
                        // On error, the text switches to the unknown value and the icon is
                        // cleared.
                        tv.text =
                            getString(R.string.sync_history_last_sync, getString(R.string.unknown))
                        tv.setDrawable(0)
                    }
                )
        )
    }

    private fun updateLocationSettings(rootView: View) {
        // Hidden unless the beacon policy grants VISIBLE. The status text comes from two prefs and
        // has three outcomes: auto when enabled and auto-share is applied, prompt when enabled but
        // not applied, and otherwise the off text joined to its description by an en dash.
        val act = activity ?: return
        val permitted = policy.isPermitted(session.user,
            BeaconPolicy.RESOURCE_ANY,
            PolicyAction.VISIBLE)
        val parent = rootView.findViewById<View>(R.id.settings_location_container)
        ViewUtil.setVisibility(parent, permitted)
        parent.setOnClickListener {
            resultLocationSettings.launch(LocationAlertsSettingsActivity.Args().intent(act))
        }
        val enabled = prefs.isMobileBeaconEnabled
        val applied = prefs.isMobileBeaconAutoShareApplied
        val tv = rootView.findViewById<TextView>(R.id.settings_location_status_tv)
        when {
            enabled -> {
                when {
                    applied -> tv.setText(R.string.location_based_alerts_setting_auto)
                    else -> tv.setText(R.string.location_based_alerts_setting_prompt)
                }
            }
            else -> tv.text =
                "${getString(R.string.location_based_alerts_setting_off)} \u2013 ${getString(R.string.location_based_alerts_setting_off_description)}"
        }
    }

    fun buildAndShowLogoutDialog() {
        // The dialog is cancelable and Cancel only dismisses it. Only the sign-out button calls
        // logoutCurrentUser on the host.
        val ctx = this.context ?: return

        val dialog: AlertDialog =
            AlertDialog.Builder(ctx, R.style.AppTheme_AlertDialog)
                .setTitle(getString(R.string.sign_out_dialog_title))
                .setCancelable(true)
                .setNegativeButton(com.lornenex.core.R.string.cancel, null)
                .setPositiveButton(R.string.sign_out) { _, _ -> callback.logoutCurrentUser() }
                .create()

        dialog.show()
    }

    /**
     * The host activity must implement this interface. onAttach casts the context to it and throws
     * if the cast fails.
     */
    interface OnSettingsChangedListener {
        fun logoutCurrentUser()
        fun resetCurrentUser()
    }
}
