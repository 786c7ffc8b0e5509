package com.lornenex.communicator.ui.content

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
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

    /** Clicks the list row that shows [text]. */
    private fun View.clickRow(text: String) {
        val list = findViewById<RecyclerView>(R.id.contentView)
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in textsOf(it, R.id.content) + textsOf(it, R.id.title) }.performClick()
    }

    @Test
    fun syncedContentIsBrowsedSearchedAndOpened() {
        val activity = StandInSession.openScreenFromDrawer<ContentSharedActivity>(app, "riley.chen@springfield.example", "/content-v3")
        val root = activity.window.decorView

        // the bucket's root node sits in the folder its path names
        waitFor { "Guides" in textsOf(root, R.id.content) }
        // no incident banner: its frame takes no room from the list
        check(root.findViewById<View>(R.id.fragment_incident_banner).height == 0)
        root.clickRow("Guides")
        waitFor { "Help library" in textsOf(root, R.id.title) }

        // the index holds the text of the bucket's child pages
        root.findViewById<SearchView>(R.id.search_widget).setQuery("tornado", false)
        waitFor { "Help library" !in textsOf(root, R.id.title) }
        root.findViewById<SearchView>(R.id.search_widget).setQuery("valuables", false)
        waitFor { "Help library" in textsOf(root, R.id.title) }

        root.clickRow("Help library")
        fun page() = (root.findViewById<View>(R.id.contentView) as? WebView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }.orEmpty()
        waitFor { page().isNotEmpty() }
        check("Before a flood" in page() && "Shelter locations" in page()) { page() }

        // the page's first link opens its child page, whose link opens the checklist file in a viewer
        fun tapFirstLink() = root.findViewById<WebView>(R.id.contentView).let { web ->
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Regex("href=\"([^\"]+)\"").find(page())!!.groupValues[1])
        }
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.Viewer")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("text/plain")
        })
        tapFirstLink()
        waitFor { "Move valuables" in page() }
        tapFirstLink()
        waitFor { shadowOf(activity).peekNextStartedActivity()?.type == "text/plain" }
    }
}
