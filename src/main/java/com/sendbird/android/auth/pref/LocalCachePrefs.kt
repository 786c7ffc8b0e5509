/*
 * Stores local-cache sync state in its own preference file, initialized in the same deferred way
 * as the other lifecycle preference objects.
 */
package com.sendbird.android.auth.pref

import android.content.Context
import android.content.SharedPreferences

import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.submitOnce

internal object LocalCachePrefs : BasePrefs {
    private const val PREFERENCE_FILE_NAME = "com.sendbird.sdk.messaging.local_cache_preference"

    override var preferences: SharedPreferences? = null
        @Synchronized get
        private set

    @Synchronized
    fun init(context: Context) {
        // A second init does nothing once preferences exist, but calls made before the submitted
        // task runs still pass this check.
        if (preferences != null) return
        NamedExecutors.submitOnce("lcp_init") {
            synchronized(this@LocalCachePrefs) {
                preferences = context.applicationContext.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
            }
        }
    }

    /**
     * Clears all stored channel sync progress: the sync tokens and synced-URL lists for the
     * last-message, chronological and alphabetical orders, the completion flags, and the changelog
     * token and timestamp. Each removal is a no-op if preferences are not initialized or the key
     * is absent.
     */
    fun removeChannelSyncData() {
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2")

        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL")
        remove("KEY_CHANNEL_SYNC_COMPLETE")
        remove("KEY_FASTEST_COMPLETED_ORDER")

        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS")

        remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
    }
}
