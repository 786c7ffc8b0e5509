/*
 * Mutable unread-count holder whose counters and timestamp start at zero; customTypeMap is a
 * ConcurrentHashMap, which rejects null keys.
 */
package com.sendbird.android.user

import java.util.concurrent.ConcurrentHashMap

internal class UnreadMessageCount {
    internal var feedChannelCount: Int = 0
    internal var groupChannelCount: Int = 0
    internal var totalCountByCustomTypes: Int = 0
    internal val customTypeMap: MutableMap<String, Int> = ConcurrentHashMap()
    internal var timestamp: Long = 0
}
