/*
 * Hosts a rich-text message editor inside a WebView and returns the edited HTML as the activity
 * result. setupEditor reads the bundled editor.html, fills in the starting message, text
 * direction, language, placeholder and title, and loads it with a JavaScript bridge registered
 * under JS_INTERFACE. The page reports edits through onEditorChange and readiness through
 * onEditorReady, while Kotlin drives it by calling AppInterface functions with evaluateJavascript.
 * Windows the page opens go into a popup WebView; a file-browser URL there launches
 * FileBrowserActivity, and the chosen file is handed back to the page. A successful save and the
 * back action both tear down the WebViews before finishing.
 */
package com.lornenex.communicator.ui.alert.create

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.htmlMessageToPlainMessage
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.files.FileBrowserActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.R as CoreR
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.utility.assetAsString
import com.lornenex.core.utility.finish
import com.lornenex.core.utility.getIso2Letter
import com.lornenex.core.utility.highlightSubstring
import com.lornenex.core.utility.replaceInline
import com.lornenex.core.utility.toDescription
import com.lornenex.core.utility.tryParseExtra
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.FileModel

import java.nio.charset.StandardCharsets
import java.util.Locale

class AlertMessageEditorActivity : BaseAuthenticatedActivity(), RichEditorJsInterface.Listener {

  companion object {

    private const val ASSETS_PATH = "file:///android_asset"
    private const val CKEDITOR_PATH = "ckeditor4"

    private const val JS_INTERFACE = "AndroidApp"

    /**
     * Lists the editor's lang folder and prefers the device language code, then the getIso2Letter
     * value, then "en"; for example, device language "fr" with "fr.js" present gives "fr", and a
     * null asset listing falls through to "en".
     */
    private fun chooseBestLanguage(assets: AssetManager): String {
      val languages = (assets.list("$CKEDITOR_PATH/lang")?.toList() ?: emptyList())

      val userLang = Locale.getDefault().language.lowercase()
      val userLocale = Locale.getDefault().getIso2Letter().lowercase()

      return when {
        languages.contains("$userLang.js") -> userLang
        languages.contains("$userLocale.js") -> userLocale
        else -> "en"
      }
    }
  }

  /**
   * Passes the starting message and the customized text through intent extras, and deserializeFrom
   * reads them back under the same keys.
   */
  class Args(
    val message: String?,
    val customized: String?
  ) : ActivityArgs {

    companion object {
      const val KEY_MESSAGE = "message"
      const val KEY_CUSTOMIZED = "customized"

      fun deserializeFrom(intent: Intent) = Args(
        intent.getStringExtra(KEY_MESSAGE),
        intent.getStringExtra(KEY_CUSTOMIZED)
      )
    }

    override fun intent(activity: Context): Intent = Intent(activity, AlertMessageEditorActivity::class.java)
      .putExtra(KEY_MESSAGE, message)
      .putExtra(KEY_CUSTOMIZED, customized)
  }

  private val args by lazy { Args.deserializeFrom(intent) }

  /**
   * Stays null until the page first reports a change, so hasChanges is false before any edit.
   */
  private var updatedMessage: String? = null

  private val hasChanges: Boolean
    get() = updatedMessage != null && updatedMessage != args.message

  private lateinit var noticeView: TextView

  private lateinit var progressBar: ProgressBar

  private lateinit var richTextView: WebView

  /**
   * Keeps the last file-browser URL so the result handler can read its CKEditorFuncNum query
   * parameter.
   */
  private var fileBrowserUri: Uri? = null

  private var popup: WebView? = null

  /**
   * The listener is posted to the main handler instead of being called directly, so it runs only
   * after the current call has returned and both WebViews are finished.
   */
  private fun cleanupWebView(listener: () -> Unit) {
    richTextView.removeJavascriptInterface(JS_INTERFACE)
    richTextView.finish()
    popup?.finish()
    handler.post { listener() }
  }

  private val webChromeClient = object : WebChromeClient() {
    override fun onCreateWindow(
      view: WebView?,
      isDialog: Boolean,
      isUserGesture: Boolean,
      resultMsg: Message?
    ): Boolean {
      // Without a WebViewTransport the new window is refused; otherwise the popup WebView is
      // attached and the message is sent, and a failed send is swallowed while true is still
      // returned.
      val transport = resultMsg?.obj as? WebView.WebViewTransport ?: return false
      transport.webView = getPopupView()

      try {
        resultMsg?.sendToTarget()
      } catch (e: Exception) {
      }
      return true
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
      logger.d("onConsoleMessage: ${consoleMessage?.toDescription()}")
      return super.onConsoleMessage(consoleMessage)
    }
  }

  private val resultFileBrowser = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { result ->
      if (result.resultCode == RESULT_OK) {

        // When the parameter is missing or not a number, the callback is null and the script
        // receives the literal null.
        val callback = fileBrowserUri?.getQueryParameter("CKEditorFuncNum")?.trim()?.toIntOrNull()
        val file = result.data?.tryParseExtra("file_model", FileModel::class.java)
        logger.d("file browser result: ${file?.fileName}")

        // Both values are percent-encoded before they are embedded in single-quoted script
        // literals, and a missing file gives empty strings.
        val url = Uri.encode(file?.publicUrl ?: "")
        val name = Uri.encode(file?.fileName ?: "")

        richTextView.evaluateJavascript(
          "AppInterface.setFileSelection($callback, '$url', '$name');",
          null
        )
      }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_alert_message_editor)
    // The back callback is registered before the views exist; it is only triggered later by user
    // action.
    setupBackPressedHandler()

    ToolbarBuilder().build(this)
    ConnectionFragment.Builder().build(this)

    noticeView = findViewById(R.id.notice_view)
    progressBar = findViewById(R.id.progress_bar)
    richTextView = findViewById(R.id.rich_text_view)

    // Runs last because it needs noticeView and richTextView to be bound.
    setupEditor()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.alert_message_editor_menu, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onEditorChange(change: String?) {
    // The change text arrives percent-encoded, and a null change becomes an empty message.
    updatedMessage = Uri.decode(change ?: "")
  }

  override fun onEditorReady() {
    richTextView.let { view ->
      view.post {
        ViewUtil.showSoftKeyboard(richTextView, 100)
        view.evaluateJavascript("AppInterface.focusEditor(300);", null)
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    R.id.save -> onSave()
    R.id.clear -> onClear()
    else -> super.onOptionsItemSelected(item)
  }

  private val handler = Handler(Looper.getMainLooper())

  // Replaces any previous popup with a fresh WebView that intercepts the editor's file browser requests
  private fun getPopupView(): WebView {
    // The old popup is finished first, so at most one popup WebView is held at a time.
    popup?.finish()

    return WebView(this).apply {
      webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
          view: WebView,
          request: WebResourceRequest
        ): Boolean = handlePopupRequest(request.url)
      }
    }.also {
      popup = it
    }
  }

  private fun handlePopupRequest(uri: Uri?): Boolean {
    // Only paths ending in "filebrowser", ignoring case, open the browser; because true is
    // returned for every URL, the popup never loads any page itself.
    if (uri?.path?.endsWith("filebrowser", true) == true) {
      fileBrowserUri = uri
      Intent(this, FileBrowserActivity::class.java).apply {
        putExtra("type", uri.getQueryParameter("type"))
        putExtra("allow_upload", true)
        putExtra("allow_multiple", false)
        resultFileBrowser.launch(this)
      }
    }
    return true
  }

  private fun onClear(): Boolean {
    // Only the page content is cleared; updatedMessage changes only if the page then reports an
    // edit.
    richTextView.evaluateJavascript("AppInterface.setEditorHtml('');", null)

    return true
  }

  private fun onSave(): Boolean {

    richTextView.evaluateJavascript("AppInterface.getEditorHtml();") {
      // The script result comes back as a quoted string literal, or "null" when there is no value
      val html = Uri
        .decode(it ?: "")
        .let { htmlText ->
          if (htmlText.startsWith('"') && htmlText.endsWith('"')) {
            // For example, the result "<p>Hi</p>" wrapped in double quotes becomes <p>Hi</p>.
            htmlText.substringAfter('"').substringBeforeLast('"')
          } else htmlText
        }
        .let { htmlText -> if (htmlText == "null") "" else htmlText }

      val plainText = html.htmlMessageToPlainMessage()

      // Content such as <p><img src=x></p> has blank plain text, so the dialog is shown and the
      // activity stays open.
      val containsImageOnly = plainText.isBlank() && html.contains("<img")

      if (containsImageOnly) {
        AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
          .setMessage(R.string.include_text_in_message)
          .setPositiveButton(CoreR.string.ok, null)
          .show()
      } else {

        // The HTML goes back under the "message" key, and finish is called only after the WebViews
        // are cleaned up.
        setResult(RESULT_OK, Intent().putExtra("message", html))
        cleanupWebView(::finish)
      }
    }
    return true
  }

  private fun setupBackPressedHandler() {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      // Back always leaves at once without asking, even when there are unsaved edits.
      override fun handleOnBackPressed() {
        cleanupWebView(::finish)
      }
    })
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun setupEditor() {
    val customized = args.customized
    // A notice appears only for non-empty customized text, and that text is highlighted inside the
    // notice.
    val notice = if (customized.isNullOrEmpty()) null else {
      getString(R.string.customized_channel_messages_notice, customized)
        .highlightSubstring(customized)
    }

    noticeView.text = notice
    noticeView.setVisible(!notice.isNullOrEmpty())

    richTextView.setVisible(true)
    richTextView.settings.apply {
      loadWithOverviewMode = true
      useWideViewPort = true
      setSupportZoom(true)
      javaScriptEnabled = true
      // Multiple-window support lets the page's window.open calls reach onCreateWindow.
      setSupportMultipleWindows(true)
    }

    richTextView.webChromeClient = webChromeClient
    // The bridge is added before the page loads so its scripts can find AndroidApp.
    richTextView.addJavascriptInterface(RichEditorJsInterface(this), JS_INTERFACE)

    val html = StringBuilder(assetAsString("$CKEDITOR_PATH/editor.html"))

    // This raw device language only sets the page's lang attribute. It can differ from
    // bestLanguage: a language with no matching lang file still gives lang="xx" while the editor
    // itself uses "en".
    val language = Locale.getDefault().language.lowercase()
    val direction = when (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())) {
      View.LAYOUT_DIRECTION_RTL -> "rtl"
      else -> "ltr"
    }

    val bestLanguage = chooseBestLanguage(assets)

    html.replaceInline(
      "lang=\"en\" dir=\"ltr\"",
      "lang=\"$language\" dir=\"$direction\""
    )

    // The starting message is inserted as raw HTML between the editor element's tags.
    html.replaceInline(
      " id=\"editor\"><",
      " id=\"editor\">${args.message ?: ""}<"
    )

    // Backslashes are escaped before quotes so the added escapes are not doubled; "It's" becomes
    // It\'s inside the single-quoted script string.
    html.replaceInline(
      "editorplaceholder: 'Enter Message'",
      "editorplaceholder: '${getString(R.string.enter_message).replace("\\", "\\\\").replace("'", "\\'")}'"
    )

    html.replaceInline(
      "title: 'Message editor'",
      "title: '${getString(R.string.message_editor).replace("\\", "\\\\").replace("'", "\\'")}'"
    )

    html.replaceInline(
      "language: 'en'",
      "language: '$bestLanguage'"
    )

    // A base URL inside the ckeditor folder lets the page's relative script and resource paths
    // resolve against the bundled assets.
    richTextView.loadDataWithBaseURL(
      "$ASSETS_PATH/$CKEDITOR_PATH/",
      html.toString(),
      "text/html",
      StandardCharsets.UTF_8.name(),
      null
    )
  }
}
