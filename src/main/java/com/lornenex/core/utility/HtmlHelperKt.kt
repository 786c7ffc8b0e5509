package com.lornenex.core.utility

import java.util.Locale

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
