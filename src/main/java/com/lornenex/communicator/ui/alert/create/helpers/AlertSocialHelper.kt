/*
 * Prunes an alert's social channel selections down to accounts in the given list that have the
 * same id, a valid access token and the matching account type. Facebook page ids, Twitter account
 * ids and Nextdoor accounts are checked in turn. Each channel's send flag is then set to true only
 * if some selection remains. When a channel that had selections loses all of them, the view model
 * is notified that the channels field changed so the view can redraw.
 */
package com.lornenex.communicator.ui.alert.create.helpers

import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.mutableCopy
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.NextdoorChannel
import com.lornenex.tamarack.model.SocialMediaAccountModel
import com.lornenex.tamarack.model.SocialMediaAccountModel.SocialMediaAccountTypeEnum.FACEBOOK
import com.lornenex.tamarack.model.SocialMediaAccountModel.SocialMediaAccountTypeEnum.NEXTDOOR
import com.lornenex.tamarack.model.SocialMediaAccountModel.SocialMediaAccountTypeEnum.TWITTER
import com.lornenex.tamarack.model.TwitterChannel
import com.lornenex.tamarack.model.FacebookChannel

object AlertSocialHelper {
    private val logger = AppLogger.get(this)

    /**
     * Parameters default to the view model's working alert and its current live account list, so
     * callers can pass only the view model. The channel lists are edited in place, and a null
     * account list ends the call with no changes.
     */
    fun applySocialMediaAccounts(
        builder: CreateAlertViewModel,
        alert: AlertDefaults = builder.alertWorking,
        accounts: List<SocialMediaAccountModel>?
            = builder.socialMediaAccountsLive.value
    ) {
        if (accounts == null) return

        var refreshUI = false

        val channels = alert.channels
        if (channels == null) {
            refreshUI = (refreshUI || false)
        } else {

            // Facebook
            val facebookChannel : FacebookChannel? = channels.facebook
            if (facebookChannel == null) {
                refreshUI = (refreshUI || false)
            } else {
                // The loop walks this copy because removeIf below edits the channel's own list,
                // and changing a list while iterating over it would throw
                // ConcurrentModificationException.
                val cloneIds  = facebookChannel.pageIds?.mutableCopy()
                cloneIds?.let {
                    // An id is kept only when some account has the same id, a token flag of true
                    // (null counts as not valid) and type FACEBOOK; otherwise control falls
                    // through to removal. Example: pageIds [1, 2] where account 2's token is
                    // invalid leaves [1], send stays true, and no refresh is requested.
                    nextId@for (id in cloneIds) {
                        for (acc in accounts) {
                            if (acc.id == id
                                && acc.isAccessTokenValid == true
                                && acc.socialMediaAccountType == FACEBOOK
                            ) {
                                continue@nextId
                            }
                        }
                        facebookChannel.pageIds?.removeIf { pageId -> pageId == id }
                    }
                }

                facebookChannel.send = !facebookChannel.pageIds.isNullOrEmpty()
                // A refresh is wanted only when the channel had ids and lost them all. A channel
                // that started empty, or that still keeps an id, does not trigger one.
                if (!cloneIds.isNullOrEmpty() && facebookChannel.pageIds.isNullOrEmpty()) {
                    refreshUI = (refreshUI || true)
                } else {
                    refreshUI = (refreshUI || false)
                }
            }

            // Twitter
            val twitterChannel : TwitterChannel? = channels.twitter
            if (twitterChannel == null) {
                refreshUI = (refreshUI || false)
            } else {
                val cloneIds : MutableList<Int>? = twitterChannel.accountIds?.mutableCopy()
                cloneIds?.let {
                    nextId@for (id in cloneIds) {
                        for (acc in accounts) {
                            if (acc.id == id
                                && acc.isAccessTokenValid == true
                                && acc.socialMediaAccountType == TWITTER
                            ) {
                                continue@nextId
                            }
                        }
                        twitterChannel.accountIds?.removeIf { accountId -> accountId == id }
                    }
                }

                twitterChannel.send = !twitterChannel.accountIds.isNullOrEmpty()
                // This is the same rule as for Facebook, and the check is skipped once a refresh
                // has already been requested.
                if (!refreshUI && !cloneIds.isNullOrEmpty() && twitterChannel.accountIds.isNullOrEmpty()) {
                    refreshUI = true
                }
            }

            // Nextdoor
            val nextdoorChannel : NextdoorChannel? = channels.nextdoor
            if (nextdoorChannel == null) {
                refreshUI = (refreshUI || false)
            } else {
                // Nextdoor keeps account objects rather than ids, so the ids are collected first.
                // Entries whose id is null are left out of the copy and are never removed by this
                // loop.
                val cloneIds = nextdoorChannel.accounts?.map { it.id }?.filterNotNull()?.mutableCopy()
                cloneIds?.let {
                    nextId@for (id in cloneIds) {
                        matchId@for (acc in accounts) {
                            if (acc.id == id
                                && acc.isAccessTokenValid == true
                                && acc.socialMediaAccountType == NEXTDOOR
                            ) {
                                continue@nextId
                            }
                        }
                        // Every account object carrying this id is removed, duplicates included.
                        nextdoorChannel.accounts?.removeIf { item -> item.id == id }
                    }
                }

                nextdoorChannel.send = !nextdoorChannel.accounts.isNullOrEmpty()
                if (!refreshUI && !cloneIds.isNullOrEmpty() && nextdoorChannel.accounts.isNullOrEmpty()) {
                    refreshUI = true
                }
            }
        }

        if (refreshUI) {
            // Make sure we redraw the view so we update our selection of channels.
            ExecutorsHelper.uiThread { builder.notifyFieldChanged("channels") }
        }
    }
}
