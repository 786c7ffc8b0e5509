package com.lornenex.communicator.ui.alert

import android.content.Intent
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The map selections screen, opened from the alert form's row: the rows of the area's layers and its thumbnail. */
@RunWith(RobolectricTestRunner::class)
class AlertGeoFencesTest {
    /**
     * This is read on each use because Robolectric gives each test a fresh Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun theLayersRowsShowBesideTheThumbnail() {
        val server = StandInSession.server
        // a template that targets a drawn area and two directories' layers within it, the staff's selected (a feature layer)
        synchronized(server.state) {
            // Template 405 has one drawn polygon with two layer records, Staff selected and
            // Community not; its feature layers list only Staff.
            server.state.t("templates").add(JsonParser.parseString("""{"id": 405, "name": "Flood Zone", "alertType": "Default", "action": "Preview",
                "alertSettings": {"alertType": "Default", "brandId": 2, "channels": {"email": {"send": true}}, "message": {"basic": {"subject": "Flood zone"}},
                "recipients": {"featureLayers": [{"name": "Staff", "featuresSource": "MultiDirectoryUsers", "directoryId": "dir-1"}], "geofences": {"type": "FeatureCollection", "features": [{"type": "Feature",
                "geometry": {"type": "Polygon", "coordinates": [[[-89.7, 39.7], [-89.6, 39.7], [-89.6, 39.9], [-89.7, 39.9], [-89.7, 39.7]]]},
                "properties": {"sourceRecords": [{"Label": "Staff", "Selected": true, "DirectoryId": "dir-1", "LayerDef": {"featuresSource": "MultiDirectoryUsers"}},
                {"Label": "Community", "Selected": false, "DirectoryId": "dir-2", "LayerDef": {"featuresSource": "MultiDirectoryUsers"}}]}}]}}}}""").asJsonObject)
        }
        val form = CreateAlertScreen(app, "pat.lee@springfield.example", 0)
        // The picked template's TEMPLATE_ID has to match the id added above.
        form.pick(R.id.choose_template, Intent().putExtra("TEMPLATE_ID", 405))
        // The geofence screen is opened only after the template's map selection has reached the
        // form.
        waitFor { form.form.mapSelectionLive.value != null }
        form.pickOn({ form.tap(R.id.select_geofences) }) { fences ->
            // the thumbnail comes in, and the rows stay in sight
            waitFor { fences.findViewById<ImageView>(R.id.thumbnail_view).drawable != null }
            // A condition that already holds still idles the main looper once for 20 ms, which
            // lets one more round of frames draw the rows.
            waitFor { true }
            // each layer's row, checked as the template selected it
            val rows = fences.findViewById<RecyclerView>(R.id.list_view).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            // Each row's primary text starts with the layer's label before a colon, so "Staff: …"
            // counts as "Staff"; a map is compared so that row order does not matter.
            assertEquals(mapOf("Community" to false, "Staff" to true), rows.associate { row ->
                textsOf(row, R.id.text_primary).single().substringBefore(':') to row.findViewById<CheckBox>(R.id.checkbox).isChecked })
            shadowOf(fences).clickMenuItem(R.id.save)
        }
    }
}
