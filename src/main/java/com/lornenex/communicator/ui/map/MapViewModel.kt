/*
 * Holds the map screen's state for a view: the marker list, the looked-up address, zoom, camera
 * focus, and one-shot click events, all exposed as LiveData. Opening or selecting a marker sets
 * its info as visible, moves the camera to it and starts an asynchronous reverse geocode. The
 * result of that lookup, or a fallback on failure, lands in addressLive. View callbacks feed back
 * in through onMapReady and the on* methods, which either republish state or emit single events.
 */
package com.lornenex.communicator.ui.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.map.AddressModel
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.domain.map.MarkerModel
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.location.AppGeocodeProvider
import com.lornenex.communicator.service.location.MapZoom
import com.lornenex.communicator.ui.core.SingleLiveEvent
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.google.common.collect.ImmutableList

class MapViewModel(
	application: Application,
	scheduler: RxScheduler,
	analytics: AnalyticsManager,
	private val geocoder: AppGeocodeProvider
) : AppViewModel(application, scheduler, analytics) {
	companion object {
		private val logger = AppLogger.get(this)
	}

	/**
	 * Visibility of info windows is changed in place on these MarkerModel objects, so the selected
	 * state lives inside the list items.
	 */
	val markersLive = MutableLiveData<List<MarkerModel>>()
	val addressLive = MutableLiveData<AddressModel?>()
	val errorMessageLive = MutableLiveData<Int>()
	val zoomLive = MutableLiveData<MapZoom>()
	val myLocationEnabledLive = MutableLiveData<Boolean>()
	val focusMarkerLive = MutableLiveData<OnFocusMarkerEventArgs>()
	val fitAllMarkersLive = MutableLiveData<Boolean>()
	val clearMapLive = MutableLiveData<Boolean>()

	val mapClickedEvent = SingleLiveEvent<LocationModel>()
	val markerClickedEvent = SingleLiveEvent<MarkerModel?>()
	val markerInfoClickedEvent = SingleLiveEvent<MarkerModel?>()

	/**
	 * With the defaults, a plain focus keeps the current zoom and moves the camera without
	 * animation.
	 */
	data class OnFocusMarkerEventArgs(
		val marker: MarkerModel,
		val zoom: MapZoom = MapZoom.CURRENT,
		val animate: Boolean = false)

	/** api */

	fun focusMarker(marker: MarkerModel) {
		focusMarkerLive.value = OnFocusMarkerEventArgs(marker)
	}

	fun focusMarker(marker: MarkerModel, zoom: MapZoom) {
		focusMarkerLive.value = OnFocusMarkerEventArgs(marker, zoom)
	}

	fun animateMarker(marker: MarkerModel) {
		focusMarkerLive.value = OnFocusMarkerEventArgs(marker, animate = true)
	}

	fun clearMap() {
		clearMapLive.value = true
	}

	@SuppressLint("NullSafeMutableLiveData")
	fun closeMarkers() {
		// Hides every info window in place and reassigns the list so observers redraw. If no list
		// was ever set, an empty list is published.
		markersLive.value = (markersLive.value ?: ArrayList()).onEach { it.info.visible = false }
		addressLive.value = null
	}

	fun fitAllMarkers() {
		fitAllMarkersLive.value = true
	}

	fun getAddress(location: LocationModel) {
		disposables.add(
			geocoder.getFromLocation(location)
				.compose(scheduler.singleIo())
				.doOnSubscribe {
					// The busy flag goes up on subscribe, and doFinally clears it after success,
					// after error or on disposal.
					isBusyLive.value = true
				}
				.doFinally {
					isBusyLive.value = false
				}
				.subscribe(
					{ address ->
						addressLive.value = address
					},
					{ error ->
						addressLive.value = AddressModel("", location)
						errorMessageLive.value = R.string.location_error_title
						logger.w("getAddress error", error)
					}
				)
		)
	}

	fun hasSelectedMarker(): Boolean {
		// Returns false when no marker list has been set.
		return markersLive.value?.any { it.info.visible } ?: false
	}

	fun isLocationGranted(): Boolean {
		// Only coarse location is checked.
		return ContextCompat.checkSelfPermission(
			app,
			Manifest.permission.ACCESS_COARSE_LOCATION
		) == PackageManager.PERMISSION_GRANTED
	}

	fun onMapClicked(location: LocationModel) {
		mapClickedEvent.value = location
	}

	fun onMapReady() {
		if (markersLive.value?.isNotEmpty() == true) {
			// Reassigning the current value re-notifies observers, so the markers are drawn on the
			// map that has just become ready. Fit-all only runs when no zoom was set explicitly.
			markersLive.value = markersLive.value
			if (zoomLive.value == null) {
				fitAllMarkers()
			}
		}
	}

	fun onMarkerClicker(marker: MarkerModel) {
		markerClickedEvent.value = marker
	}

	fun onMarkerInfoClicked(marker: MarkerModel) {
		markerInfoClickedEvent.value = marker
	}

	fun openMarker(marker: MarkerModel) {
		marker.info.visible = true
		// Replaces the whole list with just this marker, so any other markers are dropped.
		setMarkers(ImmutableList.of(marker))
		focusMarker(marker, MapZoom.STREETS)
		getAddress(marker.location)
	}

	fun selectMarker(marker: MarkerModel) {
		// Clears visibility on the current list without replacing it. The chosen marker may or may
		// not be in that list.
		markersLive.value?.forEach { it.info.visible = false }
		marker.info.visible = true
		animateMarker(marker)
		getAddress(marker.location)
	}

	fun setMarkers(markers: List<MarkerModel>) {
		markersLive.value = markers
	}

	fun setMyLocationEnabled(enabled: Boolean) {
		myLocationEnabledLive.value = enabled
	}

	fun setZoom(zoom: MapZoom) {
		zoomLive.value = zoom
	}
}
