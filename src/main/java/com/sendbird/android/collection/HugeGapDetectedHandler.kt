/*
 * Stateless singleton that calls onHugeGapDetected on whatever collection handler it is given.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler

internal object HugeGapDetectedHandler : (BaseMessageCollectionHandler) -> Unit {
    override fun invoke(p1: BaseMessageCollectionHandler) {
        p1.onHugeGapDetected()
    }
}
