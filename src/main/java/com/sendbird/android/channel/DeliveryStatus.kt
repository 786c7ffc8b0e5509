/*
 * Pairs a Member with a timestamp value as a data-class record.
 */
package com.sendbird.android.channel

import com.sendbird.android.user.Member

public data class DeliveryStatus(
    public val member: Member,
    public val timestamp: Long
)
