package com.lornenex.communicator.domain.alert

import android.content.Context

import com.lornenex.communicator.KxApp
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.recipient.buildContactsSummary
import com.lornenex.communicator.domain.recipient.getTotalSummary
import com.lornenex.communicator.domain.recipient.hasGeofences
import com.lornenex.communicator.domain.recipient.hasMunicipals
import com.lornenex.communicator.domain.recipient.hasRecipients
import com.lornenex.communicator.domain.recipient.initRecipientSettings
import com.lornenex.communicator.ui.alert.create.AlertConfig
import com.lornenex.communicator.util.AppResources
import com.lornenex.communicator.util.BundleResources
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.HtmlHelper
import com.lornenex.core.utility.fixHtmlMessage
import com.lornenex.core.utility.fixPlainMessage
import com.lornenex.core.utility.isValidIndex
import com.lornenex.core.utility.isValidIntegerId
import com.lornenex.core.utility.getListSeparator
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.toTitleString
import com.lornenex.core.utility.tryParseGson
import com.lornenex.core.utility.truncateTo
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.AssetInformation
import com.lornenex.tamarack.model.BasicMessage
import com.lornenex.tamarack.model.Brand
import com.lornenex.tamarack.model.ChannelSettings
import com.lornenex.tamarack.model.ClientRequestContext
import com.lornenex.tamarack.model.Contact
import com.lornenex.tamarack.model.EasChannel
import com.lornenex.tamarack.model.EmailChannel
import com.lornenex.tamarack.model.EtnChannel
import com.lornenex.tamarack.model.FacebookChannel
import com.lornenex.tamarack.model.FaxChannel
import com.lornenex.tamarack.model.FeatureLayerSettings
import com.lornenex.tamarack.model.Field
import com.lornenex.tamarack.model.Icon
import com.lornenex.tamarack.model.IncidentEvent
import com.lornenex.tamarack.model.IncidentType
import com.lornenex.tamarack.model.LocationSettings
import com.lornenex.tamarack.model.MessageSettings
import com.lornenex.tamarack.model.Metadata
import com.lornenex.tamarack.model.MicrosoftTeamsChannel
import com.lornenex.tamarack.model.MyAlertsAppChannel
import com.lornenex.tamarack.model.NextdoorAccount
import com.lornenex.tamarack.model.NextdoorChannel
import com.lornenex.tamarack.model.NextdoorGroup
import com.lornenex.tamarack.model.PollQuestionModel
import com.lornenex.tamarack.model.PriorityOption
import com.lornenex.tamarack.model.PriorityOrder
import com.lornenex.tamarack.model.PrioritySettings
import com.lornenex.tamarack.model.PriorityType
import com.lornenex.tamarack.model.PushChannel
import com.lornenex.tamarack.model.RecipientSettings
import com.lornenex.tamarack.model.RelatedAlert
import com.lornenex.tamarack.model.ScheduleSettings
import com.lornenex.tamarack.model.SenderSettings
import com.lornenex.tamarack.model.SeverityAssessment
import com.lornenex.tamarack.model.SeverityAssessmentResponsesInner
import com.lornenex.tamarack.model.SocialMediaAccountModel
import com.lornenex.tamarack.model.SurveySettings
import com.lornenex.tamarack.model.SurveySummary
import com.lornenex.tamarack.model.Template
import com.lornenex.tamarack.model.TextMessageChannel
import com.lornenex.tamarack.model.TwitterChannel
import com.lornenex.tamarack.model.VoiceChannel
import com.lornenex.tamarack.model.WorkflowSettings

import org.joda.time.DateTime

/*
 *      ***********************************************************************
 *
 *       This file contains extensions of classes related to an alert.
 *
 *      ***********************************************************************
 */

//region AlertDefaults extension methods

// Global extension method for AlertDefaults that deep copies a value by round-tripping it
// through JSON.
fun AlertDefaults.deepCopy(): AlertDefaults {
    // Gson round-trip copy, so nested objects are not shared with the source. If parsing fails,
    // this returns an empty AlertDefaults rather than null.
    return tryParseGson(toGson(), AlertDefaults::class.java) ?: AlertDefaults()
}

/**
 * Initializes an AlertDefaults object when the caller already knows the alert type, priority,
 * and config parameters.
 *
 * @param requestedType Falls back to the config's type and then to the default alert type.
 * @param requestedPriority Falls back to the config's priority.
 * @param config The alert config parameters if known.  May be null.
 * @return The same AlertDefaults object for chaining.
 */
fun AlertDefaults.initAlertDefaults(
        requestedType: AlertType? = null,
        requestedPriority: PriorityType? = null,
        config: AlertConfig? = null): AlertDefaults {

    // Find the type and add it in.
    if (alertType == null) {
        // The type is settled first because isPoll() below decides whether a poll question is
        // created. An existing type always wins over the requested or config type.
        alertType = requestedType ?: config?.alertType ?: AlertType.DEFAULT
    }

    // Set sub objects.
    if (fields == null) {
        fields = ArrayList()
    }
    if (channels == null) {
        channels = ChannelSettings()
    }
    if (message == null) {
        message = MessageSettings()
    }
    // This runs on both new and existing message settings, so any missing sub objects are filled
    // in without replacing values that are already set.
    message?.initMessageSettings(
            requestedPriority = requestedPriority ?: config?.priorityType,
            isPoll = isPoll())

    if (recipients == null) {
        recipients = RecipientSettings()
    }
    recipients?.initRecipientSettings()

    if (sender == null) {
        sender = SenderSettings()
    }
    if (schedule == null) {
        schedule = ScheduleSettings()
    }
    // The client context is only created or changed when a config is given. Without one, any
    // existing context is left as it is.
    if (config != null) {
        if (clientContext == null) {
            clientContext = ClientRequestContext()
        }
        clientContext?.apply {
            templateId = config.templateId
            // This is true only when the config carries a valid integer resend alert id.
            isResend = config.resendAlertId.isValidIntegerId()
        }
    }
    return this
}

//endregion

//region Template extension methods

/**
 * Creates a deep copy of an existing template.  Optionally can also set the alert config on the copied
 * template.
 *
 * @param alert The alert defaults to set on the copied template.
 * @return A deep copy of the template with optional default alert settings.
 */
fun Template.deepCopy(alert: AlertDefaults? = null): Template {
    // If parsing fails, this falls back to an empty Template. The copy then gets the alert
    // settings passed in, if any.
    return (tryParseGson(toGson(), Template::class.java) ?: Template())
            .apply {
                if (alert != null) {
                    // The alert defaults are copied as well, so later edits to the template do not
                    // reach the caller's object.
                    alertSettings = alert.deepCopy()
                }
            }
}

/**
 * Extension function that initializes a template.  This will add default values for fields that
 * are not set yet.
 *
 * @param requestedType If the alert type is known, this can be passed in.  Otherwise, the method
 *                      will set a default alert type.
 * @param requestedPriority If the priority is known, this can be passed in.
 * @return The current Template object arguments for chaining.
 */
fun Template.initTemplate(
        requestedType: AlertType? = null,
        requestedPriority: PriorityType? = null): Template {

    // Find the type and add it in.
    val type = alertType ?: alertSettings?.alertType ?: requestedType ?: AlertType.DEFAULT

    if (icon == null) {
        icon = Icon().apply {
            // The icon depends on the resolved type: poll templates get the poll icon and every
            // other type gets the announcement icon.
            key = if (type == AlertType.POLL) "poll" else "announcement"
            color = "#000000"
            this.type = Icon.TypeEnum.MATERIAL
        }
    }

    if (action == null) {
        action = Template.ActionEnum.EDIT
    }

    if (actions == null) {
        actions = mutableListOf("create", "read", "update", "delete")
    }

    // This must run after the action default above. A new template gets EDIT, so it ends up
    // unpinned. Only a template that already had a different action is pinned.
    if (pinned == null) {
        pinned = action != Template.ActionEnum.EDIT
    }

    if (metadata == null) {
        metadata = Metadata().apply {
            tags = LinkedHashMap()
        }
    }

    // The new defaults carry the resolved type. initAlertDefaults below keeps that type and
    // ignores requestedType, because the type is already set.
    if (alertSettings == null) {
        alertSettings = AlertDefaults().apply {
            alertType = type
        }
    }

    // No config is passed here, so the client context is never touched from a template.
    alertSettings?.initAlertDefaults(type, requestedPriority)
    return this
}

//endregion

//region MessageSettings extension methods

/**
 * Initializes a message object with the requested parameters so that it points to valid sub objects
 * and allocated collections.
 *
 * @param requestedPriority Optionally sets the requested priority.  Default is unknown.
 * @param isPoll Whether to initialize a poll question.  Default is false.
 * @return The same MessageSettings object for chaining.
 */
fun MessageSettings.initMessageSettings(
        requestedPriority: PriorityType? = null,
        isPoll: Boolean = false): MessageSettings {

    if (priority == null) {
        priority = requestedPriority
    }
    if (basic == null) {
        basic = BasicMessage()
    }
    basic?.initBasicMessage()
    if (files == null) {
        files = ArrayList()
    }
    // A poll question is only created for polls, and an existing one is never replaced. Its text
    // fields start as empty strings rather than null.
    if (isPoll && poll == null) {
        poll = PollQuestionModel().apply {
            keyword = ""
            keywordId = ""
            options = ArrayList()
            question = ""
        }
    }
    return this
}

/**
 * Makes sure the text fields of a basic message are set.  Empty text becomes an empty string,
 * while empty rich content is cleared.
 *
 * @return The same BasicMessage object for chaining.
 */
fun BasicMessage.initBasicMessage(): BasicMessage {
    if (subject.isNullOrEmpty()) {
        subject = ""
    }
    if (message.isNullOrEmpty()) {
        message = ""
    }
    if (messageBody.isNullOrEmpty()) {
        messageBody = ""
    }
    // This is different from the other fields on purpose. Empty rich content becomes null, while
    // subject, message and body become "".
    if (messageRichContent.isNullOrEmpty()) {
        messageRichContent = null
    }
    return this
}

/**
 * Initializes a message object with a survey and the given parameters.
 *
 * @param summary The survey summary.
 */
fun MessageSettings.initSurveySender(summary: SurveySummary?) {
    if (survey == null) {
        survey = SurveySettings()
    }
    summary?.let { survey?.sender(it) }
}

/**
 * Applies the HTML fixes that must be applied before sending an alert.
 */
fun MessageSettings.applyFinalHtmlFixes() {
    // For each field, the image size fix runs before the anchor target fix. Both the body and the
    // rich content get the same two fixes.
    basic?.let {
        // Apply the image size compatibility fixes.
        it.messageBody = HtmlHelper.fixImgSizeCompatibility(it.messageBody)
        it.messageRichContent = HtmlHelper.fixImgSizeCompatibility(it.messageRichContent)

        // Apply the anchor target fixes.
        it.messageBody = HtmlHelper.fixAnchorTargets(it.messageBody)
        it.messageRichContent = HtmlHelper.fixAnchorTargets(it.messageRichContent)
    }
}

/**
 * Applies the app's HTML fixes to the basic message body.
 */
fun MessageSettings.fixHtml() {
    basic?.let {
        // Only the body is changed here. The rich content and the plain message are left alone.
        it.messageBody = it.messageBody?.fixHtmlMessage()
    }
}

/**
 * Gets the plain text message of the basic message.
 *
 * @return The plain text message.
 */
fun MessageSettings.plainTextMessage(): String? {
    return basic?.message
}

/**
 * Gets the rich text (HTML) message body of the basic message.
 *
 * @return The rich text message.
 */
fun MessageSettings.richTextMessage(): String? {
    return basic?.messageBody
}

/**
 * Gets the plain text social media message for the alert.
 *
 * @return The social media message.
 */
fun MessageSettings.socialMediaMessage(): String? {
    // The plain message is used only when the HTML body is null. An empty body converts to "" and
    // is returned as it is, so the plain text is skipped in that case.
    return richTextMessage()?.htmlMessageToPlainMessage() ?: plainTextMessage()
}

/**
 * Gets the social media message in twitter form.
 *
 * @param truncate True to truncate the message, otherwise set to false to let the complete message
 *                 be returned.  Default is false.
 * @return The social media message for twitter.
 */
fun MessageSettings.twitterMessage(truncate: Boolean = false): String? {
    val message = socialMediaMessage()
    if (!truncate) {
        return message
    }
    // The limit comes from the twitter_max_length integer resource. The untruncated message is
    // returned unless truncate is true.
    return message?.truncateTo(AppResources.getInteger(R.integer.twitter_max_length), null)
}

/**
 * Gets the social media message in nextdoor form.
 *
 * @param truncate True to truncate the message, otherwise set to false to let the complete message
 *                 be returned.  Default is false.
 * @return The social media message for nextdoor.
 */
fun MessageSettings.nextdoorMessage(truncate: Boolean = false): String? {
    val message = socialMediaMessage()
    if (!truncate) {
        return message
    }
    // The limit comes from the nextdoor_max_length integer resource.
    return message?.truncateTo(AppResources.getInteger(R.integer.nextdoor_max_length), null)
}

/**
 * Converts a workflow settings object into a summary that a user can comprehend.
 *
 * @param context The context to use with settings.
 * @return A short summary string of the settings.
 */
fun WorkflowSettings.toSummary(context: Context): String? {
    // A null key gives null, not the "unknown" text. A missing or non-numeric maxAttempts counts
    // as 3, and a missing or non-numeric duration counts as 5. The pin variants add the
    // pin-protected text after the same summary.
    return key?.let { key ->
        when (key) {
            "pollntimes" ->
                context.getString(
                        R.string.max_attempts_value,
                        settings?.get("maxAttempts")?.tryToInt() ?: 3)

            "poll4duration" ->
                context.getString(
                        R.string.limited_duration_value,
                        settings?.get("duration")?.tryToInt() ?: 5)

            "pinpollntimes" ->
                context.getString(
                        R.string.max_attempts_value,
                        settings?.get("maxAttempts")?.tryToInt() ?: 3).let {
                    "$it ${context.getString(R.string.pin_protected)}"
                }

            "pinpoll4duration" ->
                context.getString(
                        R.string.limited_duration_value,
                        settings?.get("duration")?.tryToInt() ?: 5).let {
                    "$it ${context.getString(R.string.pin_protected)}"
                }

            else -> context.getString(R.string.unknown)
        }
    }
}

/**
 * Any non-empty key counts as enabled, even a key that toSummary reports as unknown.
 */
fun WorkflowSettings.isEnabled(): Boolean = !key.isNullOrEmpty()

//endregion

//region PrioritySettings extension methods

// Gets whether a priority option other than none is set.
fun PrioritySettings.isEnabled(): Boolean {
    return priorityOption != null && priorityOption != PriorityOption.NONE
}

/**
 * Converts the priority settings into a summary that a user can comprehend.
 *
 * @param context The context to use with settings.
 * @return A short summary string of the settings or null if no option is set.
 */
fun PrioritySettings.toSummary(context: Context): String? {
    // Both null and NONE give null, so a caller cannot tell "not set" from "none" using this
    // value.
    return when (priorityOption) {
        null -> null
        PriorityOption.USER_PREFERENCE -> context.getString(R.string.user_preference)
        PriorityOption.OVERRIDE -> context.getString(
                R.string.override_value,
                priorityOrder?.map { order ->
                    when (order) {
                        PriorityOrder.CELL -> context.getString(R.string.contact_phone_mobile)
                        PriorityOrder.HOME -> context.getString(R.string.contact_phone_home)
                        PriorityOrder.BUSINESS -> context.getString(R.string.contact_phone_business)
                        else -> order.toString()
                    }
                }?.joinToString(", ") ?: "")
        PriorityOption.NONE -> null
        else -> context.getString(R.string.unknown)
    }
}

//endregion

//region PriorityType extension methods

/**
 * Gets the display name of a priority.
 *
 * @return The display name or null if the priority has none.
 */
fun PriorityType.getDisplayNameOrNull(): String? {
    return when (this) {
        PriorityType.NON_EMERGENCY -> AppResources.getString(R.string.non_emergency)
        PriorityType.EMERGENCY -> AppResources.getString(R.string.emergency)
        else -> null
    }
}

//endregion

//region Brand extension methods

/**
 * Gets the brand name to display to the user.
 *
 * @param compact True to leave out the default marker.  Default is false.
 * @return The brand name or unknown.
 */
fun Brand.brandNameForDisplay(context: Context, compact: Boolean = false): String {
    var name = brandName ?: context.getString(R.string.unknown)
    if (isDefault == true && !compact) {
        // The default marker is added only when isDefault is true and compact is false.
        name = context.getString(R.string.name_default, name)
    }
    return name
}

//endregion

//region AlertSettings extension methods

/**
 * Gets the priority of the alert.  If the priority is not known, this defaults to emergency.
 *
 * @return The priority of the alert.
 */
fun AlertSettings.getPriority(): PriorityType {
    return getPriorityOrNull() ?: PriorityType.EMERGENCY
}

/**
 * Gets the priority of the alert if known, null if not known yet.
 *
 * @return The priority or null if not known.
 */
fun AlertSettings.getPriorityOrNull(): PriorityType? {
    // Try to get the priority based on the incident event priority.
    var priority: PriorityType? = null
    val event = message?.incidentEvent
    if (message != null && event != null) {
        // The incident event's classification is checked first. If it gives no priority, the
        // incident priority is used next, then the message priority.
        priority = event.getPriority()
    }
    if (priority == null) {
        priority = message?.incident?.priority ?: message?.priority
    }

    // This method can only return User-usable values.
    return if (priority == PriorityType.NON_EMERGENCY || priority == PriorityType.EMERGENCY) {
        priority
    } else {
        null
    }
}

/**
 * Gets the priority text to display for the alert.
 *
 * @return The priority text, never null.
 */
fun AlertSettings.getPriorityForDisplay(): String {
    // This always returns a string. If the priority has no display name, the emergency text is
    // used.
    return getPriority().getDisplayNameOrNull() ?: AppResources.getString(R.string.emergency)
}

/**
 * Gets the priority to display for the alert if known, null if not known yet.
 *
 * @return The priority text or null if not known.
 */
fun AlertSettings.getPriorityOrNullForDisplay(): String? {
    return getPriorityOrNull()?.getDisplayNameOrNull()
}

/**
 * Gets the alert type.
 *
 * @return True if it is an alert.
 */
fun AlertSettings.isAlert(): Boolean {
    // A missing type counts as a regular alert, so isAlert() and isPoll() are never both true.
    return alertType == null || alertType == AlertType.DEFAULT
}

/**
 * Gets the alert type.
 *
 * @return True if it is a poll question.
 */
fun AlertSettings.isPoll(): Boolean {
    return alertType == AlertType.POLL
}

/**
 * Gets the asset of the alert sender.
 *
 * @return The asset or null.
 */
fun AlertSettings.getAsset(): AssetInformation? {
    return sender?.asset
}

/**
 * Gets the name of the alert sender's asset.
 *
 * @return The asset name or null.
 */
fun AlertSettings.getAssetName(): String? {
    return getAsset()?.name
}

/**
 * Gets whether the alert message has attachments.
 *
 * @return True if it has at least one attachment.
 */
fun AlertSettings.hasAttachments(): Boolean {
    return message?.files?.isNotEmpty() == true
}

/**
 * Gets the incident name on the alert.
 *
 * @return The incident name or null.
 */
fun AlertSettings.getIncidentName(): String? {
    // The incident event's name, or failing that its type name, takes priority over the incident's
    // own name.
    return message?.incidentEvent?.getBestName()
            ?: message?.incident?.name
}

/**
 * Gets the incident name for display to the user.
 *
 * @param bundleResources An object that provides access to the bundle of strings.
 * @return The incident name suitable for display if known.  Otherwise returns the priority text.
 */
fun AlertSettings.getIncidentNameForDisplay(bundleResources: BundleResources): String {
    // The incident name is used as a key in the string bundle. It is not shown directly.
    return getIncidentName()?.let { incident ->
        bundleResources.getString(incident)
    } ?: getPriorityForDisplay()
}

/**
 * Gets the subject of the alert's basic message.
 *
 * @return The subject or null.
 */
fun AlertSettings.getSubject(): String? {
    return message?.basic?.subject
}

/**
 * Gets the time sent date in a format that can be displayed to the user.  Alerts without an id
 * yet use the current time.
 *
 * @return The formatted date for display or null if it is not known.
 */
fun AlertSettings.getTimeSentForDisplay(): String? {
    // An id above 0 marks an alert that already exists. Without timeSent, such an alert shows no
    // date. A null or non-positive id means the alert is not saved yet, so the current time is
    // shown.
    val date = timeSent ?: if ((id ?: -1) > 0) null else DateTime()
    return date?.let { DateHelper.getDisplayDate(it, KxApp.app) }
}

/**
 * Gets what type of recipients are available to the alert as a total summary.
 *
 * @param count The total recipient count if known.
 * @param context The context.
 * @param isPreview Whether the summary is for a preview.
 * @return The recipient descriptions separated by a comma and a space.
 */
fun AlertSettings.getRecipientsTotalSummary(
        count: Int?,
        context: Context,
        isPreview: Boolean): String {
    return recipients?.getTotalSummary(count, context, isPreview) ?: ""
}

/**
 * Gets what type of recipients are available to the alert as a detailed summary.
 *
 * @param context The context.
 * @return The recipient descriptions separated by a comma and a space.
 */
fun AlertSettings.getRecipientsDetailSummary(context: Context): String? {
    return if (hasRecipients()) {
        recipients?.buildContactsSummary(context)
    } else {
        null
    }
}

/**
 * Gets whether there are any types of recipients for the alert.
 *
 * @return Whether there are recipients.
 */
fun AlertSettings.hasRecipients(): Boolean {
    return recipients?.hasRecipients() == true
}

/**
 * Gets whether the recipient types are to any geometry types.
 *
 * @return Whether there are geometry types.
 */
fun AlertSettings.hasGeofences(): Boolean {
    return recipients?.hasGeofences() == true
}

/**
 * Gets whether the recipient types use the selected feature.
 *
 * @return Whether the feature is in the list of geofences.
 */
fun AlertSettings.hasGeofencesFeature(feature: FeatureLayerSettings.FeaturesSourceEnum): Boolean {
    // This is false unless the recipients have geofences and at least one feature layer comes from
    // the given source.
    return recipients?.takeIf { it.hasGeofences() }?.let {
        it.featureLayers?.find { featureLayer ->
            featureLayer.featuresSource == feature
        } != null
    } ?: false
}

/**
 * Gets whether the alert has any municipals selected.
 *
 * @return True if it has municipal recipients.
 */
fun AlertSettings.hasMunicipals(): Boolean {
    return recipients?.hasMunicipals() == true
}

/**
 * Gets whether the municipal recipients send to the selected feature.
 *
 * @return True if the feature is in the municipal send to list.
 */
fun AlertSettings.hasMunicipalsSendTo(feature: FeatureLayerSettings.FeaturesSourceEnum): Boolean {
    // This is false unless municipals are selected and their send-to list includes the given
    // source.
    return recipients?.takeIf { it.hasMunicipals() }?.let { r ->
        r.municipals?.sendTo?.find {
            it.featuresSource == feature
        } != null
    } ?: false
}

/**
 * Gets whether a voice or ETN channel is available on the alert.
 *
 * @return True if a voice call can be used, false if not.
 */
fun AlertSettings.isTelephonyAvailable(): Boolean {
    return channels?.voice != null || channels?.etn != null
}

/**
 * Gets whether telephony has been selected.  The voice channel's send flag is used when it is
 * set, otherwise the ETN channel's.
 *
 * @return True if telephony is selected, false if not.
 */
fun AlertSettings.isTelephonySelected(): Boolean {
    // If the voice channel has a send flag, that flag decides alone, even when it is false. For
    // example, voice.send = false with etn.send = true gives false. ETN only counts when voice has
    // no flag.
    return (channels?.voice?.send ?: channels?.etn?.send) == true
}

/**
 * Gets whether there are a list of facilities selected on the alert.
 *
 * @return True if it has a list of facilities.  False if not.
 */
fun AlertSettings.hasSelectedFacilities(): Boolean {
    return location?.facilities?.isNotEmpty() == true
}

/**
 * Gets the list of facilities as a comma separated text listed for display to the user.
 *
 * @return The list of comma separated facilities as a string.
 */
fun AlertSettings.facilitiesDisplayText(): String? {
    // Facilities without a name are dropped. If none are left, the result is null rather than "".
    return location?.facilities?.mapNotNull { it.name }?.let {
        if (it.isNotEmpty()) {
            it.joinToString(getListSeparator())
        } else {
            null
        }
    }
}

/**
 * Has whether there are any social media accounts selected.
 *
 * @return True if any of the social media channels are selected and have accounts or pages.
 */
fun AlertSettings.hasSelectedSocialMedia(): Boolean {
    val message = message?.socialMediaMessage()
    // This starts true if any of the three channels is selected. Each selected channel below can
    // then make it false. One channel that is missing accounts or pages makes the whole result
    // false, even if another channel is complete.
    var selected = channels?.twitter?.send == true
            || channels?.facebook?.send == true
            || channels?.nextdoor?.send == true

    // Validate the social media message and accounts.
    when {
        // If twitter is selected, then verify it has a message and accounts.
        channels?.twitter?.send == true -> {
            // The same social media message is checked for every channel, so an empty message
            // fails every selected channel.
            selected = selected && !message.isNullOrEmpty() && !channels?.twitter?.accountIds.isNullOrEmpty()
        }
    }

    when {
        // If facebook is selected, then verify it has a message and pages.
        channels?.facebook?.send == true -> {
            selected = selected && !message.isNullOrEmpty() && !channels?.facebook?.pageIds.isNullOrEmpty()
        }
    }

    when {
        // If nextdoor is selected, then verify it has a message and accounts.
        channels?.nextdoor?.send == true -> {
            selected = selected && !message.isNullOrEmpty() && !channels?.nextdoor?.accounts.isNullOrEmpty()
        }
    }

    return selected
}

/**
 * Validates the alert location point to see whether valid coordinates are set.
 *
 * @return True if it has a valid location.  False if it does not.
 */
fun AlertSettings.hasValidLocation(): Boolean {
    val lat = location?.point?.lat
    val lng = location?.point?.lng
    if (lat == null || lng == null) {
        return false
    }
    val latValid = lat >= -90 && lat <= 90
    val lngValid = lng >= -180 && lng <= 180
    // The bounds include their limits. The exact point 0,0 is rejected as if it were unset.
    return latValid && lngValid && !(lng == 0.0 && lat == 0.0)
}

/**
 * Validates the alert public content page settings to see whether valid public content settings
 * exist.
 *
 * @return True if it has a valid public content settings.  False if it does not.
 */
fun AlertSettings.hasValidPublicContentSettings(): Boolean {
    // Nothing to validate unless a public content page was requested.
    if (message?.content?.publicContentPageRequested != true) {
        // When no public content page is requested, the settings are always valid.
        return true
    }
    val externalLink = message?.basic?.externalLink
    val publicContentId = message?.content?.publicContentId
    // A requested page needs both an external link and a valid integer public content id. Without
    // the link, the result is false.
    return if (!externalLink.isNullOrEmpty()) {
        publicContentId?.isValidIntegerId() == true
    } else false
}

/**
 * Gets whether this alert is something like a relay, reply, or forward.
 *
 * @return True if it is.
 */
fun AlertSettings.isRarf(): Boolean {
    // Only the first related alert is checked. A relation type on a later entry is ignored.
    return related?.firstOrNull()?.alertRelationType != null
}

/**
 * Gets whether the alert has a severity assessment.
 *
 * @return True if the alert has a severity assessment.  False if not.
 */
fun AlertSettings.hasSeverityAssessment(): Boolean {
    return message?.severityAssessment != null
}

/**
 * Gets whether the alert is associated with an incident.
 *
 * @return True if the alert has an incident.  False if not.
 */
fun AlertSettings.hasIncident(): Boolean {
    // Either the incident event object or just an incident id is enough.
    return message?.incidentEvent != null || message?.incidentId != null
}

/**
 * Initializes the location settings object on a location.
 *
 * @return The location settings object that was created or already set.
 */
fun AlertSettings.ensureLocation(): LocationSettings {
    // The settings are reassigned even when they already exist, so the returned object is always
    // the one stored on the alert.
    return (location ?: LocationSettings()).also {
        location = it
    }
}

/**
 * Converts the alert settings object into an alert defaults object.
 *
 * @param fields The fields to set on the new object.
 * @return The AlertDefaults object that has been rebuilt with the given fields.
 */
fun AlertSettings.toAlertDefaults(fields: List<Field>?): AlertDefaults {
    // Whatever fields the source had are replaced by the given list, even when that list is null.
    return GsonHelper.parseJson(toGson(true), AlertDefaults::class.java).apply {
        this.fields = fields
    }
}

fun AlertSettings.stripSeverityAssessmentHtml() {
    val rich = message?.basic?.messageRichContent
    // Drop everything from the severity assessment section onward.
    message?.basic?.messageRichContent = rich?.substringBefore("<div id=\"SeverityAssessment\">")
}
//endregion

//region Incident extension methods

/**
 * Gets the best name text to display for the incident.
 *
 * @return The best name for the incident.  Or null if it cannot be determined.
 */
fun IncidentEvent.getBestName(): String? = name ?: incidentType?.name

/**
 * Gets the priority text to display for the incident.
 *
 * @return The priority of the incident or null if not known.
 */
fun IncidentEvent.getPriority(): PriorityType? = incidentType?.classification?.toPriorityType()

fun IncidentType.ClassificationEnum.toPriorityType(): PriorityType {
    // This when has no else branch, so every classification needs its own mapping here.
    return when (this) {
        IncidentType.ClassificationEnum.EMERGENCY -> PriorityType.EMERGENCY
        IncidentType.ClassificationEnum.OPERATIONS -> PriorityType.NON_EMERGENCY
    }
}

//endregion

//region SenderSettings extension methods

/**
 * Has checks if the object is in a valid state for sending to the server for an alert.
 *
 * @return True if it is valid.
 */
fun SenderSettings.isValid(): Boolean {
    // Both the display name and the email must be non-empty. Other sender fields are not checked.
    return !displayName.isNullOrEmpty() && !email.isNullOrEmpty()
}

//endregion

//region ChannelSettings extension methods

/**
 * Gets the channels that have send enabled on a channel settings.
 *
 * @return The list of channels which may be an empty list if no channels are enabled but not null.
 */
fun ChannelSettings.selectedChannels(): List<Any> {
    // The order of these checks sets the order of channel names in toSummary.
    return ArrayList<Any>().apply {
        // Check the first group of channels.
        if (push?.send == true) add(push!!)
        if (myAlertsApp?.send == true) add(myAlertsApp!!)
        if (email?.send == true) add(email!!)
        if (textMessage?.send == true) add(textMessage!!)
        if (voice?.send == true) add(voice!!)
        if (fax?.send == true) add(fax!!)
        if (eas?.send == true) add(eas!!)
        if (etn?.send == true) add(etn!!)

        // Check the social media channels.
        if (microsoftTeams?.send == true) add(microsoftTeams!!)
        if (facebook?.send == true) add(facebook!!)
        if (twitter?.send == true) add(twitter!!)
        if (nextdoor?.send == true) add(nextdoor!!)
    }
}

/**
 * Gets the name of a channel.
 *
 * @param channel The channel instance to look at.
 * @return The name of the channel or unknown.
 */
fun ChannelSettings.nameOfChannel(channel: Any, context: Context): String {
    return when (channel) {
        is PushChannel -> context.getString(R.string.channel_push)
        is MyAlertsAppChannel -> context.getString(R.string.channel_my_alerts)
        is EmailChannel -> context.getString(R.string.channel_email)
        is TextMessageChannel -> context.getString(R.string.channel_text_message)
        is VoiceChannel -> context.getString(R.string.channel_voice)
        is FaxChannel -> context.getString(R.string.channel_fax)
        is EasChannel -> context.getString(R.string.channel_eas)
        is EtnChannel -> context.getString(R.string.channel_etn)
        is FacebookChannel -> context.getString(R.string.channel_facebook)
        is TwitterChannel -> context.getString(R.string.channel_twitter)
        is NextdoorChannel -> context.getString(R.string.channel_nextdoor)
        is MicrosoftTeamsChannel -> context.getString(R.string.channel_microsoft_teams)
        else -> {
            // This covers channel classes not listed above. Everything before the first "Channel"
            // in the class name is title-cased. Class names without "Channel" show as unknown.
            val name = channel::class.java.simpleName
            if (name.endsWith("Channel")) {
                name.substringBefore("Channel").toTitleString()
            } else {
                context.getString(R.string.unknown)
            }
        }
    }
}

/**
 * Gets a short summary of settings from a channel.
 *
 * @return A string summary of enabled channels.
 */
fun ChannelSettings.toSummary(context: Context): String {
    val summary = ArrayList<String>()
    for (channel in selectedChannels()) {
        summary.add(nameOfChannel(channel, context))
    }
    return summary.joinToString(getListSeparator())
}

// Gets the names of the selected channels that have a customized message.
//
// @return An empty list without channel settings, null if no channel is customized.
fun AlertSettings.customizedChannels(context: Context): List<String>? {
    // Two empty cases mean different things. Without channel settings this returns an empty list,
    // but with settings and no customized channel it returns null.
    val settings = channels ?: return emptyList()
    val customized = ArrayList<String>()

    // Look at the customized channels.
    settings.textMessage?.takeIf { sms -> sms.send == true && !sms.message.isNullOrEmpty() }?.let {
        customized.add(settings.nameOfChannel(it, context))
    }
    // The voice channel keeps its custom text in channelMessage, not in message.
    settings.voice?.takeIf { voice -> voice.send == true && !voice.channelMessage.isNullOrEmpty() }?.let {
        customized.add(settings.nameOfChannel(it, context))
    }
    settings.microsoftTeams?.takeIf { teams -> teams.send == true && !teams.message.isNullOrEmpty() }?.let {
        customized.add(settings.nameOfChannel(it, context))
    }
    settings.facebook?.takeIf { facebook -> facebook.send == true && !facebook.message.isNullOrEmpty() }?.let {
        customized.add(settings.nameOfChannel(it, context))
    }
    settings.twitter?.takeIf { twitter -> twitter.send == true && !twitter.message.isNullOrEmpty() }?.let {
        customized.add(settings.nameOfChannel(it, context))
    }
    settings.nextdoor?.takeIf { nextdoor -> nextdoor.send == true && !nextdoor.message.isNullOrEmpty() }?.let {
        customized.add(settings.nameOfChannel(it, context))
    }

    // Names follow the order of the checks above, not the order of selectedChannels().
    return if (customized.isEmpty()) null else customized
}

//endregion

//region SocialMediaAccountModel extension methods

/**
 * Converts an account into a NextdoorAccount.
 *
 * @param groups The optional groups to set on the account.
 * @return The NextdoorAccount for setting on a MessageSettings.
 */
fun SocialMediaAccountModel.toNextdoorAccount(
        groups: List<NextdoorGroup>? = null): NextdoorAccount {
    return NextdoorAccount()
            .id(id)
            .name(accountName)
            .groups(groups)
}

//endregion

//region SeverityAssessment methods

fun SeverityAssessment.findResponseForQuestion(questionId: String?): SeverityAssessmentResponsesInner? {
    // This returns the first response for the question. A null questionId matches only responses
    // whose questionId is null.
    return responses?.firstOrNull { it.questionId == questionId }
}

//endregion

//region CommonExtensions methods

// Converts plain text to HTML for the APP.
fun String.plainMessageToHtmlMessage(): String {
    return HtmlHelper.toMessageHtml(this, true)
}

// Converts HTML to plaintext for the APP.
fun String.htmlMessageToPlainMessage(): String {
    // The plain message fix is applied to the HTML before it is converted.
    return HtmlHelper.fromMessageHtml(this.fixPlainMessage(), true)
}

// Parses the string as an integer, or null if it is not a number.
fun String.tryToInt(): Int? {
    // Any parse failure gives null. For example "12a", "" and "3000000000" (too large for Int) all
    // give null.
    return try {
        toInt()
    } catch (e: Exception) {
        null
    }
}

//endregion

//region Relationships methods

// Gets the first sender contact of the reply or reply-all alert this alert relates to.
fun AlertSettings.replySenderContact(): Contact? {
    val replyTypes = listOf(RelatedAlert.AlertRelationTypeEnum.REPLY, RelatedAlert.AlertRelationTypeEnum.REPLY_ALL)
    // Only reply and reply-all relations count. The first such related alert is used, and only its
    // first sender contact is returned.
    return related?.firstOrNull {
                it.alertRelationType in replyTypes
            }?.senderContacts?.let {
                it.firstOrNull()
            }
}

//endregion

//region Fields methods

// Finds a field in a list of fields.
fun List<Field>?.findField(fieldName: String?): Field? {
    // A null name never matches, even if a field in the list has a null name. When names repeat,
    // the first match is used.
    if (fieldName == null) {
        return null
    }
    return this?.find { it.name == fieldName }
}

// Gets whether a list of fields contains a list with this name.
fun List<Field>?.containsField(fieldName: String?): Boolean {
    if (fieldName == null) {
        return false
    }
    return this?.any { it.name == fieldName } ?: false
}

// Gets the index of a list of fields.
fun List<Field>?.fieldIndex(fieldName: String?): Int {
    if (fieldName == null) {
        return -1
    }
    // This returns -1 both for a null list and when no field has the name.
    return this?.indexOfFirst { it.name == fieldName } ?: -1
}

// Moves a target field to the index anywhere in the existing list of fields.
fun MutableList<Field>.moveFieldToIndex(target: String, referenceIndex: Int): Boolean {
    // Validate the target field.
    if (!containsField(target)) {
        return false
    }

    // Validate the destination index.
    if (!referenceIndex.isValidIndex()) {
        return false
    }
    // The target is removed before it is inserted, so referenceIndex is a position in the list
    // without the target. For example, [a,b,c] with target a and index 2 gives [b,c,a].
    add(referenceIndex, removeAt(fieldIndex(target)))
    return true
}

// Moves a target field to the index one above or below a reference field in the existing list of
// fields.
fun MutableList<Field>.moveFieldWithReferenceField(target: String, reference: String, offset: Int): Boolean {
    // Validate the target field.
    if (!containsField(target)) {
        return false
    }

    // Validate the reference field.
    if (!containsField(reference)) {
        return false
    }

    // The target is removed first, so the reference index below is read from the shortened list.
    // With offset 0 the target lands just before the reference, and with offset 1 just after it.
    // For example, [a,b,c,d] with target a, reference c and offset 1 gives [b,c,a,d].
    val field = removeAt(fieldIndex(target))

    // Add the field back in at the new position.
    val index = fieldIndex(reference) + offset
    add(index, field)
    return true
}

//endregion
