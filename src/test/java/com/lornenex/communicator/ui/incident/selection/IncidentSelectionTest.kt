/*
 * Drives IncidentSelectionViewModel directly against a fresh StandInServer, using a bearer-token
 * ApiClient and no screen. The view model receives an IncidentFilterViewModel through onCreate,
 * which returns the view model itself. The filter's toggle value decides which events
 * fetchIncidentEvents keeps. Incident types are fetched separately, and each type is compared
 * through its keywords list.
 */
package com.lornenex.communicator.ui.incident.selection

import com.lornenex.communicator.data.IncidentsStore
import com.lornenex.communicator.data.IncidentsV2DataSource
import com.lornenex.communicator.domain.incident.keywords
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.testing.FragmentHost
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.core.api.ApiClient
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.stubs.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Choosing an incident event for an alert: the operations toggle narrows the events, and the types come for reporting a new one. */
@RunWith(RobolectricTestRunner::class)
class IncidentSelectionTest {
    /**
     * Set in start before each test and stopped after it.
     */
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun operationsToggleNarrowsTheEventsAndTheTypesAreSortedWithTheirKeywords() {
        val app = RuntimeEnvironment.getApplication()
        val client = ApiClient("https://${server.host()}/", GsonHelper.buildGson(false))
            .authenticateWithBearerToken(FragmentHost.token(server, "pat.lee@springfield.example"))
        // Toggle value 2 is set before onCreate, so the first fetch already filters by it; with
        // that value only County fair comes back.
        val filter = IncidentFilterViewModel().apply { toggleIdLive.value = 2 }
        val viewModel = IncidentSelectionViewModel_Factory.newInstance(app, RxScheduler(), FragmentHost.analytics(app),
            IncidentsV2DataSource(client, app, IncidentsStore.get(app)), PolicyManager.get(app)).onCreate(filter)

        viewModel.fetchIncidentEvents()
        // The live value stays null until the fetch completes, which is why this waits.
        until { viewModel.eventListItemsLive.value != null }
        // mapNotNull drops items with no data before the names are compared.
        assertEquals(listOf("County fair"), viewModel.eventListItemsLive.value!!.mapNotNull { it.data?.name })

        viewModel.fetchIncidentTypes(true)
        until { viewModel.incidentTypesLive.value != null }
        // Each type's keywords list starts with its name, and the types come sorted by name: Fire,
        // Flood, Planned event.
        assertEquals(listOf(listOf("Fire", "smoke"), listOf("Flood", "water", "river"), listOf("Planned event", "fair")),
            viewModel.incidentTypesLive.value!!.map { it.keywords() })
    }
}
