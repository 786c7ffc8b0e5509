/*
 * Walks AlertTemplatesViewModel, built from a TemplatesDataSource over a StandInAlerts client and
 * session, through the pinned templates and then the folder tree. dataSetChangedLive is the
 * completion signal for both fetches. It is therefore set back to false between them; otherwise
 * the second wait would pass at once on the stale true. Pushing a folder swaps the templates to
 * that folder's list with no wait, and popping back returns true and lands at the root.
 */
package com.lornenex.communicator.ui.alert

import com.lornenex.communicator.data.TemplatesDataSource
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesViewModel_Factory
import com.lornenex.stubs.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 8: the pinned templates, and the template folders walked down and back up. */
@RunWith(RobolectricTestRunner::class)
class AlertTemplatesTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun pinnedTemplatesAndFoldersAreListed() {
        val app = RuntimeEnvironment.getApplication()
        val pat = StandInAlerts(server, app, "pat.lee@springfield.example")
        val viewModel = AlertTemplatesViewModel_Factory.newInstance(TemplatesDataSource(pat.client, pat.session), pat.scheduler, pat.analytics)

        viewModel.fetchPinnedTemplates()
        until { viewModel.dataSetChangedLive.value == true }
        assertEquals(listOf("Severe Weather Warning", "Shift Availability Poll"), viewModel.templates.map { it.name })

        viewModel.dataSetChangedLive.value = false
        viewModel.fetchTemplateFolders()
        until { viewModel.dataSetChangedLive.value == true }
        assertTrue(viewModel.isRoot())
        assertEquals(listOf("Operations", "Weather"), viewModel.folders.map { it.name })

        // No until here: the next assertion expects templates to change synchronously on push.
        viewModel.pushFolder(viewModel.folders.first { it.name == "Operations" })
        assertEquals(listOf("Road Closure", "Shift Availability Poll"), viewModel.templates.map { it.name })
        assertTrue(viewModel.popFolder())
        assertTrue(viewModel.isRoot())
    }
}
