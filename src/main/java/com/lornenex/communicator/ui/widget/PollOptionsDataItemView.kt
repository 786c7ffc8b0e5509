/*
 * Data item view that fills a container with read-only buttons, one per poll option. A null or
 * empty list shows a single gray placeholder option with id -1 instead. Each inflated view carries
 * its option model as its tag and gets an id derived from the option.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import com.lornenex.communicator.R
import com.lornenex.tamarack.model.PollOptionModel

open class PollOptionsDataItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DataItemView(context, attrs, defStyle) {

    private val inflater = LayoutInflater.from(context)
    val pollOptionsContainer: ViewGroup = findViewById(R.id.item_poll_options_container)

    override val layoutId: Int
        get() = R.layout.widget_poll_options_data_item

    /**
     * Clears the existing rows first, so calling this again replaces the list rather than
     * appending to it.
     */
    fun setPollOptions(options: List<PollOptionModel>?) {
        pollOptionsContainer.removeAllViews()

        val useOptions = when {
            !options.isNullOrEmpty() -> options
            else -> kotlin.run {
                val emptyOption = PollOptionModel()
                    .value(context.getString(R.string.enter_response_option))
                    .optionId(-1)

                listOf(emptyOption)
            }
        }
        useOptions.forEach { addOption(it) }
    }

    private fun addOption(option: PollOptionModel) {
        val optionContentView = inflater.inflate(R.layout.item_poll_button, pollOptionsContainer, false)
        optionContentView.tag = option
        // The id is the hash of "optionId-value", so option 3 "Yes" hashes "3-Yes". Two options
        // with the same id and value get the same view id.
        optionContentView.id = "${option.optionId}-${option.value}".hashCode()

        val optionButton = optionContentView.findViewById<Button>(R.id.add_poll_response)
        optionButton.text = option.value

        // The buttons only display text and take no clicks or focus.
        optionButton.isClickable = false
        optionButton.isFocusable = false
        // Option id -1, the placeholder, is drawn gray and every other option uses
        // colorPrimaryDark.
        val textColor = when (option.optionId) {
            -1 -> Color.GRAY
            else -> context.getColor(R.color.colorPrimaryDark)
        }

        optionButton.setTextColor(textColor)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        pollOptionsContainer.addView(optionContentView, -1, -2)
    }
}
