/*
 * Shows a screen for choosing an incident type. Its view model is fetched in onAttach, before any
 * view exists. Once the view is created, the fragment observes the view model's incident-type list
 * and then asks it to fetch the types. The titles are set again on every resume.
 */
package com.lornenex.communicator.ui.incident.selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.lornenex.boxwood.model.IncidentTypeViewModel
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.core.view.ViewHelper

class IncidentSelectionFragment
    : BaseFragment() {

    companion object {
        const val EXTRA_INCIDENT_EVENT = "INCIDENT_EVENT"
        private const val EMERGENCY_INDEX = 0
        private const val OPERATIONS_INDEX = 1
    }

    // Set in onAttach, which runs before onViewCreated, so the lateinit property is ready when the
    // observer is registered there.
    private lateinit var viewModel: IncidentSelectionViewModel

    // Returns null whenever the fragment has no view yet or its view is destroyed.
    override fun getCoordinator(): ViewGroup? =
        view?.findViewById(R.id.fragment_coordinator)

    /**
     * Fires when a Fragment is first attached to its context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = this.getViewModel(IncidentSelectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_incident_selection, container, false)

    override fun onResume() {
        super.onResume()
        updateTitles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so recreating
        // the view does not stack observers.
        viewModel.incidentTypesLive.observe(viewLifecycleOwner) {
            onIncidentTypes(incidentTypes = it)
        }
        // Called after the observer is registered, so the fetched list reaches it; this runs on
        // each view creation.
        viewModel.fetchIncidentTypes()
    }

    private fun onIncidentTypes(incidentTypes: List<IncidentTypeViewModel>) {
        if (!isAdded || isDetached) return

    }

    private fun onReportNew(): Boolean {
        if (!isAdded || isDetached) return true
        // Prevent double taps
        if (ViewHelper.isDoubleClick()) return true
        findNavController().navigate(
            IncidentReportNewFragment.Directions(
                navActionId = R.id.selectionToReportNew,
                level = OPERATIONS_INDEX
            )
        )
        return true
    }


    // Runs from onResume, so the title is restored whenever the screen comes back to the
    // foreground.
    private fun updateTitles() {
        setTitle(R.string.active_events)
        setSubtitle("")
    }
}
