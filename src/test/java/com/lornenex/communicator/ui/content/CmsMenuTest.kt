/*
 * Opens the v2 CMS menu from the drawer and walks from the top menu into a submenu and then a
 * page. Along the way it checks row titles, toolbar text and the loaded page URL. A second test
 * damages the downloaded menu file and expects the generic error snackbar. The two extension
 * helpers read and click rows of the menu RecyclerView by their title view. Each screen a click
 * starts is taken from the previous activity's next started intent.
 */
package com.lornenex.communicator.ui.content

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.data.CmsDataSource
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.launch
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.content.v2.CmsMenuActivity
import com.lornenex.communicator.ui.content.v2.CmsPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The CMS (v2) of the bundle the app downloads at its start, opened from the drawer: the menu, a submenu, a page; a menu that cannot be read. */
@RunWith(RobolectricTestRunner::class)
class CmsMenuTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    /**
     * Only the RecyclerView's attached children are read, so rows that are not laid out are
     * missing from the result.
     */
    private fun Activity.titles() = textsOf(findViewById<RecyclerView>(R.id.menuRecyclerView), R.id.title)

    /**
     * Clicks the first attached row whose title view shows exactly this title; throws
     * NoSuchElementException if none does.
     */
    private fun Activity.clickRow(title: String) {
        val list = findViewById<RecyclerView>(R.id.menuRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.first { title in textsOf(it, R.id.title) }.performClick()
    }

    @Test
    fun theMenuLeadsToASubmenuAndItsPage() {
        // The helper is given the user and the drawer route of the screen to open, and returns the
        // typed activity.
        val menu = StandInSession.openScreenFromDrawer<CmsMenuActivity>(app, "riley.chen@springfield.example", "/content-v2")
        waitFor { menu.titles().isNotEmpty() }
        assertEquals(listOf("Welcome", "Preparedness"), menu.titles())
        // the toolbar reads the menu's text, not the app's name
        assertEquals("Help library", menu.findViewById<Toolbar>(R.id.main_toolbar).title)

        // A row with children starts another CmsMenuActivity rather than a page, which is checked
        // by class name before it is built.
        menu.clickRow("Preparedness")
        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(CmsMenuActivity::class.java.name, opened.component!!.className)
        val submenu = Robolectric.buildActivity(CmsMenuActivity::class.java, opened).setup().visible().get()
        waitFor { submenu.titles().isNotEmpty() }
        assertEquals(listOf("Build a kit"), submenu.titles())
        assertEquals("Plans and kits", submenu.findViewById<Toolbar>(R.id.main_toolbar).title)

        submenu.clickRow("Build a kit")
        val page = launch<CmsPageActivity>(shadowOf(submenu).nextStartedActivity)
        // The WebView loads asynchronously, so the test polls for a URL; only the URL's ending is
        // checked, not the directory the bundle sits in.
        waitFor { shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl != null }
        val url = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(url, url.endsWith("/pages/kit.html"))
    }

    @Test
    fun aMenuThatCannotBeReadShowsTheErrorSnackbar() {
        StandInSession.startSignedIn(app, "riley.chen@springfield.example")
        // the downloaded bundle's menu file is damaged
        CmsDataSource.getRootDir(app).listFiles { _, name -> name.endsWith(".bcp.json") }!!.single().writeText("[{")
        val menu = Robolectric.buildActivity(CmsMenuActivity::class.java).setup().visible().get()
        // The snackbar text view exists only once a snackbar is shown, so its presence marks that
        // the error was handled.
        waitFor { menu.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        // The text is compared with the app's own error string resource.
        assertEquals(app.getString(R.string.error_message), menu.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }
}
