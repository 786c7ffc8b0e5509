/*
 * Starts the new-incident report flow. In onAttach it fetches the shared
 * IncidentSelectionViewModel. Once the view exists, it embeds an IncidentTypesSearchFragment and
 * observes the incident type list. On each resume it sets the title and asks the view model to
 * fetch incident types again. The observed list goes to onIncidentTypes, which returns early when
 * the fragment is not added or is detached.
 */
package com.lornenex.communicator.ui.incident.selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavDirections

import com.lornenex.boxwood.model.IncidentTypeViewModel
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseFragment

/**
 * This fragment shows the incident types (through a child [IncidentTypesSearchFragment]) for reporting a new
 * incident.
 */
class IncidentReportNewFragment : BaseFragment() {
    /**
     * Navigation directions whose action id defaults to selectionToReportNew. Each instance
     * carries its own empty argument bundle.
     */
    class Directions(
        private val navActionId: Int = R.id.selectionToReportNew,
        private val level: Int = TYPE_LEVEL,
    ) : NavDirections {
        private val bundle = Bundle()

        override val arguments: Bundle
            get() = bundle

        override val actionId: Int
            get() = navActionId
    }

    private lateinit var viewModel: IncidentSelectionViewModel

    private fun updateTitles() {
        setTitle(R.string.report_incident)
    }

    override fun getCoordinator(): ViewGroup? {
        return view?.findViewById(R.id.fragment_coordinator)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(IncidentSelectionViewModel::class)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_incident_report_new, container, false)
    }

    override fun onResume() {
        super.onResume()
        updateTitles()
        // This runs on every resume, not only the first, so coming back to this screen fetches the
        // types again.
        viewModel.fetchIncidentTypes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val incidentTypesFragment = IncidentTypesSearchFragment.newInstance()
        addChildFragment(R.id.child_fragment, incidentTypesFragment, false)

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed, even
        // if the fragment lives on.
        viewModel.incidentTypesLive.observe(viewLifecycleOwner) { incidentTypes ->
            onIncidentTypes(incidentTypes)
        }
    }

    private fun onIncidentTypes(incidentTypes: List<IncidentTypeViewModel>?) {

        // This guard skips updates once the fragment has left its host.
        if (!isAdded || isDetached) return
    }

    companion object {
        const val EXTRA_LEVEL = "level"

        const val TYPE_LEVEL = 1
        private const val EMERGENCY_INDEX = 0
        private const val OPERATIONS_INDEX = 1
    }
}
