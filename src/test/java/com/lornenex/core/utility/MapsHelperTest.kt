/*
 * Builds a SupportMapFragment in a bare activity and checks where MapsHelper places the camera for
 * zero, one and two markers. With no markers the camera goes to a fixed centre and zoom; one
 * marker gets centred at zoom 12. Two markers get a centre between them, and a zoom that leaves a
 * 124 dp offset at each edge of the screen width.
 */
package com.lornenex.core.utility

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.math.pow

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapsHelperTest {

    @Test
    fun cameraShowsTheUnitedStatesOneMarkerOrAllMarkersWithinTheEdgeOffset() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SupportMapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var ready: GoogleMap? = null
        // The map is delivered through a callback posted to the main looper; idle() runs it so
        // that ready is set.
        fragment.getMapAsync { ready = it }
        shadowOf(Looper.getMainLooper()).idle()
        val map = ready!!

        // An empty list gives the fixed view: centre 38, -97 and zoom 3.2.
        map.fitAllMarkers(activity, emptyList(), animate = false)
        assertEquals(LatLng(38.0, -97.0), map.cameraPosition.target)
        assertEquals(3.2f, map.cameraPosition.zoom)

        val first = map.addMarker(MarkerOptions().position(LatLng(40.0, -75.0)))!!
        // A single marker is centred at zoom 12, with nothing to fit.
        MapsHelper.moveCameraToFitAllMarkers(activity, map, listOf(first))
        assertEquals(LatLng(40.0, -75.0), map.cameraPosition.target)
        assertEquals(12f, map.cameraPosition.zoom)

        map.addMarker(MarkerOptions().position(LatLng(42.0, -71.0)))
        // Markers at longitudes -75 and -71 span 4 degrees, so the centre longitude is -73.
        MapsHelper.moveCameraToFitAllMarkers(activity, map, map.markers)
        val camera = map.cameraPosition
        assertEquals(-73.0, camera.target.longitude, 1e-6)
        val width = activity.resources.displayMetrics.widthPixels
        val offset = NumberHelper.convertDpToPixels(activity, 124)
        // At zoom z the world is 256 * 2^z dp wide across 360 degrees. Dividing the screen's pixel
        // width by that width in pixels gives the degrees shown across the screen.
        val shownDegrees = 360.0 * width / (256 * activity.resources.displayMetrics.density * 2.0.pow(camera.zoom.toDouble()))
        // The 4-degree span fills the width minus an offset at each side. For example, with width
        // 480 px and offset 124 px, the screen shows 4 * 480 / 232, or about 8.28 degrees.
        assertEquals(4.0 * width / (width - 2 * offset), shownDegrees, 1e-3)
    }
}
