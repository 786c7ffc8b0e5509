/*
 * Runs bundled JavaScript in a private WebView and lets Kotlin call functions on the page's
 * AppInterface object. Construction enables JavaScript and DOM storage, installs logging clients,
 * exposes a JsInterface bridge and loads shared.html from assets as rewritten by prepareHtml. call
 * evaluates a script and passes the stringified result to an optional callback. clear removes the
 * bridge and finishes the WebView, so no call should follow it. Messages the page posts back
 * through the bridge are only logged by jsListener.
 */
package com.lornenex.communicator.ui.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.assetAsString
import com.lornenex.core.utility.finish
import com.lornenex.core.utility.loadHtml
import com.lornenex.core.utility.replaceInline
import com.lornenex.core.utility.toDescription
import org.json.JSONObject
import java.util.Locale

@SuppressLint("SetJavaScriptEnabled")
open class JsHelper(private val app: Context, private val namespace: String, private val jsFileName: String = "shared.js", private val jsInterface: String = "AndroidApp") {

    companion object {
        private const val SHARED = "shared"
        private const val ASSETS_PATH = "file:///android_asset"
    }

    private val logger = AppLogger["Js-$namespace"]
    private val handler = Handler(Looper.getMainLooper())
    private val web = WebView(app)

    private val jsListener = object : JsInterface.JsListener {
        override fun onMessage(message: JsMessage?) {
            logger.d("onMessage: $message")
        }
    }

    private val jsChromeClient = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // Every non-null console message is logged by level and reported as handled by
            // returning true. Errors and warnings go to warn, and the other levels go to debug.
            consoleMessage ?: return false

            when (consoleMessage.messageLevel()) {
                ConsoleMessage.MessageLevel.ERROR, ConsoleMessage.MessageLevel.WARNING -> {
                    logger.w("onConsoleError: ${consoleMessage.toDescription()}")
                }
                ConsoleMessage.MessageLevel.LOG, ConsoleMessage.MessageLevel.TIP, ConsoleMessage.MessageLevel.DEBUG -> {
                    logger.d("onConsoleMessage: ${consoleMessage.toDescription()}")
                }
                else -> {
                    logger.d("onConsoleNull: ${consoleMessage.toDescription()}")
                }
            }
            return true
        }
    }

    private val jsViewClient = object : WebViewClient() {
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            logger.d("onPageCommitVisible: $url")
            super.onPageCommitVisible(view, url)
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            logger.d("onShouldInterceptRequest: ${request?.url}")
            return super.shouldInterceptRequest(view, request)
        }
    }

    init {
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = jsViewClient
        web.webChromeClient = jsChromeClient

        // The page reaches JsInterface.postMessage through window.<jsInterface>.
        web.addJavascriptInterface(JsInterface(jsListener), jsInterface)

        // The base URL points inside the asset folder, so the page's relative script src resolves
        // to a bundled file such as shared/shared.js.
        web.loadHtml(prepareHtml(), "$ASSETS_PATH/$SHARED/")
    }

    // Calls AppInterface.<function> in the page, passing params as parsed JSON and stringifying the result
    fun call(function: String, params: String?, callback: ValueCallback<String?>? = null) {
        // Null params calls the function with no arguments. The JSON is passed as a quoted string
        // literal so its characters are never read as script. Example: call("foo", "{\"a\":1}") runs
        // JSON.stringify(AppInterface.foo(JSON.parse("{\"a\":1}"))).
        val jsonParams = if (params == null) "" else "JSON.parse(${JSONObject.quote(params)})"
        // The function name is inserted unquoted, so it must be a plain JavaScript member name of
        // AppInterface.
        val script = "JSON.stringify(AppInterface.$function($jsonParams))"

        // The script yields a string, so the value passed on is that string JSON-encoded again.
        // For example, a result of {"a":1} arrives as "{\"a\":1}" with surrounding quotes. A
        // function returning undefined arrives as null.
        web.evaluateJavascript(script) {
            logger.d("$function callback: $it")
            callback?.onReceiveValue(it)
        }

        web.createWebMessageChannel().forEach { it.close() }
    }

    fun clear(listener: (() -> Unit)? = null) {
        logger.d("clear $namespace")

        // This is posted to the main looper, so clear may be called from any thread. The listener
        // runs only after the bridge is removed and the WebView is finished.
        handler.post {
            web.removeJavascriptInterface(jsInterface)
            web.finish()
            listener?.invoke()
        }
    }

    fun prepareHtml() = StringBuilder(app.assetAsString("$SHARED/shared.html")).apply {
        // The direction follows the default locale: RTL locales such as Arabic give rtl and all
        // others give ltr. For example, a German locale yields lang="de" dir="ltr".
        val dir = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) "rtl" else "ltr"
        val lang = Locale.getDefault().language.lowercase(Locale.ROOT)
        replaceInline("lang=\"en\" dir=\"ltr\"", """lang="$lang" dir="$dir"""")
        // With the default jsFileName, this replacement leaves the script tag pointing at
        // shared.js.
        replaceInline("src=\"shared.js\"", """src="$jsFileName"""")
    }.toString()
}
