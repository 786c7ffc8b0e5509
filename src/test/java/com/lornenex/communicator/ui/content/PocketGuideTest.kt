/*
 * Opens the v1 pocket guide from the drawer, waits until the first tab's files are listed, and
 * checks the label of that first tab. It then clicks the first file and checks that the page
 * WebView loads a URL ending in that file's path. The page screen is built from the guide's next
 * started intent.
 */
package com.lornenex.communicator.ui.content

import android.webkit.WebView
import android.widget.ListView
import com.google.android.material.tabs.TabLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.launch
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.content.v1.PocketGuideActivity
import com.lornenex.communicator.ui.content.v1.PocketGuidePageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pocket guide (v1) of the theme bundle the app downloads at its start, opened from the drawer: its tabs, a tab's files, a page. */
@RunWith(RobolectricTestRunner::class)
class PocketGuideTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun tabsListTheirFilesAndAFileOpensItsPage() {
        val guide = StandInSession.openScreenFromDrawer<PocketGuideActivity>(app, "riley.chen@springfield.example", "/incident-pocket-guide")
        // The list fills asynchronously, so the test waits for a known file name before it reads
        // tabs or rows.
        waitFor { "Call 911" in textsOf(guide.window.decorView, R.id.item_name) }
        assertEquals("Basics", guide.findViewById<TabLayout>(R.id.pocket_guide_tabs).getTabAt(0)!!.text)

        val list = guide.findViewById<ListView>(android.R.id.list)
        // performItemClick needs a row view, so one is made from the adapter for position 0, and
        // the click goes to the list's item click listener with id 0.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val page = launch<PocketGuidePageActivity>(shadowOf(guide).nextStartedActivity)
        // The URL is read right after launch with no polling, so the page loads it during setup.
        val url = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(url, url.endsWith("/basics/call-911.html"))
    }
}
