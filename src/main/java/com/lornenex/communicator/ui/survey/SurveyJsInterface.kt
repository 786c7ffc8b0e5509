/*
 * Relays survey page events from a WebView's JavaScript to native code: each annotated method logs
 * its payload, and three of them pass the raw string, which may be null, to the Listener.
 */
package com.lornenex.communicator.ui.survey

import android.webkit.JavascriptInterface

import com.lornenex.core.logger.AppLogger

class SurveyJsInterface(private val listener: Listener) {
    /**
     * WebView calls these methods on its own background thread, so Listener code that touches
     * views must move to the main thread.
     */
    @JavascriptInterface
    fun onSurveyRendered(data: String?) {
        logger.d("survey rendered: $data")
        listener.onSurveyRendered(data)
    }

    @JavascriptInterface
    fun onSurveyDraftLocated(data: String?) {
        logger.d("survey draft located: $data")
        listener.onSurveyDraftLocated(data)
    }

    @JavascriptInterface
    fun onSurveyComplete(data: String?) {
        logger.d("survey complete: $data")
        listener.onSurveyComplete(data)
    }

    @JavascriptInterface
    fun onSurveyError(error: Any?) {
        logger.w("survey error: $error")
    }

    interface Listener {
        fun onSurveyRendered(data: String?)
        fun onSurveyDraftLocated(data: String?)
        fun onSurveyComplete(data: String?)
    }

    companion object {
        private val logger = AppLogger[this]
    }
}
