/*
 * Tests the facilities list screen's view model end to end against a fresh StandInServer started
 * and stopped around each test. A bearer token from FragmentHost.token authenticates two
 * ApiClients: one based at /api loads the user into the Session, and one based at the server root
 * backs FacilitiesDataSource. The view model is built through its generated factory and opened in
 * single-selection mode. The test then fetches, searches and selects, polling itemsLive with until
 * after each asynchronous step.
 */
package com.lornenex.communicator.ui.map

import android.content.Intent
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.data.FacilitiesDataSource
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.data.UserDataSource
import com.lornenex.communicator.testing.FragmentHost
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.core.api.ApiClient
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.stubs.server.StandInServer
import com.squareup.otto.Bus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The facilities screen's list: the tenant's facilities from the directory service, a search, and a single selection. */
@RunWith(RobolectricTestRunner::class)
class FacilitiesTest {
    /**
     * Set in start before each test and stopped in stop afterwards.
     */
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun facilitiesAreListedSearchedAndOneIsSelected() {
        val app = RuntimeEnvironment.getApplication()
        val session = Session[app]
        val token = FragmentHost.token(server, "pat.lee@springfield.example")
        // This client is based at /api and built with buildGson(true); it is used only to load the
        // signed-in user.
        val admin = ApiClient("https://${server.host()}/api", GsonHelper.buildGson(true)).authenticateWithBearerToken(token)
        // blockingGet waits for the user, so the session holds it before the data source below
        // reads the session.
        session.user = UserDataSource(admin, session, SharedPrefManager[app], Bus()).getUser().blockingGet()
        // The facilities client is based at the server root and built with buildGson(false).
        val client = ApiClient("https://${server.host()}/", GsonHelper.buildGson(false)).authenticateWithBearerToken(token)
        val viewModel = FacilitiesActivity_ViewModel_Factory.newInstance(app, RxScheduler(), FragmentHost.analytics(app),
            FacilitiesDataSource(client, session)).onActivityCreated(Intent().putExtra(FacilitiesActivity.SELECTION_MODE_SINGLE, true))

        viewModel.fetchFacilities()
        until { viewModel.itemsLive.value != null }
        // The tenant has 4 facilities on the server.
        assertEquals(4, viewModel.itemsLive.value!!.size)

        viewModel.search("river")
        // Waiting for a size of exactly 1 rather than for a non-null value, because itemsLive
        // already holds the 4 unfiltered items when the search starts.
        until { viewModel.itemsLive.value?.size == 1 }
        val shelter = viewModel.itemsLive.value!!.single()
        assertEquals("Riverside Shelter", shelter.name)

        viewModel.onFacilityClicked(shelter, true)
        // After one click in single mode the selection holds only the clicked facility, fac-2.
        assertEquals(listOf("fac-2"), viewModel.selectionLive.value!!.facilities.map { it.id })
    }
}
