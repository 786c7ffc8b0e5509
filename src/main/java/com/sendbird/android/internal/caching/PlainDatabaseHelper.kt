/*
 * Creates and migrates a cache schema of three tables, for channels, messages and users, in the
 * file sendbird_master.db at schema version 4008. Each SQLiteOpenHelper callback logs and notifies
 * the DBInitHandler before doing its own work, so the handler sees create, upgrade and open events
 * in the order Android issues them. All SQL goes through the New Relic SQLiteInstrumentation
 * wrappers instead of calling the database directly. Upgrades from below 4005 drop and recreate
 * the channel and message tables, while later versions apply incremental steps in ascending order.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import com.sendbird.android.auth.pref.LocalCachePrefs
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag

@Instrumented
internal open class PlainDatabaseHelper(context: Context, private val handler: DBInitHandler) :
    SQLiteOpenHelper(context.applicationContext, "sendbird_master.db", null, 4008) {
    final override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()")
        // Every connection is configured without write-ahead logging, so the database keeps a
        // rollback journal.
        db.disableWriteAheadLogging()
    }

    final override fun onCreate(db: SQLiteDatabase) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()")

        handler.onCreate()
        SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)")
        // The composite key lets one channel hold several rows with the same message_id as long as
        // request_id differs.
        SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))")
        SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS sendbird_user_table (user_id TEXT PRIMARY KEY, user_nickname TEXT, user_plain_profile_url TEXT, user_require_auth BOOLEAN DEFAULT FALSE, user_hash INTEGER, user_updated_at INTEGER DEFAULT 0, serialized_data BLOB)")
    }

    final override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()")

        handler.onOpened()
    }

    /**
     * oldVersion is the schema version stored on disk and newVersion is 4008; the handler is
     * notified before any migration SQL runs.
     */
    final override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion")

        handler.onUpgrade(oldVersion, newVersion)

        // Below 4005 the channel and message tables are dropped and recreated with every later
        // column already present, so all cached channels and messages are lost and the method
        // returns early. For example, oldVersion 4003 runs only this block and skips the 4006 to
        // 4008 steps.
        if (oldVersion < 4005) {
            SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS sendbird_channel_table")
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)")

            SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS sendbird_message_table;")
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))")

            // Channel sync data is reset along with the recreated channel table.
            LocalCachePrefs.removeChannelSyncData()

            SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS sendbird_user_table (user_id TEXT PRIMARY KEY, user_nickname TEXT, user_plain_profile_url TEXT, user_require_auth BOOLEAN DEFAULT FALSE, user_hash INTEGER, user_updated_at INTEGER DEFAULT 0, serialized_data BLOB)")

            SQLiteInstrumentation.execSQL(db, "UPDATE sendbird_channel_table SET synced_range_oldest = NULL, synced_range_latest = NULL, synced_range_prev_done = 0")

            return
        }

        // The remaining checks are independent ifs, so they run in order from the stored version
        // upward; for example, oldVersion 4005 applies the 4006, 4007 and 4008 steps, while 4007
        // applies only the 4008 step.
        if (oldVersion < 4006) {
            SQLiteInstrumentation.execSQL(db, "ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'")
            // Every cached message whose channel_type equals the FEED type value is deleted; the
            // value is written straight into the where clause.
            SQLiteInstrumentation.delete(db, "sendbird_message_table", "channel_type = '${ChannelType.FEED.value}'", null)
        }

        if (oldVersion < 4007) {
            // The user table is created only if it is absent, so this step changes nothing when
            // the table already exists.
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS sendbird_user_table (user_id TEXT PRIMARY KEY, user_nickname TEXT, user_plain_profile_url TEXT, user_require_auth BOOLEAN DEFAULT FALSE, user_hash INTEGER, user_updated_at INTEGER DEFAULT 0, serialized_data BLOB)")

            // Every channel row loses its synced range bounds and has synced_range_prev_done reset
            // to 0.
            SQLiteInstrumentation.execSQL(db, "UPDATE sendbird_channel_table SET synced_range_oldest = NULL, synced_range_latest = NULL, synced_range_prev_done = 0")
        }

        // For example, a row with has_last_message 0 and created_at 1000 gets last_message_ts
        // 1000, while rows with has_last_message 1 keep their value.
        if (oldVersion < 4008) {
            // Channels without a last message use created_at; both columns hold milliseconds.
            SQLiteInstrumentation.execSQL(db, "UPDATE sendbird_channel_table SET last_message_ts = created_at WHERE has_last_message = 0")
        }
    }
}
