package com.lornenex.communicator.ui.alert.create.helpers

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.hasIncident
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.core.livedata.postEvent
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.ChannelSettings
import com.lornenex.tamarack.model.FeatureLayerSettings
import com.lornenex.tamarack.model.PriorityType

internal object AlertChannelsHelper {
  /**
   * If ETN is selected together with an E911 or info code feature layer and the priority is not
   * already [PriorityType.EMERGENCY], it will be changed to emergency, unless the alert has an
   * incident.
   */
  fun autoCheckPriorityAgainstEtn(
    builder: CreateAlertViewModel,
    alert: AlertDefaults = builder.alertWorking,
  ): Boolean {
    // Nothing to raise; an emergency alert always reports no change.
    if (alert.message?.priority == PriorityType.EMERGENCY) return false

    val etn = alert.channels?.etn
    val etnEnabled = etn != null && etn.send == true
    if (etnEnabled) {
      val hasIncidentSelected = alert.recipients
        ?.featureLayers
        ?.any { s ->
          s.featuresSource in listOf(
            FeatureLayerSettings.FeaturesSourceEnum.E911,
            FeatureLayerSettings.FeaturesSourceEnum.INFO_CODE,
          )
        } == true

      if (hasIncidentSelected) {
        // An alert with an incident keeps its priority even with ETN and an E911 or info code
        // layer selected.
        val hasIncident = alert.hasIncident()
        if (hasIncident) return false

        // This runs while the message still holds the old priority; the new priority is assigned
        // only after it.
        AlertPriorityHelper.onPriorityChange(builder, alert, PriorityType.EMERGENCY)
        alert.message?.priority = PriorityType.EMERGENCY

        return true
      }
    }

    return false
  }

  /**
   * ETN can only be used with a priority of [PriorityType.EMERGENCY]; if not, the ETN channel
   * selection will be unselected. Also, any selected incident or E911 layers will be unselected.
   *
   * Returns whether the selection was changed.
   */
  fun autoDeselectEtnIfNonEmergency(
    builder: CreateAlertViewModel,
    alert: AlertDefaults = builder.alertWorking,
    channels: ChannelSettings? = alert.channels,
  ): Boolean {
    if (channels == null) return false

    val etn = channels.etn
    // When ETN is not being sent, or priority is already emergency, nothing is cleared and no
    // notification or toast is sent.
    if (etn?.send == true && alert.message?.priority != PriorityType.EMERGENCY) {
      etn.send = false
    } else return false

    alert.recipients?.apply {
      featureLayers = alert.recipients
        ?.featureLayers
        ?.filter { s ->
          s.featuresSource != FeatureLayerSettings.FeaturesSourceEnum.E911 &&
            s.featuresSource != FeatureLayerSettings.FeaturesSourceEnum.INFO_CODE
        }
    }

    // Map records compare the enum's string value, and they are deselected so the map matches the
    // filtered recipients.
    builder.mapSelectionLive.value?.sourceRecords?.forEach { r ->
      if (r.layerDef?.featuresSource == FeatureLayerSettings.FeaturesSourceEnum.E911.value ||
        r.layerDef?.featuresSource == FeatureLayerSettings.FeaturesSourceEnum.INFO_CODE.value
      ) {
        r.isSelected = false
      }
    }

    // Both channels and geo fencing changed, so listeners for each must refresh.
    builder.notifyFieldChanged(CreateAlertBuilder::channels.name)
    builder.notifyFieldChanged(CreateAlertBuilder::geoFencing.name)
    builder.showToastEvent.postEvent(builder.app.getString(R.string.etn_deselected_for_non_emergency))

    return true
  }

  /**
   * If the voice channel is required by the workflow, select ALL voice options.
   *
   * Returns whether the voice channel was changed.
   */
  fun autoEnableVoiceSelection(
    alert: AlertDefaults,
    channels: ChannelSettings? = alert.channels,
  ): Boolean {
    if (channels == null) return false

    var changed = false
    channels.voice?.let { v ->
      val vOrig = v.toGson()

      // If voice is not required, the options are left as the user set them.
      if (AlertWorkflowHelper.isVoiceRequired(alert)) {
        v.also {
          it.cellPhone = true
          it.businessPhone = true
          it.homePhone = true
          it.send = true
        }
      }

      // Voice fields are changed in place, so the change is found by comparing JSON snapshots from
      // before and after.
      changed = vOrig != v.toGson()
      alert.channels = channels
    }

    return changed
  }

  /**
   * Applies the automatic MyAlerts, ETN and voice selections.
   *
   * Returns whether any of the channels was changed.
   */
  fun autoUpdateChannelSelections(
    alert: AlertDefaults,
    channels: ChannelSettings? = alert.channels,
  ): Boolean {
    if (channels == null) return false

    // Each helper below changes channels in place, so one JSON snapshot taken before them catches
    // a change from any of them.
    val channelsOrig = channels.toGson()
    // The results of the three calls are ignored; the snapshot comparison alone decides the return
    // value.
    autoUpdateMyAlertsSelection(alert, channels)
    autoUpdateEtnSelection(alert, channels)
    autoEnableVoiceSelection(alert, channels)
    alert.channels = channels

    return channelsOrig != channels.toGson()
  }

  /**
   * The [ChannelSettings.myAlertsApp] channel is selected based on the chosen feature layers or
   * municipalities containing MyAlerts app users.
   *
   * Returns whether the selection was changed.
   */
  fun autoUpdateMyAlertsSelection(
    alert: AlertDefaults,
    channels: ChannelSettings? = alert.channels,
  ): Boolean {
    if (channels == null) return false

    var changed = false
    channels.myAlertsApp?.let {
      val hasMyAlertsRecipients = alert.recipients
        ?.featureLayers
        ?.any { f ->
          f.featuresSource == FeatureLayerSettings.FeaturesSourceEnum.MY_ALERTS_APP_USERS
        } == true ||
        alert.recipients
          ?.municipals
          ?.sendTo
          ?.any { m ->
            m.featuresSource == FeatureLayerSettings.FeaturesSourceEnum.MY_ALERTS_APP_USERS
          } == true

      val mapVal = hasMyAlertsRecipients
      // A null send counts as changed, because null differs from both true and false.
      changed = it.send != mapVal
      it.send = mapVal
    }

    return changed
  }

  /**
   * The ETN channel is selected when an E911 or info code feature layer is among the recipients,
   * otherwise it is deselected.
   *
   * Returns whether the selection was changed.
   */
  fun autoUpdateEtnSelection(
    alert: AlertDefaults,
    channels: ChannelSettings? = alert.channels,
  ): Boolean {
    if (channels == null) return false

    var changed = false
    channels.etn?.let {
      val hasE911 = alert.recipients
        ?.featureLayers
        ?.any { f ->
          f.featuresSource == FeatureLayerSettings.FeaturesSourceEnum.E911
        } ?: false
      // E911 is checked first; ETN ends up selected when either E911 or info code layers are
      // present.
      var mapVal = hasE911

      if (!hasE911) {
        val hasInfoCode = alert.recipients
          ?.featureLayers
          ?.any { f ->
            f.featuresSource == FeatureLayerSettings.FeaturesSourceEnum.INFO_CODE
          } ?: false
        mapVal = hasInfoCode
      }

      changed = it.send != mapVal
      it.send = mapVal
    }

    return changed
  }

  /**
   * Cleans up the preview before it is shown.
   */
  fun preparePreview(
    preview: AlertDefaults,
    builder: CreateAlertViewModel,
  ) {
    // If etn is going to be sent, then priority must be emergency
    val channels = preview.channels ?: return
    // The working alert's priority decides this, and both the preview and the working alert are
    // raised so they stay the same.
    channels.etn?.let { e ->
      if (e.send == true && builder.alertWorking.message?.priority != PriorityType.EMERGENCY) {
        preview.message?.priority = PriorityType.EMERGENCY
        builder.alertWorking.message?.priority = PriorityType.EMERGENCY
        builder.notifyFieldChanged(CreateAlertBuilder::priority.name)
      }
    }

    // Null Nextdoor account groups if they are null or empty
    channels.nextdoor?.accounts?.forEach { a -> if (a.groups.isNullOrEmpty()) a.groups = null }

    // Reset Voice priority settings if the user does not have voice priority
    if (!builder.hasVoicePriority) preview.prioritySettings = null
  }

  /**
   * Strips channel settings that do not apply before the alert is used, and clears channel
   * messages that only repeat the basic message.
   */
  fun prepareSettings(
    alert: AlertDefaults,
    builder: CreateAlertViewModel,
  ) {
    val channels = alert.channels ?: return

    // Mobile broadcast is always cleared, whatever the alert type.
    channels.mobileBroadcast = null

    // Unsupported channels for poll delivery
    if (alert.alertType == AlertType.POLL) {
      // Poll alerts cannot go out through ETN or MyAlerts, and they cannot ask for confirmation.
      channels.etn = null
      channels.myAlertsApp = null
      alert.requestConfirmation = null
    }

    // Override setting if user does not have permission
    if (!builder.hasAcknowledgeReceipt) alert.requestConfirmation = null

    // Null messages that match the basic/default message.
    alert.message?.basic?.message?.let { bm ->
      if (channels.voice?.channelMessage == bm) channels.voice?.channelMessage = null
      if (channels.facebook?.message == bm) channels.facebook?.message = null
      if (channels.microsoftTeams?.message == bm) channels.microsoftTeams?.message = null
      // A text message that is a prefix of the basic message, such as "Road closed" against "Road
      // closed at Main St", is nulled too. The "NO-MATCH" fallback stops a null channel message
      // from matching unless the basic message itself begins with it.
      if (bm.startsWith(channels.textMessage?.message ?: "NO-MATCH")) {
        channels.textMessage?.message = null
      }
      if (bm.startsWith(channels.twitter?.message ?: "NO-MATCH")) channels.twitter?.message = null
      if (bm.startsWith(channels.nextdoor?.message ?: "NO-MATCH")) channels.nextdoor?.message = null
    }
  }
}
