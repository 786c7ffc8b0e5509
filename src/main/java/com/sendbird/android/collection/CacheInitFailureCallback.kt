/*
 * Calls onCacheResult on a MessageCollectionInitHandler after the cache stage of initialization
 * has produced an error, which the caller stores in cacheResult first.
 */
package com.sendbird.android.collection

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.internal.message.GetMessagesResult

internal class CacheInitFailureCallback(
    
) : (MessageCollectionInitHandler) -> Unit {
    /**
     * Must be an Either.Right: invoke casts it, so a Left throws ClassCastException and an
     * unassigned value throws UninitializedPropertyAccessException.
     */
    lateinit var cacheResult: Either<GetMessagesResult, SendbirdException>
    override fun invoke(p1: MessageCollectionInitHandler) {
        val error = (cacheResult as Either.Right).value
        p1.onCacheResult()
    }
}
