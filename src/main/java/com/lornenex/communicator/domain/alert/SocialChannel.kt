/*
 * Wraps one social media channel (Facebook, Twitter or Nextdoor) in a single mutable shape so
 * selection code can treat all three alike. Each secondary constructor fills only the fields its
 * source type carries and fixes `type`. `setAccountChecked` edits the selection through
 * `socialAccountIds`, writing back to whichever field matches `type`. The `to…` methods turn the
 * shared shape back into a platform-specific model.
 */
package com.lornenex.communicator.domain.alert

import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.addDistinct
import com.lornenex.core.utility.mutableCopy
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.FacebookChannel
import com.lornenex.tamarack.model.NextdoorAccount
import com.lornenex.tamarack.model.NextdoorChannel
import com.lornenex.tamarack.model.SocialMediaAccountModel
import com.lornenex.tamarack.model.SocialMediaAccountModel.SocialMediaAccountTypeEnum
import com.lornenex.tamarack.model.TwitterChannel

class SocialChannel(
    var recipientCount: Int?,
    var send: Boolean?,
    var message: String?,
    var accountIds: List<Int>?,
    var pageIds: List<Int>?,
    var accounts: List<NextdoorAccount>?,
    var hashTag: String?,
    var type: SocialMediaAccountTypeEnum
) {

    constructor(source: FacebookChannel) : this(
        source.recipientCount,
        source.send,
        source.message,
        null,
        source.pageIds,
        null,
        null,
        SocialMediaAccountTypeEnum.FACEBOOK
    )

    constructor(source: TwitterChannel) : this(
        source.recipientCount,
        source.send,
        source.message,
        source.accountIds,
        null,
        null,
        null,
        SocialMediaAccountTypeEnum.TWITTER
    )

    constructor(source: NextdoorChannel) : this(
        null,
        source.send,
        source.message,
        null,
        null,
        source.accounts,
        source.hashTag,
        SocialMediaAccountTypeEnum.NEXTDOOR
    )

    /**
     * Does nothing if the account has no id; otherwise updates the list that belongs to this
     * channel's `type`, and leaves other types unchanged.
     */
    fun setAccountChecked(account: SocialMediaAccountModel, checked: Boolean) {
        val accountId = account.id ?: return
        val selectedIds = socialAccountIds().mutableCopy()
        if (checked) {
            selectedIds.addDistinct(accountId)
        } else {
            // Removes every copy of the id, not just the first.
            selectedIds.removeAll { it == accountId }
        }

        when (type) {
            SocialMediaAccountTypeEnum.TWITTER -> accountIds = selectedIds
            SocialMediaAccountTypeEnum.FACEBOOK -> pageIds = selectedIds
            SocialMediaAccountTypeEnum.NEXTDOOR -> {
                // Nextdoor keeps whole account objects, so this branch edits `accounts` directly
                // rather than storing `selectedIds`. A checked account is added only if no entry
                // has its id; unchecking drops all entries with that id.
                val updatedAccounts = accounts?.mutableCopy() ?: mutableListOf()
                val existingAccountIds = updatedAccounts.mapNotNull { it.id }
                val addAccount = checked && !existingAccountIds.contains(accountId)
                val removeAccount = !checked
                if (addAccount) {
                    updatedAccounts.add(account.toNextdoorAccount())
                } else if (removeAccount) {
                    updatedAccounts.removeAll { it.id == accountId }
                }
                accounts = updatedAccounts
            }
            else -> Unit
        }
    }

    /**
     * Returns the first non-null list in the order pages, Twitter account ids, then ids of
     * Nextdoor accounts. For example, with `pageIds` = [3] and `accountIds` = [7], the result is
     * [3].
     */
    fun socialAccountIds(): List<Int> =
        pageIds ?: accountIds ?: accounts?.mapNotNull { it.id } ?: emptyList()

    /**
     * Serializes this object and parses it back as the target model, so only fields whose names
     * match carry over. The result is nullable.
     */
    fun toFacebook(): FacebookChannel? {
        return GsonHelper.tryParseJson(toGson(), FacebookChannel::class.java)
    }

    fun toNextdoor(): NextdoorChannel? {
        return GsonHelper.tryParseJson(toGson(), NextdoorChannel::class.java)
    }

    fun toTwitter(): TwitterChannel? {
        return GsonHelper.tryParseJson(toGson(), TwitterChannel::class.java)
    }

}
