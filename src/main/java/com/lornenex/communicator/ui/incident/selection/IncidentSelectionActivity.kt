/*
 * Hosts the incident selection navigation graph. onCreate sets the layout, toolbar and connection
 * fragment, shows the progress bar from the view model's busy state, and passes each retry value
 * to retry. It then calls setupNavigation, which builds the graph with the starting extra as its
 * arguments. When the activity was started to report an incident, it makes the report fragment the
 * start destination. Each destination change is logged by name.
 */
package com.lornenex.communicator.ui.incident.selection

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.view.setVisible

/**
 * This activity shows a toolbar and a nav host fragment. When it was started to report an incident, navigation
 * starts at [IncidentReportNewFragment].
 */
class IncidentSelectionActivity : BaseAuthenticatedActivity() {
    private lateinit var viewModel: IncidentSelectionViewModel

    override fun getCoordinator(): ViewGroup?
        = findViewById(R.id.coordinator_layout)

    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incident_selection)

        viewModel = getViewModel(IncidentSelectionViewModel::class)

        ToolbarBuilder()
            .title(R.string.incidents_activity_title)
            .build(this)

        ConnectionFragment.Builder(R.id.coordinator_layout).build(this)

        progressBar = findViewById(R.id.progress_bar)
        viewModel.isBusyLive.observe(this) { isBusy ->
            progressBar.setVisible(isBusy == true)
        }

        viewModel.retryLive.observe(this) { onRetry ->
            retry(onRetry!!)
        }

        // This must run after setContentView, because the nav host lives in that layout.
        setupNavigation()
    }

    private fun setupNavigation() {
        val controller = navController(this) ?: return

        // The extra may be absent; the null is then passed on as the graph argument.
        val startedBy = intent.getStringExtra("EXTRA_STARTED_BY")
        val arguments = bundleOf("EXTRA_STARTED_BY" to startedBy)
        val navHost = controller.navInflater.inflate(R.navigation.nav_incident_selection)

        // Any other value keeps the start destination declared in the graph.
        if (startedBy == "REPORT_INCIDENT") {
            navHost.setStartDestination(R.id.incidentReportNewFragment)
        }

        // The start destination is changed before setGraph, so the graph opens on the chosen
        // fragment.
        controller.setGraph(navHost, arguments)

        controller.addOnDestinationChangedListener { _, destination, _ ->
            val destinationId = try {
                val entryName = resources.getResourceEntryName(destination.id)
                // This cuts at the last "Fragment". For example, incidentReportNewFragment is
                // logged as incidentReportNew, and a name without "Fragment" is logged in full.
                entryName.substringBeforeLast(
                    delimiter = "Fragment",
                    missingDelimiterValue = entryName
                )
            } catch (e: Resources.NotFoundException) {
                "unknown"
            }

            logger.d("destination changed: destinationId=$destinationId")
        }
    }

    companion object {
        val FRAGMENT_ID = R.id.fragment_container

        /**
         * Looks up the controller of the nav host at FRAGMENT_ID. A null activity gives null.
         */
        fun navController(activity: Activity?): NavController? {
            return activity?.findNavController(FRAGMENT_ID)
        }
    }
}
