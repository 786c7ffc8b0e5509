/*
 * Calls onApiResult on a MessageCollectionInitHandler once the API stage of initialization has
 * produced an error result, which the caller stores in apiResult before invoking.
 */
package com.sendbird.android.collection

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

internal class ApiInitFailureCallback(

) : (MessageCollectionInitHandler) -> Unit {
    /**
     * Must hold an Either.Right, because invoke casts it: a Left throws ClassCastException, and an
     * unassigned value throws UninitializedPropertyAccessException.
     */
    lateinit var apiResult: Either<LoadResult, SendbirdException>
    override fun invoke(p1: MessageCollectionInitHandler) {
        val error = (apiResult as Either.Right).value
        p1.onApiResult()
    }
}
