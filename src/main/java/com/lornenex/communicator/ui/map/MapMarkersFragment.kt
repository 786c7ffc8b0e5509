/*
 * Shows a map child fragment under a footer that describes the selected marker and opens
 * directions to it. LiveData from the view model drives the screen: a marker click selects the
 * marker and shows the footer, a map click hides the footer, and address updates fill in its text.
 * Location access is checked on every resume. If access is not yet granted, a rationale dialog is
 * shown once and then a single permission request is made per fragment instance; a grant runs the
 * check again so the view model turns on my-location. mapFragment must be assigned before
 * onViewCreated, because it is added as a child fragment there.
 */
package com.lornenex.communicator.ui.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.map.AddressModel
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.domain.map.MarkerModel
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.MapsHelper
import com.google.common.base.Strings

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/** Displays an interactive map and allows the user to click on a marker to view its information. */
class MapMarkersFragment : BaseFragment() {

    private lateinit var viewModel: MapViewModel
    lateinit var mapFragment: Fragment

    private lateinit var addressView: TextView
    private lateinit var coordinatesView: TextView
    private lateinit var footerView: ViewGroup
    private lateinit var directionsButton: Button
    private lateinit var iconView: ImageView

    /**
     * Makes sure the permission flow starts at most once per fragment instance, even though
     * checkLocationPermissions runs on every onResume.
     */
    private val didRequestLocationPermission = AtomicBoolean(false)

    private val requestLocation = registerForActivityResult(
        RequestMultiplePermissions()
    ) { results ->
        if (isDetached) return@registerForActivityResult

        // Either fine or coarse access is enough; the repeated check then finds isLocationGranted
        // true and enables my-location.
        if (results.containsValue(true)) {
            checkLocationPermissions()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here so the view model is available before onViewCreated and onResume use it.
        viewModel = getViewModel(MapViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_map_markers, container, false)

    override fun onResume() {
        super.onResume()
        checkLocationPermissions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View references
        addressView = view.findViewById(R.id.location_details)
        coordinatesView = view.findViewById(R.id.lat_long)
        footerView = view.findViewById(R.id.footer)
        directionsButton = view.findViewById(R.id.directions_button)
        iconView = view.findViewById(R.id.priority_icon)

        // Setup directions button
        ViewUtil.setVisibility(directionsButton, true)
        directionsButton.setOnClickListener { showDirections() }

        // Raise the footer above the map
        ViewCompat.setElevation(footerView, resources.getDimension(R.dimen.elevation_standard))

        // mapFragment is lateinit, so this throws if it was never assigned.
        addChildFragment(R.id.map_view, mapFragment)

        // Observe LiveData
        viewModel.addressLive.observe(viewLifecycleOwner) { showAddress(it) }
        viewModel.errorMessageLive.observe(viewLifecycleOwner) { toast(it) }
        viewModel.markerClickedEvent.observe(viewLifecycleOwner) { markerSelected(it) }
        // The !! makes a null map-click location throw instead of clearing the selection.
        viewModel.mapClickedEvent.observe(viewLifecycleOwner) { location -> mapClicked(location!!) }
    }

    // Helper methods
    private fun addressToString(address: AddressModel): String {
        // A null or empty street falls back to the formatted lat/long, so the address line shows
        // coordinates instead.
        return if (Strings.isNullOrEmpty(address.street)) {
            locationToString(address.location)
        } else address.street
    }

    @SuppressLint("MissingPermission")
    private fun checkLocationPermissions() {
        if (isDetached) return

        if (viewModel.myLocationEnabledLive.value == true) {
            // My location is already enabled
            return
        }

        if (viewModel.isLocationGranted()) {
            viewModel.setMyLocationEnabled(true)
            return
        }

        // compareAndSet sets the flag on the first pass, so later resumes skip this block even if
        // the user declined. Because the flag is tested first, a NotSupportedMapFragment also uses
        // up the flag without anything being asked.
        if (didRequestLocationPermission.compareAndSet(false, true) &&
            mapFragment !is NotSupportedMapFragment
        ) {
            // The first time through, the dialog is shown instead of the request, and its confirm
            // button launches the request. Cancelling leaves the flag set, so no request is made
            // for this instance.
            if (!didShowRationale()) {
                showRationale()
                return
            }
            requestLocation.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    private fun clearSelection() {
        setFooterVisibility(false, true)
    }

    private fun didShowRationale(): Boolean =
        prefs.prefs.getBoolean(DID_SHOW_RATIONALE, false)

    /** Converts a location to a formatted String with lat/long. */
    private fun locationToString(location: LocationModel): String {
        return MapsHelper.getLatLngAsString(requireContext(), location.latitude, location.longitude)
    }

    private fun mapClicked(location: LocationModel) {
        clearSelection()
    }

    private fun markerSelected(marker: MarkerModel?) {
        if (marker == null) return

        // The footer text is not set here; it arrives through the addressLive observer, while the
        // icon comes straight from the marker.
        viewModel.selectMarker(marker)

        // Update icon
        iconView.setImageResource(marker.info.icon)

        // Make footer visible
        setFooterVisibility(true, true)
    }

    private fun setFooterVisibility(visible: Boolean, animate: Boolean) {
        // Returns early when the footer is already in the target state. For example, footer
        // VISIBLE with visible=true gives true == true, so nothing changes and no animation runs.
        if (footerView.visibility == View.VISIBLE == visible) return

        if (animate) {
            // Passing null uses the default transition, applied to the whole hierarchy under the
            // footer's root view.
            TransitionManager.beginDelayedTransition(footerView.rootView as ViewGroup, null)
        }
        ViewUtil.setVisibility(footerView, visible)
    }

    private fun showAddress(address: AddressModel?) {
        // A null address hides the footer directly, without the animation in setFooterVisibility.
        if (address == null) {
            footerView.visibility = View.GONE
            return
        }

        // Update view
        footerView.visibility = View.VISIBLE
        addressView.text = addressToString(address)
        coordinatesView.text = locationToString(address.location)
    }

    private fun showDirections() {
        val context = getContext() ?: return

        // Coordinates are read back from the text view, so directions use whatever showAddress
        // last displayed; the text is empty until an address has been shown.
        val latLong = coordinatesView.text.toString()
        val label = addressView.text.toString()

        if (TextUtils.isEmpty(latLong)) {
            // Abort if there's no location
            return
        }

        MapsHelper.showLocationInMaps(context, latLong, label)
    }

    private fun showRationale() {
        val activity = activity ?: return

        AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog).apply {
            setTitle(R.string.location_rationale_title_map)
            setMessage(getString(R.string.location_rationale_text_map, getString(R.string.app_name)))
            setNegativeButton(com.lornenex.core.R.string.cancel, null)
            setPositiveButton(R.string.confirm) { _, _ ->
                prefs.prefs.edit {
                    putBoolean(DID_SHOW_RATIONALE, true)
                }
                requestLocation.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
            show()
        }
    }

    companion object {
        /**
         * The key adds the upper-cased class name, giving
         * DID_SHOW_RATIONALE_COM.LORNENEX.COMMUNICATOR.UI.MAP.MAPMARKERSFRAGMENT.
         */
        private val DID_SHOW_RATIONALE = "DID_SHOW_RATIONALE_${MapMarkersFragment::class.java.name.uppercase(Locale.ROOT)}"
    }
}
