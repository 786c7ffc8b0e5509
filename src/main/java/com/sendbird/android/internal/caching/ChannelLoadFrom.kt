/*
 * Closed set of two load starting points, one a timestamp and one a channel name, each with an
 * optional rowId.
 */
package com.sendbird.android.internal.caching

internal sealed class ChannelLoadFrom {

    internal data class Timestamp(val rowId: Long?, val ts: Long) : ChannelLoadFrom()

    internal data class ChannelName(val rowId: Long?, val name: String) : ChannelLoadFrom()
}
