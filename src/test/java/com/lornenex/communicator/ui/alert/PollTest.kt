package com.lornenex.communicator.ui.alert

import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.communicator.ui.poll.PollOptionDetailViewModel_Factory
import com.lornenex.communicator.ui.poll.PollResponsesViewModel_Factory
import com.lornenex.communicator.ui.poll.PollResultResponsesViewModel_Factory
import com.lornenex.stubs.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 3: a recipient answers a poll, the sender sees the results and who chose the option. */
@RunWith(RobolectricTestRunner::class)
class PollTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun pollIsAnsweredCountedAndItsRespondersListed() {
        val app = RuntimeEnvironment.getApplication()
        val sam = StandInAlerts(server, app, "sam.ortiz@springfield.example")
        val answer = PollResponsesViewModel_Factory.newInstance(sam.alerts, sam.scheduler)
        answer.postPollAnswer(null, 3002, 1, 3)
        until { answer.postPollAnswerSuccessEvent.value != null }
        assertEquals(3, answer.postPollAnswerSuccessEvent.value?.peek())

        val pat = StandInAlerts(server, app, "pat.lee@springfield.example")
        val results = PollResultResponsesViewModel_Factory.newInstance(app, pat.scheduler, pat.analytics, pat.alerts)
        results.fetchSummary(3002)
        until { results.summaryLive.value != null }
        val counts = results.summaryLive.value!!.poll!!.optionResults!!.associate { it.description to it.count }
        assertEquals(1, counts["Maybe later"])

        val option = PollOptionDetailViewModel_Factory.newInstance(app, pat.scheduler, pat.analytics, pat.alerts)
        option.setAlertId(3002)
        option.setPollOptionId(3)
        option.fetchPollResponders(1)
        until { option.dataItemsLive.value != null }
        assertEquals(listOf("Ortiz"), option.dataItemsLive.value!!.map { it.lastName })
    }
}
