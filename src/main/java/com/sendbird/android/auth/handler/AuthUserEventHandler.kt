package com.sendbird.android.auth.handler

import com.sendbird.android.auth.user.AuthUnreadMessageCount

/**
 * onTotalUnreadMessageCountChanged has two overloads: a raw total with a nullable map of nullable
 * keys and counts, or an AuthUnreadMessageCount. The friends list is untyped and may be null.
 */
interface AuthUserEventHandler {
    /**
     * A handler for receiving the user's changed unread messages count.
     *
     * @param totalCount The count of unread messages across all channels for the user.
     */
    fun onTotalUnreadMessageCountChanged(totalCount: Int, unreadCountInfo: Map<String?, Int?>?)

    /**
     * A handler for receiving the user's changed unread messages count.
     *
     * @param count The unread message count for the user.
     */
    fun onTotalUnreadMessageCountChanged(count: AuthUnreadMessageCount)

    /**
     * A handler for receiving the list of friends discovered due to a sync with the device's address book.
     *
     * @param users List of discovered friends.
     */
    fun onFriendsDiscovered(users: MutableList<*>?)
}
