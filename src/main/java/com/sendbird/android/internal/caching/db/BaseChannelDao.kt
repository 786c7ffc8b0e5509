/*
 * Declares the channel persistence contract on top of BaseDao: single and bulk upserts, lookup and
 * existence checks by URL, bulk deletion by URL, filtering a URL list, loading every channel, and
 * resetting last messages from a map.
 */
package com.sendbird.android.internal.caching.db

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage

internal interface BaseChannelDao : BaseDao {

    fun upsert(channel: BaseChannel): Long

    fun upsertAll(channels: ArrayList<BaseChannel>): Boolean

    fun get(url: String): BaseChannel?

    fun hasChannel(url: String): Boolean

    fun deleteAll(channelUrls: ArrayList<String>): Int

    fun loadChannelUrls(urls: List<String>): List<String>

    fun fetchAll(): List<BaseChannel>

    fun resetLastMessage(lastMessages: LinkedHashMap<String, BaseMessage>)

}
