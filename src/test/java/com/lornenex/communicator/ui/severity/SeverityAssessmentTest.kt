/*
 * Runs SeverityAssessmentFragment inside a FragmentHost activity against a fresh StandInServer,
 * started before each test and stopped after it. The fragment's data source is injected through
 * the host's inject hook, using a bearer-token client. answer then picks one option per question
 * fragment, the comment is typed, and Save from the menu ends the host with a result. The result
 * intent carries the assessment as JSON, which is parsed back and compared with the chosen option
 * IDs and the comment.
 */
package com.lornenex.communicator.ui.severity

import android.app.Activity
import android.widget.EditText
import com.lornenex.communicator.R
import com.lornenex.communicator.data.SeverityAssessmentDataSource
import com.lornenex.communicator.testing.FragmentHost
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.core.api.ApiClient
import com.lornenex.core.utility.GsonHelper
import com.lornenex.stubs.server.StandInServer
import com.lornenex.tamarack.model.SeverityAssessment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The severity assessment wizard: the questionnaire from the server, one answer per step, a comment, then Save. */
@RunWith(RobolectricTestRunner::class)
class SeverityAssessmentTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() = server.stop()

    /**
     * Waits for a question fragment that has a view, and clicks option [option] by the view ID
     * ID_SEED plus the option index. It then waits until that fragment is removed, so the next
     * call finds the following question.
     */
    private fun FragmentHost.answer(option: Int) {
        until { supportFragmentManager.fragments.any { it is SeverityQuestionFragment && it.view != null } }
        val question = supportFragmentManager.fragments.first { it is SeverityQuestionFragment } as SeverityQuestionFragment
        question.requireView().findViewById<android.view.View>(SeverityQuestionFragment.ID_SEED + option).performClick()
        // Without this wait, the next answer could click the same question again while it is still
        // among the fragments.
        until { !question.isAdded }
    }

    @Test
    fun answersAndTheCommentBecomeTheAssessmentOfTheAlert() {
        val app = RuntimeEnvironment.getApplication()
        val dataSource = SeverityAssessmentDataSource(ApiClient("https://${server.host()}/api", GsonHelper.buildGson(true))
            .authenticateWithBearerToken(FragmentHost.token(server, "pat.lee@springfield.example")), app)
        val host = Robolectric.buildActivity(FragmentHost::class.java).setup().get()
        host.add(FragmentHost.baseViewModel(app))
        // The hook is set before commitNow, so it is in place when the fragment is added.
        host.inject = { if (it is SeverityAssessmentFragment) SeverityAssessmentFragment_MembersInjector.injectDataSource(it, dataSource) }
        val wizard = SeverityAssessmentFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, wizard).commitNow()

        // Option index 2 on the first question and index 0 on the second are the choices the
        // assertion below expects as o-3 and o-4.
        host.answer(2)
        host.answer(0)
        // Waits until the wizard's view holds the comment field before typing into it.
        until { wizard.view?.findViewById<EditText>(R.id.additionalInfo) != null }
        wizard.requireView().findViewById<EditText>(R.id.additionalInfo).setText("Two people hurt at the bridge")
        shadowOf(host).clickMenuItem(R.id.save)

        // Save must end the host with RESULT_OK, and the assessment is in the result intent under
        // SEVERITY_ASSESSMENT.
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        val assessment = GsonHelper.parseJson(shadowOf(host).resultIntent.getStringExtra(SeverityAssessmentFragment.SEVERITY_ASSESSMENT)!!,
            SeverityAssessment::class.java)
        // The responses keep the order in which the questions were answered.
        assertEquals(listOf("sq-1" to "o-3", "sq-2" to "o-4"), assessment.responses!!.map { it.questionId to it.optionId })
        assertEquals("Two people hurt at the bridge", assessment.comment)
    }
}
