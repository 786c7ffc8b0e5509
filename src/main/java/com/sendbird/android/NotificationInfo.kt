package com.sendbird.android

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toStringMap
import com.sendbird.android.auth.pref.LocalCachePrefs

/**
 * Information of notification settings.
 *
 * @property isEnabled Whether notifications are enabled.
 * @property feedChannels The feed channels of the notification settings.
 * @property templateListToken The token of the message template list.
 * @property settingsUpdatedAt The time when the notification settings were updated.
 */
public class NotificationInfo(json: JsonObject) {
    /**
     * A missing "enabled" reads as false, so the init block below never sets the changelog flag
     * for it.
     */
    private val isEnabled: Boolean = json.getBooleanOrDefault("enabled", false)
    /**
     * A missing "feed_channels" becomes an empty map, which makes hasFeedChannels() return false.
     */
    private val feedChannels: Map<String, String> = json.getJsonObjectOrDefault("feed_channels", JsonObject()).toStringMap()
    private val templateListToken: String? = json.getStringOrNull("template_list_token")
    private val settingsUpdatedAt: Long = json.getLongOrDefault("settings_updated_at", 0L)

    init {
        // Once notifications are enabled, changelogs include chat notifications.
        if (isEnabled) {
            // This flag is only ever written as true here. A later disabled NotificationInfo
            // leaves it as it was.
            LocalCachePrefs.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true)
        }
    }

    /** @suppress */
    internal fun hasFeedChannels(): Boolean = feedChannels.isNotEmpty()

    /** @suppress */
    override fun toString(): String {
        return "NotificationInfo(isEnabled=$isEnabled, feedChannels=$feedChannels, templateListToken=$templateListToken, settingsUpdatedAt=$settingsUpdatedAt)"
    }
}
