package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

// Reports the initialization error to both the cache and API callbacks of the captured handler.
private class OnInitializeExceptionLambda(
    val errorCode: Int,
    val message: String,
    val handler: MessageCollectionInitHandler
) : (MessageCollectionInitHandler) -> Unit {
    /**
     * The argument is ignored. Both callbacks go to the captured handler, each with its own
     * exception.
     */
    override fun invoke(it: MessageCollectionInitHandler) {
        handler.onCacheResult(SendbirdException(message, errorCode))
        handler.onApiResult(SendbirdException(message, errorCode))
    }
}
