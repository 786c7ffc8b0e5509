/*
 * Parses incident JSON with GsonHelper into boxwood summary and view-model types and checks the
 * extension functions on them. These classify events, join facility names and read custom
 * locations, and they convert between the boxwood IncidentEventSummary and the tamarack
 * IncidentEvent by round-tripping through JSON. The type test switches the default Locale to
 * French to check that names and keywords take their translations and fall back to the plain value
 * when none exists, then restores the old locale in finally. It ends by telling IncidentSettings
 * carrying NOT_FOUND_ID apart from ones with an ordinary id.
 */
package com.lornenex.communicator.domain.incident

import android.app.Application
import com.lornenex.boxwood.model.Classification
import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.boxwood.model.IncidentTypeViewModel
import com.lornenex.communicator.R
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.getListSeparator
import com.lornenex.tamarack.model.IncidentEvent
import com.lornenex.tamarack.model.IncidentSettings
import com.lornenex.tamarack.model.IncidentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The incident events of the incidents service as the admin API and the screens use them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IncidentExtensionsTest {

    @Test
    fun eventBecomesTheAlertsIncidentEventAndKeepsItsClassificationLocationAndFacilities() {
        // The type's classification is Operations, the value checked again after conversion to the
        // tamarack model.
        val event = GsonHelper.parseJson("""{"id": "e7", "name": "River flood", "reporter": "Pat Lee",
            "incidentCategory": {"id": "c1", "name": "Weather", "classification": "Operations"},
            "incidentType": {"id": "t3", "name": "Flooding", "classification": "Operations"},
            "customLocation": {"latitude": 41.5, "longitude": -88.25},
            "facilities": [{"id": "f1", "name": "Depot"}, {"id": "f2", "name": "North School"}]}""",
            IncidentEventSummary::class.java)

        assertTrue(event.isOperations())
        // Facility names are joined in order with the platform list separator, so the expected
        // string is built with the same separator.
        assertEquals("Depot${getListSeparator()}North School", event.getFacilitiesForDisplay())
        val location = event.customLocation!!
        assertTrue(location.isValid())
        assertEquals(-88.25, location.toLocationModel()!!.longitude, 0.0)
        // toValueString writes latitude first, then longitude, joined by a comma and a space.
        assertEquals("41.5, -88.25", location.toValueString())

        // The JSON from toIncidentEventJson is parsed back as the tamarack IncidentEvent, so the
        // checks below cover the field mapping between the two models.
        val alertEvent = GsonHelper.parseJson(event.toIncidentEventJson()!!, IncidentEvent::class.java)
        assertEquals("e7", alertEvent.id)
        assertEquals(IncidentType.ClassificationEnum.OPERATIONS, alertEvent.incidentType!!.classification)
        assertTrue(alertEvent.isOperations())
        assertEquals(R.drawable.ic_incident_event_operations_24dp, alertEvent.iconId())
        // Converting back to the summary keeps the name, which completes the round trip.
        assertEquals("River flood", GsonHelper.parseJson(alertEvent.toIncidentEventSummaryJson()!!, IncidentEventSummary::class.java).name)
    }

    @Test
    fun typeIsSearchedAndSummarisedInTheDeviceLanguage() {
        val type = GsonHelper.parseJson("""{"id": "t9", "classification": "Emergency", "category": {"id": "c2"},
            "name": {"value": "Fire", "translations": {"fr": "Incendie"}},
            "keywords": [{"value": "smoke", "translations": {"fr": "fumée"}}, {"value": "blaze"}]}""",
            IncidentTypeViewModel::class.java)
        val locale = Locale.getDefault()
        // The old default is restored in finally, so a failing assertion cannot leave French in
        // place for later tests.
        Locale.setDefault(Locale.FRENCH)
        try {
            // The name comes first, then the keywords in order; blaze has no translations and
            // falls back to its value.
            assertEquals(listOf("Incendie", "fumée", "blaze"), type.keywords())
            val summary = type.toIncidentTypeSummary()
            assertEquals("Incendie", summary.name)
            assertEquals("c2", summary.categoryId)
            // The type is Emergency, so its summary classification is not operations, while the
            // OPERATIONS constant is.
            assertFalse(summary.classification!!.isOperations())
            assertTrue(Classification.OPERATIONS.isOperations())
        } finally {
            Locale.setDefault(locale)
        }
        // id() returns the settings, so calls chain; NOT_FOUND_ID marks them not found and 12 does
        // not.
        assertTrue(IncidentSettings().id(IncidentExtensions.NOT_FOUND_ID).isNotFound())
        assertFalse(IncidentSettings().id("12").isNotFound())
    }
}
