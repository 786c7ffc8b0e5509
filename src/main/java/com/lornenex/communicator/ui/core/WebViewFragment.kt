/*
 * Shows a title and a URL or an HTML string in a WebView, with a progress bar standing in while
 * pages load. Inputs come from fragment arguments or, failing those, the host activity's intent,
 * so the same keys work whether the fragment is added with arguments or launched through
 * WebViewActivity. The fragment registers itself as the navigation callback on the WebViewModel it
 * obtains, so back presses walk the WebView history before the screen closes.
 */
package com.lornenex.communicator.ui.core

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.webkit.WebViewClientCompat
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.util.ContentHelper
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.loadHtml
import com.lornenex.core.view.setVisible

class WebViewFragment : BaseFragment(), NavigationCallback {

    private lateinit var progressBar: ProgressBar
    private lateinit var webView: WebView

    private fun getBooleanArg(key: String, defaultValue: Boolean): Boolean {
        // The intent is consulted only when arguments is null; a Bundle that lacks the key already
        // yields defaultValue.
        return arguments?.getBoolean(key, defaultValue) ?: run {
            activity?.intent?.getBooleanExtra(key, defaultValue) ?: defaultValue
        }
    }

    private fun getStringArg(key: String): String? {
        // Unlike the boolean lookup, a key missing from the arguments returns null here, so the
        // intent is also checked in that case.
        return arguments?.getString(key) ?: run {
            activity?.intent?.getStringExtra(key)
        }
    }

    override fun getCoordinator(): ViewGroup? {
        return view?.findViewById(R.id.fragment_coordinator)
    }

    override fun handleBackPressed(): Boolean {
        var handled = false
        // Back can arrive before onViewCreated has set webView, and in that case it is reported as
        // not handled.
        if (::webView.isInitialized) {
            if (webView.canGoBack()) {
                webView.goBack()
                handled = true
            }
        }
        return handled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Optional title argument.
        getStringArg(KEY_TITLE)?.let { title ->
            setTitle(title)
        }
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cache views.
        progressBar = view.findViewById(R.id.progress_bar)
        webView = view.findViewById(R.id.web_vew)

        // Configure web view.
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.setSupportZoom(true)
        // The client below shows the progress bar when a page starts or a link is followed, and
        // hides it when the page finishes.
        webView.webViewClient = webViewClient

        // Navigation view model.
        getViewModel(WebViewModel::class.java).navigationCallback = this

        // Load URL or HTML.
        getStringArg(KEY_URL)?.let { url ->
            if (getBooleanArg(KEY_USE_LOADER, true)) {
                ContentHelper.loadUrl(webView, url)
            } else {
                webView.loadUrl(url)
            }
            showLoading(true) // until page loaded
        }
        // When both a URL and HTML are supplied, the HTML load is issued after the URL load.
        getStringArg(KEY_HTML)?.let { html ->
            webView.loadHtml(html)
        }
    }

    fun showLoading(loading: Boolean) {
        ViewUtil.setVisibility(webView, !loading, true)
        progressBar.setVisible(loading)
    }

    val webViewClient: WebViewClientCompat = object : WebViewClientCompat() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            showLoading(true)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            showLoading(true)
            // Returning false lets the WebView load the link itself while the loader is shown.
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // The loader is hidden once a finish callback arrives.
            showLoading(false)
        }
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_URL = "url"
        const val KEY_HTML = "html"
        const val KEY_USE_LOADER = "useLoader"
    }

}
