/*
 * Stateless callback that completes a CompletionHandler with a null error.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.CompletionHandler

internal object RemoveAllFailedSuccessCallback : (CompletionHandler) -> Unit {
    override fun invoke(p1: CompletionHandler) {
        p1.onResult(null)
    }
}
