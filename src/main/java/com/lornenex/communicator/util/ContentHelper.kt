/*
 * Builds complete HTML pages for a WebView from content nodes or a message, and loads URLs into a
 * WebView. loadUrl rewrites a file URL that points below the app's internal files directory to the
 * asset loader's https address, and installs a cached WebViewClient that serves those files from
 * that directory; every other URL loads unchanged. Both page builders start from a constant head
 * template and pass it through applyHtmlLang before appending a body. The cached client lives in a
 * mutable field: the first such file load creates it and later calls reuse it.
 */
package com.lornenex.communicator.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.net.toUri
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewAssetLoader.InternalStoragePathHandler

import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DataGen
import com.lornenex.core.utility.HtmlHelper
import com.lornenex.core.utility.applyHtmlLang
import com.lornenex.walnut.model.ContentNode
import com.lornenex.walnut.model.ContentType

import java.io.File

object ContentHelper {
    private val logger = AppLogger.get(this)

    /**
     * The /files part must match the path handler registered in getLoaderClient, so a file at
     * filesDir/docs/a.html maps to LOADER_URL_PREFIX/docs/a.html and is served from
     * filesDir/docs/a.html.
     */
    private const val LOADER_URL_PREFIX = "https://appassets.androidplatform.net/files"

    /**
     * Assigned only in getLoaderClient and never cleared, so the client built from the first
     * context passed in serves all later WebViews.
     */
    private var loaderClient: WebViewClient? = null

    /**
     * Returns the cached client when there is one; otherwise it maps /files/ to context.filesDir,
     * wraps that loader in a client and stores the client.
     */
    private fun getLoaderClient(context: Context): WebViewClient = loaderClient ?: WebViewAssetLoader.Builder()
        .addPathHandler("/files/", InternalStoragePathHandler(context, context.filesDir))
        .build()
        .let { filesHandler ->
            object : WebViewClient() {
                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                    // A request without a URL gets the default handling.
                    val requestUrl: Uri = request?.url ?: return super.shouldInterceptRequest(view, request)
                    // The loader returns null for URLs outside its domain and path, so those
                    // requests proceed as ordinary loads.
                    return filesHandler.shouldInterceptRequest(requestUrl) ?: super.shouldInterceptRequest(view, request)
                }
            }
        }
        .also { loaderClient = it }

    // use Google's file url loader for files below the app's internal files directory
    fun loadUrl(webView: WebView, url: String) {
        // URLs that are not file URLs, and file URLs outside the files directory, load exactly as
        // given.
        if (ContentLinkHelper.isFileUrl(url)) {
            // The application context supplies filesDir and is the context kept inside the cached
            // client.
            with(webView.context.applicationContext) {
                val fileUri: Uri = url.toUri()
                // Throws IllegalArgumentException when ContentLinkHelper accepts a URL whose
                // scheme is not "file".
                require(fileUri.scheme == "file") { "Uri lacks 'file' scheme: $fileUri" }
                val fileUriPath: String? = fileUri.path
                requireNotNull(fileUriPath) { "Uri path is null: $fileUri" }
                val uriFile: File = File(fileUriPath)
                val filesDir = this.filesDir
                // path of the file relative to the files directory, null when the file is not below it
                val pathPrefix: File? = uriFile.relativeToOrNull(filesDir)?.takeIf { !it.startsWith("..") }
                // With filesDir /data/app/files, the file /data/app/files/docs/a.html gives
                // docs/a.html, while /data/app/cache/x.html gives ../cache/x.html, which takeIf
                // rejects.
                if (pathPrefix != null) {
                    val assetUrl: String = "$LOADER_URL_PREFIX/${pathPrefix.path}"
                    logger.d("loading file url: $url -> $assetUrl")
                    // This replaces any client the WebView already had, and it stays in place for
                    // later loads in that WebView.
                    webView.webViewClient = getLoaderClient(this)
                    webView.loadUrl(assetUrl)
                } else
                    webView.loadUrl(url)
            }
        } else
            webView.loadUrl(url)
    }

    // page head used when there is no content to show
    private const val EMPTY_HTML_TEMPLATE =
        """
<!DOCTYPE html>
<html lang="en">
  <head>
    <title></title><meta charset="utf-8" name="viewport" content="width=device-width, height=device-height initial-scale=1.0, maximum-scale=1.0, user-scalable=0" />
    <style>:root{font-size:16px}body{padding:0;margin:0;font-family:-apple-system, "Roboto", "Helvetica Neue", "Helvetica", sans-serif}div.kxempty{display:flex;width:80vw;height:100vh;align-items:center;margin:auto;justify-content:center;text-align:center;font-weight:500;color:rgba(0,0,0,0.8)}</style>
  </head>
"""

    /**
     * The message goes into the div without encoding, so it is treated as markup.
     */
    fun prepareContentEmptyHtml(message: String): String {
        // applyHtmlLang works on a builder holding the whole head; only the body and closing tags
        // are appended after it.
        val headerHTML = StringBuilder(EMPTY_HTML_TEMPLATE).applyHtmlLang().toString()
        return ((headerHTML + "\n  <body>\n") +
                "<div class=\"kxempty\">$message</div>" +
                "\n  </body>\n\n</html>\n")
    }


    // +----------------------------------------------------------+
    // | Content HTML                                             |
    // +----------------------------------------------------------+

    // page head used for rendering the elements of a content node
    private const val NODE_HTML_TEMPLATE =
        """
<!DOCTYPE html>
<html lang="en">
  <head>
    <title></title><meta charset="utf-8" name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0" />
    <style>:root{font-size:16px;-webkit-text-size-adjust:none;text-size-adjust:none}body{padding:0;margin:0;font-family:-apple-system,Roboto,"Helvetica Neue",Helvetica,sans-serif}ul{padding-inline-start:16px}ol{padding-inline-start:16px}table{width:100%;display:block;overflow:auto}table[style]{width:inherit!important}img{width:100%;max-width:100%;height:auto}img[style]{max-width:100%!important;height:auto!important}div.kxempty{height:100vh;width:100vw;min-height:300px;vertical-align:middle;text-align:center}div.kxtitle{color:#5c5c5c;font-size:.875rem}div.kxfield{padding-top:2px}div.kxelement{padding:8px 16px;margin:0;display:flex;flex-direction:column;justify-content:center;color:#000;font-size:1rem;min-height:40px;overflow-wrap:break-word;white-space:normal}a{color:#1b5597;text-decoration:none;-webkit-focus-ring-color:transparent;-webkit-tap-highlight-color:rgba(168,168,168,.2)}a.kxarrow{display:block;text-decoration:none;background-image:url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEgAAABICAYAAABV7bNHAAACPUlEQVR4Xu3aQWsTURQF4HMTJA36C0TcdVewbsSVPyW7ISsDgrSLammFLhQFCQiZPEIgG1258odJact0MbkyUKGLpGlzmffug5N1ZjLzzTkX3uQJ+LlTQOhztwCBNiSEQASyDREmiAligmwCTJDNjzOICWKCbAJMkM2PM4gJYoJsAkyQzY8zyFuCxuNxr9/vH6nq36qqfoxGo2vbM2736KgJms/nO3VdH6jqAQARkc91XX8dDodX7d7m9mePChRC+ATgHYAnABTABYDToii+bX8L7R4ZBagsy0ci8kFEjlfcjqrqe691iwI0m82eLpfLnwDerHneV17rFgWoQZlMJrvdbvc3gL1VKfJat2hADUpZls87nU6D9BJAJ4e6RQVqQKbT6b6IlABe5VC36EC51S0JUE51SwaUS92SAuVQt+RA3uvmAshz3dwAea2bKyCPdXMH5K1uLoE81c0tUAjhmar+EZEXaxa3FYCzoijO2nwj5BLI03rNHVCTHAC/ALwG0F2Tno+9Xu/7YDC4bDM9zbldAXmp1W10N0CeauUOyFutXAF5rJUbIK+1cgHkuVbJgbzXKilQDrVKBpRLrZIA5VSr6ED863nDguhm28uJqh6mXls9dO0WdakRQvgC4C2AnZvtL1FeWTwUJXrF/v8gN1Dd41EtFovHVVUdi8h5rFcW97istV+JWjHLhaY6lkAb5AlEIFs5mSAmiAmyCTBBNj/OICaICbIJMEE2P84gJogJsgkwQTY/ziAmyJagf6wUaliV8UPYAAAAAElFTkSuQmCC);background-repeat:no-repeat;background-size:24px 24px;background-position:right 8px center;-webkit-focus-ring-color:transparent;-webkit-tap-highlight-color:rgba(168,168,168,.2)}</style>
  </head>
"""

    /*
     * Prepares a full webpage for rendering the contentNode
     */
    fun prepareContentNodeHtml(contentNode: ContentNode): String {
        val headerHTML = StringBuilder(NODE_HTML_TEMPLATE)
            .applyHtmlLang()
            .toString()

        val htmlBody: String = headerHTML + "\n  <body>\n"
        val sb = StringBuilder()
        // When elements is null, the body stays empty.
        contentNode.elements?.forEach { element ->
            var hasLinkHref: Boolean
            var text: String = element.content ?: ""
            // The fallback id keeps each element's title and content ids paired; it is encoded
            // because it ends up inside attributes.
            val curId = TextUtils.htmlEncode(element.id ?: DataGen.simpleId())
            // Only a null result falls back to contentLink; an empty string from either source
            // means the element gets no link.
            var href: String? = ContentLinkHelper.generateChildNodeLink(element, contentNode.contentBucketId)
            if (href == null) {
                href = element.contentLink
            }
            hasLinkHref = !href.isNullOrEmpty()
            if (hasLinkHref == true) {
                val hasLinkSubtitle = element.title.isNullOrEmpty().not()
                // aria-describedby lists the ids of the fields that exist. For example, an element
                // with a title but no content gives "title-<id> " with a trailing space.
                sb.append("<a href=\"${TextUtils.htmlEncode(href)}\" class=\"kxarrow\" aria-describedby=\"${if (hasLinkSubtitle) "title-$curId" else ""} ${if (element.content.isNullOrEmpty().not()) "content-$curId" else ""}\" role=\"button\">")
            }
            if (element.contentType == ContentType.TEXT) {
                // Linkifying runs only when there is no wrapping anchor, so no link is placed
                // inside another link.
                if (hasLinkHref == false)
                    text = HtmlHelper.linkifyTextCompat(text)
            }
            sb.append("<div class=\"kxelement\">")
            if (element.title.isNullOrEmpty().not()) {
                sb.append("<div id=\"title-$curId\" class=\"kxfield kxtitle\">${TextUtils.htmlEncode(element.title)}</div>")
            }
            // The content div is always written, even for empty text, and the text is inserted
            // without encoding.
            sb.append("<div id=\"content-$curId\" class=\"kxfield kxcontent\">$text</div>")
            sb.append("</div>")
            // Closes the anchor opened above, so each anchor wraps exactly one element block.
            if (hasLinkHref == true) sb.append("</a>")
        }
        val htmlContent = sb.toString()
        val htmlFooter = "\n  </body>\n"
        val htmlEnd = "\n</html>\n"

        // Joins the encoded head, the element blocks and the closing body and html tags.
        return htmlBody + htmlContent + htmlFooter + htmlEnd
    }
}
