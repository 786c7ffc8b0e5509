/*
 * Shows which delivery channels an alert will use and, when creating an alert, lets the user
 * switch channels and their phone sub-options on or off. The alert arrives as JSON in the
 * launching Intent, is parsed once into `args`, and every `apply*` method both writes the chosen
 * value into that same object and redraws its panel from it. After each change `validateForm`
 * recomputes whether Save may be enabled and which "required" markers show. Pressing Save
 * serializes the mutated alert back into the result Intent under the same key. `onCreate` must
 * inflate the binding and read the colors before `applyChannels` runs, and the menu only picks up
 * validation once `onCreateOptionsMenu` has stored it.
 */
package com.lornenex.communicator.ui.alert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.ActivityAlertChannelsBinding
import com.lornenex.communicator.domain.alert.deepCopy
import com.lornenex.communicator.domain.alert.findField
import com.lornenex.communicator.domain.alert.hasGeofencesFeature
import com.lornenex.communicator.domain.alert.hasMunicipalsSendTo
import com.lornenex.communicator.domain.alert.isEnabled
import com.lornenex.communicator.domain.alert.selectedChannels
import com.lornenex.communicator.domain.alert.toSummary
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.tryParseExtra
import androidx.core.view.isVisible
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.ChannelSettings
import com.lornenex.tamarack.model.Feature
import com.lornenex.tamarack.model.FeatureCollection
import com.lornenex.tamarack.model.FeatureLayerSettings.FeaturesSourceEnum
import com.lornenex.tamarack.model.PrioritySettings
import com.lornenex.tamarack.model.RecipientSettings
import com.lornenex.tamarack.model.WorkflowSettings

class AlertChannelsActivity : BaseAuthenticatedActivity() {
    /**
     * Declared and visible to other classes, but never read or assigned anywhere in this activity.
     */
    lateinit var alertManager: AlertManager

    /**
     * Launch arguments: the alert to show and whether the screen creates a new alert (editable) or
     * shows an existing one (view-only).
     */
    class Args(
        val alert: AlertDefaults,
        val isCreate: Boolean
    ) : ActivityArgs {
        /**
         * Builds the launch Intent from a deep copy of the alert, so edits made here never touch
         * the caller's instance. Only the copied settings travel in the JSON extra. Geofences are
         * not carried over: the recipients get a new collection holding one empty Feature, while
         * feature layers and municipals come from the copy.
         */
        override fun intent(activity: Context): Intent {
            val alertCopy = alert.deepCopy()
            // Copy only the settings this screen uses
            val alertView = AlertDefaults()
                .requestConfirmation(alertCopy.requestConfirmation)
                .alertType(alertCopy.alertType)
                .fields(alertCopy.fields)
                .channels(alertCopy.channels)
                .prioritySettings(alertCopy.prioritySettings)
                .workflow(alertCopy.workflow)
                .recipients(
                    RecipientSettings()
                        .geofences(FeatureCollection().addFeaturesItem(Feature()))
                        .featureLayers(alertCopy.recipients?.featureLayers)
                        .municipals(alertCopy.recipients?.municipals)
                )
            // The trimmed alert is sent as a JSON string, and `deserializeFrom` reads it back with
            // the same key.
            return Intent(activity, AlertChannelsActivity::class.java).putExtra(
                KEY_ALERT, alertView.toGson()
            )
                .putExtra(KEY_IS_CREATE, isCreate)
        }

        companion object {
            const val KEY_ALERT = "KEY_ALERT"
            const val KEY_IS_CREATE = "KEY_IS_CREATE"

            /**
             * Rebuilds `Args` from an Intent. A missing or unparsable alert becomes an empty
             * `AlertDefaults`, and a missing flag becomes false, which makes the screen view-only.
             */
            fun deserializeFrom(intent: Intent): Args {
                return Args(
                    intent.tryParseExtra(KEY_ALERT, AlertDefaults::class.java) ?: AlertDefaults(),
                    intent.getBooleanExtra(KEY_IS_CREATE, false)
                )
            }
        }
    }


    private lateinit var binding: ActivityAlertChannelsBinding
    /**
     * Parsed on first access only, so every getter below sees the same alert object, and the
     * mutations made by the applicators are what Save serializes.
     */
    private val args: Args by lazy { Args.deserializeFrom(intent) }

    private var menu: Menu? = null
    private var textColorNormal = 0
    private var textColorLight = 0


    private val alert: AlertDefaults
        get() = args.alert

    /**
     * When the alert has no channel settings, each access creates a new empty `ChannelSettings`
     * that is not stored on the alert, so writes through it are not kept.
     */
    private val channels: ChannelSettings
        get() = alert.channels ?: ChannelSettings()

    private val priority: PrioritySettings?
        get() = alert.prioritySettings

    private val workflow: WorkflowSettings?
        get() = alert.workflow

    /**
     * Always the normal font color; only the voice panel switches to `textColorLight`, through
     * `isVoiceReadOnly`.
     */
    private val textColor: Int
        get() = textColorNormal

    /**
     * True only when the alert's field list has a "channels" entry whose `readonly` flag is true;
     * a missing entry or null flag counts as editable.
     */
    private val isReadOnly: Boolean
        get() = alert.fields.findField("channels")?.readonly == true

    /**
     * Any screen not opened for creation is treated as view-only, which hides unselected channels
     * and disables every control.
     */
    private val isViewOnly: Boolean
        get() = !args.isCreate

    /**
     * Voice is locked when the whole form is read-only, or when priority or workflow settings
     * report enabled. For example, an editable alert with an enabled workflow still gets a
     * disabled voice checkbox and greyed voice text.
     */
    private val isVoiceReadOnly: Boolean
        get() {
            var result = isReadOnly
            if (!result) {
                result = priority?.isEnabled() == true || workflow?.isEnabled() == true
            }
            return result
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before `applyChannels`, because every applicator looks up its
        // panel through it.
        binding = ActivityAlertChannelsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarBuilder()
            .title(R.string.activity_alert_details_channels)
            .build(this)

        // The subtitle reflects only the field-level read-only flag, not view-only mode.
        if (isReadOnly) {
            setSubtitle(R.string.read_only)
        }

        // Read before `applyChannels`; until then both colors are 0 and titles would be painted
        // with that value.
        textColorNormal = getColor(com.lornenex.core.R.color.fontNormal)
        textColorLight = getColor(com.lornenex.core.R.color.fontLight)

        applyChannels()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Save is offered only when creating an editable alert, so `findItem(R.id.save)` in
        // `validateForm` returns null otherwise.
        if (!isReadOnly && !isViewOnly) {
            menuInflater.inflate(R.menu.save_menu, menu)
        }
        // Stored so `validateForm` can toggle Save later. The validation in `onCreate` ran while
        // `menu` was still null, so it is repeated here to set Save's initial state.
        this.menu = menu
        validateForm()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns the whole edited alert as JSON under `KEY_ALERT`, including the trimmed
        // recipients built in `Args.intent`, not the caller's original alert.
        return if (item.itemId == R.id.save) {
            val intent = Intent().putExtra(Args.KEY_ALERT, GsonHelper.toJson(alert))
            setResult(Activity.RESULT_OK, intent)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    //region Applicators

    fun applyChannels() {
        // Each panel is drawn with revalidate false, so the form is validated once at the end
        // instead of after every panel.
        applyConfirmation(false)
        applyMobileApp(false)
        applyEmail(false)
        applyTextMessage(false)
        applyVoice(false)
        applyFax(false)
        applyMyAlerts(false)
        applyEtn(false)
        applyTeams(false)
        validateForm()
    }

    /**
     * `selected` defaults to the stored value, so a plain redraw keeps state, while listeners pass
     * the new value. When the stored value is null, the panel is left as laid out and only
     * revalidation runs. Unlike the channel applicators, the revalidation here sits outside the
     * null check.
     */
    fun applyConfirmation(revalidate: Boolean, selected: Boolean? = alert.requestConfirmation) {
        val itemView = binding.panelConfirmation

        alert.requestConfirmation = selected
        if (alert.requestConfirmation != null) {
            val enabled = alert.requestConfirmation == true
            // In view-only mode only a selected option stays visible; otherwise it is always
            // shown. For example, with view-only true and enabled false the panel is hidden.
            val visible = !isViewOnly || enabled
            itemView.isVisible = visible

            // Icon
            itemView.findViewById<ImageView>(R.id.item_icon).setImageResource(R.drawable.ic_receipt_acknowledgment_24dp)

            // Channel Title
            val textView = itemView.findViewById<TextView>(R.id.item_text)
            textView.setTextColor(textColor)
            textView.setText(R.string.request_acknowledgment)

            // Checkbox
            val checkBox = itemView.findViewById<CheckBox>(R.id.item_check)
            checkBox.isEnabled = !isReadOnly && !isViewOnly
            checkBox.isChecked = enabled
            // Re-installed on every redraw. When a row tap flips the value, assigning `isChecked`
            // above fires the previous listener, which re-enters this method with the same value;
            // the box already holds it, so the nested call does not fire again.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                applyConfirmation(true, isChecked)
            }

            // details view
            val detailsView = itemView.findViewById<TextView>(R.id.itemConfirmationDetails)
            // View-only clears the explanatory text instead of showing it.
            detailsView.text = if (isViewOnly) null else getString(R.string.request_acknowledgment_details)
            ViewUtil.setTextViewVisibility(detailsView)

            // item view tap to check/uncheck
            if (!isReadOnly && !isViewOnly) {
                itemView.setOnClickListener {
                    // Uses `enabled` captured during this redraw. Every change redraws and
                    // replaces this listener, so the captured value stays current.
                    applyConfirmation(true, !enabled)
                }
            }
        }

        if (revalidate) {
            validateForm()
        }
    }

    /**
     * Same pattern as the other channels: write `selected` into `channels.email.send`, then redraw
     * only if the email channel exists. When it is null, the write is skipped and the panel keeps
     * its layout state.
     */
    fun applyEmail(revalidate: Boolean, selected: Boolean? = channels.email?.send) {
        val itemView = binding.panelEmail

        channels.email?.send = selected
        if (channels.email != null) {
            val enabled = channels.email?.send == true
            val visible = !isViewOnly || enabled
            itemView.isVisible = visible

            // Icon
            itemView.findViewById<ImageView>(R.id.item_icon).setImageResource(com.lornenex.android.materialicons.R.drawable.mat_email)

            // Channel Title
            val textView = itemView.findViewById<TextView>(R.id.item_text)
            textView.setTextColor(textColor)
            textView.setText(R.string.channel_email)

            // Checkbox
            val checkBox = itemView.findViewById<CheckBox>(R.id.item_check)
            checkBox.isEnabled = !isReadOnly && !isViewOnly
            checkBox.isChecked = enabled
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                applyEmail(true, isChecked)
            }

            // item view tap to check/uncheck
            if (!isReadOnly && !isViewOnly) {
                itemView.setOnClickListener {
                    // Reads the stored value at tap time rather than a captured one, so a null
                    // `send` toggles to true.
                    applyEmail(true, channels.email?.send != true)
                }
            }

            if (revalidate) {
                validateForm()
            }
        }
    }

    /**
     * The ETN channel can only be displayed here: its checkbox is always disabled and it has
     * neither a listener nor a row tap. Its `send` value is only written back unchanged on
     * redraws.
     */
    fun applyEtn(revalidate: Boolean, selected: Boolean? = channels.etn?.send) {
        val itemView = binding.panelEtn

        channels.etn?.send = selected
        if (channels.etn != null) {
            val enabled = channels.etn?.send == true
            val visible = !isViewOnly || enabled
            itemView.isVisible = visible

            // Icon
            itemView.findViewById<ImageView>(R.id.item_icon).setImageResource(com.lornenex.android.materialicons.R.drawable.mat_ring_volume)

            // Channel Title
            val textView = itemView.findViewById<TextView>(R.id.item_text)
            textView.setTextColor(textColor)
            textView.text = getString(R.string.channel_etn_long_format, getString(R.string.channel_etn), getString(R.string.channel_etn_long))

            // Checkbox
            val checkBox = itemView.findViewById<CheckBox>(R.id.item_check)
            checkBox.isEnabled = false
            checkBox.isChecked = enabled

            // Details View
            val detailsView = itemView.findViewById<TextView>(R.id.itemEtnDetails)
            // The first matching case wins. View-only clears the note. An E911 or INFO_CODE
            // geofence feature shows the "required for map selection" text. Any other case shows
            // "requires map selection".
            when {
                isViewOnly -> {
                    detailsView.text = null
                }
                alert.hasGeofencesFeature(FeaturesSourceEnum.E911) -> {
                    detailsView.setText(R.string.channel_required_for_map_selection)
                }
                alert.hasGeofencesFeature(FeaturesSourceEnum.INFO_CODE) -> {
                    detailsView.setText(R.string.channel_required_for_map_selection)
                }
                else -> {
                    detailsView.setText(R.string.channel_requires_map_selection)
                }
            }
            ViewUtil.setTextViewVisibility(detailsView)

            // item view tap to check/uncheck
            // -- Non-tappable

            if (revalidate) {
                validateForm()
            }
        }
    }

    /**
     * Fax follows the email pattern: editable checkbox and row tap unless read-only or view-only,
     * and revalidation only when the fax channel exists.
     */
    fun applyFax(revalidate: Boolean, selected: Boolean? = channels.fax?.send) {
        val itemView = binding.panelFax

        channels.fax?.send = selected
        if (channels.fax != null) {
            val enabled = channels.fax?.send == true
            val visible = !isViewOnly || enabled
            itemView.isVisible = visible

            // Icon
            itemView.findViewById<ImageView>(R.id.item_icon).setImageResource(com.lornenex.android.materialicons.R.drawable.mat_print)

            // Channel Title
            val textView = itemView.findViewById<TextView>(R.id.item_text)
            textView.setTextColor(textColor)
            textView.setText(R.string.channel_fax)

            // Checkbox
            val checkBox = itemView.findViewById<CheckBox>(R.id.item_check)
            checkBox.isEnabled = !isReadOnly && !isViewOnly
            checkBox.isChecked = enabled
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                applyFax(true, isChecked)
            }

            // item view tap to check/uncheck
            if (!isReadOnly && !isViewOnly) {
                itemView.setOnClickListener {
                    applyFax(true, channels.fax?.send != true)
                }
            }

            if (revalidate) {
                validateForm()
            }
        }
    }

    /**
     * The mobile app channel is backed by `channels.push`, not by `myAlertsApp`, although both
     * panels use the same phone icon.
     */
    fun applyMobileApp(revalidate: Boolean, selected: Boolean? = channels.push?.send) {
        val itemView = binding.panelMobileApp

        channels.push?.send = selected
        if (channels.push != null) {
            val enabled = channels.push?.send == true
            val visible = !isViewOnly || enabled
            itemView.isVisible = visible

            // Icon
            itemView.findViewById<ImageView>(R.id.item_icon).setImageResource(com.lornenex.android.materialicons.R.drawable.mat_phone_android)

            // Channel Title
            val textView = itemView.findViewById<TextView>(R.id.item_text)
            textView.setTextColor(textColor)
            textView.setText(R.string.channel_push)

            // Checkbox
            val checkBox = itemView.findViewById<CheckBox>(R.id.item_check)
            checkBox.isEnabled = !isReadOnly && !isViewOnly
            checkBox.isChecked = enabled
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                applyMobileApp(true, isChecked)
            }

            // item view tap to check/uncheck
            if (!isReadOnly && !isViewOnly) {
                itemView.setOnClickListener {
                    applyMobileApp(true, channels.push?.send != true)
                }
            }

            if (revalidate) {
                validateForm()
            }
        }
    }

    /**
     * Like ETN, this channel is display-only: the checkbox is disabled and no listener or row tap
     * is installed.
     */
    fun applyMyAlerts(revalidate: Boolean, selected: Boolean? = channels.myAlertsApp?.send) {
        val itemView = binding.panelMyAlertsApp

        channels.myAlertsApp?.send = selected
        if (channels.myAlertsApp != null) {
            val enabled = channels.myAlertsApp?.send == true
            val visible = !isViewOnly || enabled
            itemView.isVisible = visible

            // Icon
            itemView.findViewById<ImageView>(R.id.item_icon).setImageResource(com.lornenex.android.materialicons.R.drawable.mat_phone_android)

            // Channel Title
            val textView = itemView.findViewById<TextView>(R.id.item_text)
            textView.setTextColor(textColor)
            textView.setText(R.string.channel_my_alerts)

            // Checkbox
            val checkBox = itemView.findViewById<CheckBox>(R.id.item_check)
            checkBox.isEnabled = false
            checkBox.isChecked = enabled

            // Details View
            val detailsView = itemView.findViewById<TextView>(R.id.itemMyAlertsDetails)
            // The first matching case wins. A MY_ALERTS_APP_USERS geofence feature takes
            // precedence over a municipal send-to of the same source. When neither is present, the
            // note says a map or municipal selection is required.
            when {
                isViewOnly -> {
                    detailsView.text = null
                }
                alert.hasGeofencesFeature(FeaturesSourceEnum.MY_ALERTS_APP_USERS) -> {
                    detailsView.setText(R.string.channel_required_for_map_selection)
                }
                alert.hasMunicipalsSendTo(FeaturesSourceEnum.MY_ALERTS_APP_USERS) -> {
                    detailsView.setText(R.string.channel_required_for_municipal_selection)
                }
                else -> {
                    detailsView.setText(R.string.channel_requires_map_or_municipal_selection)
                }
            }
            ViewUtil.setTextViewVisibility(detailsView)

            // item view tap to check/uncheck
            // -- Non-tappable

            if (revalidate) {
                validateForm()
            }
        }
    }

    /**
     * Teams follows the email pattern, backed by `channels.microsoftTeams`.
     */
    fun applyTeams(revalidate: Boolean, selected: Boolean? = channels.microsoftTeams?.send) {
        val itemView = binding.panelTeams

        channels.microsoftTeams?.send = selected
        if (channels.microsoftTeams != null) {
            val enabled = channels.microsoftTeams?.send == true
            val visible = !isViewOnly || enabled
            itemView.isVisible = visible

            // Icon
            itemView.findViewById<ImageView>(R.id.item_icon).setImageResource(R.drawable.ic_microsoft_teams)

            // Channel Title
            val textView = itemView.findViewById<TextView>(R.id.item_text)
            textView.setTextColor(textColor)
            textView.setText(R.string.channel_microsoft_teams)

            // Checkbox
            val checkBox = itemView.findViewById<CheckBox>(R.id.item_check)
            checkBox.isEnabled = !isReadOnly && !isViewOnly
            checkBox.isChecked = enabled
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                applyTeams(true, isChecked)
            }

            // item view tap to check/uncheck
            if (!isReadOnly && !isViewOnly) {
                itemView.setOnClickListener {
                    applyTeams(true, channels.microsoftTeams?.send != true)
                }
            }

            if (revalidate) {
                validateForm()
            }
        }
    }

    /**
     * `startGone` hides the panel first, but the visibility assignment below overrides that
     * whenever the text message channel exists. The hide only lasts when the channel is null.
     */
    fun applyTextMessage(revalidate: Boolean, selected: Boolean? = channels.textMessage?.send, startGone: Boolean = false) {
        val itemView = binding.panelTextMessage
        if (startGone) {
            ViewUtil.setVisibility(itemView, false)
        }

        channels.textMessage?.send = selected
        if (channels.textMessage != null) {
            val enabled = channels.textMessage?.send == true
            val visible = !isViewOnly || enabled
            itemView.isVisible = visible

            // Icon
            itemView.findViewById<ImageView>(R.id.item_icon).setImageResource(com.lornenex.android.materialicons.R.drawable.mat_message)

            // Channel Title
            val textView = itemView.findViewById<TextView>(R.id.item_text)
            textView.setTextColor(textColor)
            textView.setText(R.string.channel_text_message)

            // Checkbox
            val checkBox = itemView.findViewById<CheckBox>(R.id.item_check)
            checkBox.isEnabled = !isReadOnly && !isViewOnly
            checkBox.isChecked = enabled
            // Listener-driven redraws pass `startGone = true`, while the initial redraw from
            // `applyChannels` does not.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                applyTextMessage(true, isChecked, startGone = true)
            }

            // item view tap to check/uncheck
            if (!isReadOnly && !isViewOnly) {
                itemView.setOnClickListener {
                    applyTextMessage(true, channels.textMessage?.send != true, startGone = true)
                }
            }

            // Primary Mobile Sub-item
            val primaryMobileSubItemView = binding.itemPrimaryMobile.root
            // A sub-item shows only while text messaging is selected. In view-only mode it also
            // needs its own flag. For example, send true with primary false is hidden when viewing
            // but shown when creating.
            primaryMobileSubItemView.isVisible = channels.textMessage?.send == true && (!isViewOnly || channels.textMessage?.primary == true)

            binding.itemPrimaryMobile.let { subItemView ->
                subItemView.itemText.let { textView ->
                    textView.setTextColor(textColor)
                    textView.setText(R.string.channel_text_message_primary)
                }
                subItemView.itemCheck.let { checkBox ->
                    checkBox.isEnabled = !isReadOnly && !isViewOnly
                    checkBox.isChecked = channels.textMessage?.primary == true
                    // Sub-item changes write the flag directly, then redraw with the default
                    // `selected`, which re-reads the current `send` and leaves it unchanged.
                    checkBox.setOnCheckedChangeListener { _, isChecked ->
                        channels.textMessage?.primary = isChecked
                        applyTextMessage(true)
                    }
                }
                if (!isReadOnly && !isViewOnly) {
                    subItemView.root.setOnClickListener {
                        // Toggling from a null flag yields true, because `null != true` is true.
                        channels.textMessage?.primary = channels.textMessage?.primary != true
                        applyTextMessage(true)
                    }
                }
            }

            // Secondary Mobile Sub-item
            val secondaryMobileSubItemView = binding.itemSecondaryMobile.root
            // Same visibility rule as the primary number, keyed on the `secondary` flag.
            secondaryMobileSubItemView.isVisible = channels.textMessage?.send == true && (!isViewOnly || channels.textMessage?.secondary == true)

            binding.itemSecondaryMobile.let { subItemView ->
                subItemView.itemText.let { textView ->
                    textView.setTextColor(textColor)
                    textView.setText(R.string.channel_text_message_secondary)
                }
                subItemView.itemCheck.let { checkBox ->
                    checkBox.isEnabled = !isReadOnly && !isViewOnly
                    checkBox.isChecked = channels.textMessage?.secondary == true
                    // Stores the secondary flag, then redraws so the sub-item, its checkbox and
                    // the required markers are refreshed.
                    checkBox.setOnCheckedChangeListener { _, isChecked ->
                        channels.textMessage?.secondary = isChecked
                        applyTextMessage(true)
                    }
                }
                if (!isReadOnly && !isViewOnly) {
                    subItemView.root.setOnClickListener {
                        channels.textMessage?.secondary = channels.textMessage?.secondary != true
                        applyTextMessage(true)
                    }
                }
            }

            if (revalidate) {
                validateForm()
            }
        }
    }

    /**
     * `color` and `priorityReadOnly` are computed once per redraw, and every voice control and
     * sub-item uses them instead of the general `isReadOnly`.
     */
    fun applyVoice(revalidate: Boolean, selected: Boolean? = channels.voice?.send, startGone: Boolean = false) {
        val itemView = binding.panelVoice
        val color = if (isVoiceReadOnly) textColorLight else textColor
        val priorityReadOnly = isVoiceReadOnly
        // As in `applyTextMessage`, this hide only persists when the voice channel is null.
        if (startGone) {
            ViewUtil.setVisibility(itemView, false)
        }

        channels.voice?.send = selected
        if (channels.voice != null) {
            val enabled = channels.voice?.send == true
            val visible = !isViewOnly || enabled
            itemView.isVisible = visible

            // Icon
            itemView.findViewById<ImageView>(R.id.item_icon).setImageResource(com.lornenex.android.materialicons.R.drawable.mat_phone)

            // Channel Title
            val textView = itemView.findViewById<TextView>(R.id.item_text)
            textView.setTextColor(color)
            textView.setText(R.string.channel_voice)

            // Checkbox
            val checkBox = itemView.findViewById<CheckBox>(R.id.item_check)
            // Uses the voice-specific lock, so enabled priority or workflow settings disable this
            // checkbox even on an editable form.
            checkBox.isEnabled = !priorityReadOnly && !isViewOnly
            checkBox.isChecked = enabled
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                applyVoice(true, isChecked, startGone = true)
            }

            // item view tap to check/uncheck
            if (!priorityReadOnly && !isViewOnly) {
                itemView.setOnClickListener {
                    applyVoice(true, channels.voice?.send != true, startGone = true)
                }
            }

            // Workflow Details
            itemView.findViewById<TextView>(R.id.itemVoiceWorkflow).let { itemDetailsView ->

                val workflowSummary = workflow?.toSummary(this)
                // A summary line appears only when the workflow exists and `toSummary` returns
                // non-null. Otherwise the text is set to null.
                val workflowDetails = if (workflow != null && workflowSummary != null) "${getString(R.string.voice_workflow)}: $workflowSummary" else null

                itemDetailsView.text = workflowDetails
                ViewUtil.setTextViewVisibility(itemDetailsView)
            }

            // Priority Details
            itemView.findViewById<TextView>(R.id.itemVoicePriority).let { itemDetailsView ->

                val prioritySummary = priority?.toSummary(this)
                // Built the same way as the workflow line, prefixed with the priority-order label.
                val priorityDetails = if (priority != null && prioritySummary != null) "${getString(R.string.voice_priority_order)}: $prioritySummary" else null

                itemDetailsView.text = priorityDetails
                ViewUtil.setTextViewVisibility(itemDetailsView)
            }

            // Mobile Phone Sub-item
            binding.itemMobilePhone.let { subItemView ->
                subItemView.root.isVisible = channels.voice?.send == true && (!isViewOnly || channels.voice?.cellPhone == true)
                subItemView.itemText.let { textView ->
                    textView.setTextColor(color)
                    textView.setText(R.string.channel_voice_mobile)
                }
                subItemView.itemCheck.let { checkBox ->
                    checkBox.isEnabled = !priorityReadOnly && !isViewOnly
                    checkBox.isChecked = channels.voice?.cellPhone == true
                    // Each phone sub-item writes its own flag, then redraws with the current
                    // `send` value, so the parent selection stays as it was.
                    checkBox.setOnCheckedChangeListener { _, isChecked ->
                        channels.voice?.cellPhone = isChecked
                        applyVoice(true)
                    }
                }
                if (!priorityReadOnly && !isViewOnly) {
                    subItemView.root.setOnClickListener {
                        channels.voice?.cellPhone = channels.voice?.cellPhone != true
                        applyVoice(true)
                    }
                }
            }

            // Business Phone Sub-item
            binding.itemBusinessPhone.let { subItemView ->
                subItemView.root.isVisible = channels.voice?.send == true && (!isViewOnly || channels.voice?.businessPhone == true)
                subItemView.itemText.let { textView ->
                    textView.setTextColor(color)
                    textView.setText(R.string.channel_voice_business)
                }
                subItemView.itemCheck.let { checkBox ->
                    checkBox.isEnabled = !priorityReadOnly && !isViewOnly
                    checkBox.isChecked = channels.voice?.businessPhone == true
                    checkBox.setOnCheckedChangeListener { _, isChecked ->
                        channels.voice?.businessPhone = isChecked
                        applyVoice(true)
                    }
                }
                if (!priorityReadOnly && !isViewOnly) {
                    subItemView.root.setOnClickListener {
                        channels.voice?.businessPhone = channels.voice?.businessPhone != true
                        applyVoice(true)
                    }
                }
            }

            // Home Phone Sub-item
            binding.itemHomePhone.let { subItemView ->
                subItemView.root.isVisible = channels.voice?.send == true && (!isViewOnly || channels.voice?.homePhone == true)
                subItemView.itemText.let { textView ->
                    textView.setTextColor(color)
                    textView.setText(R.string.channel_voice_home)
                }
                subItemView.itemCheck.let { checkBox ->
                    checkBox.isEnabled = !priorityReadOnly && !isViewOnly
                    checkBox.isChecked = channels.voice?.homePhone == true
                    checkBox.setOnCheckedChangeListener { _, isChecked ->
                        channels.voice?.homePhone = isChecked
                        applyVoice(true)
                    }
                }
                if (!priorityReadOnly && !isViewOnly) {
                    subItemView.root.setOnClickListener {
                        channels.voice?.homePhone = channels.voice?.homePhone != true
                        applyVoice(true)
                    }
                }
            }

            if (revalidate) {
                validateForm()
            }
        }
    }

    //endregion

    fun hasSelectedAtLeastOneChannel(): Boolean {
        // Delegates to the `selectedChannels` extension; an empty result keeps Save disabled.
        return channels.selectedChannels().isNotEmpty()
    }

    /**
     * Returns false only when text messaging is selected with neither primary nor secondary
     * chosen. Both sub-items' required markers are then shown. When the text channel is null, the
     * result is true and the markers are left untouched.
     */
    fun hasSelectedTextMessageSubItem(): Boolean {
        var result = true

        channels.textMessage?.let { textMessageChannel ->
            if (textMessageChannel.send == true) {
                result = false
                // For example, send true with primary null and secondary true gives true, and the
                // markers are hidden.
                if (textMessageChannel.primary == true || textMessageChannel.secondary == true) {
                    result = true
                }
            }
            // sub-validate
            binding.itemPrimaryMobile.itemRequired.isVisible = !result
            binding.itemSecondaryMobile.itemRequired.isVisible = !result
        }

        return result
    }

    /**
     * Same rule for voice, over three flags: selected voice needs at least one of mobile, business
     * or home phone.
     */
    fun hasSelectedVoiceSubItem(): Boolean {
        var result = true

        channels.voice?.let { voiceChannel ->
            if (voiceChannel.send == true) {
                result = false
                if (voiceChannel.cellPhone == true || voiceChannel.businessPhone == true || voiceChannel.homePhone == true) {
                    result = true
                }
            }
            // sub-validate
            binding.itemMobilePhone.itemRequired.isVisible = !result
            binding.itemBusinessPhone.itemRequired.isVisible = !result
            binding.itemHomePhone.itemRequired.isVisible = !result
        }

        return result
    }

    fun validateForm() {
        // View-only and read-only forms are never validated, so their required markers keep
        // whatever state the layout gives them.
        if (!isViewOnly && !isReadOnly) {
            // Every check runs so that all required markers get updated
            var valid = hasSelectedAtLeastOneChannel()
            valid = hasSelectedTextMessageSubItem() && valid
            valid = hasSelectedVoiceSubItem() && valid
            // Does nothing before the menu is created, or when the save menu was not inflated,
            // because `menu` or the item is null.
            menu?.findItem(R.id.save)?.isEnabled = valid
        }
    }
}
