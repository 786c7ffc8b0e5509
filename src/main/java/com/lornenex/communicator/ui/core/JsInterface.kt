/*
 * Receives JSON strings posted by page script. Each one is parsed into a JsMessage with
 * GsonHelper, logged, and handed to the JsListener.
 */
package com.lornenex.communicator.ui.core

import android.webkit.JavascriptInterface
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper

class JsInterface(private val jsListener: JsListener) {

    companion object {
        private val logger = AppLogger[this]
    }

    interface JsListener {
        fun onMessage(message: JsMessage?)
    }

    /**
     * WebView invokes this on its own background thread rather than the main thread, so a listener
     * must not touch views directly.
     */
    @JavascriptInterface
    fun postMessage(json: String?) {
        val message = GsonHelper.tryParseJson(json, JsMessage::class.java)
        logger.d("postMessage: $message")
        jsListener.onMessage(message)
    }
}
