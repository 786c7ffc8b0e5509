/*
 * Hosts a web page screen and provides launch helpers for it. The helpers put the title, URL, HTML
 * and loader flag into intent extras under the fragment's keys, which WebViewFragment reads from
 * the activity intent when it has no arguments. Back presses go to the WebViewModel first, and the
 * activity finishes only when that reports nothing was handled.
 */
package com.lornenex.communicator.ui.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment

class WebViewActivity : BaseActivity() {

    private lateinit var viewModel: WebViewModel

    private fun setupBackPressedHandler() {
        // On fragment back pressed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // False means there is no page history to step back through or no callback is
                // registered, so leaving the screen is the fallback.
                if (!viewModel.handleBackPressed()) {
                    this@WebViewActivity.finish()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        setupBackPressedHandler()
        ToolbarBuilder().build(this)
        ConnectionFragment.Builder().build(this)

        viewModel = getViewModel(WebViewModel::class.java)
    }

    companion object {

        fun launchExternal(context: Context, title: String?, url: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // When no installed app resolves ACTION_VIEW for the URL, the page opens in this
            // activity instead.
            if (intent.resolveActivity(context.packageManager) == null) {
                launchInternal(context, title, url)
            } else {
                context.startActivity(intent)
            }
        }

        fun launchInternal(context: Context, title: String?, url: String? = null, html: String? = null, useLoader: Boolean = true) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(WebViewFragment.KEY_TITLE, title)
                .putExtra(WebViewFragment.KEY_URL, url)
                .putExtra(WebViewFragment.KEY_HTML, html)
                .putExtra(WebViewFragment.KEY_USE_LOADER, useLoader)
            context.startActivity(intent)
        }

    }

}
