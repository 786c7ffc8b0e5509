package com.lornenex.communicator.ui.content

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.StandInSession.textsOf
import org.robolectric.Shadows.shadowOf

/** The content screen's list and page as a user taps them (OfflineContentTest, ContentFileOpenTest). */
class ContentScreen(private val root: View) {

    /** Clicks the list row that shows [text]. */
    fun clickRow(text: String) {
        val list = root.findViewById<RecyclerView>(R.id.contentView)
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in textsOf(it, R.id.content) + textsOf(it, R.id.title) }.performClick()
    }

    /** The HTML of the page shown, or "" while the list shows. */
    fun page() = (root.findViewById<View>(R.id.contentView) as? WebView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }.orEmpty()

    fun tapFirstLink() = root.findViewById<WebView>(R.id.contentView).let { web ->
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Regex("href=\"([^\"]+)\"").find(page())!!.groupValues[1])
    }

    companion object {
        /** Installs a viewer app for ACTION_VIEW intents whose data [matches]. */
        fun addViewer(app: Application, matches: IntentFilter.() -> Unit) {
            val viewer = ComponentName("org.example.viewer", "org.example.viewer.Viewer")
            shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
            shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                matches()
            })
        }
    }
}
