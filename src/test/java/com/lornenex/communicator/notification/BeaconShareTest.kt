/*
 * Exercises BeaconNotificationHandler and BeaconWorker on a beacon push. With auto-share on, the
 * handler queues work tagged BeaconWorker.TYPE. The test then builds the worker by hand and runs
 * it on a background executor, while the test thread feeds simulated GPS fixes and drains the main
 * looper until the worker finishes. Afterwards the StandInServer must hold exactly one uploaded
 * location and a sharing-channel notification must show the latitude. With auto-share off, the
 * handler posts a prompt and nothing is queued until the prompt's first action is started in
 * NotificationService. Each test resets its own singletons; start and stop manage the server and
 * the executor.
 */
package com.lornenex.communicator.notification

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.data.MapDataSource
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.location.AppLocationProvider
import com.lornenex.communicator.service.notification.NotificationService
import com.lornenex.core.api.ApiClient
import com.lornenex.core.location.LocationProvider
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.Scrambler
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.communicator.testing.FragmentHost
import com.lornenex.stubs.server.StandInServer
import com.google.common.util.concurrent.Futures
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A beacon push: with auto-share on, or from the prompt's Share action, the location is taken once and uploaded to the admin stand-in. */
@RunWith(RobolectricTestRunner::class)
class BeaconShareTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * A single worker thread serves both the WorkerParameters executors and the doWork call; stop
     * shuts it down.
     */
    private val background = Executors.newSingleThreadExecutor()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() {
        server.stop()
        background.shutdown()
    }

    /**
     * Counts work with the beacon tag that is not yet succeeded, failed or cancelled; get() blocks
     * on WorkManager's future.
     */
    private fun queuedShares() = WorkManager.getInstance(app).getWorkInfosByTag(BeaconWorker.TYPE).get().count { !it.state.isFinished }

    @Test
    fun beaconPushSharesTheLocationOnce() {
        Scrambler.configure(listOf("test"))
        listOf<SingletonHolder<*, *>>(SharedPrefManager, AuthStateManager, Session, AppConfig, AnalyticsManager).forEach { it.reset() }
        NotificationHandler.configure(app)
        // Notification and all three location permissions are granted here, whereas the prompt
        // test grants only notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // Location services and the GPS provider are switched on in the shadow LocationManager
        // that simulateLocation later feeds.
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Beacon and auto-share are both on, so the push is expected to queue the share directly
        // rather than post a prompt.
        val prefs = SharedPrefManager[app].apply {
            saveIsMobileBeaconEnabled(true)
            saveIsMobileBeaconAutoShare(true)
        }
        // The token is the one FragmentHost.token obtains from the server for this user, and it is
        // later sent as the bearer token of the upload.
        val session = Session[app].apply { hkAuthToken = FragmentHost.token(server, "pat.lee@springfield.example") }
        val analytics = AnalyticsManager.get(app, prefs, AppConfig[app])
        val handler = BeaconNotificationHandler(session, prefs, analytics)

        val message = RemoteMessage(Bundle().apply { putString("type", "beacon") })
        // onNotification must return true for the beacon message, and with auto-share on exactly
        // one share is queued.
        assertTrue(handler.onNotification(app, NotificationFactory.create(message.toIntent()), message))
        assertEquals(1, queuedShares())

        // The data source reads location through AppLocationProvider and sends to the server's
        // /api/ base URL with the session's bearer token.
        val dataSource = MapDataSource(AppLocationProvider(app, LocationProvider(app)), prefs,
            ApiClient("https://${server.host()}/api/", GsonHelper.buildGson(true)).authenticateWithBearerToken(session.hkAuthToken))
        // Built by hand: a random id, empty input, the beacon tag, run attempt count 1 and
        // generation 0, the background executor for work and tasks, a factory that creates no
        // worker, and progress and foreground updaters that complete at once.
        val params = WorkerParameters(UUID.randomUUID(), workDataOf(), listOf(BeaconWorker.TYPE), WorkerParameters.RuntimeExtras(), 1, 0,
            background, Dispatchers.Default, WorkManagerTaskExecutor(background), object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            }, { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) })
        // doWork runs on the background thread because the test thread must keep supplying fixes
        // and draining the main looper while the worker waits.
        val result = background.submit<ListenableWorker.Result> { BeaconWorker(app, dataSource, handler, RxScheduler(), params).doWork() }
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.7817; longitude = -89.6501 }
        // Repeats the fix every 20 ms and idles the main looper, so an update is always at hand
        // whenever the worker asks and main-thread callbacks get delivered.
        while (!result.isDone) {
            locations.simulateLocation(here)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(ListenableWorker.Result.success(), result.get())

        val shared = server.state.t("locations").single()
        assertEquals(prefs.getUniqueDeviceId(), shared["deviceUid"].asString)
        // GeoJSON puts longitude first, so the fix (39.7817, -89.6501) is stored as
        // [-89.6501,39.7817].
        assertEquals("[-89.6501,39.7817]", shared["location"].asJsonObject["coordinates"].toString())
        // Runs main-looper tasks due within the next second before the single status notification
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val status = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(BeaconNotificationHandler.CHANNEL_ID_SHARING, status.channelId)
        // The text shows the latitude with six decimals, 39.781700.
        assertTrue(status.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("39.781700"))
    }

    @Test
    fun shareActionOfThePromptStartsTheShare() {
        Scrambler.configure(listOf("test"))
        listOf<SingletonHolder<*, *>>(SharedPrefManager, AuthStateManager, Session, AppConfig, AnalyticsManager).forEach { it.reset() }
        NotificationHandler.configure(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Auto-share stays off, so the handler posts a prompt instead of queuing work.
        val prefs = SharedPrefManager[app].apply { saveIsMobileBeaconEnabled(true) }
        val session = Session[app].apply { hkAuthToken = "token" }
        val handler = BeaconNotificationHandler(session, prefs, AnalyticsManager.get(app, prefs, AppConfig[app]))

        val message = RemoteMessage(Bundle().apply { putString("type", "beacon") })
        assertTrue(handler.onNotification(app, NotificationFactory.create(message.toIntent()), message))
        val prompt = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(BeaconNotificationHandler.CHANNEL_ID_PROMPT, prompt.channelId)
        assertEquals(0, queuedShares())

        // The first action's PendingIntent is unwrapped to its saved intent and started in
        // NotificationService, after which one share must be queued.
        val share = shadowOf(prompt.actions[0].actionIntent).savedIntent
        Robolectric.buildService(NotificationService::class.java, share).create().startCommand(0, 1)
        assertEquals(1, queuedShares())
    }
}
