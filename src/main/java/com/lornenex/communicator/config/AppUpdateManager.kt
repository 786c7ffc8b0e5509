/*
 * Detects app upgrades and enforces a minimum app version that the server sends back.
 * checkIsNewVersion compares the saved installed version with the running one and calls onUpgrade
 * before saving the new version. fetchMobileConfig can be called directly or triggered by a
 * UserUpdated event on the Otto bus; it downloads the mobile config and passes its minimumVersion
 * to compareAppVersion, which may post an update notification. Tapping that notification leads to
 * didHandleNotificationAction, which reads the config back from the intent and launches the first
 * installer intent that resolves. reset unregisters from the bus and clears the cached response,
 * the prompt time and any pending requests.
 */
package com.lornenex.communicator.config

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.data.UserUpdated
import com.lornenex.communicator.notification.NotificationHandler
import com.lornenex.communicator.notification.NotificationPermissionsHelper
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.content.ContentManager
import com.lornenex.communicator.ui.settings.NotificationActivity
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.AppVersion
import com.lornenex.core.utility.DataGen
import com.lornenex.core.utility.InstallationHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.core.utility.ToastHelper
import com.lornenex.core.utility.getApp
import com.lornenex.core.utility.getVersionName
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.tryParseExtra
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the dependencies taken from Builder, plus two pieces of mutable state shared by the fetch
 * path and the notification path.
 */
class AppUpdateManager private constructor(builder: Builder) {

    private val appContext = builder.appContext
    private val session = builder.session
    private val network = builder.network
    private val prefManager = builder.prefManager
    private val scheduler = builder.scheduler
    private val analytics = builder.analytics

    private val apiConfig = builder.apiConfig
    private val api = builder.api
    private val bus = builder.bus
    private val disposables = CompositeDisposable()

    /**
     * Set by compareAndSet in fetchMobileConfig and cleared in doFinally, so both success and
     * error release it; reset also clears it.
     */
    private val fetchInProgress = AtomicBoolean(false)
    /**
     * Written by a successful fetch and read by notifyUpdateAvailable. Until the first fetch
     * succeeds, or after reset, the update intent carries a null config extra.
     */
    private var lastResponse: MobileConfigResponse? = null

    /**
     * Registering in the constructor lets onUserUpdated receive events as soon as the instance
     * exists. reset undoes this.
     */
    init {
        bus.register(this)
    }

    /**
     * Maps the detected environment to the string sent to api.mobileConfig.
     */
    private fun getEnv() = when (apiConfig.detectEnv()) {
        ApiConfig.Env.Dev -> "dev"
        ApiConfig.Env.Staging -> "staging"
        ApiConfig.Env.Prod -> "production"
    }

    /**
     * Example: cached "4.3.0" and running "4.5.0" calls onUpgrade, then saves "4.5.0". If the
     * versions are equal or the running one is older, nothing is saved. If onUpgrade throws, the
     * new version is not saved.
     */
    fun checkIsNewVersion() {
        val cachedVersionName = prefManager.installedAppVersion
        val currentVersionName = appContext.getVersionName()
        val cachedVer = AppVersion(cachedVersionName)
        val currentVer = AppVersion(currentVersionName)
        logger.d("app installed version: v$currentVer (current)  >  v$cachedVer (cached) ?")
        if (currentVer.isNewerThan(cachedVer)) {
            onUpgrade(cachedVer, currentVer)
            prefManager.saveAppVersion(currentVersionName)
        }
    }

    /**
     * Null or empty input is logged and ignored. A prompt needs three things: the running version
     * is older than the minimum (for example "4.9.1" against "5.0.0"), the preferences allow a
     * prompt, and notifications are enabled. The prompt time is saved only when a notification is
     * actually posted.
     */
    fun compareAppVersion(minimumVersion: String?) {
        if (minimumVersion.isNullOrEmpty()) {
            logger.w("missing minimum version for package: ${AppConfig.getVariant()}")
            return
        }
        val currentVersionName = appContext.getVersionName()
        val currentVer = AppVersion(currentVersionName)
        val minimumVer = AppVersion(minimumVersion)
        logger.d("app minimum version: v$minimumVer (minimum)  >  v$currentVer (current) ?")
        if (currentVer.isOlderThan(minimumVer)) {
            if (prefManager.shouldMinVersionPrompt()) {
                if (NotificationPermissionsHelper.areNotificationsEnabled(appContext)) {
                    logger.d("prompting user to update app: minimum=$minimumVersion; installed=$currentVersionName")
                    prefManager.saveLastMinVersionPrompt()
                    notifyUpdateAvailable()
                }
            }
        }
    }

    /**
     * Returns quietly when offline or signed out. Those cheap checks run before the flag is
     * claimed, so an early return never leaves it set. compareAndSet lets only one caller start a
     * fetch. The response must pass validate() through flatMap, so a failed validation goes to the
     * error handler and is reported to analytics. The subscription is held in disposables so reset
     * can cancel it.
     */
    fun fetchMobileConfig() {
        if (!network.isConnected) {
            return // nothing to do
        }
        if (!session.isAuthenticated) {
            return
        }
        if (!fetchInProgress.compareAndSet(false, true)) {
            return  // already in progress
        }
        logger.d("fetchMobileConfig...")
        disposables.add(
            api.mobileConfig(getEnv())
                .flatMap { it.validate() }
                .compose(scheduler.singleIo())
                .doFinally { fetchInProgress.set(false) }
                .subscribe({ response ->
                    lastResponse = response
                    // compareAppVersion handles a null or empty minimumVersion itself.
                    compareAppVersion(response.minimumVersion)
                }, { e ->
                    analytics.recordError(logger.tag, "fetch mobile config error", e)
                })
        )
    }

    /**
     * One random id is given to both pending intents and to NotificationHandler.post. The content
     * tap and the "Update" button share the intent that carries ACTION_APP_STORE. "Not now" uses
     * an intent without an action. Auto-cancel removes the notification once it is tapped.
     */
    fun notifyUpdateAvailable() {
        val config = lastResponse
        val notificationId = DataGen.intId()

        // The config is stored as JSON under EXTRA_APP_CONFIG, so the activity can rebuild it with
        // tryParseExtra. It is null if no fetch has succeeded.
        val updatePendingIntent = NotificationActivity.buildIntent(notificationId, appContext, ACTION_APP_STORE).let { intent ->
            intent.putExtra(EXTRA_APP_CONFIG, config?.toGson())
            NotificationActivity.toPending(intent, appContext)
        }
        val laterPendingIntent = NotificationActivity.toPending(NotificationActivity.buildIntent(notificationId, appContext), appContext)

        val title = appContext.getString(R.string.minimum_version_title)
        val message = appContext.getString(R.string.minimum_version_message)

        NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_download)
            .setContentTitle(title)
            .setContentText(message)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(message)
            )
            .setContentIntent(updatePendingIntent)
            .addAction(
                0, appContext.getString(R.string.not_now), laterPendingIntent
            )
            .addAction(
                0, appContext.getString(com.lornenex.core.R.string.update), updatePendingIntent
            )
            .setAutoCancel(true)
            .build().also { notification ->
                NotificationHandler.post(appContext, session, null, notificationId, notification)
            }
    }

    /**
     * The migration runs only for an older version that is not zero. For example, 4.3.2 schedules
     * the data clear, while 4.4.0 or a zero version does not.
     */
    fun onUpgrade(oldVersion: AppVersion, current: AppVersion) {
        logger.d("app version upgraded from v$oldVersion to v$current")
        analytics.recordEvent("upgrade", hashMapOf("onUpgradeFrom" to oldVersion.toString()))
        if (oldVersion.isOlderThan(AppVersion.V_4_4_0) && !oldVersion.isZero()) {
            // one-time migration for upgrades from versions older than 4.4.0
            ContentManager.scheduleClearData(prefManager)
        }
    }

    /**
     * Every user update triggers a refetch, which is still subject to the network, session and
     * in-progress checks.
     */
    @Subscribe
    fun onUserUpdated(event: UserUpdated) {
        logger.d("onUserUpdated $event")
        fetchMobileConfig()
    }

    /**
     * Writes 0 as the last prompt time. Clears rather than disposes disposables, which cancels any
     * in-flight fetch and leaves the container usable.
     */
    fun reset() {
        bus.unregister(this)
        prefManager.saveLastMinVersionPrompt(0L)
        lastResponse = null
        fetchInProgress.set(false)
        disposables.clear()
    }

    class Builder(
        val appContext: Context,
        val session: Session,
        val network: NetworkManager,
        val prefManager: SharedPrefManager,
        val scheduler: RxScheduler,
        val analytics: AnalyticsManager,
        val apiConfig: ApiConfig,
        val api: AppUpdateApi,
        val bus: Bus,
    )

    /**
     * The holder creates the instance through the private constructor from a Builder.
     */
    companion object : SingletonHolder<AppUpdateManager, Builder>(::AppUpdateManager) {

        private const val ACTION_APP_STORE = "ACTION_APP_STORE"
        const val CHANNEL_ID = "app updates"
        private const val EXTRA_APP_CONFIG = "EXTRA_APP_CONFIG"
        private val logger = AppLogger.get(this)

        /**
         * Also resets the current instance, if one exists, so its bus registration, cached
         * response and pending fetch are dropped.
         */
        override fun onReset() {
            super.onReset()
            existing?.reset()
        }

        /**
         * Wraps the dependencies in a Builder and hands it to getInstance.
         */
        fun get(
            appContext: Context,
            session: Session,
            network: NetworkManager,
            prefManager: SharedPrefManager,
            scheduler: RxScheduler,
            analytics: AnalyticsManager,
            apiConfig: ApiConfig,
            api: AppUpdateApi,
            bus: Bus
        ) = getInstance(
            Builder(
                appContext,
                session,
                network,
                prefManager,
                scheduler,
                analytics,
                apiConfig,
                api,
                bus
            )
        )

        /**
         * Returns true for ACTION_APP_STORE even when no store can open, after showing a toast,
         * and false for any other action so the caller can handle it. The intents from
         * MobileInstaller.buildIntents are tried in order, using the installer source and the
         * possibly null config. The first one that resolveActivity matches is started and the loop
         * stops.
         */
        fun didHandleNotificationAction(action: String, activity: Activity): Boolean {
            return when (action) {

                ACTION_APP_STORE -> {

                    var handled = false
                    val config = activity.intent.tryParseExtra(EXTRA_APP_CONFIG, MobileConfigResponse::class.java)
                    val app = activity.getApp()
                    val appSource = InstallationHelper.installerSource(app)
                    for (appStoreIntent in MobileInstaller.buildIntents(config, appSource)) {
                        val packageManager = activity.packageManager
                        val componentName = appStoreIntent.resolveActivity(packageManager)
                        if (componentName != null) {
                            logger.d("launching update intent: $appStoreIntent")
                            activity.startActivity(appStoreIntent)
                            handled = true
                            break
                        }
                    }

                    if (!handled) {
                        logger.w("No Intent available to handle app upgrade action")
                        ToastHelper.showToast(activity, com.lornenex.core.R.string.no_apps_available)
                    }

                    true // always consume this action
                }

                else -> {
                    false
                }
            }
        }
    }

    /**
     * On ACTION_MY_PACKAGE_REPLACED it only logs the version read from the context; every other
     * action is ignored.
     */
    class Receiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {

                Intent.ACTION_MY_PACKAGE_REPLACED -> {
                    val version = AppVersion(context)
                    logger.d("onReceive: $version")
                }
            }
        }
    }

}
