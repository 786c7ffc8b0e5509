/*
 * The marker list comes from MapViewModel, observed for the view's lifetime, and each update shows
 * one marker. The binding exists only between onCreateView and onDestroyView, and show does
 * nothing outside that window.
 */
package com.lornenex.communicator.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornenex.communicator.databinding.FragmentNotSupportedMapBinding
import com.lornenex.communicator.domain.map.MarkerModel
import com.lornenex.communicator.ui.base.BaseFragment

/**
 * The map slot where Google Maps is not available: shows the selected marker as text.
 */
class NotSupportedMapFragment : BaseFragment() {

    private var binding: FragmentNotSupportedMapBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNotSupportedMapBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel(MapViewModel::class, true)
        // Picks the first marker whose info is visible, or else the first marker. A null or empty
        // list passes null, which clears both texts.
        viewModel.markersLive.observe(viewLifecycleOwner) { markers ->
            show(markers?.firstOrNull { it.info.visible } ?: markers?.firstOrNull())
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun show(marker: MarkerModel?) {
        val binding = binding ?: return
        // An empty info title falls back to the marker title: info title "" with title "Gate 3"
        // shows "Gate 3".
        binding.markerTitle.text = marker?.info?.title?.ifEmpty { null } ?: marker?.title
        binding.markerDescription.text = marker?.info?.description
    }
}
