/*
 * Event carrying an unread alert count as an immutable Int.
 */
package com.lornenex.communicator.otto.events

class UnreadAlertCountEvent(val unreadCount: Int)
