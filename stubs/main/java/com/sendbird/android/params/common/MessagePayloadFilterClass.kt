// Stand-in for the Sendbird Chat SDK's message payload filter.
package com.sendbird.android.params.common

class MessagePayloadFilter {
    var includeMetaArray = false
    var includeReactions = false
    var includeThreadInfo = false
    var includeParentMessageInfo = false
}
