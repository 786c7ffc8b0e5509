/*
 * A WebView for rich content that consumes long clicks and reports touches as unhandled. After
 * each page becomes visible, it resets its height to WRAP_CONTENT and tells its parent to resize.
 */
package com.lornenex.communicator.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lornenex.core.logger.AppLogger

class RichContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebView(context, attrs, defStyle) {

    companion object {
        private val logger = AppLogger[this]
    }

    init {
        // consume long-clicks on the embedded web content
        setOnLongClickListener { true }
        setBackgroundColor((1 shl 24) + (255 shl 16) + (255 shl 8) + 255)
        webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                logger.d("onPageCommitVisible: $url")
                super.onPageCommitVisible(view, url)

                val params = layoutParams
                    ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Switching back to WRAP_CONTENT drops any fixed height restored from saved state,
                // so the view can match the page now shown.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = params

                // A RichContentContainer parent gets onWebViewLoaded so it also drops its fixed
                // height. Any other View parent only gets requestLayout, and no parent means
                // nothing is done.
                when (val parent = parent) {
                    is RichContentContainer -> parent.onWebViewLoaded()
                    is View -> parent.requestLayout()
                }
            }
        }
    }

    // region WebView overrides
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // report touches as not handled so the parent receives them too
        super.onTouchEvent(event)
        return false
    }
    // endregion
}
