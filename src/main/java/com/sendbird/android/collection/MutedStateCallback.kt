/*
 * Connects a timeout scheduler and a changelog request to a collection: changelog results are
 * forwarded to onEitherResult, and a timeout runs checkMutedInfo with UNMUTED.
 */
package com.sendbird.android.collection

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.user.MutedState

internal class MutedStateCallback(
    private val collection: BaseMessageCollection<*>,
    private val classId: Int
) : TimeoutScheduler.TimeoutEventHandler, MessageRepository.MessageChangeLogsHandler {
    /**
     * Passes the Either on unchanged; the collection handles both sides.
     */
    override fun onResult(either: Either<*, *>) {
        collection.onEitherResult(either)
    }

    /**
     * Fires when a scheduled mute period runs out, so the collection re-checks its muted state as
     * UNMUTED.
     */
    override fun onTimeout(any: Any?) {
        when (classId) {
            0 -> collection.checkMutedInfo(MutedState.UNMUTED) // unmute on mute period end
            else -> collection.checkMutedInfo(MutedState.UNMUTED) // unmute on mute period end
        }
    }
}
