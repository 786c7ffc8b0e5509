package com.lornenex.stubs.server

import android.app.Application
import com.lornenex.communicator.data.IpInfoApi
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.testing.ResponseRegistry
import com.lornenex.core.utility.GsonHelper
import com.lornenex.handweave.api.UsersApi
import com.lornenex.tamarack.api.AlertsApi
import com.lornenex.tamarack.model.RecipientAnswerRequest
import com.lornenex.tamarack.model.SendAlertRequest
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The back-end stand-in called through the app's own ApiClient over TLS. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInServerTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() = server.stop()

    /** The browser's part of the sign-in: authorize with a login hint, then exchange the code. */
    private fun login(email: String): String {
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val redirect = "app:///oauth2/redirect/authorization"
        val authorize = http.newCall(Request.Builder().url("${server.baseUrl()}connect/authorize?response_type=code&client_id=app&state=s1" +
                "&redirect_uri=$redirect&login_hint=$email").build()).execute()
        val code = Regex("code=([^&]+)").find(authorize.header("Location")!!)!!.groupValues[1]
        val token = http.newCall(Request.Builder().url("${server.baseUrl()}connect/token").post(FormBody.Builder()
                .add("grant_type", "authorization_code").add("code", code).add("redirect_uri", redirect).add("client_id", "app").build()).build()).execute()
        return JsonParser.parseString(token.body!!.string()).asJsonObject["access_token"].asString
    }

    private fun alerts(token: String) = ApiClient("https://${server.host()}/api", GsonHelper.buildGson(true))
        .authenticateWithBearerToken(token).createService(AlertsApi::class.java)

    @Test
    fun postedAlertShowsInTheRecipientsPagedInbox() {
        val request = GsonHelper.buildGson(true).fromJson("""{"async":false,"settings":{"alertType":"Default",
            "channels":{"push":{"send":true}},"message":{"basic":{"subject":"Water main break","message":"Avoid 5th Avenue"}},
            "recipients":{"contactIds":[1002]}}}""", SendAlertRequest::class.java)
        val alertId = alerts(login("pat.lee@springfield.example")).createAlerts(request).blockingGet().sentStatus!!.alertId

        val inbox = alerts(login("sam.ortiz@springfield.example"))
            .getAlertsReceived(null, null, null, null, false, null, null, null, 1, 2, null, null, null).blockingGet()
        assertEquals(alertId, inbox.items!![0].id)
        assertEquals("Water main break", inbox.items!![0].message!!.basic!!.subject)
        assertEquals(2, inbox.items!!.size)
        assertEquals(4, inbox.totalItemCount)
        assertEquals(2, inbox.pageCount)
    }

    @Test
    fun savedSearchIsEvaluatedOverTheDirectory() {
        val users = ApiClient(server.baseUrl()).authenticateWithBearerToken(login("riley.chen@springfield.example"))
            .createService(UsersApi::class.java).usersGetBySearchId("7", "srch-1", 1, 10).blockingGet()
        assertEquals(listOf("hu-2", "hu-3"), users.items!!.map { it.id })
    }

    @Test
    fun answerToAClosedPollIsRefusedWith410() {
        val answer = RecipientAnswerRequest().questionId(1).optionId(1)
        val error = runCatching { alerts(login("sam.ortiz@springfield.example")).postRecipientAnswer(3003, answer).blockingAwait() }.exceptionOrNull()
        assertTrue(error.toString(), error is HttpException && error.code() == 410)
    }

    @Test
    fun fixedHostClientsAreRoutedToTheStandIn() {
        ApiClient.setRegistry(FixedHostRegistry(server))
        try {
            assertEquals("US", ApiClient(IpInfoApi.ENDPOINT_COUNTRY_IS).createService(IpInfoApi::class.java).getFromCountryIs().blockingGet().country)
            assertEquals("US", ApiClient(IpInfoApi.ENDPOINT_DB_IP).createService(IpInfoApi::class.java).getFromDbIp().blockingGet())
        } finally {
            ApiClient.setRegistry(ResponseRegistry.None)
        }
    }
}
