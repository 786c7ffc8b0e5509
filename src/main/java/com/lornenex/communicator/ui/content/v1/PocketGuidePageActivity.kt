/*
 * Displays one pocket guide page from local storage in a WebView. The file path and toolbar title
 * come from the launching intent's ARG_PATH and ARG_TITLE extras. A non-empty path is prefixed
 * with FILE_PROTOCOL and passed to ContentHelper.loadUrl, and a missing or empty path shows the
 * empty view instead.
 */
package com.lornenex.communicator.ui.content.v1

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ContentHelper
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.view.setVisible

class PocketGuidePageActivity : BaseAuthenticatedActivity() {

    companion object {
        const val ARG_PATH = "path"
        const val ARG_TITLE = "title"
        const val FILE_PROTOCOL = "file://"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pocket_guide_page)

        // get args
        val path = intent.getStringExtra(ARG_PATH)
        // A missing title falls back to an empty string in the toolbar.
        val title = intent.getStringExtra(ARG_TITLE)

        // set connection builder
        ConnectionFragment.Builder()
            .build(this)

        // setup the toolbar
        ToolbarBuilder()
            .title(title ?: "")
            .build(this)

        // views
        val webView: WebView = findViewById(R.id.webView)
        val emptyView: View = findViewById(R.id.emptyView)

        // set content location
        if (!path.isNullOrEmpty()) {
            ContentHelper.loadUrl(webView, "$FILE_PROTOCOL${path}")
        } else {
            // In this case no URL is loaded, so the WebView stays without content.
            emptyView.setVisible(true)
        }
    }
}
