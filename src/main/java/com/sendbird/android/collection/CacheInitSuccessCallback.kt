/*
 * Callback that calls onCacheResult on the MessageCollectionInitHandler it receives, keeping the
 * cache stage's GetMessagesResult in result.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.internal.message.GetMessagesResult

internal class CacheInitSuccessCallback(

) : (MessageCollectionInitHandler) -> Unit {
    lateinit var result: GetMessagesResult
    override fun invoke(p1: MessageCollectionInitHandler) {
        p1.onCacheResult()
    }
}
