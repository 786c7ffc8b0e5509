/*
 * Callback that calls onApiResult on the MessageCollectionInitHandler it receives, keeping the
 * successful LoadResult in loadResult.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.MessageCollectionInitHandler

internal class ApiInitSuccessCallback(

) : (MessageCollectionInitHandler) -> Unit {
    lateinit var loadResult: LoadResult
    override fun invoke(p1: MessageCollectionInitHandler) {
        p1.onApiResult()
    }
}
