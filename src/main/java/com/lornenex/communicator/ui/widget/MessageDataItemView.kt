/*
 * Data item view that shows rich HTML message content in a WebView inside a container capped at
 * 128 dp. An empty message hides the container and loads nothing. Once destroyWebView has run, the
 * WebView reference is null, so later setRichContent calls only change the container's visibility.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.lornenex.communicator.R
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.HtmlHelper
import com.lornenex.core.utility.loadHtml

open class MessageDataItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DataItemView(context, attrs, defStyle) {

    /**
     * Property initializers run after the base constructor, so these lookups need the item layout
     * to be inflated by then.
     */
    val richContentContainer: RichContentContainer = findViewById(R.id.item_rich_content_container)

    var richContentView: WebView? = findViewById(R.id.item_rich_content_view)

    init {
        richContentContainer.maxHeightDp = 128
    }

    override val layoutId: Int
        get() = R.layout.widget_message_data_item

    /**
     * For example, passing "" hides the container and leaves the previously loaded content in the
     * WebView.
     */
    fun setRichContent(richMessage: String) {
        ViewUtil.setVisibility(richContentContainer, richMessage.isNotEmpty())

        if (richMessage.isNotEmpty()) {
            val html = HtmlHelper.prepareMessageHtml(richMessage)

            richContentView?.loadHtml(html)
        }
    }

    /**
     * Clearing the reference after destroy makes later loads skip the destroyed WebView.
     */
    fun destroyWebView() {
        richContentView?.destroy()
        richContentView = null
    }
}
