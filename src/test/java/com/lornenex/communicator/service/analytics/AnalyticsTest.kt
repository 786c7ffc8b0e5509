package com.lornenex.communicator.service.analytics

import android.app.Application
import android.os.Looper
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.core.utility.Scrambler
import com.lornenex.stubs.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Usage events go to the events (insights) endpoint the settings name, once the legal terms are accepted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        Scrambler.configure(listOf("analytics-test"))
        TestSingletons.reset()
    }

    @After
    fun stop() {
        server.stop()
        TestSingletons.reset()
    }

    @Test
    fun usageEventIsPostedToTheEventsHost() {
        val app = RuntimeEnvironment.getApplication()
        AnalyticsManager.eventsHost = server.host()
        AnalyticsManager.accountId = "4711"
        AnalyticsManager.insertKey = "insert-key"
        val prefs = SharedPrefManager.get(app)
        prefs.saveAgreeLegal(true)
        val analytics = AnalyticsManager.get(app, prefs, AppConfig.get(app))

        UsageEvent(UsageEvent.Type.TasklistListView).log(analytics, this)

        val events = server.state.t("analyticsEvents")
        val end = System.currentTimeMillis() + 20_000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("TasklistListView", events.single()["usage"].asString)
        assertEquals("AnalyticsTest", events.single()["source"].asString)
        assertEquals("4711", events.single()["accountId"].asString)
    }
}
