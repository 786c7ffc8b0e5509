/*
 * Pairs loaded messages with a list named upsertToSentMessages; either may be null.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class LoadResult(
    val messages: MutableList<BaseMessage>?,
    val upsertToSentMessages: MutableList<BaseMessage>?,
)
