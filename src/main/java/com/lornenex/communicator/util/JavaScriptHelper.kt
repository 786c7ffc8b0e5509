/*
 * Wraps an androidx JavaScriptSandbox so Kotlin code can call functions of a JavaScript module,
 * loaded from an asset picked by namespace, and get JSON string results back as futures.
 * Construction starts an asynchronous chain that reads the asset, connects a sandbox, creates and
 * configures an isolate, then evaluates the source; that chain's future is kept as initFuture.
 * Each call waits on initFuture and then evaluates one generated script in the isolate. If the
 * isolate terminates, startup runs again and replaces initFuture, so later calls wait on the new
 * chain. Companion helpers build failed futures, log elapsed times and report device support to
 * analytics.
 */
package com.lornenex.communicator.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import androidx.javascriptengine.JavaScriptIsolate
import androidx.javascriptengine.JavaScriptSandbox
import androidx.javascriptengine.JavaScriptSandbox.JS_FEATURE_CONSOLE_MESSAGING
import androidx.javascriptengine.JavaScriptSandbox.JS_FEATURE_EVALUATE_FROM_FD
import androidx.javascriptengine.JavaScriptSandbox.JS_FEATURE_EVALUATE_WITHOUT_TRANSACTION_LIMIT
import androidx.javascriptengine.JavaScriptSandbox.JS_FEATURE_ISOLATE_MAX_HEAP_SIZE
import androidx.javascriptengine.JavaScriptSandbox.JS_FEATURE_ISOLATE_TERMINATION
import androidx.javascriptengine.JavaScriptSandbox.JS_FEATURE_PROMISE_RETURN
import androidx.javascriptengine.JavaScriptSandbox.JS_FEATURE_PROVIDE_CONSUME_ARRAY_BUFFER
import androidx.javascriptengine.JavaScriptSandbox.JS_FEATURE_WASM_COMPILATION
import androidx.webkit.WebViewCompat
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ExecutorsHelper
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.io.IOException
import org.json.JSONObject

/** JavaScriptSandbox helper class */
class JavaScriptHelper(
    private val app: Context,
    private val namespace: String,
) {

    private val logger = AppLogger.get("Js-$namespace")

    /**
     * Checked once at construction; when false, call and startup return already-failed futures and
     * never touch the sandbox.
     */
    private val enabled: Boolean = JavaScriptSandbox.isSupported()

    private var isolate: JavaScriptIsolate? = null
    private var sandbox: JavaScriptSandbox? = null
    /**
     * Startup runs during construction, so this property must stay declared after enabled, isolate
     * and sandbox, which startup reads.
     */
    private var initFuture: ListenableFuture<String> = startup()

    /**
     * Params must be JSON text; the future completes with the JSON string of the function's return
     * value, or fails with the init failure if startup failed.
     */
    fun call(function: String, params: String): ListenableFuture<String> {
        if (!enabled) return createUnsupported()

        val begin = SystemClock.elapsedRealtime()
        val tag = "call $function()"

        timing(logger, "$tag begin", begin)

        // Reads initFuture at call time, so a call made before startup or a restart finishes waits
        // for it instead of running early.
        val future = Futures.transformAsync(initFuture, { _: String ->
            evaluateCall(function, params)
        }, ExecutorsHelper.CPU)

        // Only logs timing; it runs on the UI executor and does not change the returned future.
        Futures.addCallback(future, object : FutureCallback<String> {
            override fun onSuccess(result: String) {
                timing(logger, "$tag complete: $result", begin)
            }

            override fun onFailure(t: Throwable) {
                logger.w("onFailure during $tag", t)
                timing(logger, "$tag failed: ${t.message}", begin)
            }
        }, ExecutorsHelper.UI)

        return future
    }

    /**
     * Closes the isolate before the sandbox that created it. initFuture is left as it is, so calls
     * after this chain on the old completed future and then fail in evaluateCall because isolate
     * is null.
     */
    fun clear() {
        isolate?.close()
        isolate = null

        sandbox?.close()
        sandbox = null
    }

    private fun startup(): ListenableFuture<String> {
        // Drops any previous isolate and sandbox, which matters when this runs again from the
        // termination callback.
        clear()

        if (!enabled) return createUnsupported()

        val begin = SystemClock.elapsedRealtime()
        var split = timing(logger, "init begin", begin)

        // A namespace with no map entry falls back to this name; if that asset cannot be opened,
        // the IOException branch returns a failed future.
        val assetFileName = getAssetFileName(namespace) ?: "unknown.js"
        val source = try {
            app.assets.open(assetFileName).bufferedReader().use { it.readText() }
        } catch (ex: IOException) {
            logger.w("failed to read JavaScriptSandbox source file: $assetFileName", ex)
            return createFailedFuture("JavaScriptSandbox source file not found")
        }

        // Stores the sandbox as a side effect on the CPU executor and creates the isolate
        // synchronously in the same step.
        val isolateFuture = Futures.transform(JavaScriptSandbox.createConnectedInstanceAsync(app), { sb: JavaScriptSandbox ->
            sandbox = sb

            split = timing(logger, "init sandbox complete", begin, split)

            sb.createIsolate()
        }, ExecutorsHelper.CPU)

        // split is shared by all lambdas here; each timing call returns the current time, which
        // becomes the "last" mark for the next log, so log order follows completion order.
        split = timing(logger, "init sourced ${source.length}", begin, split)

        // The isolate is stored and configured before the source is evaluated, so the termination
        // callback is in place even if evaluation fails. The future completes with the evaluation
        // result of the source.
        val future = Futures.transformAsync(isolateFuture, { iso: JavaScriptIsolate ->
            isolate = iso
            configure(iso)

            split = timing(logger, "init isolate complete", begin, split)

            iso.evaluateJavaScriptAsync(source)
        }, ExecutorsHelper.CPU)

        // setup callback
        Futures.addCallback(future, object : FutureCallback<String> {
            override fun onSuccess(result: String) {
                split = timing(logger, "init complete: $result", begin, split)
            }

            override fun onFailure(t: Throwable) {
                logger.w("onFailure during init", t)
                split = timing(logger, "init failed: ${t.message}", begin, split)
            }
        }, ExecutorsHelper.UI)

        return future
    }

    @SuppressLint("RequiresFeature")
    private fun configure(iso: JavaScriptIsolate) {
        // set callback for isolate termination
        iso.addOnTerminatedCallback(ExecutorsHelper.CPU) { rx ->
            logger.w("onTerminated: $rx")
            // Restarts the whole chain and replaces initFuture; calls made afterwards wait for the
            // rebuilt isolate.
            initFuture = startup()
        }

        // set callback for console messages (if supported)
        if (isSupported(JS_FEATURE_CONSOLE_MESSAGING)) {
            iso.setConsoleCallback { r ->
                logger.d("onConsoleMessage: $r")
            }
        }
    }

    /**
     * False until the sandbox is set; configure runs after that assignment, so the check sees the
     * connected sandbox.
     */
    private fun isSupported(feature: String) = sandbox?.isFeatureSupported(feature) ?: false

    private fun evaluateCall(function: String, params: String): ListenableFuture<String> {
        // Isolate is null after clear or before the isolate step of startup has run.
        val iso = isolate ?: return createFailedFuture("JavaScriptIsolate is not available")

        // params are passed as a quoted string literal so their content is never evaluated as script
        val script = "JSON.stringify($namespace.$function(JSON.parse(${JSONObject.quote(params)})))"

        // Example: namespace AlertBuilder, function build, params {"a":1} gives
        // JSON.stringify(AlertBuilder.build(JSON.parse("{\"a\":1}"))).
        return iso.evaluateJavaScriptAsync(script)
    }

    companion object {

        /** shared modules */
        const val ALERT_BUILDER = "AlertBuilder"

        /** namespace to supporting javascript file map */
        private val namespaces = mapOf(
            ALERT_BUILDER to "shared/alert-builder.js",
        )

        /**
         * Returns null for namespaces not registered above.
         */
        private fun getAssetFileName(namespace: String) = namespaces[namespace]

        private fun <T> createUnsupported() = createFailedFuture<T>("JavaScriptEngine is not supported on this device")

        /**
         * The future is already failed when returned, with the message wrapped in an
         * IllegalStateException.
         */
        private fun <T> createFailedFuture(message: String): SettableFuture<T> =
            SettableFuture.create<T>().apply {
                setException(IllegalStateException(message))
            }

        /**
         * Example: start 1000, last 1200, now 1500 logs "msg - (since last: 300ms; since start:
         * 500ms);". With last 0 the since-last part is omitted. Returns now for use as the next
         * split.
         */
        private fun timing(logger: AppLogger, message: String, start: Long, last: Long = 0L) = SystemClock.elapsedRealtime().also {
            val since = if (last > 0L) "since last: ${it - last}ms; " else ""
            val total = "since start: ${it - start}ms"

            logger.d("$message - ($since$total);")
        }

        /**
         * Uses the same two keys as the base attributes in logFeatures.
         */
        fun logAttributes(app: Context): HashMap<String, Any> {
            val jsSupported = JavaScriptSandbox.isSupported()
            val webViewVersion = WebViewCompat.getCurrentWebViewPackage(app)?.versionName ?: "unknown"

            return hashMapOf(
                "js_feature_javascript_sandbox" to jsSupported,
                "js_feature_web_view_version" to webViewVersion,
            )
        }

        fun logFeatures(analytics: AnalyticsManager) {
            val logger = AppLogger[this]
            val appContext = analytics.appContext

            val jsSupported = JavaScriptSandbox.isSupported()
            val webViewVersion = WebViewCompat.getCurrentWebViewPackage(appContext)?.versionName ?: "unknown"
            val eventAttributes = hashMapOf<String, Any>(
                "message" to "JavaScriptSandbox Supported Features",
                "js_feature_javascript_sandbox" to jsSupported,
                "js_feature_web_view_version" to webViewVersion,
            )

            // Unsupported devices record the event with only the base attributes and never open a
            // sandbox.
            if (!jsSupported) {
                analytics.recordEvent("JavaScript", eventAttributes)
                return
            }

            // On connection, adds one boolean per listed feature under its lowercased name,
            // records the event, then closes this sandbox because it is only used for probing.
            val callback = object : FutureCallback<JavaScriptSandbox> {
                override fun onSuccess(result: JavaScriptSandbox) {
                    listOf(
                        JS_FEATURE_ISOLATE_TERMINATION,
                        JS_FEATURE_PROMISE_RETURN,
                        JS_FEATURE_PROVIDE_CONSUME_ARRAY_BUFFER,
                        JS_FEATURE_WASM_COMPILATION,
                        JS_FEATURE_ISOLATE_MAX_HEAP_SIZE,
                        JS_FEATURE_EVALUATE_WITHOUT_TRANSACTION_LIMIT,
                        JS_FEATURE_CONSOLE_MESSAGING,
                        JS_FEATURE_EVALUATE_FROM_FD,
                    ).forEach { feature ->
                        eventAttributes[feature.lowercase()] = result.isFeatureSupported(feature)
                    }

                    analytics.recordEvent("JavaScript", eventAttributes)

                    result.close()
                }

                // Overwrites the message attribute with the failure text and records both the
                // event and an error.
                override fun onFailure(t: Throwable) {
                    logger.w("JavaScriptSandbox failed to initialize", t)
                    eventAttributes["message"] = "JavaScriptSandbox failed to initialize: ${t.message}"
                    analytics.recordEvent("JavaScript", eventAttributes)
                    analytics.recordError(logger.tag, "JavaScriptSandbox failed to initialize", t)
                }
            }

            // Opens a separate sandbox connection from the one any helper instance uses.
            Futures.addCallback(JavaScriptSandbox.createConnectedInstanceAsync(appContext), callback, ExecutorsHelper.CPU)
        }
    }
}
