package com.lornenex.communicator.ui.content

import android.view.View
import androidx.appcompat.widget.SearchView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Offline content (v3): synced from the content stand-in into the index, browsed by folder, searched, a page opened and its links followed. */
@RunWith(RobolectricTestRunner::class)
class OfflineContentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun syncedContentIsBrowsedSearchedAndOpened() {
        val activity = StandInSession.openScreenFromDrawer<ContentSharedActivity>(app, "riley.chen@springfield.example", "/content-v3")
        val root = activity.window.decorView
        val screen = ContentScreen(root)

        // the bucket's root node sits in the folder its path names
        waitFor { "Guides" in textsOf(root, R.id.content) }
        // no incident banner: its frame takes no room from the list
        check(root.findViewById<View>(R.id.fragment_incident_banner).height == 0)
        screen.clickRow("Guides")
        waitFor { "Help library" in textsOf(root, R.id.title) }

        // the index holds the text of the bucket's child pages
        root.findViewById<SearchView>(R.id.search_widget).setQuery("tornado", false)
        waitFor { "Help library" !in textsOf(root, R.id.title) }
        root.findViewById<SearchView>(R.id.search_widget).setQuery("valuables", false)
        waitFor { "Help library" in textsOf(root, R.id.title) }

        screen.clickRow("Help library")
        waitFor { screen.page().isNotEmpty() }
        check("Before a flood" in screen.page() && "Shelter locations" in screen.page()) { screen.page() }

        // the page's first link opens its child page, whose link opens the checklist file in a viewer
        ContentScreen.addViewer(app) { addDataType("text/plain") }
        screen.tapFirstLink()
        waitFor { "Move valuables" in screen.page() }
        screen.tapFirstLink()
        waitFor { shadowOf(activity).peekNextStartedActivity()?.type == "text/plain" }
    }
}
