// Stand-in for the Sendbird Chat SDK's poll cache.
package com.sendbird.android.internal.poll

import com.sendbird.android.poll.Poll
import java.util.concurrent.ConcurrentHashMap

internal class PollManager {
    private val polls = ConcurrentHashMap<Long, Poll>()

    fun put(poll: Poll) {
        polls[poll.id] = poll
    }

    fun get(id: Long): Poll? = polls[id]
}
