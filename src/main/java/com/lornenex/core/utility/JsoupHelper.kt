/*
 * Converts a jsoup node tree into plain text and escapes HTML entities with a shared output
 * configuration. getPlainText walks the element depth-first with a FormattingVisitor through
 * NodeTraversor: head appends text-node content and a newline before block-like elements, tail
 * appends a newline after others, and toString strips one newline from each end. Each visitor
 * reads the fancy flag once when it is created; when set, it also adds list bullets, dt
 * indentation, link URLs and space suppression.
 */
package com.lornenex.core.utility

import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Entities
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeTraversor
import org.jsoup.select.NodeVisitor

object JsoupHelper {
    /**
     * Read when each FormattingVisitor is constructed, so later changes do not reach visitors
     * already created.
     */
    private val fancy = AtomicBoolean(false)

    private val settings: Document.OutputSettings = Document.OutputSettings().also {
        it.escapeMode(Entities.EscapeMode.extended)
        it.charset(StandardCharsets.UTF_8)
    }

    fun formattedWholeText(document: Document): String = getPlainText(document)

    /**
     * Elements that get a newline before their content; with tails, "<p>a</p><p>b</p>" builds
     * "\na\n\nb\n", which toString trims to "a\n\nb".
     */
    private val heads = listOf("p", "h1", "h2", "h3", "h4", "h5", "tr")

    private val tails = listOf("br", "dd", "dt", "p", "h1", "h2", "h3", "h4", "h5")

    /**
     * Removes at most one newline from each end of the builder in place and returns it, so
     * "\n\nx\n" becomes "\nx" and a lone "\n" becomes empty.
     */
    private fun trimSingleNewline(builder: StringBuilder): StringBuilder {
        val sb = builder
        val len0 = sb.length
        if (len0 == 0) return sb

        val start = if (sb[0] == '\n') 1 else 0
        val end = if (len0 > start && sb[len0 - 1] == '\n') len0 - 1 else len0

        return if (start > 0 || end < len0) {
            // The trailing part is deleted first because end was computed on the original length
            // and would be wrong after removing the leading character.
            sb.delete(end, len0) // trim at end
            sb.delete(0, start) // trim at start
            sb
        } else sb
    }

    fun getPlainText(element: Element): String {
        val visitor = FormattingVisitor()
        NodeTraversor.traverse(visitor, element)
        return visitor.toString()
    }

    class FormattingVisitor : NodeVisitor {
        private val fancy = JsoupHelper.fancy.get()
        private val builder = StringBuilder()
        /**
         * Characters appended since the last append that began with a newline.
         */
        private var width = 0

        fun append(text: String) {
            if (text.startsWith("\n")) {
                width = 0
            }

            /* avoid nested spaces */
            if (fancy && text == " ") {
                /* avoid leading spaces */
                if (builder.isEmpty()) {
                    return
                }

                /* avoid a space after a space or newline */
                if (listOf(" ", "\n").contains(builder.substring(builder.length - 1))) {
                    return
                }
            }

            builder.append(text)
            width += text.length
        }

        override fun head(node: Node, depth: Int) {
            val name = node.nodeName()
            when(node) {
                is TextNode -> {
                    // text() gives the node's whitespace-normalised text rather than its raw
                    // content.
                    val text = node.text()
                    append(text)
                }
                else -> when {
                    fancy && name == "li" -> append("\n * ")
                    fancy && name == "dt" -> append("  ")
                    name in heads -> append("\n")
                }
            }
        }

        override fun tail(node: Node, depth: Int) {
            val name = node.nodeName()
            when {
                name in tails -> append("\n")
                // absUrl resolves href against the node's base URI.
                fancy && name == "a" -> append(String.format(" <%s>", node.absUrl("href")))
            }
        }

        /**
         * Trims the builder itself rather than a copy, so each call can remove another newline
         * from each end.
         */
        override fun toString(): String = trimSingleNewline(builder).toString()
    }

    /**
     * Uses the shared extended, UTF-8 settings unless the caller passes its own.
     */
    fun escapeEntities(html: String, settings: Document.OutputSettings = this.settings): String =
        Entities.escape(html, settings)
}
