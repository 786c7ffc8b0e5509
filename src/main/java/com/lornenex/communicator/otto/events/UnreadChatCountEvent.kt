package com.lornenex.communicator.otto.events

/**
 * Event carrying an unread chat count as an immutable Int.
 */
class UnreadChatCountEvent(val unreadCount: Int)
