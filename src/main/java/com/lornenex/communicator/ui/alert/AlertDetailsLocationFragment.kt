/*
 * Hosts a MapMarkersFragment as a child of the alert details map tab. The inflated root is given
 * the map_fragment id, so the root itself serves as the container the child is added into.
 */
package com.lornenex.communicator.ui.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.map.MapMarkersFragment

/**
 * Map tab of the alert details: the alert's marker, pushed by the activity through the shared
 * MapViewModel.
 */
class AlertDetailsLocationFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_alert_details_location, container, false).apply {
            // addChildFragment in onViewCreated targets this id, so the root must carry it.
            id = R.id.map_fragment
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the fragment manager restores the child itself, and adding it again
        // would stack a second map.
        if (savedInstanceState == null) {
            addChildFragment(R.id.map_fragment, MapMarkersFragment())
        }
    }
}
