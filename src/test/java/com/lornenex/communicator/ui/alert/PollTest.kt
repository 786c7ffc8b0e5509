package com.lornenex.communicator.ui.alert

import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.poll.PollOptionDetailActivity
import com.lornenex.communicator.ui.poll.PollResponsesViewModel_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 3: a recipient answers a poll, the sender sees the results and who chose the option. */
@RunWith(RobolectricTestRunner::class)
class PollTest {
    private val server get() = StandInSession.server

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun pollIsAnsweredCountedAndItsRespondersListed() {
        val app = RuntimeEnvironment.getApplication()
        val sam = StandInAlerts(server, app, "sam.ortiz@springfield.example")
        val answer = PollResponsesViewModel_Factory.newInstance(sam.alerts, sam.scheduler)
        answer.postPollAnswer(null, 3002, 1, 3)
        until { answer.postPollAnswerSuccessEvent.value != null }
        assertEquals(3, answer.postPollAnswerSuccessEvent.value?.peek())

        // Pat opens the poll from the Sent list: a row for each option, and the option's voters
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")
        val poll = openSentAlert("Night shift coverage")
        waitFor { poll.findViewById<RecyclerView>(R.id.poll_results_list)?.let { textsOf(it, R.id.poll_result_response_option) } == listOf("Yes", "No", "Maybe later") }
        val options = poll.findViewById<RecyclerView>(R.id.poll_results_list)
        assertEquals(listOf("0", "0", "1"), textsOf(options, R.id.poll_result_response_count))
        (0 until options.childCount).map { options.getChildAt(it) }.first { "Maybe later" in textsOf(it, R.id.poll_result_response_option) }.performClick()
        val voters = StandInSession.launch<PollOptionDetailActivity>(StandInSession.next(poll))
        waitFor { textsOf(voters.findViewById(R.id.response_list_of_contacts), R.id.contact_name).size == 1 }
    }
}
