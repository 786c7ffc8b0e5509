/*
 * Adds a severityAssessment field to the Default alert form held by the server, opens the alert
 * form and taps the severity row. The wizard is then launched from the intent the form started for
 * a result. The test waits for the steppers to show and requires the retry layout to be hidden.
 */
package com.lornenex.communicator.ui.severity

import android.view.View
import com.google.gson.JsonParser
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.alert.CreateAlertScreen
import com.lornenex.communicator.ui.alert.afterClickGuard
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The severity assessment as the alert form's row opens it: the loaded questions, with no Retry. */
@RunWith(RobolectricTestRunner::class)
class SeverityAssessmentScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun theQuestionsShowWithoutARetry() {
        val server = StandInSession.server
        // The field is added under the state's lock and before the form opens, so the form loads
        // with the severity row.
        synchronized(server.state) {
            server.state.t("alertForms").single { it["id"].asString == "Default" }.getAsJsonArray("fields")
                .add(JsonParser.parseString("""{"name": "severityAssessment"}"""))
        }
        val form = CreateAlertScreen(app, "pat.lee@springfield.example", 0)
        afterClickGuard()
        form.tap(R.id.severity_assessment)
        // The row opens the wizard for a result, so its intent is read from
        // nextStartedActivityForResult.
        val wizard = StandInSession.launch<SeverityAssessmentActivity>(shadowOf(form.activity).nextStartedActivityForResult.intent)
        waitFor { wizard.findViewById<View>(R.id.steppers_view).isShown }
        // A shown stepper with a hidden retry layout is the state of loaded questions.
        assertFalse(wizard.findViewById<View>(R.id.retry_layout).isShown)
    }
}
