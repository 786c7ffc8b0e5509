/*
 * invoke needs response to be assigned first; it casts response to Response.Failure, which throws
 * if response is unset or another subtype, and then calls onResult.
 */
package com.sendbird.android.message.query

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.handler.PinnedMessagesHandler

private class PinnedMessagesFailureHandler : Function1<PinnedMessagesHandler, Unit> {
    lateinit var response: Response<JsonObject>

    override fun invoke(handler: PinnedMessagesHandler) {
        response as Response.Failure
        handler.onResult()
    }
}
