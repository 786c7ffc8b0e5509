/*
 * Adds WebView helpers that clear or tear down a view and load HTML strings as UTF-8, plus a
 * ConsoleMessage formatter. finish() detaches the view, clears its cache and page, then destroys
 * it.
 */
package com.lornenex.core.utility

import android.webkit.ConsoleMessage
import android.webkit.WebView

import com.lornenex.core.view.removeFromParent

import java.nio.charset.StandardCharsets

fun WebView.clear() {
    clearCache(true)
    loadUrl("about:blank")
}

fun WebView.finish() {
    removeFromParent()
    clear()
    destroy()
}

fun WebView.loadHtml(html: String, baseUrl: String? = null) {
    loadDataWithBaseURL(baseUrl, html, "text/html; charset=utf-8",
            StandardCharsets.UTF_8.name(), null)
}

fun ConsoleMessage.toDescription(): String {
    return "{ level=${messageLevel().name}; source=${sourceId()}; line=${lineNumber()}; message=${message()} }"
}
