/*
 * Calls onResult with no arguments on a RemoveFailedMessagesHandler, keeping the removed request
 * ids in requestIds.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.RemoveFailedMessagesHandler

internal class RemoveFailedRequestsSuccessCallback(

) : (RemoveFailedMessagesHandler) -> Unit {
    lateinit var requestIds: List<String>
    override fun invoke(p1: RemoveFailedMessagesHandler) {
        p1.onResult()
    }
}
