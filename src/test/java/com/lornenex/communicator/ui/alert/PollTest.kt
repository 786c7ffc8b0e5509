/*
 * Checks both sides of a poll on alert 3002 against the shared server state. The first test posts
 * an answer directly through PollResponsesViewModel on a StandInAlerts client. It then signs in
 * the sender, opens the alert from the Sent list, and compares each option's count with the
 * answers read from the server's deliveries. The second test signs in from the app's start, taps
 * the alert in the received list, and taps an option on its details screen. It confirms the dialog
 * and waits until the server's delivery row holds that answer.
 */
package com.lornenex.communicator.ui.alert

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity
import com.lornenex.communicator.ui.poll.PollOptionDetailViewModel_Factory
import com.lornenex.communicator.ui.poll.PollResponsesViewModel_Factory
import com.lornenex.communicator.ui.poll.PollResultResponsesViewModel_Factory
import com.lornenex.core.view.ViewHelper
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.poll.PollOptionDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 3: a recipient answers a poll (on its screen, from the option it taps), the sender sees the results and who chose the option. */
@RunWith(RobolectricTestRunner::class)
class PollTest {
    /**
     * A getter, so the server is read on each use rather than once when the test class is built.
     */
    private val server get() = StandInSession.server

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun pollIsAnsweredCountedAndItsRespondersListed() {
        val app = RuntimeEnvironment.getApplication()
        val sam = StandInAlerts(server, app, "sam.ortiz@springfield.example")
        // Built straight from the generated factory with the data source and scheduler, without
        // any screen.
        val answer = PollResponsesViewModel_Factory.newInstance(sam.alerts, sam.scheduler)
        // Answers alert 3002 with the value 3.
        answer.postPollAnswer(null, 3002, 1, 3)
        // until polls until the success event holds a value.
        until { answer.postPollAnswerSuccessEvent.value != null }
        assertEquals(3, answer.postPollAnswerSuccessEvent.value?.peek())

        // Pat opens the poll from the Sent list: a row for each option, and the option's voters
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")
        val poll = openSentAlert("Night shift coverage")
        waitFor { poll.findViewById<RecyclerView>(R.id.poll_results_list)?.let { textsOf(it, R.id.poll_result_response_option) } == listOf("Yes", "No", "Maybe later") }
        val options = poll.findViewById<RecyclerView>(R.id.poll_results_list)
        // each option counts the answers the stand-in holds (Pat answers too in the other test, which may run first)
        val answers = synchronized(server.state) { server.state.t("deliveries").filter { it["alertId"].asString == "3002" }
            .mapNotNull { it["response"]?.takeIf { r -> r.isJsonObject }?.asJsonObject?.get("value")?.asInt } }
        // The expected counts come from the server's answers for values 1 to 3, with option i
        // taken to hold value i; for example, answers [3, 3] give ["0", "0", "2"], compared in row
        // order.
        assertEquals((1..3).map { v -> answers.count { it == v }.toString() }, textsOf(options, R.id.poll_result_response_count))
        (0 until options.childCount).map { options.getChildAt(it) }.first { "Maybe later" in textsOf(it, R.id.poll_result_response_option) }.performClick()
        // The row click starts the option's detail screen; next takes that started intent and
        // launch builds its activity.
        val voters = StandInSession.launch<PollOptionDetailActivity>(StandInSession.next(poll))
        waitFor { textsOf(voters.findViewById(R.id.response_list_of_contacts), R.id.contact_name).size == 1 }
    }

    @Test
    fun receivedPollShowsItsOptionsAndATappedOneIsTheAnswer() {
        val app = RuntimeEnvironment.getApplication()
        // Sets up browser handling before the sign-in flow from the app's start.
        StandInSession.installBrowser(app)
        val landing = Robolectric.buildActivity(AlertsReceivedActivity::class.java,
            StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))).setup().visible().get()
        // Finds the view with this text and id and climbs its parents until it reaches one with id
        // target. It then advances the looper a second and resets the double-click guard before
        // clicking. It throws if no view matches or no ancestor has that id.
        fun tap(root: View, text: String, id: Int, target: Int = id) {
            var view = arrayListOf<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.id == id }
            while (view.id != target) view = view.parent as View
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ViewHelper.resetDoubleClick()
            view.performClick()
        }
        StandInSession.waitFor { "Night shift coverage" in textsOf(landing.window.decorView, R.id.subjectView) }
        // The subject text sits inside a row; the click goes to the row's surface view.
        tap(landing.window.decorView, "Night shift coverage", R.id.subjectView, R.id.surface)
        // Robolectric does not start activities itself, so the details screen is built from the
        // intent the list started.
        val details = Robolectric.buildActivity(AlertDetailsActivity::class.java, shadowOf(landing).nextStartedActivity).setup().visible().get()
        StandInSession.waitFor { textsOf(details.window.decorView, R.id.add_poll_response) == listOf("Yes", "No", "Maybe later") }

        tap(details.window.decorView, "Maybe later", R.id.add_poll_response)
        // Reset again, so the dialog's button is not caught by the guard right after the option
        // tap.
        ViewHelper.resetDoubleClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Polls until account 201's delivery of alert 3002 holds 3, the value of the third option,
        // Maybe later.
        StandInSession.waitFor {
            synchronized(StandInSession.server.state) {
                StandInSession.server.state.t("deliveries").single { it["accountId"]?.asString == "201" && it["alertId"].asString == "3002" }
                    .getAsJsonObject("response")?.get("value")?.asInt == 3
            }
        }
    }
}
