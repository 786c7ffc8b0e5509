/*
 * Drives IncidentEventsViewModel directly against a fresh StandInServer, with no screen involved.
 * Each test builds an ApiClient for the server's host and authenticates it with a bearer token
 * issued for the test user. The client goes through IncidentsV2DataSource into the view model, and
 * results are read back from eventListItemsLive. Every read is polled with until, because the
 * fetches are not awaited.
 */
package com.lornenex.communicator.ui.incident.events

import com.lornenex.communicator.data.IncidentsStore
import com.lornenex.communicator.data.IncidentsV2DataSource
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.testing.FragmentHost
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.core.api.ApiClient
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.stubs.server.StandInServer
import com.squareup.otto.Bus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The active incident events: the list from the incidents service, a search, and the paging state. */
@RunWith(RobolectricTestRunner::class)
class IncidentEventsTest {
    /**
     * Set in start before each test and stopped after it; being lateinit, reading it before start
     * throws.
     */
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun activeEventsAreListedNewestFirstAndTheSearchNarrowsThem() {
        val app = RuntimeEnvironment.getApplication()
        val client = ApiClient("https://${server.host()}/", GsonHelper.buildGson(false))
            .authenticateWithBearerToken(FragmentHost.token(server, "pat.lee@springfield.example"))
        val viewModel = IncidentEventsViewModel_Factory.newInstance(app, RxScheduler(), FragmentHost.analytics(app),
            IncidentsV2DataSource(client, app, IncidentsStore.get(app)), PolicyManager.get(app), Bus())
        // The list is null until the first result arrives, which is what the first wait keys on.
        // Items with no data give null entries.
        val names = { viewModel.eventListItemsLive.value?.map { it.data?.name } }

        viewModel.fetchIncidentEvents(1)
        // fetchIncidentEvents returns before the list is filled, so the assertion has to wait for
        // the live value.
        until { names() != null }
        assertEquals(listOf("County fair", "River flooding"), names())
        // Both events came back on page 1, and no further page is expected.
        assertFalse(viewModel.hasMore())

        viewModel.queryIncidentEvents("River")
        // This waits on the size rather than on non-null, because the two earlier names stay in
        // the list until the search result replaces them.
        until { names()?.size == 1 }
        assertEquals(listOf("River flooding"), names())
    }
}
