/*
 * Delivers a finished load-next to its handler. On success the handler gets the loaded messages,
 * and then any upsertToSentMessages are reported to the collection as sent updates. On error the
 * handler gets only the error. Both atomic refs and collection must be set before invoke.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.log.Logger
import java.util.concurrent.atomic.AtomicReference

internal class LoadNextResultNotifier(

) : (BaseMessageCollection<*>) -> Unit {
    lateinit var errorRef: AtomicReference<SendbirdException?>
    lateinit var loadResult: AtomicReference<LoadResult>
    /**
     * Nullable: with no handler the result is dropped, but the sent-message updates are still
     * reported.
     */
    var handler: BaseMessagesHandler? = null
    lateinit var collection: BaseMessageCollection<*>
    override fun invoke(p1: BaseMessageCollection<*>) {
        errorRef.get().let { error ->
            if (error == null) {
                handler?.onResult(loadResult.get().messages, null)
                // Runs after the handler callback, so callers get the page before the sent-status
                // updates; a null or empty list sends no update.
                loadResult.get().upsertToSentMessages?.let { messages ->
                    if (messages.isNotEmpty()) {
                        Logger.d("notify updated (SENT)")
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
