/*
 * Builds the SQLite open-helper factory for the content database and keeps a full-text search
 * index over root_node in place. getFactory wraps a DbConfig in DbHelper and hands it a callback
 * factory. That factory's create, upgrade and downgrade hooks each run the inherited behaviour
 * first and then call createFtsTable. createFtsTable issues the FTS5 virtual table and three
 * triggers, so inserts, deletes and updates on root_node are mirrored into root_node_fts. Every
 * statement uses IF NOT EXISTS, so repeating it on each schema event is harmless.
 */
package com.lornenex.communicator.database.content

import android.content.Context
import android.os.SystemClock
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.lornenex.communicator.database.helpers.DbConfig
import com.lornenex.communicator.database.helpers.DbHelper
import com.lornenex.core.logger.AppLogger

object ContentOpenHelper {
    private val logger = AppLogger.get(ContentOpenHelper::class.simpleName ?: "ContentOpenHelper")

    /**
     * Passed as the passphrase to every DbConfig built by getFactory, even when encrypt is false.
     */
    private val phrase = "PLACEHOLDER_DATABASE_PASSPHRASE".toByteArray()

    private const val TABLE: String = "root_node"
    private const val TABLE_FTS: String = "root_node_fts"

    /**
     * External-content FTS5 table: the index keeps no copy of the text and reads title, content
     * and elements from root_node by rowid. These column names must match root_node's columns.
     */
    private const val CREATE_FTS_TABLE: String = """
        CREATE VIRTUAL TABLE IF NOT EXISTS `$TABLE_FTS` USING fts5(content=`$TABLE`, `title`, `content`, `elements`);
        """

    // Triggers keep the external-content FTS index in sync with the source table
    private const val CREATE_FTS_TRIGGER_INSERT: String = """
        CREATE TRIGGER IF NOT EXISTS sync_${TABLE_FTS}_ai AFTER INSERT ON `$TABLE` BEGIN
            INSERT INTO `$TABLE_FTS`(`rowid`, `title`, `content`, `elements`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`content`, NEW.`elements`);
        END;
        """

    /**
     * The special 'delete' insert removes the old row's terms from the index, so it must be given
     * exactly the values that were indexed, which is why the OLD values are passed.
     */
    private const val CREATE_FTS_TRIGGER_DELETE: String = """
        CREATE TRIGGER IF NOT EXISTS sync_${TABLE_FTS}_ad AFTER DELETE ON `$TABLE` BEGIN
            INSERT INTO `$TABLE_FTS`(`$TABLE_FTS`, `rowid`, `title`, `content`, `elements`) VALUES('delete', OLD.`rowid`, OLD.`title`, OLD.`content`, OLD.`elements`);
        END;
        """

    /**
     * An update is mirrored as a 'delete' of the old values followed by an insert of the new ones.
     */
    private const val CREATE_FTS_TRIGGER_UPDATE: String = """
        CREATE TRIGGER IF NOT EXISTS sync_${TABLE_FTS}_au AFTER UPDATE ON `$TABLE` BEGIN
            INSERT INTO `$TABLE_FTS`(`$TABLE_FTS`, `rowid`, `title`, `content`, `elements`) VALUES('delete', OLD.`rowid`, OLD.`title`, OLD.`content`, OLD.`elements`);
            INSERT INTO `$TABLE_FTS`(`rowid`, `title`, `content`, `elements`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`content`, NEW.`elements`);
        END;
        """

    private val callbackFactory = object : DbConfig.CallbackFactory() {
        override fun onCreate(db: SupportSQLiteDatabase, wrapped: SupportSQLiteOpenHelper.Callback) {
            super.onCreate(db, wrapped)
            createFtsTable(db)
        }

        override fun onUpgrade(
            db: SupportSQLiteDatabase,
            oldVersion: Int,
            newVersion: Int,
            wrapped: SupportSQLiteOpenHelper.Callback
        ) {
            super.onUpgrade(db, oldVersion, newVersion, wrapped)
            createFtsTable(db)
        }

        override fun onDowngrade(
            db: SupportSQLiteDatabase,
            oldVersion: Int,
            newVersion: Int,
            wrapped: SupportSQLiteOpenHelper.Callback
        ) {
            super.onDowngrade(db, oldVersion, newVersion, wrapped)
            createFtsTable(db)
        }
    }

    /**
     * A null db turns every statement into a no-op. Any exception is logged and not rethrown, so
     * the surrounding open or migration carries on.
     */
    fun createFtsTable(db: SupportSQLiteDatabase?) {
        try {
            val start = SystemClock.elapsedRealtime()
            db?.execSQL(CREATE_FTS_TABLE)
            db?.execSQL(CREATE_FTS_TRIGGER_INSERT)
            db?.execSQL(CREATE_FTS_TRIGGER_DELETE)
            db?.execSQL(CREATE_FTS_TRIGGER_UPDATE)
            logger.d("createFtsTable - elapsed=${SystemClock.elapsedRealtime() - start}ms")
        } catch (ex: Exception) {
            logger.e("createFtsTable failed", ex)
        }
    }

    /**
     * Integrity checking is requested only when name is neither null nor empty.
     */
    fun getFactory(appContext: Context, name: String?, encrypt: Boolean = true): SupportSQLiteOpenHelper.Factory =
        DbHelper(
            config = DbConfig(
                databaseName = name,
                checkIntegrity = !name.isNullOrEmpty(),
                encrypted = encrypt,
                passphrase = phrase,
                callbackFactory = callbackFactory,
                reset = { ContentDatabase.reset() }
            )
        ).getFactory(appContext)
}
