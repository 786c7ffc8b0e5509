/*
 * Shows each option of a poll question as a button, translating the text when a TranslationHelper
 * and alert settings are both present. Options are read from pollQuestion, which setAlertSettings
 * replaces with the alert's poll; getCount and getItem use that question, not the list handed to
 * ArrayAdapter. Until setOptionSelected is called, every button gets the shared click listener and
 * default colors. After it, listeners are removed and only the option whose selectionChoice
 * matches the selected id is highlighted. Both setters call notifyDataSetChanged so visible rows
 * rebind; setOptionClickListener does not.
 */
package com.lornenex.communicator.ui.poll

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.isPoll
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.PollOptionModel
import com.lornenex.tamarack.model.PollQuestionModel

class PollResponseAdapter(
    context: Context,
    private var pollQuestion: PollQuestionModel?,
    private val translationHelper: TranslationHelper?,
) : ArrayAdapter<PollOptionModel?>(
    context,
    R.layout.item_poll_button,
    pollQuestion?.options ?: emptyList()
) {
    private val inflater: LayoutInflater
    private var optionClickListener: View.OnClickListener? = null
    /**
     * Set only by setOptionSelected and never cleared, so once an option is chosen the buttons
     * stay unclickable.
     */
    private var isAnyOptionSelected = false
    private var isExpired = false
    /**
     * Stays 0 until setOptionSelected; isPollOptionSelected compares it with selectionChoice
     * converted to Int.
     */
    private var selectedOptionId = 0
    private var alert: AlertSettings? = null
    
    /**
     * Counts from pollQuestion, so replacing it in setAlertSettings changes the count without
     * touching ArrayAdapter's own list. A null question gives 0.
     */
    override fun getCount(): Int {
        return pollQuestion?.options?.size ?: 0
    }
    
    override fun getItem(position: Int): PollOptionModel? {
        return pollQuestion?.options?.get(position)
    }
    
    private fun isPollOptionSelected(pollOption: PollOptionModel): Boolean {
        val optionId = pollOption.selectionChoice
        // A null selectionChoice never matches. Example: selectionChoice 2 with selectedOptionId 2
        // is highlighted.
        return optionId != null && optionId.toInt() == selectedOptionId
    }
    
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setOptionButtonColor(pollOptionButton: Button, pollOption: PollOptionModel) {
        if (isAnyOptionSelected || isExpired) {
            // Highlight the selected option, leave the others plain
            if (isPollOptionSelected(pollOption)) {
                pollOptionButton.background = context.getDrawable(R.drawable.poll_selected_response_button_bg)
                pollOptionButton.setTextColor(Color.WHITE)
            } else {
                pollOptionButton.background = context.getDrawable(R.drawable.poll_response_button_bg)
                pollOptionButton.setTextColor(context.getColor(com.lornenex.core.R.color.fontDark))
            }
        } else {
            // Nothing selected yet: all options use the default background
            pollOptionButton.background = context.getDrawable(R.drawable.poll_response_button_bg)
            // This compares the text on screen, so it depends on setResponseData setting the text
            // before it sets the color.
            if (pollOptionButton.text.toString() == context.getString(R.string.create_poll_add_response)) {
                // The add-response button uses the dark font color
                pollOptionButton.setTextColor(context.getColor(com.lornenex.core.R.color.fontDark))
            } else {
                pollOptionButton.setTextColor(context.getColor(R.color.colorPrimaryDark))
            }
        }
    }
    
    /**
     * Options stay clickable until one of them has been selected.
     *
     * @param pollOptionButton Poll option button defined in the XML layout
     */
    private fun setOptionButtonListener(pollOptionButton: Button) {
        if (isAnyOptionSelected) {
            pollOptionButton.setOnClickListener(null)
        } else {
            pollOptionButton.setOnClickListener(optionClickListener)
        }
    }
    
    private fun setResponseData(responseButton: Button, optionButtonData: PollOptionModel) {
        // The option itself is kept on the button, so a click handler can read which option was
        // tapped.
        responseButton.tag = optionButtonData
        // This must come before setOptionButtonColor, which checks the button text.
        responseButton.text = getOptionValue(optionButtonData)
        setOptionButtonColor(responseButton, optionButtonData)
        setOptionButtonListener(responseButton)
    }
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var resultView: View? = convertView
        val holder: Button
        // Only new rows are inflated. A recycled row reuses the Button stored in its tag.
        if (convertView == null) {
            val inflatedView: View = inflater.inflate(R.layout.item_poll_button, parent, false)
            val pollOptionButton = inflatedView.findViewById<Button>(R.id.add_poll_response)
            inflatedView.tag = pollOptionButton
            resultView = inflatedView
        }
        holder = resultView!!.tag as Button
        pollQuestion?.options?.let { options ->
            val pollOptionData = options[position]
            // Null entries are not bound.
            if (pollOptionData != null) {
                setResponseData(holder, pollOptionData)
            }
        }
        return resultView
    }
    
    fun setOptionClickListener(listener: View.OnClickListener) {
        // Rows that are already bound keep their old listener until getView runs for them again.
        optionClickListener = listener
    }
    
    internal fun setOptionSelected(optionId: Int, isExpired: Boolean) {
        selectedOptionId = optionId
        isAnyOptionSelected = true
        this.isExpired = isExpired
        notifyDataSetChanged()
    }
    
    fun getOptionValue(option: PollOptionModel): String? {
        // Without a helper or an alert, the untranslated value is returned.
        if (translationHelper == null) {
            return option.value
        } else if (alert == null) {
            // Alert has not been set yet. Can not get translated value without an alert.
            return option.value
        }
        // The translation key is built from the stored alert, so setAlertSettings must run before
        // translated text can appear.
        return translationHelper.getTranslatableValue(Translatable.buildKey(alert!!), option.value)
    }
    
    fun setAlertSettings(alert: AlertSettings) {
        this.alert = alert
        // A non-poll alert is still kept for translation, but pollQuestion and the rows are left
        // unchanged.
        if (!alert.isPoll()) {
            return
        }
        pollQuestion = alert.message?.poll
        notifyDataSetChanged()
    }
    
    init {
        inflater = LayoutInflater.from(context)
    }
}
