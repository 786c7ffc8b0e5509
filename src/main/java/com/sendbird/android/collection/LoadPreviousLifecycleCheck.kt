/*
 * Answers a load-previous request from the collection's lifecycle alone: an error while not fully
 * initialized or after disposal, otherwise an empty list. collection must be assigned before
 * invoke.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.constant.InternalCollectionLifecycle

internal class LoadPreviousLifecycleCheck(
    
) : (BaseMessagesHandler) -> Unit {
    lateinit var collection: BaseMessageCollection<*>
    override fun invoke(handler: BaseMessagesHandler) =
        when (collection.internalCollectionLifecycle) {
            // CREATED, INITIALIZE_STARTED and INITIALIZED_CACHE share the not-initialized error,
            // so having only cached data is not enough.
            InternalCollectionLifecycle.CREATED,
            InternalCollectionLifecycle.INITIALIZE_STARTED,
            InternalCollectionLifecycle.INITIALIZED_CACHE -> {
                handler.onResult(
                    null, SendbirdException(
                        "Collection has not been initialized.",
                        800100
                    )
                )
            }
            InternalCollectionLifecycle.DISPOSED -> {
                handler.onResult(
                    null, SendbirdException(
                        "Collection has been disposed.",
                        800600
                    )
                )
            }
            else -> {
                // Any lifecycle not matched above returns an empty list with a null error.
                handler.onResult(emptyList(), null)
            }
        }
}
