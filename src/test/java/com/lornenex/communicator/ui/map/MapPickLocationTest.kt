/*
 * Tests location picking on the Google map screen in two ways. The first drives alert creation
 * through CreateAlertScreen: the location row opens MapActivity for a result, a search picks a
 * place, saving returns the location to the form, and the sent alert's point is read back from
 * StandInSession.server. The second hosts GoogleMapFragment in FragmentHost with injected
 * analytics and a view model factory, and the test's observers take the part MapActivity plays:
 * they turn map and marker clicks into markers and a selection. TestSingletons.reset runs after
 * each test.
 */
package com.lornenex.communicator.ui.map

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.domain.recipient.putRecipientsExtra
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.alert.CreateAlertScreen
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity
import com.lornenex.communicator.ui.widget.DataItemView
import com.lornenex.tamarack.model.RecipientSettings
import org.junit.After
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Picking a location on the Google map renderer (the stand-in), as MapActivity does through MapViewModel; from the alert
 * form, a place found by the search is picked on the map and sent with the alert.
 */
@RunWith(RobolectricTestRunner::class)
class MapPickLocationTest {

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun alertFormLocationIsAPlaceFoundBySearchOnTheMapAndIsSentWithTheAlert() {
        val screen = CreateAlertScreen(RuntimeEnvironment.getApplication(), "pat.lee@springfield.example", 0)
        screen.type(R.id.enter_subject, "Shelter open")
        // pick hands the row the given intent as the result of the screen it opens, here an editor
        // result with the message HTML.
        screen.pick(R.id.enter_message, Intent().putExtra(AlertMessageEditorActivity.Args.KEY_MESSAGE, "<p>Cots and water for 40.</p>"))
        // The recipients arrive the same way, as settings naming contact 1002.
        screen.pick(R.id.select_recipients, Intent().putRecipientsExtra(RecipientSettings().contactIds(mutableListOf(1002))))
        // the stand-in's form has its social and location rows
        assertTrue(screen.activity.findViewById<View>(R.id.social_message).isShown)
        val row = screen.activity.findViewById<DataItemView>(R.id.select_location)
        assertTrue(row.isShown)
        row.rootLayout.performClick()
        // The intent is kept so the map's result can be returned under it at the end.
        val opened = shadowOf(screen.activity).nextStartedActivityForResult.intent
        val map = Robolectric.buildActivity(MapActivity::class.java, opened).setup().visible().get()
        // no location permission: the rationale is declined
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Filled by the getMapAsync callback once the map is ready; it stays null until then.
        var google: GoogleMap? = null
        (map.supportFragmentManager.findFragmentById(R.id.mapLayout) as SupportMapFragment).getMapAsync { google = it }

        // the typed text goes to the Places stand-in; the place it finds is picked and marked on the map
        val search = map.supportFragmentManager.findFragmentById(R.id.mapSearchLayout)!!.requireView() as ViewGroup
        (search.getChildAt(0) as EditText).apply { setText("river rd") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Child 1 lists the places found for the text.
        val found = search.getChildAt(1) as ListView
        waitFor { found.adapter.count > 0 }
        assertEquals(1, found.adapter.count)
        // performItemClick needs the row's view, so the adapter builds the one for position 0.
        found.performItemClick(found.adapter.getView(0, null, found), 0, 0)
        waitFor { google?.markers?.isNotEmpty() == true }
        // LatLng equality compares coordinates exactly, so the marker must sit exactly on the
        // place that was found.
        assertEquals(LatLng(39.79, -89.66), google!!.markers.single().position)
        // Saving sets the map activity's result; the next line hands that code and intent back to
        // the form under the original request.
        shadowOf(map).clickMenuItem(R.id.save)
        shadowOf(screen.activity).receiveResult(opened, shadowOf(map).resultCode, shadowOf(map).resultIntent)

        // The form allows a preview only once subject, message and recipients are all set.
        waitFor { screen.canPreview }
        screen.send()
        val server = StandInSession.server
        // The alert is found by its subject while holding the state lock; single throws if no
        // alert or more than one alert matches.
        val point = synchronized(server.state) {
            server.state.t("alerts").single { it.getAsJsonObject("message").getAsJsonObject("basic").get("subject").asString == "Shelter open" }
                .getAsJsonObject("location").getAsJsonObject("point")
        }
        // A delta of 0.0 means the coordinates must come back exactly as picked.
        assertEquals(39.79, point["lat"].asDouble, 0.0)
        assertEquals(-89.66, point["lng"].asDouble, 0.0)
    }

    @Test
    fun tapPlacesTheSelectionMarkerAndTappingItSelectsTheLocation() {
        val app = RuntimeEnvironment.getApplication()
        val analytics = FragmentHost.analytics(app)
        val host = Robolectric.buildActivity(FragmentHost::class.java).setup().get()
        // The view model is registered with the host first, so the factory hands this same
        // instance to the fragment.
        val viewModel = host.add(MapViewModel_Factory.newInstance(app, RxScheduler(), analytics, GoogleGeocodeProvider(app)))
        // The injector is set before the fragment is added, since injection happens when the
        // fragment attaches; without it the fragment would have no analytics or factory.
        host.inject = {
            GoogleMapFragment_MembersInjector.injectAnalytics(it as GoogleMapFragment, analytics)
            GoogleMapFragment_MembersInjector.injectViewModelFactory(it, host.factory)
        }
        val fragment = GoogleMapFragment()
        // commitNow attaches the fragment synchronously, so getMapAsync can be called right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        until { map != null }

        // MapActivity's part: the tapped point becomes the one selection marker
        var picked: LocationModel? = null
        // A map click yields a LocationModel, which is made the only marker, a selection marker at
        // that point.
        viewModel.mapClickedEvent.observe(host) { location ->
            picked = location
            viewModel.setMarkers(listOf(MapModelFactory.createSelectLocationMarker(location!!)))
        }
        map!!.performMapClick(LatLng(41.8781, -87.6298))
        // setMarkers updates the map asynchronously, so the test polls for the marker.
        until { map!!.markers.isNotEmpty() }
        assertEquals(41.8781, picked!!.latitude, 0.0)
        val marker = map!!.markers.single()
        assertEquals(LatLng(41.8781, -87.6298), marker.position)

        // Clicking the marker selects it, which starts an address lookup for its location.
        viewModel.markerClickedEvent.observe(host) { viewModel.selectMarker(it!!) }
        map!!.performMarkerClick(marker)
        until { viewModel.addressLive.value != null }
        assertTrue(viewModel.hasSelectedMarker())
        assertEquals(-87.6298, viewModel.addressLive.value!!.location.longitude, 0.0)
        // Selecting the marker also moves the camera onto it.
        assertEquals(LatLng(41.8781, -87.6298), map!!.cameraPosition.target)
    }
}
