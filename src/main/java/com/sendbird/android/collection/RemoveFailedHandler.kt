/*
 * Calls onResult with no arguments on a RemoveFailedMessagesHandler; the lateinit se is assigned
 * by the caller.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.RemoveFailedMessagesHandler

internal class RemoveFailedHandler(

) : (RemoveFailedMessagesHandler) -> Unit {
    lateinit var se: SendbirdException
    override fun invoke(p1: RemoveFailedMessagesHandler) {
        p1.onResult()
    }
}
