/*
 * Exercises push registration tokens under Robolectric in two ways. The first test drives
 * FirebaseMessaging directly and uses `done` to pump the main looper until each Task finishes. It
 * checks that a token stays the same until it is deleted, and that each new token starts a
 * messaging-event service. The second test runs NotificationWorker on one background thread, with
 * hand-built WorkerParameters, for two tokens in turn. It uses a fresh server and a
 * RegistrationDataSource whose API client carries a bearer token issued by that server. After each
 * run, the server's "devices" table must hold exactly the latest token.
 */
package com.lornenex.communicator.notification

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.data.RegistrationDataSource
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.testing.FragmentHost
import com.lornenex.core.api.ApiClient
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.Scrambler
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.stubs.server.StandInServer
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.Futures
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The registration token, answered on the device by the stand-in for Google's registration service, and its registration with the admin stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    /**
     * A getter, so each access reads the application Robolectric set up for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Waits until the Task completes or five seconds pass, idling the main looper between 10 ms
     * sleeps so callbacks posted there can run; reading `result` on a Task still incomplete at the
     * deadline throws instead of returning a value.
     */
    private fun <T> Task<T>.done(): T {
        val end = System.currentTimeMillis() + 5_000
        while (!isComplete && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun tokenIsKeptUntilDeletedAndEachNewOneGoesToTheMessagingService() {
        // Initializes the default Firebase app only when none exists yet for this application.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val messaging = FirebaseMessaging.getInstance()

        val first = messaging.token.done()
        // Asking again before any deletion must give back the same token.
        assertEquals(first, messaging.token.done())
        // After deleteToken completes, the next request must produce a different token.
        messaging.deleteToken().done()
        val second = messaging.token.done()
        assertNotEquals(first, second)

        // Drains work still posted to the main looper, so that every service start is recorded
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedService hands out one recorded start per call and null when none are left, so
        // the sequence collects them all in order.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        // Exactly two starts are expected, matching the two distinct tokens; the repeated read of
        // the first token must not add one.
        assertEquals(listOf("com.google.firebase.MESSAGING_EVENT", "com.google.firebase.MESSAGING_EVENT"), started.map { it.action })
    }

    @Test
    fun eachNewTokenIsRegisteredWithTheAdminStandIn() {
        // The server is stopped in the finally block, so it is also stopped when an assertion
        // fails.
        val server = StandInServer.start()
        try {
            Scrambler.configure(listOf("test"))
            // Resets these singletons so that preferences, session and analytics from an earlier
            // test are not reused here.
            listOf<SingletonHolder<*, *>>(SharedPrefManager, AuthStateManager, Session, AppConfig, AnalyticsManager).forEach { it.reset() }
            val prefs = SharedPrefManager[app]
            // Signs in through the server's authorize and token endpoints, so the API client below
            // is authorized as that user.
            val session = Session[app].apply { hkAuthToken = FragmentHost.token(server, "pat.lee@springfield.example") }
            val registration = RegistrationDataSource(prefs, AnalyticsManager.get(app, prefs, AppConfig[app]), session, ApiConfig(app),
                ApiClient("https://${server.host()}/api/", GsonHelper.buildGson(true)).authenticateWithBearerToken(session.hkAuthToken))
            val background = Executors.newSingleThreadExecutor()
            for (token in listOf("token-1", "token-2")) {
                // The worker is run directly rather than through WorkManager. The worker factory
                // therefore returns null, and the progress and foreground updaters complete at
                // once. The token goes in the input data under the key "token".
                val params = WorkerParameters(UUID.randomUUID(), workDataOf("token" to token), listOf("token"), WorkerParameters.RuntimeExtras(),
                    1, 0, background, Dispatchers.Default, WorkManagerTaskExecutor(background), object : WorkerFactory() {
                        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
                    }, { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) })
                // submit(...).get() runs doWork on the background thread and rethrows any
                // exception from the worker, wrapped in an ExecutionException.
                assertEquals(ListenableWorker.Result.success(), background.submit<ListenableWorker.Result> { NotificationWorker(app, registration, params).doWork() }.get())
                // For "token-2" the table must be exactly ["token-2"], so a new registration
                // replaces the previous one instead of adding a row.
                assertEquals(listOf(token), server.state.t("devices").map { it["DeviceToken"].asString })
            }
            background.shutdown()
        } finally {
            server.stop()
        }
    }
}
