/*
 * Calls notifyHugeGapDetected on the stored collection; invoke ignores its own collection
 * argument.
 */
package com.sendbird.android.collection

internal class HugeGapDetectedNotifier(
    private val collection: BaseMessageCollection<*>
) : (BaseMessageCollection<*>) -> Unit {
    override fun invoke(p1: BaseMessageCollection<*>) {
        collection.notifyHugeGapDetected()
    }
}
