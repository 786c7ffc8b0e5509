package com.lornenex.communicator.ui.alert.create.helpers

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.applyFinalHtmlFixes
import com.lornenex.communicator.domain.alert.fixHtml
import com.lornenex.communicator.domain.alert.hasSelectedSocialMedia
import com.lornenex.communicator.domain.alert.htmlMessageToPlainMessage
import com.lornenex.communicator.domain.alert.initMessageSettings
import com.lornenex.communicator.domain.alert.isAlert
import com.lornenex.communicator.domain.alert.isRarf
import com.lornenex.communicator.domain.alert.plainMessageToHtmlMessage
import com.lornenex.communicator.domain.alert.socialMediaMessage
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.communicator.ui.alert.create.isOverLimit
import com.lornenex.communicator.util.AppResources
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.isValidIntegerId
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.ContentSettings
import com.lornenex.tamarack.model.PreviewTextMessageResponse

/**
 * Helper class for building and backfilling alert messages, posting to social media, and more.
 */
object AlertMessageHelper {

  private val logger: AppLogger = AppLogger.get(this)

  /**
   * The rich content falls back to the originating defaults only when the working alert's value is
   * null; an empty string is kept as is.
   */
  fun getCombinedHtmlForDisplay(builder: CreateAlertViewModel): String {
    val messageBody = builder.alertWorking.message?.basic?.messageBody
    val messageRichContent = builder.alertWorking.message?.basic?.messageRichContent
      ?: builder.alertDefaults?.message?.basic?.messageRichContent
    return getCombinedHtmlForDisplay(
      messageBody,
      messageRichContent,
      isRarf = builder.alertWorking.isRarf()
    )
  }

  private const val BLOCKQUOTE_OPEN = "<blockquote[^>]*>"
  private const val BLOCKQUOTE_CLOSE = "</blockquote>"

  /**
   * @param messageBody: The general part of the message visible to everyone.
   * @param messageRichContent: The RARF-specific part of the message only visible to first-responders.
   * @param isRarf: Certain transformations must be performed on the RARF content to make everything work for the LorneNex portal.
   */
  fun getCombinedHtmlForDisplay(
    messageBody: String?,
    messageRichContent: String?,
    isRarf: Boolean
  ): String {

    val combined = StringBuilder("")

    // Null rich content becomes "". Non-RARF alerts never show it, because it is only appended
    // inside the RARF branch.
    val richContentRfixed: String = messageRichContent?.let {
      val fixed = if (isRarf) fixRarfMessage(messageRichContent) else messageRichContent
      fixed ?: ""
    } ?: ""

    combined.append(messageBody ?: "")

    if (isRarf) {
      // The separator appears only when both parts are non-empty. For example, body "A" and rich
      // "B" give "A<hr>B", while body "" and rich "B" give "B".
      if (combined.isNotEmpty() && richContentRfixed.isNotEmpty()) {
        combined.append("<hr>")
      }
      combined.append(richContentRfixed)
    }

    return combined.toString()
  }

  /**
   * Fills in any null messages from the message body.
   */
  fun backfillMessage(alert: AlertDefaults) {

    // all messages should be HTML, and MessageRichContent is only HTML
    // so, let's just grab the property for further downstream use.
    alert.message?.initMessageSettings()
    alert.message?.fixHtml()

    // some channels use the plain basic message, so derive it from the HTML message body
    alert.message?.basic?.message = alert.message?.basic?.messageBody?.let {
      // A null body also sets the plain message to null, replacing any earlier value.
      it.htmlMessageToPlainMessage()
    }

    // non-RARF alerts don't use the rich content, so clear it
    if (!alert.isRarf()) {
      // prepareSettings runs this after backfillMessageBody, so a non-RARF alert's rich content
      // has already been folded into the body before it is cleared here.
      alert.message?.basic?.let { basic ->
        basic.messageRichContent = null
      }
    }
  }

  /**
   * Fill in any missing message body using the basic message and, for non-RARF alerts,
   * the rich content.
   */
  fun backfillMessageBody(alert: AlertDefaults) {

    alert.message?.initMessageSettings()

    val messageBody = alert.message?.basic?.messageBody

    // A non-empty body is never rebuilt; only a null or empty body is assembled from the plain
    // message and rich content.
    if (messageBody.isNullOrEmpty()) {

      val builder = StringBuilder("")

      alert.message?.basic?.message?.let { basicMessage ->
        builder.append(basicMessage.plainMessageToHtmlMessage())
      }

      if (alert.isRarf().not()) {

        alert.message?.basic?.messageRichContent?.let {
          if (it.isNotEmpty()) {
            if (builder.isNotEmpty()) {
              // "<br/>" separates the two parts only when both exist. For example, "Hi" and
              // "<p>X</p>" give the converted "Hi" followed by "<br/><p>X</p>".
              builder.append("<br/>")
            }
            builder.append(alert.message?.basic?.messageRichContent)
          }
        }
      }

      // update messageBody with the new builder
      if (builder.isNotEmpty()) {
        // If nothing was gathered, the body stays null or empty and fixHtml is not run again.
        alert.message?.basic?.messageBody = builder.toString()
        alert.message?.fixHtml()
      }
    }
  }

  /**
   * Update public content page permission to default allowed / not allowed.
   */
  fun backfillPublicContent(alert: AlertDefaults, builder: CreateAlertViewModel) {
    // Without a message, no content settings are touched.
    val message = alert.message ?: return

    // Public content survives only with the permission and either a valid ID or an earlier
    // request. Otherwise the content and the external link are both dropped.
    if (builder.hasPublicAlertLinkPermission
      && (alert.message?.content?.publicContentId.isValidIntegerId()
        || alert.message?.content?.publicContentPageRequested == true)) {
      if (alert.message?.content == null)
        alert.message?.content = ContentSettings()

      // mark the public content page as requested; the content ID is left as is
      alert.message?.content?.publicContentPageRequested = true
    } else {
      alert.message?.content = null
      alert.message?.basic?.externalLink = null
    }
    // An ID equal to the originating defaults' ID is cleared with the link so it is not sent. The
    // requested flag stays true.
    message.content?.publicContentId?.let { postPublicId ->
      if (builder.alertDefaults?.message?.content?.publicContentId == postPublicId) {
        // If the new ID has not change from the originating alert, then don't bother sending it.
        alert.message?.content?.publicContentId = null
        alert.message?.basic?.externalLink = null
      }
    }
  }

  /* Hook for fixing RARF rich content; currently returns it unchanged. */
  fun fixRarfMessage(richContent: String): String {

    val processed = richContent

    return processed
  }

  // <editor-fold desc="alert validation">

  /**
   * Tells whether the social media is ready to look at form the draft of the alert.
   */
  fun isSocialMessageOk(alert: AlertDefaults, builder: CreateAlertViewModel): Boolean {
    // if this is not an alert, then we don't care
    if (alert.isAlert().not()) {
      return true
    }

    // if social media is not selected, then we don't care
    if (!alert.hasSelectedSocialMedia()) {
      return true
    }

    val socialMessage = alert.message?.socialMediaMessage()
    // Once social media is selected, an empty social message fails validation.
    if (socialMessage.isNullOrEmpty()) {
      return false
    }

    // see if the message is over the size limit.
    // Note that if there is a channel-specific message, that takes precedence over the basic.
    val isTwitterOver = alert.channels?.twitter
      ?.takeIf { it.send == true }
      ?.run {
        val max = AppResources.getInteger(R.integer.twitter_max_length)
        // A channel's own message wins over the shared one. A length equal to the max passes; only
        // longer fails. A null send counts as not sending.
        if ((message ?: socialMessage).length > max) {
          true
        } else {
          false
        }
      } ?: false
    if (isTwitterOver) {
      return false
    }

    val isNextdoorOver = alert.channels?.nextdoor
      ?.takeIf { it.send == true }
      ?.run {
        val max = AppResources.getInteger(R.integer.nextdoor_max_length)
        if ((message ?: socialMessage).length > max) {
          true
        } else {
          false
        }
      } ?: false
    if (isNextdoorOver) {
      return false
    }

    // if we made it here, then all is well
    return true
  }

  /**
   * Tells whether the text messages is ready to look at from the draft of the alert.
   */
  fun isTextMessageOk(alert: AlertDefaults, builder: CreateAlertViewModel): Boolean {

    // if this is not an alert, then we don't care
    if (alert.isAlert().not()) {
      return true
    }

    // if text messages are not selected, then we don't care
    if (alert.channels?.textMessage?.send == true) {
      // A preview that has not arrived yet counts as not ready.
      val textPreview: PreviewTextMessageResponse = builder.textPreviewLive.value ?: return false
      if (textPreview.isOverLimit()) {
        return false
      }
    } else {
      return true
    }

    // if we made it here, then all is well
    return true
  }

  // </editor-fold desc="alert validation">

  /**
   * Build out the message before storing the preferences.  Some final updates are made before
   * swapping the alert and saving in preferences.
   */
  fun preparePreview(alert: AlertDefaults, builder: CreateAlertViewModel) {

    // make all final updates to the basic message and messageRichContent
    alert.message?.applyFinalHtmlFixes()

    if (alert.isRarf()) {
      val combined = StringBuilder(alert.message?.basic?.messageRichContent ?: "")
      val defaultsRichContent = builder.alertDefaults?.message?.basic?.messageRichContent ?: ""
      // For example, working "A" and defaults "B" give "A<hr>B". With an empty working value the
      // result is just "B".
      if (combined.isNotEmpty() && defaultsRichContent.isNotEmpty()) {
        combined.append("<hr>")
      }

      alert.message?.basic?.messageRichContent = combined
        .append(defaultsRichContent)
        .toString()
    }
  }

  /**
   * A chance to prepare the alert settings before it is saved.
   */
  fun prepareSettings(alert: AlertDefaults, builder: CreateAlertViewModel) {

    // get or create messageBody
    backfillMessageBody(alert)

    // fix messages
    backfillMessage(alert)

    // set the subject if there is none
    if (alert.message?.basic?.subject.isNullOrEmpty()) {
      // Both null and empty subjects take the default, which may itself be null.
      alert.message?.basic?.subject = builder.alertDefaults?.message?.basic?.subject
    }

    // if RARF, remove messageRichContent from the settings
    if (alert.isRarf()) {
      // RARF rich content is dropped from the stored settings, after backfillMessage has run.
      alert.message?.basic?.messageRichContent = null
    }
      // This runs last, after initMessageSettings has prepared the message.
      backfillPublicContent(alert, builder)
  }
}
