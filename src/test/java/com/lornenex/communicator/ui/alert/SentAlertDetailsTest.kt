/*
 * Seeds alert 3001 in the shared server state with a file, a sender with a facility and municipal
 * recipients, then signs in and opens it from the Sent list. It waits until each info row is shown
 * at a row's height. It then opens the recipients, location and municipal screens and waits for
 * their lists to fill. Finally it checks the channels screen's email panel and selects the last
 * tab to find the seeded file. Each screen is built from the intent the details screen started.
 */
package com.lornenex.communicator.ui.alert

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 2, sent side: a sent alert opened from the Sent list shows its rows and files, and each row opens its screen. */
@RunWith(RobolectricTestRunner::class)
class SentAlertDetailsTest {
    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun sentAlertShowsItsRowsAndFilesAndEachRowOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        val shared = StandInSession.server
        // Changes the shared alert JSON in place under the server's lock and before sign-in, so
        // the app loads it already seeded.
        synchronized(shared.state) {
            val alert = shared.state.find("alerts", "3001")
            alert.getAsJsonObject("message").add("files", JsonParser.parseString(
                """[{"fileName": "detour.pdf", "contentType": "application/pdf", "uri": "https://${shared.host()}/api/Files/602/content"}]"""))
            // The sender's asset is the facility that the location row's screen lists.
            alert.add("sender", JsonParser.parseString("""{"id": 201, "displayName": "Pat Lee", "asset": {"id": "fac-1", "name": "Station 3"}}"""))
            alert.getAsJsonObject("recipients").add("municipals", JsonParser.parseString("""{"cities": [{"cityName": "Springfield", "stateCode": "IL"}],
                "sendTo": [{"name": "Residents", "featuresSource": "MultiDirectoryUsers", "count": 3}]}"""))
        }
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")
        val details = openSentAlert("Boil water advisory")
        // the info rows each take a row's height, so all of them are on the screen
        val rows = listOf(R.id.channels_details, R.id.incident_details, R.id.location_details, R.id.recipients_details, R.id.municipals_details)
        // Each row must be shown at a height from 1 up to a quarter of the window, for example at
        // most 480 px of a 1920 px window, so none is collapsed or stretched.
        waitFor { rows.all { details.findViewById<View>(it)?.run { isShown && height in 1..details.window.decorView.height / 4 } == true } }

        // open clicks a row, takes the intent the details screen started and builds whatever
        // activity it names; the unchecked cast takes that class to be an AppCompatActivity.
        @Suppress("UNCHECKED_CAST")
        fun open(row: Int): AppCompatActivity {
            details.findViewById<View>(row).performClick()
            val intent = StandInSession.next(details)
            return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
        }
        // recipients, the sender's facility and the municipal areas list their rows
        for ((row, list) in listOf(R.id.recipients_details to R.id.recipients_list, R.id.location_details to R.id.listView, R.id.municipals_details to R.id.list_view)) {
            val screen = open(row)
            waitFor { screen.findViewById<RecyclerView>(list).childCount > 0 }
        }
        // the channels screen shows each channel's row in its panel
        val channels = open(R.id.channels_details)
        // The email panel must list the email channel alone.
        assertEquals(listOf(app.getString(R.string.channel_email)), textsOf(channels.findViewById(R.id.panelEmail), R.id.item_text))
        // the Files tab shows the alert's file
        details.findViewById<TabLayout>(R.id.tabLayout).run { getTabAt(tabCount - 1)!!.select() }
        // The files list may not exist until the tab's page is built, so a missing list counts as
        // 0 rows.
        waitFor { (details.findViewById<RecyclerView>(R.id.grid_view)?.childCount ?: 0) > 0 }
        assertEquals(listOf("detour.pdf"), textsOf(details.findViewById(R.id.grid_view), R.id.attachment_name))
    }
}
