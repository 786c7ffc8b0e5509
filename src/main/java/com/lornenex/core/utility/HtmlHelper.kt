package com.lornenex.core.utility

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.util.Linkify
import android.view.View

import androidx.core.text.util.LinkifyCompat

import com.lornenex.core.logger.AppLogger

import java.util.Locale

import org.jsoup.Jsoup

/******************************************************************************
 * com.lornenex.core.utility.HtmlHelper                                     *
 ******************************************************************************/

internal object HtmlHelper {

  private val logger = AppLogger.get(this)

  private val nbsp = listOf(
    Regex(""),
    Regex("&#160;"),//NON-NLS
    Regex(""),
    Regex("")
  )

  private val zwsp = listOf(
    Regex(""),
    Regex("&#8203;"),//NON-NLS
    Regex("")
  )

  private const val HTML_OPEN = "<html"//NON-NLS
  private const val HTML_CLOSE = ">"//NON-NLS
  private const val BODY_OPEN = "<body>"//NON-NLS
  private const val BODY_CLOSE = "</body>"//NON-NLS
  private const val P_OPEN = ""//NON-NLS
  private const val P_CLOSE = ""//NON-NLS
  private const val A_CLOSE = ""//NON-NLS
  private const val A_TEL_OPEN_BAD = ""//NON-NLS

  private const val MESSAGE_HTML_TEMPLATE = "\n<!DOCTYPE html>\n<html lang=\"en\">\n  <head>\n    <title></title><meta charset=\"utf-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\" />\n    <style>body{padding:0;margin:0;font-family:\"Roboto\", sans-serif;overflow-wrap:break-word;font-size:14px}.forward-header{color:#515151;font-size:small}blockquote{margin-left:0;margin-right:0;padding:4px 4px 4px 8px;border-style:solid;border-color:#ccc;border-width:0 0 0 4px}hr{border:0;border-top:2px solid #ccc}h1,h2,h3,h4,h5,h6{font-weight:normal;line-height:1.2}a{color:#2a72b9;text-decoration:none;-webkit-focus-ring-color:rgba(0,0,0,0);-webkit-tap-highlight-color:rgba(168,168,168,0.2)}</style>\n  </head>\n"//NON-NLS

  private val patternMissingLinks =
    Regex("(?<![\"\'>])\\b(https?://[^\\s<]+[^<.,:;\"\')\\]\\s])")//NON-NLS
  private const val URL_WITHOUT_ANCHOR = "(?<![\"\'>])\\b(https?://[^\\s<]+[^<.,:;\"\')\\]\\s])"//NON-NLS

  fun fixNbsp(html: String): String {
    var result = html
    nbsp.forEach {
      result = it.replace(result, "")
    }
    return result
  }

  fun fixZwsp(html: String): String {
    var result = html
    zwsp.forEach {
      result = it.replace(result, "")
    }
    return result
  }

  fun fixBrTags(html: String): String = html.replace("", "", ignoreCase = true)

  fun fixImgSizeCompatibility(html: String?): String? {
    if (html.isNullOrEmpty()) return html
    val document = Jsoup.parse(html)
    val body = document.body()
    val imgTags = body.getElementsByTag("img")//NON-NLS
    var changeMade = false

    imgTags.forEach { img ->
      val styles = img.attr("style")//NON-NLS
        .split(*charArrayOf())
        .map { style ->
          val styleSplit = style.trim().split(*charArrayOf())
          if (styleSplit.size == 2) styleSplit.first().trim() to styleSplit.last().trim() else null
        }
        .filterNotNull()

      val widthStyle = styles.find { style -> style.first == "width" && style.second.endsWith("") }
      if (widthStyle != null) {
        val width = widthStyle.second.substringBeforeLast("").trim()
        img.attr("width", width)
        changeMade = true
      }

      val heightStyle = styles.find { style -> style.first == "height" && style.second.endsWith("") }
      if (heightStyle != null) {
        val height = heightStyle.second.substringBeforeLast("").trim()
        img.attr("height", height)
        changeMade = true
      }
    }

    return if (changeMade) body.html() else html
  }

  fun fixAnchorTargets(html: String?): String? {
    if (html.isNullOrEmpty()) return html
    val document = Jsoup.parse(html)
    val body = document.body()
    val anchorTags = body.getElementsByTag("a")//NON-NLS
    var changeMade = false

    anchorTags.forEach { anchor ->
      if (anchor.hasAttr("href") && !anchor.hasAttr("target")) {//NON-NLS
        anchor.attr("target", "_blank")//NON-NLS
        changeMade = true
      }
    }

    return if (changeMade) body.html() else html
  }

  fun fromHtmlCompat(html: String, flags: Int = Html.FROM_HTML_MODE_COMPACT): Spanned =
    Html.fromHtml(html, flags)

  fun toHtmlCompat(text: Spanned): String {
    if (text.isEmpty()) return ""//NON-NLS
    return Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
  }

  @Suppress("SameParameterValue")
  fun toMessageHtml(text: String, trim: Boolean = false): String {
    if (text.isEmpty()) return text//NON-NLS
    var result = JsoupHelper.escapeEntities(text)
      .replace(StringHelper.ALL_NEWLINES_PATTERN, "")//NON-NLS
    if (trim) result = result.trim()
    val layoutDir = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
    val direction =
      if (layoutDir == View.LAYOUT_DIRECTION_RTL) "rtl"//NON-NLS
      else ""//NON-NLS
    return "<p dir=\"$direction\" style=\"margin-top:0; margin-bottom:0;\">${result}$P_CLOSE"//NON-NLS
  }

  /**
   * Replaces the `<body>` section of `htmlDoc` with `body`.
   */
  fun applyHtmlBody(htmlDoc: StringBuilder, body: String): StringBuilder =
    htmlDoc.replaceInline(BODY_OPEN, BODY_CLOSE, body)

  /**
   * Sets the `lang` and `dir` attributes of the `<html>` tag in `builder` from `locale`.
   */
  fun applyHtmlLang(builder: StringBuilder, locale: Locale = Locale.getDefault()): StringBuilder {
    val language = locale.language.lowercase(Locale.ROOT)
    val direction =
      if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) "rtl"//NON-NLS
      else ""//NON-NLS
    return builder.replaceInline(
      HTML_OPEN, HTML_CLOSE, "<html lang=\"$language\" dir=\"$direction\">"//NON-NLS
    )
  }

  /**
   * Wraps `messageHtml` in the message HTML document template.
   *
   * @param messageHtml - the message HTML
   * @param addMissingLinks - `true` to add anchors to URLs that have none
   * @return the complete HTML document
   */
  @Suppress("SameParameterValue")
  fun prepareMessageHtml(messageHtml: String, addMissingLinks: Boolean = false): String {
    val html = if (addMissingLinks) addMissingLinks(messageHtml) else messageHtml
    return StringBuilder(MESSAGE_HTML_TEMPLATE).applyHtmlLang()
      .append("\n  $BODY_OPEN\n")
      .append(html)
      .append("\n  $BODY_CLOSE\n")
      .append("\n$HTML_OPEN$HTML_CLOSE\n")
      .toString()
  }

  /**
   * Adds links to URLs in `text` that are missing links.
   *
   * @param text - the message HTML
   * @return `text` with missing URL links added
   */
  fun addMissingLinks(text: String): String {
    return patternMissingLinks.replace(text) { matchResult ->
      val value = matchResult.value
      "<a href=\"$value\">$value$A_CLOSE"//NON-NLS
    }
  }

  fun linkifySpannableCompat(
    spannable: Spannable,
    mask: Int = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES
  ): String {
    // Falls back to the framework Linkify on API 28+
    LinkifyCompat.addLinks(spannable, mask)
    val html = Html.toHtml(spannable, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
    val result = html.split(Regex(""), 2).toTypedArray()
    if (result.size == 2) {
      return removeBadTelLinks(result[1].substringBeforeLast(""))
    }
    return spannable.toString()
  }

  /**
   * Removes bad `tel` links from `text`.
   *
   * @param text - HTML possibly containing bad `tel` anchors
   * @return `text` with bad `tel` anchors removed
   */
  fun removeBadTelLinks(text: String): String {
    val result = text.split(Regex(""), 2).toTypedArray()
    return if (result.size == 2) removeBadTelLinks(result[0] + result[1].substringBefore("")) else text
  }

  fun linkifyTextCompat(text: String, mask: Int = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES): String =
    linkifySpannableCompat(SpannableString(text), mask)

  /**
   * Parses message HTML to plain text.
   *
   * @param html - the message HTML
   * @param trim - `true` to trim the resulting string
   * @return the plain text version of `html`
   */
  @Suppress("SameParameterValue")
  fun fromMessageHtml(html: String, trim: Boolean = false): String {
    val doc = Jsoup.parse(html)
    val text = JsoupHelper.formattedWholeText(doc)
    return text.normalizeWhiteSpace(trim)
  }

}

/******************************************************************************
 * com.lornenex.core.utility.HtmlHelperKt                                   *
 ******************************************************************************/

/**
 * Adds `body` to `this` between `<body>` and `</body>`
 *
 * @receiver head - HTML `<head />` node
 * @param body - the `<body />` to apply
 * @return `this` with `body` applied
 */
fun StringBuilder.applyHtmlBody(body: String): StringBuilder = HtmlHelper.applyHtmlBody(this, body)

/**
 * Applies the directionality/layout from `locale` to `this`
 *
 * @receiver head - HTML `<html />` node
 * @param locale - the [Locale] to get the directionality/layout from
 * @return `this` with `locale` applied
 */
fun StringBuilder.applyHtmlLang(locale: Locale = Locale.getDefault()): StringBuilder = HtmlHelper.applyHtmlLang(this, locale)

/**
 * Fixes:
 *  - ZWSP - See [HtmlHelper.fixZwsp]
 *  - BR - See [HtmlHelper.fixBrTags]
 *
 * @receiver message - HTML string
 * @return `message` with the above issues fixed
 */
fun String.fixHtmlMessage(): String = HtmlHelper.fixZwsp(HtmlHelper.fixBrTags(this))

/**
 * Fixes:
 *  - ZWSP - See [HtmlHelper.fixZwsp]
 *  - NBSP - See [HtmlHelper.fixNbsp]
 *
 * @receiver message - HTML string
 * @return `message` with the above issues fixed
 */
fun String.fixPlainMessage(): String = HtmlHelper.fixZwsp(HtmlHelper.fixNbsp(this))
