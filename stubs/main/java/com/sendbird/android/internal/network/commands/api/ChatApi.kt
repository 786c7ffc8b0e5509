// Stand-in for the Sendbird Chat SDK's REST URL table.
package com.sendbird.android.internal.network.commands.api

/**
 * This stub lists only a few endpoints. The SDK's table holds many more.
 */
internal enum class ChatApi(private val path: String) {
    AI_AGENT_MY_CONVERSATIONS("ai_agent/my_conversations"),
    AI_AGENT_MESSAGE_TEMPLATES("ai_agent/message_templates"),
    APPLICATIONS_SETTINGS("applications/settings"),
    GROUPCHANNELS_CHANNELURL("group_channels/%s"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS("group_channels/%s/messages/changelogs"),
    OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS("open_channels/%s/messages/changelogs"),
    GROUPCHANNELS_CHANNELURL_POLLS_CHANGELOGS("group_channels/%s/polls/changelogs"),
    OPENCHANNELS_CHANNELURL_POLLS_CHANGELOGS("open_channels/%s/polls/changelogs"),
    MESSAGETEMPLATES("message_templates"),
    PUSH_DELIVERY("push/delivery"),
    USERS_USERID_MYGROUPCHANNELS("users/%s/my_group_channels"),
    USERS_USERID_MYGROUPCHANNELS_CHANGELOGS("users/%s/my_group_channels/changelogs");

    fun url(internal: Boolean) = (if (internal) "/sdk/" else "/") + path

    fun publicUrl() = url(false)
}
