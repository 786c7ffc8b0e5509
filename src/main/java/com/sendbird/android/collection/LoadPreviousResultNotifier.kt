/*
 * Delivers a finished load-previous: on success the handler gets the messages, then any
 * upsertToSentMessages are reported as sent updates with isNextOrInitialized true. On error only
 * the handler hears about it. The refs and collection must be set before invoke.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import java.util.concurrent.atomic.AtomicReference

internal class LoadPreviousResultNotifier(

) : (BaseMessageCollection<*>) -> Unit {
    lateinit var errorRef: AtomicReference<SendbirdException?>
    lateinit var loadResult: AtomicReference<LoadResult>
    var handler: BaseMessagesHandler? = null
    lateinit var collection: BaseMessageCollection<*>
    override fun invoke(p1: BaseMessageCollection<*>) {
        errorRef.get().let { error ->
            if (error == null) {
                // The handler is called first, and a null handler skips only this call; the sent
                // updates below still run.
                handler?.onResult(loadResult.get().messages, null)
                loadResult.get().upsertToSentMessages?.let { messages ->
                    if (messages.isNotEmpty()) {
                        collection.notifyMessagesUpdated(
                            CollectionEventSource.EVENT_MESSAGE_SENT,
                            messages,
                            isNextOrInitialized = true
                        )
                    }
                }
            } else {
                handler?.onResult(null, error)
            }
        }
    }
}
