package com.lornenex.communicator.service.analytics

import android.app.Application
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.core.utility.Scrambler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Usage events go to the events (insights) endpoint the settings name, once the legal terms are accepted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {
    private val server get() = StandInSession.server

    @Before
    fun start() {
        Scrambler.configure(listOf("analytics-test"))
        TestSingletons.reset()
    }

    @After
    fun stop() {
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

        StandInSession.waitFor { server.state.t("analyticsEvents").any { it["source"]?.asString == "AnalyticsTest" } }
        val event = server.state.t("analyticsEvents").last { it["source"]?.asString == "AnalyticsTest" }
        assertEquals("TasklistListView", event["usage"].asString)
        assertEquals("4711", event["accountId"].asString)
    }
}
