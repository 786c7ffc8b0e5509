/*
 * Builds the survey view model through its generated factory instead of opening the survey screen.
 * Its surveys data source uses a bearer-token client for a fresh server. fetchData loads survey
 * sv-1 for alert 3001, prepareHtml turns it into the page, and saveResponse stores answers that
 * the data source then reads back through getResponses for the same alert. Each step waits on a
 * LiveData flag before the next one, since the loads complete asynchronously.
 */
package com.lornenex.communicator.ui.survey

import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.data.SurveysDataSource
import com.lornenex.communicator.testing.FragmentHost
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.communicator.ui.alert.StandInAlerts
import com.lornenex.core.api.ApiClient
import com.lornenex.core.utility.GsonHelper
import com.lornenex.stubs.server.StandInServer
import com.lornenex.tamarack.model.ObjectReference
import com.lornenex.tamarack.model.SurveySummary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Filling a survey: the page built from the survey, its answers saved for the alert, and the alert's responses listed. */
@RunWith(RobolectricTestRunner::class)
class SurveyTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun answersOfThePageAreSavedAndListedAmongTheAlertsResponses() {
        val app = RuntimeEnvironment.getApplication()
        val pat = StandInAlerts(server, app, "pat.lee@springfield.example")
        // This client's base URL is the server root with a trailing slash, and its Gson comes from
        // buildGson(false). Both differ from the /api client with buildGson(true) used for the
        // severity data source.
        val surveys = SurveysDataSource(ApiClient("https://${server.host()}/", GsonHelper.buildGson(false))
            .authenticateWithBearerToken(FragmentHost.token(server, "pat.lee@springfield.example")), pat.session)
        val viewModel = SurveyActivity_ViewModel_Factory.newInstance(app, pat.scheduler, pat.analytics, surveys,
            AuthStateManager.get(app), ThemeManager[app], pat.alertManager)

        // alertId and 3001 are the related key and ID that tie the survey to the alert, and
        // getResponses below uses the same pair.
        viewModel.fetchData(SurveyActivity.Args(SurveySummary().survey(ObjectReference().id("sv-1")), "alertId", "3001"))
        until { viewModel.isReadyLive.value == true }
        // Passing null as the second argument gives a page without earlier answers, as the
        // responseData check shows.
        val page = viewModel.prepareHtml(viewModel.surveyLive.value!!, null)
        assertTrue(page.contains("surveyData = {\"pages\""))
        // The page must be editable: not read-only and with no previous response.
        assertTrue(page.contains("readonly = false;") && page.contains("responseData = null;"))

        // the page's part: its Complete button hands the answers to the AndroidApp bridge
        viewModel.saveResponse("""{"damage":"major","notes":"Roof gone"}""", "alertId", "3001")
        until { viewModel.isCompleteLive.value == true }
        val responses = surveys.getResponses("sv-1", relatedKey = "alertId", relatedId = "3001").blockingGet().items
        // The answers must come back unchanged as the response's json string.
        assertEquals(listOf("""{"damage":"major","notes":"Roof gone"}"""), responses.map { it.json })
    }
}
