/*
 * Shows a Google map that is driven by a MapViewModel shared with the hosting activity. The
 * fragment requests the map once its view exists, and onMapReady registers click listeners, an
 * info-window adapter and LiveData observers, then tells the view model the map is ready.
 * Observers redraw markers, move the camera, toggle the my-location layer and clear the map, while
 * taps on markers, info windows and the map go back to the view model as models. The markers field
 * links each MarkerModel to the Marker drawn for it, and fitAllMarkers reads it to compute camera
 * bounds. Most handlers return early while the fragment is not added or the map has not been
 * delivered.
 */
package com.lornenex.communicator.ui.map

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.domain.map.MarkerInfoModel
import com.lornenex.communicator.domain.map.MarkerModel
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.location.AppLocationProvider
import com.lornenex.communicator.service.location.MapZoom
import com.lornenex.communicator.ui.map.MapViewModel.OnFocusMarkerEventArgs
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DrawableHelper
import com.lornenex.core.utility.NumberHelper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class GoogleMapFragment :
    SupportMapFragment(),
    HasAndroidInjector,
    OnMapReadyCallback,
    OnMarkerClickListener,
    OnInfoWindowClickListener,
    OnMapClickListener {

    /**
     * Rebuilt on every markers emission and emptied on clearMapLive, so it tracks what is drawn on
     * the map. An equal model added twice keeps only the later Marker.
     */
    private val markers = HashMap<MarkerModel, Marker>()
    /**
     * Null until onMapReady runs, so every handler that needs the map returns early before then.
     */
    private var map: GoogleMap? = null

    // region Injection
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MapViewModel

    @Inject
    lateinit var analytics: AnalyticsManager

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
    // endregion

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run before viewModelFactory is read below, because the lateinit field is
        // unset until then.
        AndroidSupportInjection.inject(this)

        val activity = requireActivity()
        val factory = viewModelFactory
        val owner = activity
        // Scoping to the activity's store gives this fragment the same MapViewModel instance as
        // other users of that activity.
        viewModel = ViewModelProvider(owner.viewModelStore, factory, owner.defaultViewModelCreationExtras)
            .get(MapViewModel::class.java)
    }

    // region Map
    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        logger.d("onMapReady")

        // The map is stored before the attachment check, so later handlers can reach it even when
        // setup below is skipped.
        this@GoogleMapFragment.map = map

        if (!isAdded || isDetached) {
            return
        }

        // Sets a callback for marker clicks.
        map.setOnMarkerClickListener(this)
        // Sets a callback for when the info window is clicked.
        map.setOnInfoWindowClickListener(this)
        // Sets a callback for map clicks.
        map.setOnMapClickListener(this)

        // Google Maps on-screen UI
        map.uiSettings.let {
            it.isMapToolbarEnabled = false
            it.isZoomControlsEnabled = false
            it.isZoomGesturesEnabled = true
        }

        // Sets a callback for info windows rendering (the info windows themselves appear when a marker is clicked).
        map.setInfoWindowAdapter(buildInfoWindowAdapter())

        // Close open markers when the my-location button is used, keeping the default camera behavior.
        map.setOnMyLocationButtonClickListener {
            viewModel.closeMarkers()
            false
        }

        // Observers are bound to the view lifecycle, so they stop delivering once the fragment's
        // view is destroyed.
        viewModel.markersLive.observe(viewLifecycleOwner) { markers: List<MarkerModel>? ->
            onMarkers(markers)
        }

        viewModel.myLocationEnabledLive.observe(viewLifecycleOwner) { enabled: Boolean? ->
            onMyLocationEnabled(enabled)
        }

        viewModel.focusMarkerLive.observe(viewLifecycleOwner) { args: OnFocusMarkerEventArgs? ->
            onFocusMarker(args)
        }

        // Both must be cleared together, or fitAllMarkers would still build bounds from Markers
        // that are gone.
        viewModel.clearMapLive.observe(viewLifecycleOwner) {
            map.clear()
            markers.clear()
        }

        viewModel.fitAllMarkersLive.observe(viewLifecycleOwner) { fitAllMarkers() }

        viewModel.zoomLive.observe(viewLifecycleOwner) { zoom: MapZoom ->
            map.moveCamera(CameraUpdateFactory.zoomTo(getZoomValue(zoom)))
        }

        // Called only after every observer is registered, so anything the view model emits in
        // response is received.
        viewModel.onMapReady()
    }

    private fun onFocusMarker(args: OnFocusMarkerEventArgs?) {
        if (!isAdded || isDetached) {
            return
        }

        val map = map ?: return
        args ?: return

        // CURRENT pans without changing zoom; any other level also sets zoom, for example CITY
        // gives newLatLngZoom at 10f.
        val update: CameraUpdate =
            if (args.zoom == MapZoom.CURRENT) {
                CameraUpdateFactory.newLatLng(LatLng(args.marker.location.latitude, args.marker.location.longitude))
            } else {
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(args.marker.location.latitude, args.marker.location.longitude),
                    getZoomValue(args.zoom)
                )
            }

        if (args.animate) {
            map.animateCamera(update)
        } else {
            map.moveCamera(update)
        }
    }

    /**
     * The lint check is suppressed because permission is checked through AppLocationProvider
     * before the layer is touched.
     */
    @SuppressLint("MissingPermission")
    private fun onMyLocationEnabled(enabled: Boolean?) {
        if (!isAdded || isDetached) {
            return
        }

        val map = map ?: return

        val activity = requireActivity()
        if (AppLocationProvider.isLocationServicesPermitted(activity)) {
            // A null value is treated the same as false, so the layer and its button are turned
            // off.
            if (enabled != null && enabled) {
                map.isMyLocationEnabled = true
                map.uiSettings.isMyLocationButtonEnabled = true
            } else {
                map.isMyLocationEnabled = false
                map.uiSettings.isMyLocationButtonEnabled = false
            }
        } else {
            // In this branch the my-location layer keeps whatever state it already had.
            logger.w("Location Services not permitted -- unable to set map.setMyLocationEnabled()")
        }
    }

    private fun onMarkers(markers: List<MarkerModel>?) {
        if (!isAdded || isDetached) {
            return
        }

        val map = map ?: return
        markers ?: return

        // Each emission replaces every marker, so an empty list clears the map, while a null list
        // leaves it untouched.
        map.clear()
        this@GoogleMapFragment.markers.clear()

        for (markerModel in markers) {
            // A marker the map fails to add is skipped and is never tracked.
            val marker: Marker = addMarker(map, markerModel) ?: continue
            // The map shows one info window at a time, so when several models are visible only the
            // last one stays open.
            if (markerModel.info.visible) {
                marker.showInfoWindow()
            }
        }
    }

    private fun addMarker(map: GoogleMap, marker: MarkerModel): Marker? {
        val position = LatLng(marker.location.latitude, marker.location.longitude)

        // The anchor places the point 28% across the icon's bottom edge on the location.
        val options = MarkerOptions()
            .position(position)
            .anchor(0.28f, 1.0f)

        // Set icon.
        DrawableHelper.createLargerTouchTargetBitmap(
            requireContext(),
            marker.icon
        ).also { bmp ->
            if (bmp != null) {
                // When the helper returns null the option keeps the map's default marker icon.
                options.icon(BitmapDescriptorFactory.fromBitmap(bmp))
            }
        }

        // Tag each added marker with its model and keep track of it.
        return map.addMarker(options)?.also {
            // The tag is read back by onMarkerClick, onInfoWindowClick and createInfoWindowView.
            it.setTag(marker)
            this@GoogleMapFragment.markers[marker] = it
        }
    }

    private fun fitAllMarkers() {
        if (!isAdded || isDetached) {
            return
        }

        val context = context ?: return
        val view = view ?: return

        // A bounds update needs real view dimensions, so nothing happens before the view has been
        // laid out.
        if (view.width == 0 || view.height == 0) {
            return
        }

        val map = map ?: return

        // Bounds come from the drawn Markers, not from the view model's list, so skipped markers
        // are excluded.
        val locations = markers.values
        if (locations.isEmpty()) {
            // No locations to fit -- revert to zooming to show roughly the whole world.
            map.animateCamera(CameraUpdateFactory.zoomTo(getZoomValue(MapZoom.WORLD)))
            return
        }

        // Bounds with equal northeast and southwest coordinates are treated as a single point and
        // zoomed to streets level.
        val bounds = getLatLngBounds(locations)
        // This happens with one marker, or with several markers at identical coordinates.
        if (bounds.northeast.equals(bounds.southwest)) {
            zoomForSinglePoint(map, bounds)
        } else {

            // Any exception from building or animating the bounds update is reported, and the
            // camera then centres on the northeast corner.
            try {
                // padding is in pixels, converted from 32dp.
                val padding = NumberHelper.convertDpToPixels(context, 32)
                map.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        view.width,
                        view.height,
                        padding
                    )
                )
            } catch (ex: Exception) {

                // Record the failure and fall back to zooming in on a single point.
                analytics.recordError(
                    logger.tag,
                    "failed to animate map camera",
                    ex,
                    hashMapOf(Pair("bounds", bounds.toString()))
                )

                zoomForSinglePoint(map, bounds)
            }
        }

    }

    private fun zoomForSinglePoint(map: GoogleMap, bounds: LatLngBounds) {
        // With real bounds this centres on the northeast corner only, at the STREETS level of 15f.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(bounds.northeast, getZoomValue(MapZoom.STREETS)))
    }

    /**
     * CURRENT maps to 15f here, which matters for zoomLive; onFocusMarker handles CURRENT itself
     * and never asks for its value.
     */
    private fun getZoomValue(zoom: MapZoom): Float =
        when (zoom) {
            MapZoom.CURRENT -> 15f
            MapZoom.WORLD -> 1f
            MapZoom.CONTINENT -> 2f
            MapZoom.CITY -> 10f
            MapZoom.STREETS -> 15f
            MapZoom.BUILDINGS -> 20f
            else -> 15f
        }
    // endregion


    // region Map UI
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onMapReady arrives later, after the view exists, so viewLifecycleOwner is available to
        // the observers it registers.
        getMapAsync(this)
    }

    /**
     * Callback when a map marker is clicked.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning false lets the map apply its default marker handling, which is what happens
        // for markers without a tag.
        val map = map ?: return false
        marker.tag ?: return false
        val model = marker.tag as MarkerModel

        // Returning true below consumes the event, so the info window opens only through the
        // explicit showOnClick check.
        viewModel.onMarkerClicker(model)

        if (model.info.showOnClick) {
            marker.showInfoWindow()
        }

        map.animateCamera(CameraUpdateFactory.newLatLng(marker.position))

        return true
    }

    override fun onMapClick(latLng: LatLng) {
        // Map taps are passed on as a plain LocationModel holding only the coordinates.
        val model = LocationModel(latLng.latitude, latLng.longitude)
        viewModel.onMapClicked(model)
    }

    override fun onInfoWindowClick(marker: Marker) {
        marker.tag ?: return
        val model = marker.tag as MarkerModel

        viewModel.onMarkerInfoClicked(model)
    }

    private fun buildInfoWindowAdapter(): InfoWindowAdapter = object : InfoWindowAdapter {
        // The map asks getInfoWindow first and then getInfoContents, so when createInfoWindowView
        // returns null the default window is shown.
        override fun getInfoContents(marker: Marker): View? = null

        override fun getInfoWindow(marker: Marker): View? = createInfoWindowView(marker)

    }

    private fun createInfoWindowView(marker: Marker): View? {
        if (!isAdded || isDetached) {
            return null
        }

        val activity = activity ?: return null

        // Markers without a MarkerModel tag return null here and so fall back to the default info
        // window.
        val model: MarkerInfoModel =
            (marker.tag as MarkerModel?)?.info ?: return null

        val view =
            activity.layoutInflater.inflate(R.layout.layout_map_pin_details, null) as ViewGroup

        val popup =
            view.findViewById<LinearLayout>(R.id.map_popup_icon_view)
        val icon = view.findViewById<ImageView>(R.id.map_popup_icon)
        val subject = view.findViewById<TextView>(R.id.map_popup_subject)
        val sentTime = view.findViewById<TextView>(R.id.map_popup_time_sent)
        val disclosure = view.findViewById<ImageView>(R.id.disclosure_icon)

        // Destructuring binds by component order, so reordering MarkerInfoModel's properties would
        // silently put values in the wrong views.
        val (iconResourceRes, iconTint, subject1, sentTime1, iconBackgroundRes, disclosureVisible, disclosureIconRes, disclosureIconTint) = model

        sentTime.text = sentTime1
        subject.text = subject1

        // Set the icon.
        icon.setImageResource(iconResourceRes)

        // Tint it if a tint is supplied.
        if (iconTint != 0) {
            icon.imageTintList = ColorStateList.valueOf(
                activity.resources.getColor(iconTint, activity.theme)
            )
        }

        popup.setBackgroundResource(iconBackgroundRes)

        disclosure.setImageResource(disclosureIconRes)

        // same with tint
        if (disclosureIconTint != 0) {
            disclosure.imageTintList = ColorStateList.valueOf(
                activity.resources.getColor(disclosureIconTint, activity.theme)
            )
        }

        // The disclosure icon is set up above even when this hides it.
        ViewUtil.setVisibility(disclosure, disclosureVisible)

        return view
    }
    // endregion


    companion object {
        /**
         * One logger is shared by every instance of the fragment.
         */
        private val logger = AppLogger.get(this)

        fun newInstance(): GoogleMapFragment = GoogleMapFragment()

        /**
         * LatLngBounds.Builder throws when built with no points, which fitAllMarkers avoids by
         * returning on an empty collection first.
         */
        private fun getLatLngBounds(locations: Collection<Marker>): LatLngBounds {
            val boundsBuilder = LatLngBounds.Builder()
            for (marker in locations) {
                boundsBuilder.include(marker.position)
            }

            return boundsBuilder.build()
        }

    }
}
