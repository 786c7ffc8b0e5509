// Stand-in for the Sendbird Chat SDK's channel query enums.
package com.sendbird.android.channel.query

enum class GroupChannelListQueryOrder(internal val value: String, internal val channelSortOrder: ChannelSortOrder) {
    CHRONOLOGICAL("chronological", ChannelSortOrder.DESC),
    LATEST_LAST_MESSAGE("latest_last_message", ChannelSortOrder.DESC),
    CHANNEL_NAME_ALPHABETICAL("channel_name_alphabetical", ChannelSortOrder.ASC),
    METADATA_VALUE_ALPHABETICAL("metadata_value_alphabetical", ChannelSortOrder.ASC)
}

internal enum class ChannelSortOrder(val paginationOperator: String) { ASC(">"), DESC("<") }

enum class SearchField { CHANNEL_NAME, MEMBER_NICKNAME }

enum class MemberStateFilter { ALL, JOINED, INVITED }

enum class MyMemberStateFilter { ALL, JOINED, INVITED, INVITED_BY_FRIEND, INVITED_BY_NON_FRIEND }

enum class PublicChannelFilter { ALL, PUBLIC, PRIVATE }
