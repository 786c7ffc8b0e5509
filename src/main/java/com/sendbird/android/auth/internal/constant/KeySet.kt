/*
 * Collects string key names as compile-time constants in one object so callers share one spelling.
 * Each value matches its constant's name, except that the two NOTUSED_ constants keep the value
 * without that prefix; editing a value changes what every caller looks up, while renaming a
 * constant does not.
 */
package com.sendbird.android.auth.internal.constant

internal object KeySet {
    const val KEY_CURRENT_USER = "KEY_CURRENT_USER"
    const val KEY_CURRENT_APPID = "KEY_CURRENT_APPID"

    const val KEY_SQLCIPHER_ENABLED = "KEY_SQLCIPHER_ENABLED"

    const val KEY_CONNECTION_CONFIG = "KEY_CONNECTION_CONFIG"
    const val KEY_CURRENT_APP_INFO = "KEY_CURRENT_APP_INFO"

    const val KEY_CURRENT_API_HOST = "KEY_CURRENT_API_HOST"

    const val KEY_CURRENT_APP_CONFIG_TS = "KEY_CURRENT_APP_CONFIG_TS"
    const val KEY_FASTEST_COMPLETED_ORDER = "KEY_FASTEST_COMPLETED_ORDER"
    const val KEY_PUSH_DATA = "KEY_PUSH_DATA"
    const val KEY_PUSH_DEVICE_INFO = "KEY_PUSH_DEVICE_INFO"
    const val KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS = "KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS"
    const val KEY_CHANGELOG_BASE_TS = "KEY_CHANGELOG_BASE_TS"
    /**
     * The NOTUSED_ prefix is only on the Kotlin name; the string itself stays the plain key.
     */
    const val NOTUSED_KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS"
    const val NOTUSED_KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN =
        "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN"

    // Keys for managing channel changelog sync information per channel order.
    const val KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE = "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE"
    /**
     * Each of the three orders (last message, alphabetical, chronological) gets a pair: a
     * synced-URLs key and a sync-token key.
     */
    const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE =
        "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
    const val KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL =
        "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL"
    const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL =
        "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
    const val KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL =
        "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL"
    const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL =
        "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
    /**
     * A single key shared by all orders, unlike the per-order pairs above.
     */
    const val KEY_CHANNEL_SYNC_COMPLETE = "KEY_CHANNEL_SYNC_COMPLETE"

    // Keys for managing channel sync-completion tokens and syncing the changelogs.
    const val KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2 =
        "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2"
    /**
     * These V2 names use a FROM_ order suffix instead of BY_, so they never collide with the
     * earlier per-order token keys.
     */
    const val KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2 =
        "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2"
    const val KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2 =
        "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2"
}
