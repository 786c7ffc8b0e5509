/*
 * Holds the state behind one social media tab, combining the SocialChannel being edited, the
 * alert's default message and the available accounts. Most properties are recomputed on each read
 * from channel, so selection and message changes made through channel show at once. isCustomized
 * is the exception: it is seeded once from whether the channel already has a message and is
 * afterwards a plain var. currentMessage drives the preview, completion, validity and over-limit
 * checks.
 */
package com.lornenex.communicator.ui.alert.create

import android.content.Context
import android.graphics.drawable.Drawable

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.SocialChannel
import com.lornenex.core.utility.DrawableHelper
import com.lornenex.core.utility.truncateTo
import com.lornenex.tamarack.model.SocialMediaAccountModel

/**
 * Wraps a SocialChannel with UI-specific properties.
 *
 * This class encapsulates the state and presentation logic for a single social media tab
 * (Twitter, Facebook, or Nextdoor).
 */
class SocialMediaTabItem(
   val appContext: Context,
   val channel: SocialChannel,
   val alertMessage: String?,
   var accounts: List<SocialMediaAccountModel>?
) {
   /**
    * Fixed at construction from channel.type; any account type other than the three listed maps to
    * Unsupported.
    */
   val type = when (channel.type) {
      SocialMediaAccountModel.SocialMediaAccountTypeEnum.TWITTER -> Type.Twitter
      SocialMediaAccountModel.SocialMediaAccountTypeEnum.FACEBOOK -> Type.Facebook
      SocialMediaAccountModel.SocialMediaAccountTypeEnum.NEXTDOOR -> Type.Nextdoor
      else -> Type.Unsupported
   }

   enum class Type { Twitter, Facebook, Nextdoor, Unsupported }

   // UI state properties
   var isCustomized: Boolean = customMessage.isNullOrEmpty().not()

   // Account selection operations
   val accountIds get() = channel.socialAccountIds()
   /**
    * An account with a null id is looked up as -1, and a null isAccessTokenValid counts as valid;
    * only an explicit false leaves the account unchecked.
    */
   fun isAccountChecked(account: SocialMediaAccountModel) =
      accountIds.contains(account.id ?: -1) && account.isAccessTokenValid != false

   fun setAccountChecked(account: SocialMediaAccountModel, checked: Boolean) =
      channel.setAccountChecked(account, checked)

   val customMessage get() = channel.message
   val currentMessage
      get() =
         if (isCustomized && !customMessage.isNullOrBlank()) customMessage
         else alertMessage

   // UI assistance properties
   val characterLimit get() = when (type) {
      Type.Twitter -> appContext.resources.getInteger(R.integer.twitter_max_length)
      Type.Nextdoor -> appContext.resources.getInteger(R.integer.nextdoor_max_length)
      else -> null
   }
   /**
    * Types without a limit get currentMessage unchanged; otherwise the message is passed to
    * truncateTo with the limit.
    */
   val previewMessage: String?
      get() = characterLimit?.let { limit -> currentMessage?.truncateTo(limit, null) } ?: currentMessage
   val isCompleted get() = !currentMessage.isNullOrEmpty() && accountIds.isNotEmpty()
   /**
    * Valid when there is a message or no account is selected, so an empty message with one
    * selected account is invalid; isCompleted instead needs both.
    */
   val isValid get() = !currentMessage.isNullOrEmpty() || accountIds.isEmpty()
   /**
    * A null message counts as length 0 and a null limit as Int.MAX_VALUE, so Facebook and
    * unsupported tabs are never over the limit; for example, 300 characters against a limit of 280
    * gives true.
    */
   val isOverLimit get() = (currentMessage?.length ?: 0) > (characterLimit ?: Int.MAX_VALUE)

   fun getName(context: Context) = type.let {
      when (it) {
         Type.Twitter -> context.getString(R.string.channel_twitter)
         Type.Facebook -> context.getString(R.string.channel_facebook)
         Type.Nextdoor -> context.getString(R.string.channel_nextdoor)
         else -> null
      }
   }

   /**
    * Returns an inline error icon only when the message is over the limit and at least one account
    * is selected; otherwise it returns null.
    */
   fun getIcon(context: Context, textSize: Float): Drawable? =
      if (isOverLimit && accountIds.isNotEmpty())
         DrawableHelper.getDrawableForInlineText(
            context,
            com.lornenex.android.materialicons.R.drawable.mat_error_outline,
            textSize
         ) else null
}
