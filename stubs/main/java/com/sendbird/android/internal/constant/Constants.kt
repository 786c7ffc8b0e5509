// Stand-in for the Sendbird Chat SDK's local-cache column sets and collection lifecycle.
package com.sendbird.android.internal.constant

internal object DbSet {
    val CHANNEL_COLUMNS_SERIALIZE = arrayOf("channel_url", "channel_type", "serialized_data")
    val MESSAGE_COLUMNS_SERIALIZE = arrayOf("channel_url", "message_id", "request_id", "created_at", "sending_status", "serialized_data")
    val MESSAGE_JOIN_USER_COLUMNS_SERIALIZE = MESSAGE_COLUMNS_SERIALIZE + arrayOf("user_id", "user_serialized_data")
}

internal enum class InternalCollectionLifecycle { CREATED, INITIALIZE_STARTED, INITIALIZED_CACHE, INITIALIZED, DISPOSED }
