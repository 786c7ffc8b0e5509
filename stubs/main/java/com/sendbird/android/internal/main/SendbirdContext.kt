// Stand-in for the Sendbird Chat SDK's chat context: the connected user and the request queue the internals use.
package com.sendbird.android.internal.main

import android.content.Context
import com.sendbird.android.auth.network.RequestQueue
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.user.User

internal class SendbirdContext(val applicationContext: Context?) {
    @Volatile
    var currentUser: User? = null
    val currentUserId: String? get() = currentUser?.userId
    lateinit var requestQueue: RequestQueue
    var useLocalCache = false
    var eKey = ""
    var changelogBaseTs = Long.MAX_VALUE
}

internal class SendbirdChatMain(val context: SendbirdContext) {
    val channelManager by lazy { ChannelManager(context) }
}
