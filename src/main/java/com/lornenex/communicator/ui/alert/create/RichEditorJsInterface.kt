/*
 * Bridges calls from JavaScript in a WebView to a Kotlin Listener; only the @JavascriptInterface
 * methods are exposed to the page script. Ready and change events are logged and then forwarded,
 * while errors and work requests are only logged.
 */
package com.lornenex.communicator.ui.alert.create

import android.webkit.JavascriptInterface

import com.lornenex.core.logger.AppLogger

/** Handle communications from the javascript.  */
class RichEditorJsInterface(
   private val listener: Listener
) {
   companion object {
      private val logger = AppLogger.get(this)
   }

   interface Listener {
      fun onEditorReady()

      /** Called by the javascript editor when the content field changes. */
      fun onEditorChange(change: String?)
   }

   @JavascriptInterface
   fun onEditorReady() {
      logger.d("editor ready")
      listener.onEditorReady()
   }

   /**
    * A null change is passed through to the listener unchanged.
    */
   @JavascriptInterface
   fun onEditorChange(change: String?) {
      logger.d("editor changed")
      listener.onEditorChange(change)
   }

   @JavascriptInterface
   fun onEditorError(error: Any?) {
      logger.w("editor error: $error")
   }

   @JavascriptInterface
   fun requestWork(workId: String, params: String?, successFn: String?, failureFn: String?) {
      logger.d("requestWork $workId, $params, $successFn, $failureFn")
   }
}
