// Stand-in for the Sendbird Chat SDK's message list, change-log and multiple-files params.
package com.sendbird.android.params

import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.common.MessagePayloadFilter

class MessageListParams {
    var previousResultSize = 0
    var nextResultSize = 0
    var isInclusive = false
    var reverse = false
    var messageTypeFilter = MessageTypeFilter.ALL
    var customTypes: Collection<String>? = null
    var senderUserIds: Collection<String>? = null
    var replyType = ReplyType.NONE
    var messagePayloadFilter = MessagePayloadFilter()
}

class MessageChangeLogsParams {
    var messagePayloadFilter = MessagePayloadFilter()
    var replyType = ReplyType.NONE
}

/**
 * Takes FileMessageCreateParams items, where the SDK's constructor takes UploadableFileInfo items.
 */
class MultipleFilesMessageCreateParams(val uploadableFileInfoList: List<FileMessageCreateParams>) : BaseMessageCreateParams()
