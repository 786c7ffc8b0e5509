/*
 * Runs AppUpdateManager.fetchMobileConfig against a StandInServer whose mobile config gets a
 * per-test Android minimum version, then checks whether the update notification is posted. Setup
 * resets the singletons, configures AppConfig and NotificationHandler and grants
 * POST_NOTIFICATIONS. It then builds the manager by hand with a scheduler whose io and ui are both
 * trampoline, so the fetch and its handling run on the test thread before fetchMobileConfig
 * returns. Each test reads the posted notifications through Robolectric's shadow
 * NotificationManager.
 */
package com.lornenex.communicator.config

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.notification.NotificationHandler
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.core.api.ApiClient
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.Scrambler
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.stubs.server.StandInServer
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The minimum version check against the CDN's mobile config, served by the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateCheckTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var manager: AppUpdateManager

    @Before
    fun setUp() {
        // A fresh server for each test; stop() shuts it down after each one.
        server = StandInServer.start()
        Scrambler.configure(listOf("test"))
        // Each holder is reset so AppConfig.configure and the get calls below build new instances
        // instead of reusing ones left by another test.
        listOf<SingletonHolder<*, *>>(SharedPrefManager, AuthStateManager, Session, AppConfig, AnalyticsManager, AppUpdateManager)
            .forEach { it.reset() }
        AppConfig.configure(app)
        NotificationHandler.configure(app)
        // Granted in setup, so a missing permission cannot be why the second test sees nothing
        // posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val prefs = SharedPrefManager[app]
        // The session is given a non-empty token before it is handed to the manager.
        val session = Session[app].apply { hkAuthToken = "token" }
        // Trampoline runs each scheduled task immediately on the calling thread, so work
        // subscribed on io() and observed on ui() has finished by the time the assertions run.
        val direct = object : RxScheduler() {
            override fun io() = Schedulers.trampoline()
            override fun ui() = Schedulers.trampoline()
        }
        // The API service points at the server's host, so the config request reaches the
        // StandInServer and shows up in its log.
        manager = AppUpdateManager.get(app, session, NetworkManager.get(app), prefs, direct,
            AnalyticsManager.get(app, prefs, AppConfig[app]), ApiConfig(app),
            ApiClient("https://${server.host()}/", GsonHelper.buildGson(true)).createService(AppUpdateApi::class.java),
            Bus(ThreadEnforcer.ANY))
    }

    @After
    fun stop() = server.stop()

    /**
     * Edits the server's first mobileConfig entry in place, setting config.versions.minimum under
     * the key android. plus the app's variant; for example, minimum("99.0.0") on variant v writes
     * android.v = 99.0.0.
     */
    private fun minimum(version: String) = server.state.t("mobileConfig")[0].getAsJsonObject("config")
        .getAsJsonObject("versions").getAsJsonObject("minimum").addProperty("android.${AppConfig.getVariant()}", version)

    private fun posted(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun minimumAboveTheAppsVersionPostsTheUpdateNotification() {
        // 99.0.0 is expected to be above the app's version, so the check should find the app too
        // old and post the notification.
        minimum("99.0.0")
        manager.fetchMobileConfig()

        val notification = posted().single()
        assertEquals(AppUpdateManager.CHANNEL_ID, notification.channelId)
        assertEquals(app.getString(R.string.minimum_version_title), notification.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun minimumAtOrBelowTheAppsVersionPostsNothing() {
        // 4.0.0 is expected to be at or below the app's version, so no notification should follow.
        minimum("4.0.0")
        manager.fetchMobileConfig()

        // The log check shows the config was actually fetched, so the empty list comes from the
        // version comparison and not from a request that never ran.
        assertTrue(server.log.any { it.contains("config.json") })
        assertTrue(posted().isEmpty())
    }
}
