// Stand-in for the Sendbird Chat SDK's params classes.
package com.sendbird.android.params

import android.content.Context
import com.sendbird.android.LogLevel
import com.sendbird.android.channel.SuperChannelFilter
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.channel.query.SearchField
import com.sendbird.android.message.ThumbnailSize
import com.sendbird.android.user.query.MemberListQuery
import com.sendbird.android.user.query.MutedMemberFilter
import com.sendbird.android.user.query.OperatorFilter
import java.io.File

class InitParams @JvmOverloads constructor(
    val appId: String,
    val context: Context,
    val useCaching: Boolean,
    val logLevel: LogLevel = LogLevel.WARN,
    val isForeground: Boolean = true
)

open class BaseMessageCreateParams {
    var customType: String? = null
    var data: String? = null
}

class UserMessageCreateParams(var message: String) : BaseMessageCreateParams()

class FileMessageCreateParams private constructor(private var mFileUrlOrFile: Any?) : BaseMessageCreateParams() {
    constructor(file: File) : this(file as Any)
    constructor(fileUrl: String) : this(fileUrl as Any)

    var fileName: String? = null
    var fileSize: Int? = null
    var mimeType: String? = null
    var thumbnailSizes: List<ThumbnailSize>? = null

    /**
     * Only the constructors set the file or URL here, while the SDK's file and fileUrl can also be
     * set afterwards.
     */
    val file: File? get() = mFileUrlOrFile as? File
    val fileUrl: String? get() = mFileUrlOrFile as? String
}

class GroupChannelCreateParams {
    var name: String? = null
    var coverUrl: String? = null
    var customType: String? = null
    var data: String? = null
    var userIds: List<String> = emptyList()
    var operatorUserIds: List<String> = emptyList()
    var isSuper = false
}

class GroupChannelUpdateParams {
    var name: String? = null
    var coverUrl: String? = null
    var customType: String? = null
    var data: String? = null
}

class GroupChannelListQueryParams @JvmOverloads constructor(
    var order: GroupChannelListQueryOrder = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE,
    var superChannelFilter: SuperChannelFilter = SuperChannelFilter.ALL,
    var channelNameContainsFilter: String? = null,
    var customTypesFilter: List<String>? = null,
    var limit: Int = 20
) {
    var includeEmpty = true
    var searchQuery: String? = null
        private set
    var searchFields: List<SearchField> = emptyList()
        private set

    fun setSearchFilter(query: String?, fields: List<SearchField>) {
        searchQuery = query
        searchFields = fields
    }
}

class GroupChannelChangeLogsParams @JvmOverloads constructor(
    var customTypes: List<String>? = null,
    var includeEmpty: Boolean = false,
    var includeFrozen: Boolean = true
)

class GroupChannelTotalUnreadChannelCountParams @JvmOverloads constructor(
    var superChannelFilter: SuperChannelFilter = SuperChannelFilter.ALL,
    var customTypesFilter: List<String>? = null
)

class MemberListQueryParams @JvmOverloads constructor(
    var order: MemberListQuery.Order = MemberListQuery.Order.MEMBER_NICKNAME_ALPHABETICAL,
    var operatorFilter: OperatorFilter = OperatorFilter.ALL,
    var mutedMemberFilter: MutedMemberFilter = MutedMemberFilter.ALL,
    var memberStateFilter: MemberStateFilter = MemberStateFilter.ALL,
    var nicknameStartsWithFilter: String? = null,
    var limit: Int = 20
)

class PreviousMessageListQueryParams @JvmOverloads constructor(var limit: Int = 20)
