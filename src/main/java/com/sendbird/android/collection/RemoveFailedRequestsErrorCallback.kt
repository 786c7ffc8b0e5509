/*
 * Wraps the stored exception e in a SendbirdException, with 0 as the second argument, then calls
 * onResult with no arguments on the RemoveFailedMessagesHandler.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.RemoveFailedMessagesHandler

internal class RemoveFailedRequestsErrorCallback(

) : (RemoveFailedMessagesHandler) -> Unit {
    lateinit var e: Exception
    override fun invoke(p1: RemoveFailedMessagesHandler) {
        val se = SendbirdException(e, 0)
        p1.onResult()
    }
}
