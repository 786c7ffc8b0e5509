/*
 * Tests the location-based alerts settings screen on a signed-in account with fine and coarse
 * location granted before each test. With location on, turning the switch on sends the device's
 * fix, which the test reads back from the locations table of StandInSession.server under the
 * user's id 201. With location off, the switch stays off and ResolveLocationSettingsActivity sends
 * the user to the system settings. With the permission revoked, the screen still opens. The
 * location manager's shadow controls whether location is enabled and which fixes arrive, and
 * TestSingletons.reset runs after each test.
 */
package com.lornenex.communicator.ui.settings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.map.ResolveLocationSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 9: location-based alerts, opened from the settings and turned on in their screen, register the device's location with the admin API. */
@RunWith(RobolectricTestRunner::class)
class LocationAlertsSettingsTest {
    private val server get() = StandInSession.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read on each access so the shadow always belongs to the current application.
     */
    private val locations get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun start() {
        StandInSession.installBrowser(app)
        StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun stop() = TestSingletons.reset()

    /**
     * Returns the server's location entry for id 201, or null if none exists; the deep copy keeps
     * later writes to the server from changing what the test checks.
     */
    private fun location() = synchronized(server.state) { server.state.t("locations").firstOrNull { it["id"].asString == "201" }?.deepCopy() }

    @Test
    fun turningThemOnSendsTheDevicesLocation() {
        shadowOf(locations).setLocationEnabled(true)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // the settings screen offers them to a user with location beacons
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get()
        val row = settings.findViewById<View>(R.id.settings_location_container)
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        val activity = Robolectric.buildActivity(LocationAlertsSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().visible().get()
        val switch = activity.findViewById<SwitchCompat>(R.id.main_switch)
        // Beaconing starts off, since nothing has been saved for it yet.
        assertFalse(switch.isChecked)

        switch.performClick()
        // the device's fix, once the screen asks for one
        waitFor {
            shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.7990; longitude = -89.6440 })
            location() != null
        }
        val sent = location()!!
        // The coordinates follow GeoJSON order, longitude first: [-89.6440, 39.7990] for the fix
        // at latitude 39.7990.
        assertEquals(listOf(-89.6440, 39.7990), sent.getAsJsonObject("location").getAsJsonArray("coordinates").map { it.asDouble })
        // The entry is tied to this device through the id kept in SharedPrefManager.
        assertEquals(SharedPrefManager[app].getUniqueDeviceId(), sent["deviceUid"].asString)
        assertTrue(SharedPrefManager[app].isMobileBeaconEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.radio_group).visibility)
        assertEquals(emptyList<String>(), StandInSession.wordless(activity.window.decorView))
    }

    @Test
    fun withLocationOffTheSwitchStaysOffAndTheSystemSettingsResolveIt() {
        shadowOf(locations).setLocationEnabled(false)
        val activity = Robolectric.buildActivity(LocationAlertsSettingsActivity::class.java).setup().visible().get()
        val switch = activity.findViewById<SwitchCompat>(R.id.main_switch)

        // the choices and their descriptions stay hidden while the switch is off
        assertFalse(activity.findViewById<View>(R.id.radio_button_auto_description).isShown)
        switch.performClick()
        // With location off the switch does not stay on; the screen asks for location to be
        // resolved instead.
        assertFalse(switch.isChecked)
        val resolve = shadowOf(activity).nextStartedActivity
        assertEquals(ResolveLocationSettingsActivity::class.java.name, resolve.component!!.className)

        // the user turns location on in the system settings
        val controller = Robolectric.buildActivity(ResolveLocationSettingsActivity::class.java, resolve).setup()
        val settings = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        shadowOf(locations).setLocationEnabled(true)
        // The system settings screen returns RESULT_CANCELED, yet the resolver reports RESULT_OK
        // because location is now on, so it judges by the location state rather than by the code
        // it got back.
        shadowOf(controller.get()).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
    }

    @Test
    fun withTheLocationPermissionRevokedTheScreenStillOpens() {
        shadowOf(locations).setLocationEnabled(true)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // beaconing was turned on earlier; the permission was taken back in the system settings since
        SharedPrefManager[app].saveIsMobileBeaconEnabled(true)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(LocationAlertsSettingsActivity::class.java).setup().visible().get()
        assertTrue(activity.findViewById<SwitchCompat>(R.id.main_switch).isShown)
    }
}

