/*
 * Builds one analytics event for a feature use: the attribute map starts with the usage type. Each
 * call to with adds attributes taken from an object it recognises, and log adds the source's class
 * name and posts the map through AnalyticsManager. Calls to with can be chained because it returns
 * the same event, and log can be called more than once, overwriting "source".
 */
package com.lornenex.communicator.service.analytics

import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.util.AppViewModel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.FileMessageCreateParams

/**
 * A feature use, with attributes taken from the objects involved, posted to the events API.
 */
class UsageEvent(val type: Type) {
    enum class Type {
        ChatConnection, ChatListView, ChatMessageSend, ChatMessagesView,
        TasklistDetailsView, TasklistListView, TasklistTasksView
    }

    val attributes = hashMapOf<String, Any>("usage" to type.name)

    fun with(source: Any?): UsageEvent = apply {
        // Only the first matching branch runs, and FileMessageCreateParams is tested before
        // BaseMessageCreateParams, so a source that is both is recorded as "file". Sources of any
        // other type add nothing. Member and unread counts are stored as Double.
        when (source) {
            is SendbirdChatProvider -> attributes["chatConnected"] = source.isConnected()
            is GroupChannel -> {
                attributes["channelMembers"] = source.memberCount.toDouble()
                attributes["channelUnread"] = source.unreadMessageCount.toDouble()
            }
            is FileMessageCreateParams -> attributes["messageType"] = "file"
            is BaseMessageCreateParams -> attributes["messageType"] = "user"
            is AppViewModel -> attributes["view"] = source.javaClass.simpleName
        }
    }

    fun log(analytics: AnalyticsManager, source: Any?) {
        // The source named here need not be the object given to with, and a null source is
        // recorded as "unknown".
        attributes["source"] = source?.javaClass?.simpleName ?: "unknown"
        analytics.postEvent(attributes, analytics.disposables, analytics.scheduler)
    }

    fun logWith(viewModel: AppViewModel) = log(viewModel.analytics, viewModel)
}
