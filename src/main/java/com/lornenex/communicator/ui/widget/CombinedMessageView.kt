/*
 * A compound form widget for composing an alert, with rows for subject, poll question, poll
 * options, rich message body, an external-link switch, channel selection and per-channel previews
 * for text, voice, social media and Teams. The update methods read the CreateAlertViewModel's
 * working alert and field definitions and write them into the rows. configureViews wires input the
 * other way: text watchers push typed text into the view model, and row taps open editors through
 * the parent fragment's result launchers or nav controller. The shared programmaticChanges flag
 * separates text written from the view model from text the user typed, so only user edits mark the
 * draft for saving.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.findNavController
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.customizedChannels
import com.lornenex.communicator.domain.alert.plainTextMessage
import com.lornenex.communicator.domain.alert.socialMediaMessage
import com.lornenex.communicator.domain.alert.toSummary
import com.lornenex.communicator.ui.alert.AlertChannelsActivity
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity
import com.lornenex.communicator.ui.alert.create.AlertSettingsFragment
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.communicator.ui.alert.create.getCharacterCountColor
import com.lornenex.communicator.ui.alert.create.getCharacterCountText
import com.lornenex.communicator.ui.alert.create.helpers.AlertMessageHelper
import com.lornenex.communicator.ui.alert.create.isOverLimit
import com.lornenex.communicator.ui.poll.CreatePollResponsesActivity
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ToastHelper
import com.lornenex.core.utility.ToastStyleEnum
import com.lornenex.core.utility.collapseWhitespace
import com.lornenex.core.utility.getListSeparator
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.ContentSettings
import com.lornenex.tamarack.model.SocialMediaAccountModel
import com.lornenex.tamarack.model.SocialMediaAccountModel.SocialMediaAccountTypeEnum.FACEBOOK
import com.lornenex.tamarack.model.SocialMediaAccountModel.SocialMediaAccountTypeEnum.NEXTDOOR
import com.lornenex.tamarack.model.SocialMediaAccountModel.SocialMediaAccountTypeEnum.TWITTER
import java.util.Locale

/**
 * Each row is a DataItemView, or a subclass of it, found inside the inflated layout, so the row
 * fields are usable as soon as the constructor returns.
 */
class CombinedMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearContainer(context, attrs, defStyle) {
    companion object {
        private val logger = AppLogger.get(this)
    }

    /**
     * Set to true just before this view writes model data into a row, so the text watchers and the
     * link switch listener skip markDraftShouldSave for that write. Each text watcher resets the
     * flag to false after it runs, and updateMessage resets it after its own writes.
     */
    var programmaticChanges = false
    val subjectItem: DataItemView
    val pollQuestionItem: DataItemView
    val pollOptionsItem: PollOptionsDataItemView
    val messageItem: MessageDataItemView
    val externalLinkContainer: ViewGroup
    val externalLinkItem: DataItemView
    val externalLinkSwitch: SwitchCompat
    val channelsItem: DataItemView
    val textMessageItem: DataItemView
    val voiceMessageItem: DataItemView
    val socialMessageItem: DataItemView
    val teamsMessageItem: DataItemView

    /**
     * Every row gets the same blue icon tint, and the required indicator starts hidden. Each
     * update method later decides whether the indicator should show.
     */
    init {
        val main = context.getColor(R.color.regular_blue)
        inflate(context, R.layout.widget_combined_message_item, this)
        subjectItem = findViewById(R.id.enter_subject)
        pollQuestionItem = findViewById(R.id.enter_poll_question)
        pollOptionsItem = findViewById(R.id.enter_poll_options)
        messageItem = findViewById(R.id.enter_message)
        externalLinkContainer = findViewById(R.id.external_link_layout)
        externalLinkItem = findViewById(R.id.external_link)
        externalLinkSwitch = findViewById(R.id.external_link_switch)
        channelsItem = findViewById(R.id.channels)
        textMessageItem = findViewById(R.id.text_message)
        voiceMessageItem = findViewById(R.id.voice_message)
        socialMessageItem = findViewById(R.id.social_message)
        teamsMessageItem = findViewById(R.id.microsoft_teams)

        // The subject and poll question are the only rows with an editable field. They are
        // single-line with a Done action, so the keyboard's enter key ends editing instead of
        // inserting a line break.
        subjectItem.editTextView.setSingleLine()
        subjectItem.editTextView.imeOptions = EditorInfo.IME_ACTION_DONE
        subjectItem.setShowRequired(false)
        subjectItem.setIconTint(main)
        // Passing 0 here is not a drawable id, whereas tappable rows later receive a chevron
        // resource id.
        subjectItem.setOnClickIcon(0)
        pollQuestionItem.editTextView.setSingleLine()
        pollQuestionItem.editTextView.imeOptions = EditorInfo.IME_ACTION_DONE
        pollQuestionItem.setShowRequired(false)
        pollQuestionItem.setIconTint(main)
        pollQuestionItem.setOnClickIcon(0)
        // The remaining rows hide their edit text and act as tappable summary rows. The channel
        // and per-channel preview rows are set to multi-line so that long summaries wrap.
        pollOptionsItem.hideEditText()
        pollOptionsItem.setSingleLine(true)
        pollOptionsItem.setShowRequired(false)
        pollOptionsItem.setIconTint(main)
        messageItem.hideEditText()
        messageItem.setSingleLine(true)
        messageItem.setShowRequired(false)
        messageItem.setIconTint(main)
        externalLinkItem.hideEditText()
        externalLinkItem.setSingleLine(true)
        externalLinkItem.setShowRequired(false)
        externalLinkItem.setIconTint(main)
        externalLinkItem.setOnClickIcon(0)
        channelsItem.hideEditText()
        channelsItem.setSingleLine(false)
        channelsItem.setShowRequired(false)
        channelsItem.setIconTint(main)
        textMessageItem.hideEditText()
        textMessageItem.setSingleLine(false)
        textMessageItem.setShowRequired(false)
        textMessageItem.setIconTint(main)
        voiceMessageItem.hideEditText()
        voiceMessageItem.setSingleLine(false)
        voiceMessageItem.setShowRequired(false)
        voiceMessageItem.setIconTint(main)
        socialMessageItem.hideEditText()
        socialMessageItem.setSingleLine(false)
        socialMessageItem.setShowRequired(false)
        socialMessageItem.setIconTint(main)
        teamsMessageItem.hideEditText()
        teamsMessageItem.setSingleLine(false)
        teamsMessageItem.setShowRequired(false)
        teamsMessageItem.setIconTint(main)
    }

    /**
     * Forwards to the message row, which renders the combined rich message, so the owner can
     * release it when the view is torn down.
     */
    fun destroyWebView() {
        messageItem.destroyWebView()
    }

    /**
     * Extra state is restored only when the parcel is a CustomViewState carrying a non-null
     * bundle. That bundle is the one onSaveInstanceState filled with the message row's child state
     * and rich content state.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        if (state is CustomViewState) {
            val bundle = state.extraState
            if (bundle != null) {
                messageItem.richContentContainer.restoreCustomViewState(bundle)
                onRestoreChildInstanceState(
                    bundle, messageItem
                )
            }
        }
    }

    /**
     * The message row's state is added into the parent's extra bundle and not into a separate
     * parcel. When the parent state is not a CustomViewState, or its bundle is null, nothing extra
     * is saved.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val parentState = super.onSaveInstanceState()
        if (parentState is CustomViewState) {
            val bundle = parentState.extraState
            if (bundle != null) {
                onSaveChildInstanceState(bundle, messageItem)
                messageItem.richContentContainer.saveCustomViewState(bundle)
                logger.d("onSaveInstanceState...")
            }
        }
        return parentState
    }

    /**
     * The row is visible when the "channels" field exists and its invisible flag is not true, so a
     * null flag counts as visible. The required marker shows only when the field is required and
     * still has no value. With no channels set, the summary is an empty string.
     */
    fun updateChannels(viewModel: CreateAlertViewModel) {
        val field = viewModel.findAlertField("channels")
        channelsItem.setVisible(field != null && field.invisible != true)
        channelsItem.setShowRequired(field?.required == true && !viewModel.isFieldValueSet("channels"))
        channelsItem.setOnClickIcon(R.drawable.ic_chevron_right_24dp)
        val summary = viewModel.alertWorking.channels?.toSummary(context) ?: ""
        channelsItem.setText(summary)
        val secondaryText =
            if (viewModel.alertWorking.requestConfirmation == true) context.getString(R.string.acknowledgment_requested) else ""
        channelsItem.setSecondaryText(secondaryText)
        // After redrawing the channels row, this requests the uploaded audio files and signals
        // that the "message" field changed.
        viewModel.fetchUploadedAudioFiles()
        viewModel.notifyFieldChanged("message")
    }

    /**
     * The whole link block shows only when the user has the public-link permission and the alert
     * has non-empty plain text.
     */
    fun updateExternalLink(viewModel: CreateAlertViewModel) {
        val plainText = viewModel.alertWorking.message?.plainTextMessage()
        val link = viewModel.alertWorking.message?.basic?.externalLink
        val hasPermission = viewModel.hasPublicAlertLinkPermission
        val enabled = viewModel.alertWorking.message?.content?.publicContentPageRequested == true
        externalLinkContainer.setVisible(hasPermission && !plainText.isNullOrEmpty())
        externalLinkItem.setText(link)
        externalLinkItem.setTextColor(context.getColor(R.color.color_action))
        // For example, with publicContentPageRequested true and no link yet, the switch is on, the
        // row is marked required and the hint reads as in progress. Once a link arrives, the
        // switch stays on and the marker clears. With neither a link nor a request, the switch is
        // off.
        externalLinkSwitch.isChecked = !link.isNullOrEmpty() || enabled
        externalLinkItem.setShowRequired(enabled && link.isNullOrEmpty())
        externalLinkItem.setHint(
            if (enabled && link.isNullOrEmpty()) {
                context.getString(R.string.channel_external_link_in_progress)
            } else {
                context.getString(R.string.channel_external_link)
            }
        )
    }

    /**
     * The hint switches between a label and an "enter message" prompt depending on whether a value
     * is set. The combined HTML comes from AlertMessageHelper rather than from a single field.
     */
    fun updateMessage(viewModel: CreateAlertViewModel) {
        val field = viewModel.findAlertField("message")
        val valueSet = viewModel.isFieldValueSet("message")
        messageItem.setVisible(field != null && field.invisible != true)
        val rid = if (valueSet) R.string.message else R.string.enter_message
        messageItem.setHint(context.getString(rid))
        messageItem.setShowRequired(field?.required == true && !valueSet)
        messageItem.setOnClickIcon(R.drawable.ic_chevron_right_24dp)
        val html = AlertMessageHelper.getCombinedHtmlForDisplay(viewModel)
        // The flag stays true across the rich content write and all customization rows. This
        // includes setting the link switch, whose listener returns early while the flag is true.
        programmaticChanges = true
        messageItem.setRichContent(html)
        updateMessageCustomization(viewModel)
        programmaticChanges = false
    }

    /**
     * Refreshes every message-derived row in a fixed order. It is called from updateMessage, which
     * sets programmaticChanges around this call.
     */
    fun updateMessageCustomization(viewModel: CreateAlertViewModel) {
        updateExternalLink(viewModel)
        updateTextMessage(viewModel)
        updateVoiceMessage(viewModel)
        updateSocialMessage(viewModel)
        updateTeamsMessage(viewModel)
    }

    /**
     * The options list may be null, and it is passed straight to the poll options row.
     */
    fun updatePollOptions(viewModel: CreateAlertViewModel) {
        val field = viewModel.findAlertField("pollOptions")
        pollOptionsItem.setVisible(field != null && field.invisible != true)
        pollOptionsItem.setShowRequired(field?.required == true && !viewModel.isFieldValueSet(
            "pollOptions"
        ))
        val options = viewModel.alertWorking.message?.poll?.options
        pollOptionsItem.setPollOptions(options)
        // The button to edit poll options...
        pollOptionsItem.setOnClickIcon(R.drawable.ic_chevron_right_24dp)
    }

    /**
     * The edit field is enabled only when readonly is explicitly false. A missing field or a null
     * readonly flag leaves it disabled.
     */
    fun updatePollQuestion(viewModel: CreateAlertViewModel) {
        val field = viewModel.findAlertField("pollQuestion")
        pollQuestionItem.setVisible(field != null && field.invisible != true)
        pollQuestionItem.setShowRequired(field?.required == true && !viewModel.isFieldValueSet(
            "pollQuestion"
        ))
        pollQuestionItem.editTextView.isEnabled = field?.readonly == false
        val question = viewModel.alertWorking.message?.poll?.question ?: ""
        // Text is written only when it differs, so an unchanged question neither fires the watcher
        // nor disturbs the cursor. The flag is set only in this branch because the watcher this
        // write triggers is what resets it.
        if (question != pollQuestionItem.editTextView.text?.toString()) {
            programmaticChanges = true
            pollQuestionItem.setText(question)
        }
    }

    /**
     * The accounts list defaults to the view model's live value. A null list is treated as still
     * loading, and an empty list as no accounts available.
     */
    fun updateSocialMessage(
        viewModel: CreateAlertViewModel,
        accounts: List<SocialMediaAccountModel>? = viewModel.socialMediaAccountsLive.value
    ) {
        val field = viewModel.findAlertField("social")
        logger.d("updateSocialMessage: ${accounts?.size}")
        val message = viewModel.alertWorking.message?.socialMediaMessage()
        val twitterSettings = viewModel.alertWorking.channels?.twitter
        // Totals count the loaded accounts of each type. Selected counts come from the channel
        // settings: Twitter account ids, Facebook page ids and Nextdoor accounts.
        val twitterTotalAccounts =
            accounts?.count { it.socialMediaAccountType == TWITTER } ?: 0
        val twitterSelectedAccounts = twitterSettings?.accountIds?.size ?: 0
        val facebookSettings = viewModel.alertWorking.channels?.facebook
        val facebookTotalAccounts =
            accounts?.count { it.socialMediaAccountType == FACEBOOK } ?: 0
        val facebookSelectedAccounts = facebookSettings?.pageIds?.size ?: 0
        val nextdoorSettings = viewModel.alertWorking.channels?.nextdoor
        val nextdoorTotalAccounts =
            accounts?.count { it.socialMediaAccountType == NEXTDOOR } ?: 0
        val nextdoorSelectedAccounts = nextdoorSettings?.accounts?.size ?: 0
        val valueSet = viewModel.isFieldValueSet("social")
        val messageOk = AlertMessageHelper.isSocialMessageOk(viewModel.alertWorking, viewModel)
        // Because && binds tighter than ||, this reads as (required and unset) or (set but the
        // message fails the social check). A filled-in message that is too long is therefore
        // flagged even when the field is optional.
        val showRequired = field?.required == true && !valueSet || valueSet && !messageOk
        socialMessageItem.setShowRequired(showRequired)
        // The row needs social send rights, a visible "social" field and a non-empty social
        // message. Without any of these it is hidden.
        socialMessageItem.setVisible(
            viewModel.hasSocialMediaSend && field != null && field.invisible != true && !message.isNullOrEmpty()
        )
        var subject = context.getString(R.string.channel_social_media)
        // A failed check appends the limit-exceeded text to the title and turns the title red.
        // Otherwise the title uses the light font color.
        val textColorId = if (!messageOk) {
            subject = "$subject: ${context.getString(R.string.character_limit_exceeded)}"
            R.color.colorDanger
        } else {
            com.lornenex.core.R.color.fontLight
        }
        socialMessageItem.setTitleText(subject)
        socialMessageItem.setTitleTextColor(context.getColor(textColorId))
        val text = when {
            accounts == null -> viewModel.getString(R.string.channel_social_media_retrieving_accounts)
            accounts.isEmpty() -> viewModel.getString(R.string.channel_social_media_no_accounts_available)
            else -> {
                // Each platform with at least one account adds "label: selected/total", and a
                // comma goes only between entries. For example, two Twitter accounts with one
                // selected and one Facebook page with none selected give "<Twitter label>: 1/2,
                // <Facebook label>: 0/1". A non-empty list holding none of these three types
                // yields an empty string.
                buildString {
                    if (twitterTotalAccounts > 0) {
                        if (this.isNotEmpty()) append(", ")
                        append("${viewModel.getString(R.string.channel_twitter)}: $twitterSelectedAccounts/$twitterTotalAccounts")
                    }
                    if (facebookTotalAccounts > 0) {
                        if (this.isNotEmpty()) append(", ")
                        append("${viewModel.getString(R.string.channel_facebook)}: $facebookSelectedAccounts/$facebookTotalAccounts")
                    }
                    if (nextdoorTotalAccounts > 0) {
                        if (this.isNotEmpty()) append(", ")
                        append("${viewModel.getString(R.string.channel_nextdoor)}: $nextdoorSelectedAccounts/$nextdoorTotalAccounts")
                    }
                }
            }
        }
        socialMessageItem.setText(text)
        // The chevron shows only when the message is editable. Text, voice and Teams rows use the
        // same rule.
        socialMessageItem.setOnClickIcon(if (!viewModel.isFieldReadOnly("message")) R.drawable.ic_chevron_right_24dp else 0)
    }

    /**
     * The subject is written only when it differs from the field, with the flag set so the
     * resulting watcher call does not mark the draft. The "message" field is notified on every
     * call, even when no text changed.
     */
    fun updateSubject(viewModel: CreateAlertViewModel) {
        val field = viewModel.findAlertField("subject")
        subjectItem.setVisible(field != null && field.invisible != true)
        subjectItem.setShowRequired(field?.required == true && !viewModel.isFieldValueSet("subject"))
        subjectItem.editTextView.isEnabled = field?.readonly == false
        val subject = viewModel.alertWorking.message?.basic?.subject ?: ""
        if (subject != subjectItem.editTextView.text?.toString()) {
            programmaticChanges = true
            subjectItem.setText(subject)
        }
        viewModel.notifyFieldChanged("message")
    }

    /**
     * The Teams-specific message wins over the alert's plain text, and whitespace is collapsed.
     * The row shows only when Teams sending is on and plain text exists.
     */
    fun updateTeamsMessage(viewModel: CreateAlertViewModel) {
        val fallbackMessage = viewModel.alertWorking.message?.plainTextMessage()
        val teamsSettings = viewModel.alertWorking.channels?.microsoftTeams
        val teamsMessage = (teamsSettings?.message ?: fallbackMessage)?.collapseWhitespace()
        val show = teamsSettings?.send == true && !fallbackMessage.isNullOrEmpty()
        teamsMessageItem.setVisible(show)
        teamsMessageItem.setText(teamsMessage)
        teamsMessageItem.setOnClickIcon(if (!viewModel.isFieldReadOnly("message")) R.drawable.ic_chevron_right_24dp else 0)
    }

    /**
     * The shown text falls back from the text channel's own message to the plain text, and a
     * non-null preview message overrides both. For example, if both a channel message and a
     * preview exist, the preview text is shown.
     */
    fun updateTextMessage(viewModel: CreateAlertViewModel) {
        val fallbackMessage = viewModel.alertWorking.message?.plainTextMessage()
        val textPreview = viewModel.textPreviewLive.value
        val textSettings = viewModel.alertWorking.channels?.textMessage
        var textMessage = textSettings?.message ?: fallbackMessage
        // With a preview, the title color and character-count title come from it. Without one, the
        // title is just the channel name in the light font color.
        val titleTextColor = when {
            textPreview != null -> textPreview.getCharacterCountColor(
                context, com.lornenex.core.R.color.fontLight
            )

            else -> context.getColor(com.lornenex.core.R.color.fontLight)
        }
        val title = textPreview?.getCharacterCountText(
            context, context.getString(R.string.channel_text_message) + ": "
        ) ?: viewModel.getString(R.string.channel_text_message)
        viewModel.textPreviewLive.value?.let {
            textMessage = it.message ?: textMessage
        }
        // The required marker here means the previewed text is over its length limit, not that a
        // value is missing.
        textMessageItem.setShowRequired(textPreview != null && textPreview.isOverLimit())
        // Visibility depends on the text channel's send flag and non-empty plain text, not on the
        // preview.
        textMessageItem.setVisible(
            textSettings?.send == true && !fallbackMessage.isNullOrEmpty()
        )
        textMessageItem.setTitleText(title)
        textMessageItem.setTitleTextColor(titleTextColor)
        textMessageItem.setText(textMessage?.collapseWhitespace())
        textMessageItem.setOnClickIcon(if (!viewModel.isFieldReadOnly("message")) R.drawable.ic_chevron_right_24dp else 0)
    }

    /**
     * A non-empty voice message is treated as an audio URL and shown with the audio label.
     * Otherwise the title formats the spoken text, either the channel message or the plain text,
     * into the text-to-speech string.
     */
    fun updateVoiceMessage(viewModel: CreateAlertViewModel) {
        val fallbackMessage = viewModel.alertWorking.message?.plainTextMessage()
        val voiceSettings = viewModel.alertWorking.channels?.voice
        val channelMessage = (voiceSettings?.channelMessage ?: fallbackMessage)
        val audioUrl = voiceSettings?.message
        val title = if (audioUrl.isNullOrEmpty()) {
            context.getString(
                R.string.channel_voice_tts, channelMessage?.collapseWhitespace()
            )
        } else {
            context.getString(R.string.channel_voice_audio, audioUrl)
        }
        voiceMessageItem.setVisible(
            voiceSettings?.send == true && !fallbackMessage.isNullOrEmpty()
        )
        voiceMessageItem.setText(title)
        voiceMessageItem.setOnClickIcon(if (!viewModel.isFieldReadOnly("message")) R.drawable.ic_chevron_right_24dp else 0)
    }

    /**
     * Registers listeners and launchers using the parent fragment. Calling it again would add
     * another pair of text watchers, because watchers are added and not replaced.
     */
    fun configureViews(viewModel: CreateAlertViewModel, parent: AlertSettingsFragment) {
        // Opens the editor only for editable messages. It passes the message body and the names of
        // customized channels joined with the locale's list separator.
        val openMessageEditor: (View) -> Unit = {
            if (!viewModel.isFieldReadOnly("message")) {
                AlertMessageEditorActivity.Args(
                    viewModel.alertWorking.message?.basic?.messageBody,
                    viewModel.alertWorking.customizedChannels(
                        context
                    )?.joinToString(
                        separator = Locale.getDefault().getListSeparator()
                    )
                ).run {
                    parent.resultMessage.launch(this.intent(parent.requireActivity()))
                }
            }
        }
        // Teams customization has no editor, so an editable message gets a short dark toast
        // instead.
        val openTeamsCustomizeNotSupported: (View) -> Unit = {
            if (!viewModel.isFieldReadOnly("message")) {
                ToastHelper.makeToast(
                    context,
                    context.getString(R.string.not_supported_customize_microsoft_teams_message),
                    Toast.LENGTH_SHORT,
                    ToastStyleEnum.Dark
                ).show()
            }
        }
        subjectItem.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Each change marks the draft only when the user typed it. The text is always pushed
            // to the view model, and the required indicator is shown while the field is empty.
            override fun afterTextChanged(s: Editable) {
                if (!programmaticChanges) {
                    viewModel.markDraftShouldSave()
                }
                ViewUtil.setVisibility(
                    subjectItem.requiredFieldIndicatorView, TextUtils.isEmpty(s.toString()), true
                )
                viewModel.updateSubject(s.toString())
                // Resetting here ends the one programmatic write that set the flag, so the next
                // keystroke counts as a user edit.
                programmaticChanges = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        pollQuestionItem.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (!programmaticChanges) {
                    viewModel.markDraftShouldSave()
                }
                ViewUtil.setVisibility(
                    pollQuestionItem.requiredFieldIndicatorView, TextUtils.isEmpty(s.toString()), true
                )
                viewModel.updatePollQuestion(s.toString())
                programmaticChanges = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Tapping copies option values into a string list, turning null values into empty strings,
        // and launches the poll responses screen under "KEY_RESPONSE_LIST". Read-only poll options
        // ignore the tap.
        pollOptionsItem.setViewOnClickListener {
            if (!viewModel.isFieldReadOnly("pollOptions")) {
                val origPollOptions: ArrayList<String> = ArrayList()
                val options = viewModel.alertWorking.message?.poll?.options ?: emptyList()
                for (item in options) {
                    origPollOptions.add(item.value ?: "")
                }
                Intent(parent.requireActivity(), CreatePollResponsesActivity::class.java).let {
                    it.putStringArrayListExtra(
                        "KEY_RESPONSE_LIST", origPollOptions
                    )
                    parent.resultPollResponses.launch(it)
                }
            }
        }
        messageItem.setViewOnClickListener {
            openMessageEditor(it)
        }
        // The row's own tap does nothing, and its title is made the accessibility label of the
        // switch.
        externalLinkItem.setViewOnClickListener { }
        // The item title serves as the label of the switch
        externalLinkItem.findViewById<TextView>(R.id.item_title).labelFor = externalLinkSwitch.id
        // Switch changes made while programmaticChanges is true are ignored, so model-driven
        // updates never mark the draft or change content.
        externalLinkSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (programmaticChanges) {
                return@setOnCheckedChangeListener
            }
            viewModel.markDraftShouldSave()
            logger.d("link switch checked changed: $isChecked")
            // Turning on creates ContentSettings if absent, requests a public content page and
            // fetches public content. Turning off drops all content settings and the external
            // link.
            if (isChecked) {
                viewModel.alertWorking.message?.let {
                    if (it.content == null) {
                        it.content = ContentSettings()
                    }
                    it.content?.publicContentPageRequested = true
                }
                viewModel.notifyFieldChanged("message")
                viewModel.fetchPublicContent()
            } else {
                viewModel.alertWorking.message?.let {
                    it.content = null
                    it.basic?.externalLink = null
                }
                viewModel.notifyFieldChanged("message")
            }
        }
        // The channel picker always opens, even for read-only messages, receiving the working
        // alert and true.
        channelsItem.setViewOnClickListener {
            AlertChannelsActivity.Args(
                viewModel.alertWorking, true
            ).run {
                parent.resultChannels.launch(this.intent(parent.requireActivity()))
            }
        }
        // Text, voice and social rows navigate to their editors and then mark the draft for
        // saving, but only when the message is editable.
        textMessageItem.setViewOnClickListener {
            if (!viewModel.isFieldReadOnly("message")) {
                parent.findNavController().navigate(R.id.actionToTextMessage)
                viewModel.markDraftShouldSave()
            }
        }
        voiceMessageItem.setViewOnClickListener {
            if (!viewModel.isFieldReadOnly("message")) {
                parent.findNavController().navigate(R.id.actionToVoiceMessage)
                viewModel.markDraftShouldSave()
            }
        }
        socialMessageItem.setViewOnClickListener {
            if (!viewModel.isFieldReadOnly("message")) {
                parent.findNavController().navigate(R.id.actionToSocialMessage)
                viewModel.markDraftShouldSave()
            }
        }
        // Teams taps go through the toast handler defined above, not an editor.
        teamsMessageItem.setViewOnClickListener {
            openTeamsCustomizeNotSupported(it)
        }
    }
}
