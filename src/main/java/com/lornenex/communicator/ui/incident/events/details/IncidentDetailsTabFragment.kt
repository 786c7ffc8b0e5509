/*
 * Base for the incident event detail tabs. It lazily reads an event summary as JSON, first from
 * the fragment arguments and then from the hosting activity's intent, and derives the event id
 * from it. It fetches the shared IncidentDetailsViewModel in onAttach and inflates a common tab
 * layout that subclasses fill in.
 */
package com.lornenex.communicator.ui.incident.events.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.communicator.databinding.FragmentIncidentDetailsTabBinding
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.core.utility.GsonHelper

/**
 * Base class for the tabs showing details of an incident event.
 */
abstract class IncidentDetailsTabFragment : BaseFragment() {
    lateinit var parentViewModel: IncidentDetailsViewModel

    // read from the fragment arguments first, then from the activity intent
    val eventSummary: IncidentEventSummary? by lazy {
        // This lazy block runs once on first read and caches its result, a null one included, so
        // first read it only once the arguments or activity are in place.
        val json = arguments?.getString("eventSummary")
            ?: activity?.intent?.getStringExtra("eventSummary")
        // A missing string gives null without any parse attempt.
        json?.let { GsonHelper.tryParseJson(it, IncidentEventSummary::class.java) }
    }

    val eventId: String? by lazy {
        eventSummary?.id
    }

    override fun getCoordinator(): ViewGroup? {
        return baseActivity?.coordinatorView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is set here, so reading parentViewModel before attach throws
        // UninitializedPropertyAccessException.
        parentViewModel = getViewModel(IncidentDetailsViewModel::class)
    }

    var binding: FragmentIncidentDetailsTabBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without the container, so it is not given the container's layout
        // params.
        binding = FragmentIncidentDetailsTabBinding.inflate(inflater)
        return binding?.root
    }
}
