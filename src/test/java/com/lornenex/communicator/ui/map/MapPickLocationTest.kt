package com.lornenex.communicator.ui.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.domain.map.MapModelFactory
import com.lornenex.communicator.service.location.GoogleGeocodeProvider
import com.lornenex.communicator.testing.FragmentHost
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.core.utility.RxScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Picking a location on the Google map renderer (the stand-in), as MapActivity does through MapViewModel. */
@RunWith(RobolectricTestRunner::class)
class MapPickLocationTest {

    @Test
    fun tapPlacesTheSelectionMarkerAndTappingItSelectsTheLocation() {
        val app = RuntimeEnvironment.getApplication()
        val analytics = FragmentHost.analytics(app)
        val host = Robolectric.buildActivity(FragmentHost::class.java).setup().get()
        val viewModel = host.add(MapViewModel_Factory.newInstance(app, RxScheduler(), analytics, GoogleGeocodeProvider(app)))
        host.inject = {
            GoogleMapFragment_MembersInjector.injectAnalytics(it as GoogleMapFragment, analytics)
            GoogleMapFragment_MembersInjector.injectViewModelFactory(it, host.factory)
        }
        val fragment = GoogleMapFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        until { map != null }

        // MapActivity's part: the tapped point becomes the one selection marker
        var picked: LocationModel? = null
        viewModel.mapClickedEvent.observe(host) { location ->
            picked = location
            viewModel.setMarkers(listOf(MapModelFactory.createSelectLocationMarker(location!!)))
        }
        map!!.performMapClick(LatLng(41.8781, -87.6298))
        until { map!!.markers.isNotEmpty() }
        assertEquals(41.8781, picked!!.latitude, 0.0)
        val marker = map!!.markers.single()
        assertEquals(LatLng(41.8781, -87.6298), marker.position)

        viewModel.markerClickedEvent.observe(host) { viewModel.selectMarker(it!!) }
        map!!.performMarkerClick(marker)
        until { viewModel.addressLive.value != null }
        assertTrue(viewModel.hasSelectedMarker())
        assertEquals(-87.6298, viewModel.addressLive.value!!.location.longitude, 0.0)
        assertEquals(LatLng(41.8781, -87.6298), map!!.cameraPosition.target)
    }
}
