/*
 * invoke reads collectionEventSource from cacheApplyResults inside run and passes it to the stored
 * collection's isLocalSource check.
 */
package com.sendbird.android.collection

internal class CacheUpsertResultsNotifier(
    private val collection: BaseMessageCollection<*>,
    private val cacheApplyResults: MessageCacheUpsertResults
) : (BaseMessageCollection<*>) -> Unit {
    override fun invoke(p1: BaseMessageCollection<*>) {
        cacheApplyResults.run {
            collection.isLocalSource(collectionEventSource)
        }
    }
}
