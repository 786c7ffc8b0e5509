package com.lornenex.communicator.ui.alert.create

import android.text.Spanned
import com.lornenex.core.utility.HtmlHelper
import com.lornenex.tamarack.model.SocialMediaAccountModel

/**
 * Only an explicit false flags the account: its name turns grey with a red asterisk. A null token
 * state renders as valid.
 */
fun SocialMediaAccountModel.displayName(): Spanned? {
	val string = if (isAccessTokenValid == false) "<font color=\"#ff0000\"> *</font>" else ""
	val nameFormat = if (isAccessTokenValid == false)
		"<font color=\"#aaaaaa\">%s</font>"
	else
		"%s"
	// Unlisted account types yield null.
	val name = when (socialMediaAccountType) {
		SocialMediaAccountModel.SocialMediaAccountTypeEnum.TWITTER -> accountName?.let { "@$it" }
		SocialMediaAccountModel.SocialMediaAccountTypeEnum.FACEBOOK -> secretName
		SocialMediaAccountModel.SocialMediaAccountTypeEnum.NEXTDOOR -> accountName
		else -> return null
	}

	return HtmlHelper.fromHtmlCompat(String.format(nameFormat + string, name))
}
