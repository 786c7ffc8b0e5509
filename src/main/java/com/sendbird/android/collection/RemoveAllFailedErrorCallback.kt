/*
 * Wraps the stored exception e in a SendbirdException, with 0 as the second argument, and
 * completes the CompletionHandler with it; e must be set first.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

internal class RemoveAllFailedErrorCallback(

) : (CompletionHandler) -> Unit {
    lateinit var e: Exception
    override fun invoke(p1: CompletionHandler) {
        p1.onResult(SendbirdException(e, 0))
    }
}
