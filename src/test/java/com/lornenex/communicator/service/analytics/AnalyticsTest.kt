/*
 * Verifies that AnalyticsManager delivers a usage event to its configured events host, with shared
 * singletons reset before and after each test. Each test sets the host, account id and insert key
 * as static settings on AnalyticsManager. It also stores legal-terms acceptance before obtaining
 * the manager. One test waits for the server to record the event tagged with this class as its
 * source. The other test points at an unreachable host and waits for the event to land in the
 * offline provider's store. It then replays that store into a provider that reports itself started
 * and records what it receives.
 */
package com.lornenex.communicator.service.analytics

import android.app.Application
import android.content.Context
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.core.analytics.AnalyticsProvider
import com.lornenex.core.analytics.AttributeKey
import com.lornenex.core.analytics.CoreAnalytics
import com.lornenex.core.utility.Scrambler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Usage events go to the events (insights) endpoint the settings name, once the legal terms are accepted; offline they are queued. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {
    /**
     * A getter, so each use reads whichever server StandInSession currently holds.
     */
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

        // Passing `this` makes the recorded event carry the source "AnalyticsTest", which the
        // lookups below filter on.
        UsageEvent(UsageEvent.Type.TasklistListView).log(analytics, this)

        // The post happens off the test thread, so the test waits for it; `last` picks the newest
        // matching event if earlier ones exist.
        StandInSession.waitFor { server.state.t("analyticsEvents").any { it["source"]?.asString == "AnalyticsTest" } }
        val event = server.state.t("analyticsEvents").last { it["source"]?.asString == "AnalyticsTest" }
        assertEquals("TasklistListView", event["usage"].asString)
        assertEquals("4711", event["accountId"].asString)
    }

    @Test
    fun eventThatCannotBePostedIsQueuedAndHandedOnOnceOnline() {
        val app = RuntimeEnvironment.getApplication()
        // Nothing listens on port 1, so the post fails and the event has to go to the offline
        // queue.
        AnalyticsManager.eventsHost = "localhost:1"
        AnalyticsManager.accountId = "4711"
        AnalyticsManager.insertKey = "insert-key"
        val prefs = SharedPrefManager.get(app)
        prefs.saveAgreeLegal(true)
        val analytics = AnalyticsManager.get(app, prefs, AppConfig.get(app))

        UsageEvent(UsageEvent.Type.ChatListView).log(analytics, this)
        val queue = analytics.offlineProvider.store
        // Matches on each stored value's string form, so any entry mentioning the usage name
        // counts.
        StandInSession.waitFor { queue.all.values.any { "ChatListView" in it.toString() } }

        // once the agent runs, the queue goes to it; the served New Relic agent starts only in builds its plugin
        // instrumented (Agent.getMonoInstrumentationFlag() is "NO" here), so the test plays the started agent
        val sent = mutableListOf<Pair<String, HashMap<String, Any>>>()
        // processStore hands the queued entries to the given provider; this one records
        // recordEvent calls and answers true or null everywhere else.
        analytics.offlineProvider.processStore(object : AnalyticsProvider {
            override fun isStarted() = true
            override fun start(app: Context) = true
            override fun stop() {}
            override fun recordCrumb(name: String, attributes: HashMap<String, Any>?) = true
            override fun recordError(cause: Throwable?, attributes: HashMap<String, Any>?) = true
            override fun recordEvent(name: String, attributes: HashMap<String, Any>) = sent.add(name to attributes)
            override fun setUserId(userId: String?) = true
            override fun setAttribute(key: String, value: Any?) = true
            override fun setAttribute(key: AttributeKey, value: Any?) = true
            override fun sessionId(): String? = null
        })
        // Exactly one mobile event must be replayed, and it must carry the usage name.
        assertEquals("ChatListView", sent.single { it.first == CoreAnalytics.MOBILE_EVENT }.second["usage"])
        // An empty store after the replay shows that entries are removed once handed on.
        assertTrue(queue.all.isEmpty())
    }
}
