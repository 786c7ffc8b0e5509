/*
 * Completes a CompletionHandler with the stored SendbirdException se, which must be assigned
 * before invoke.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

internal class RemoveAllFailedHandler(

) : (CompletionHandler) -> Unit {
    lateinit var se: SendbirdException
    override fun invoke(p1: CompletionHandler) {
        p1.onResult(se)
    }
}
