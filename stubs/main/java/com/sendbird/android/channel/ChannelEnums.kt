// Stand-in for the Sendbird Chat SDK's channel enums.
package com.sendbird.android.channel

enum class ChannelType(val value: String) { OPEN("open"), GROUP("group"), FEED("feed") }

enum class Role { OPERATOR, NONE }

enum class SuperChannelFilter {
    ALL, SUPER_CHANNEL_ONLY, NONSUPER_CHANNEL_ONLY, BROADCAST_CHANNEL_ONLY, EXCLUSIVE_CHANNEL_ONLY;

    /**
     * BROADCAST_CHANNEL_ONLY and EXCLUSIVE_CHANNEL_ONLY match every channel in this stub, while in
     * Sendbird these filters keep only broadcast channels or only exclusive channels.
     */
    internal fun matches(channel: GroupChannel) = when (this) {
        SUPER_CHANNEL_ONLY -> channel.isSuper
        NONSUPER_CHANNEL_ONLY -> !channel.isSuper
        else -> true
    }
}

enum class MessageTypeFilter(internal val value: String) { ALL(""), USER("MESG"), FILE("FILE"), ADMIN("ADMM") }
