/*
 * Opens the SQLCipher-encrypted database named by DATABASE_NAME with the caller's password, error
 * handler and hook, and defines the schema of its channel, message and user tables.
 * SQLiteOpenHelper drives the callbacks: onConfigure runs on each connection, then onCreate for a
 * new file or onUpgrade when the stored version is below DATABASE_VERSION, then onOpen. onCreate,
 * onUpgrade and onOpen also report to the DBInitHandler. The table and column name constants are
 * public, so other code can build queries with the same names the CREATE statements use.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import com.sendbird.android.auth.pref.LocalCachePrefs
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook
import net.zetetic.database.sqlcipher.SQLiteOpenHelper

/**
 * Passes context.applicationContext rather than the given context, null for the default cursor
 * factory, and 1 as the minimum supported version after DATABASE_VERSION.
 */
@Instrumented
internal class SqlcipherDatabaseHelper(
    context: Context,
    handler: DBInitHandler,
    password: String,
    errorHandler: DatabaseErrorHandler,
    hook: SQLiteDatabaseHook,
) : SQLiteOpenHelper(
    context.applicationContext,
    DATABASE_NAME,
    password,
    null,
    DATABASE_VERSION,
    1,
    errorHandler,
    hook,
    true,
) {
    /**
     * Notified at the start of onCreate and onUpgrade, before any table is created or migrated,
     * and at the end of onOpen.
     */
    private val handler: DBInitHandler = handler

    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()")
        // Write-ahead logging is turned off for every connection this helper configures.
        db.disableWriteAheadLogging()
    }

    /**
     * Runs only when the file has no schema yet, and builds all three tables from the current
     * CREATE statements. Those statements already hold every column that the upgrade steps add.
     */
    override fun onCreate(db: SQLiteDatabase) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()")
        handler.onCreate()
        db.execSQL(CREATE_CHANNEL_TABLE)
        db.execSQL(CREATE_MESSAGE_TABLE)
        db.execSQL(CREATE_USER_TABLE)
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()")
        handler.onOpened()
    }

    /**
     * Steps are cumulative and keyed on oldVersion only. A database at 4005 runs the 4006, 4007
     * and 4008 blocks in that order, while one at 4007 runs only the 4008 block. A new step needs
     * DATABASE_VERSION raised and a block appended at the end.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion")
        handler.onUpgrade(oldVersion, newVersion)

        // Databases older than 4005 are rebuilt, not migrated: channel and message rows are
        // dropped, the channel sync data in LocalCachePrefs is removed along with them, and the
        // user table is created if it is missing.
        if (oldVersion < 4005) {
            db.execSQL("DROP TABLE IF EXISTS $CHANNEL_TABLE_NAME")
            db.execSQL(CREATE_CHANNEL_TABLE)
            db.execSQL("DROP TABLE IF EXISTS $MESSAGE_TABLE_NAME;")
            db.execSQL(CREATE_MESSAGE_TABLE)
            LocalCachePrefs.removeChannelSyncData()
            db.execSQL(CREATE_USER_TABLE)
            db.execSQL("UPDATE $CHANNEL_TABLE_NAME SET $CHANNEL_COLUMN_SYNCED_RANGE_OLDEST = NULL, $CHANNEL_COLUMN_SYNCED_RANGE_LATEST = NULL, $CHANNEL_COLUMN_SYNCED_RANGE_PREV_DONE = 0")

            // The return is required, because the recreated message table already has
            // notification_message_status, so the ALTER TABLE in the 4006 block would fail on a
            // duplicate column.
            return
        }

        // Existing rows get 'NONE' in the added column, then every cached message whose
        // channel_type equals the FEED channel type value is deleted.
        if (oldVersion < 4006) {
            db.execSQL("ALTER TABLE $MESSAGE_TABLE_NAME ADD $MESSAGE_COLUMN_NOTIFICATION_MESSAGE_STATUS TEXT DEFAULT 'NONE'")
            val whereClause = "$MESSAGE_COLUMN_CHANNEL_TYPE = '${ChannelType.FEED.value}'"
            db.delete(MESSAGE_TABLE_NAME, whereClause, null)
        }

        // Creates the user table if the older schema lacks it, then clears the synced range on
        // every channel: oldest and latest become NULL and prev_done becomes 0.
        if (oldVersion < 4007) {
            db.execSQL(CREATE_USER_TABLE)
            db.execSQL("UPDATE $CHANNEL_TABLE_NAME SET $CHANNEL_COLUMN_SYNCED_RANGE_OLDEST = NULL, $CHANNEL_COLUMN_SYNCED_RANGE_LATEST = NULL, $CHANNEL_COLUMN_SYNCED_RANGE_PREV_DONE = 0")
        }

        // Both columns hold milliseconds, so created_at is copied as it is.
        if (oldVersion < 4008) {
            // Channels without a last message take their last_message_ts from created_at
            db.execSQL("UPDATE $CHANNEL_TABLE_NAME SET $CHANNEL_COLUMN_LAST_MESSAGE_TS = $CHANNEL_COLUMN_CREATED_AT WHERE $CHANNEL_COLUMN_HAS_LAST_MESSAGE = 0")
        }
    }

    companion object {
        /**
         * SQLiteOpenHelper compares this with the version stored in the file; raising it makes
         * onUpgrade run with the stored value as oldVersion.
         */
        private const val DATABASE_VERSION = 4008

        const val DATABASE_NAME = "sendbird_master.db"

        const val CHANNEL_TABLE_NAME = "sendbird_channel_table"
        const val CHANNEL_COLUMN_CHANNEL_URL = "channel_url"
        const val CHANNEL_COLUMN_CREATED_AT = "created_at"
        const val CHANNEL_COLUMN_CHANNEL_TYPE = "channel_type"
        const val CHANNEL_COLUMN_HAS_LAST_MESSAGE = "has_last_message"
        const val CHANNEL_COLUMN_IS_FROZEN = "is_frozen"
        const val CHANNEL_COLUMN_IS_SUPER = "is_super"
        const val CHANNEL_COLUMN_IS_BROADCAST = "is_broadcast"
        const val CHANNEL_COLUMN_IS_EXCLUSIVE = "is_exclusive"
        const val CHANNEL_COLUMN_IS_PUBLIC = "is_public"
        const val CHANNEL_COLUMN_CUSTOM_TYPE = "custom_type"
        const val CHANNEL_COLUMN_MEMBER_COUNT = "member_count"
        const val CHANNEL_COLUMN_MEMBER_STATE = "member_state"
        const val CHANNEL_COLUMN_CHANNEL_NAME = "channel_name"
        const val CHANNEL_COLUMN_LAST_MESSAGE_TS = "last_message_ts"
        const val CHANNEL_COLUMN_SYNCED_RANGE_OLDEST = "synced_range_oldest"
        const val CHANNEL_COLUMN_SYNCED_RANGE_LATEST = "synced_range_latest"
        const val CHANNEL_COLUMN_SYNCED_RANGE_PREV_DONE = "synced_range_prev_done"
        const val CHANNEL_COLUMN_SERIALIZED_DATA = "serialized_data"

        const val MESSAGE_TABLE_NAME = "sendbird_message_table"
        const val MESSAGE_COLUMN_CHANNEL_URL = "channel_url"
        const val MESSAGE_COLUMN_CHANNEL_TYPE = "channel_type"
        const val MESSAGE_COLUMN_MESSAGE_ID = "message_id"
        const val MESSAGE_COLUMN_REQUEST_ID = "request_id"
        const val MESSAGE_COLUMN_CREATED_AT = "created_at"
        const val MESSAGE_COLUMN_UPDATED_AT = "updated_at"
        const val MESSAGE_COLUMN_SENDING_STATUS = "sending_status"
        const val MESSAGE_COLUMN_SENDER_USER_ID = "sender_user_id"
        const val MESSAGE_COLUMN_MESSAGE_TYPE = "message_type"
        const val MESSAGE_COLUMN_CUSTOM_TYPE = "custom_type"
        const val MESSAGE_COLUMN_IS_REPLY_TO_CHANNEL = "is_reply_to_channel"
        const val MESSAGE_COLUMN_PARENT_MESSAGE_ID = "parent_message_id"
        const val MESSAGE_COLUMN_POLL_ID = "poll_id"
        const val MESSAGE_COLUMN_AUTO_RESEND_REGISTERED = "auto_resend_registered"
        const val MESSAGE_COLUMN_NOTIFICATION_MESSAGE_STATUS = "notification_message_status"

        const val USER_TABLE_NAME = "sendbird_user_table"
        const val USER_COLUMN_USER_ID = "user_id"
        const val USER_COLUMN_NICKNAME = "user_nickname"
        const val USER_COLUMN_PROFILE_URL = "user_plain_profile_url"
        const val USER_COLUMN_REQUIRE_AUTH = "user_require_auth"
        const val USER_COLUMN_USER_HASH = "user_hash"
        const val USER_COLUMN_UPDATED_AT = "user_updated_at"
        const val USER_COLUMN_SERIALIZED_DATA = "serialized_data"

        /**
         * serialized_data is the column name in all three tables, and channel_url and created_at
         * are shared by the channel and message tables.
         */
        const val MESSAGE_COLUMN_SERIALIZED_DATA = "serialized_data"

        /**
         * Channels are keyed by channel_url alone. The flag columns are INTEGER with a default of
         * 0, and the synced range columns start NULL except prev_done, which defaults to 0.
         */
        private const val CREATE_CHANNEL_TABLE =
            "CREATE TABLE IF NOT EXISTS $CHANNEL_TABLE_NAME (" +
                    "$CHANNEL_COLUMN_CHANNEL_URL TEXT PRIMARY KEY, " +
                    "$CHANNEL_COLUMN_CREATED_AT INTEGER, " +
                    "$CHANNEL_COLUMN_CHANNEL_TYPE TEXT, " +
                    "$CHANNEL_COLUMN_HAS_LAST_MESSAGE INTEGER DEFAULT 0, " +
                    "$CHANNEL_COLUMN_IS_FROZEN INTEGER DEFAULT 0, " +
                    "$CHANNEL_COLUMN_IS_SUPER INTEGER DEFAULT 0, " +
                    "$CHANNEL_COLUMN_IS_BROADCAST INTEGER DEFAULT 0, " +
                    "$CHANNEL_COLUMN_IS_EXCLUSIVE INTEGER DEFAULT 0, " +
                    "$CHANNEL_COLUMN_IS_PUBLIC INTEGER DEFAULT 0, " +
                    "$CHANNEL_COLUMN_CUSTOM_TYPE TEXT, " +
                    "$CHANNEL_COLUMN_MEMBER_COUNT INTEGER, " +
                    "$CHANNEL_COLUMN_MEMBER_STATE TEXT, " +
                    "$CHANNEL_COLUMN_CHANNEL_NAME TEXT, " +
                    "$CHANNEL_COLUMN_LAST_MESSAGE_TS INTEGER, " +
                    "$CHANNEL_COLUMN_SYNCED_RANGE_OLDEST INTEGER, " +
                    "$CHANNEL_COLUMN_SYNCED_RANGE_LATEST INTEGER, " +
                    "$CHANNEL_COLUMN_SYNCED_RANGE_PREV_DONE INTEGER DEFAULT 0, " +
                    "$CHANNEL_COLUMN_SERIALIZED_DATA BLOB" +
                    ")"

        /**
         * Rows are keyed by channel_url, message_id and request_id together, so two rows may
         * differ by request_id alone. created_at is NOT NULL, so an insert without it fails.
         */
        private const val CREATE_MESSAGE_TABLE =
            "CREATE TABLE IF NOT EXISTS $MESSAGE_TABLE_NAME (" +
                    "$MESSAGE_COLUMN_CHANNEL_URL TEXT, " +
                    "$MESSAGE_COLUMN_CHANNEL_TYPE TEXT, " +
                    "$MESSAGE_COLUMN_MESSAGE_ID INTEGER, " +
                    "$MESSAGE_COLUMN_REQUEST_ID INTEGER, " +
                    "$MESSAGE_COLUMN_CREATED_AT INTEGER NOT NULL, " +
                    "$MESSAGE_COLUMN_UPDATED_AT INTEGER DEFAULT 0, " +
                    "$MESSAGE_COLUMN_SENDING_STATUS TEXT DEFAULT 'none', " +
                    "$MESSAGE_COLUMN_CUSTOM_TYPE TEXT, " +
                    "$MESSAGE_COLUMN_SENDER_USER_ID TEXT, " +
                    "$MESSAGE_COLUMN_MESSAGE_TYPE TEXT, " +
                    "$MESSAGE_COLUMN_NOTIFICATION_MESSAGE_STATUS TEXT DEFAULT 'NONE', " +
                    "$MESSAGE_COLUMN_PARENT_MESSAGE_ID INTEGER DEFAULT 0, " +
                    "$MESSAGE_COLUMN_IS_REPLY_TO_CHANNEL INTEGER DEFAULT 0, " +
                    "$MESSAGE_COLUMN_POLL_ID INTEGER DEFAULT 0, " +
                    "$MESSAGE_COLUMN_SERIALIZED_DATA BLOB, " +
                    "$MESSAGE_COLUMN_AUTO_RESEND_REGISTERED INTEGER DEFAULT 0, " +
                    "PRIMARY KEY ($MESSAGE_COLUMN_CHANNEL_URL, $MESSAGE_COLUMN_MESSAGE_ID, $MESSAGE_COLUMN_REQUEST_ID)" +
                    ")"

        /**
         * BOOLEAN gets numeric affinity in SQLite, so require_auth is kept as a number.
         */
        private const val CREATE_USER_TABLE =
            "CREATE TABLE IF NOT EXISTS $USER_TABLE_NAME (" +
                    "$USER_COLUMN_USER_ID TEXT PRIMARY KEY, " +
                    "$USER_COLUMN_NICKNAME TEXT, " +
                    "$USER_COLUMN_PROFILE_URL TEXT, " +
                    "$USER_COLUMN_REQUIRE_AUTH BOOLEAN DEFAULT FALSE, " +
                    "$USER_COLUMN_USER_HASH INTEGER, " +
                    "$USER_COLUMN_UPDATED_AT INTEGER DEFAULT 0, " +
                    "$USER_COLUMN_SERIALIZED_DATA BLOB" +
                    ")"
    }
}
