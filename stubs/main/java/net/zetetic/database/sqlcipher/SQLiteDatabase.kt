// Stand-in for SQLCipher for Android (net.zetetic:sqlcipher-android): Android's own SQLite, the key kept as a check value in the file header.
package net.zetetic.database.sqlcipher

import android.database.Cursor
import android.database.DatabaseErrorHandler
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteException
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import java.io.Closeable
import java.nio.ByteBuffer
import java.security.MessageDigest
import android.database.sqlite.SQLiteDatabase as FrameworkDatabase

interface SQLiteDatabaseHook {
    fun preKey(connection: SQLiteConnection?)
    fun postKey(connection: SQLiteConnection?)
}

class SQLiteConnection internal constructor(private val exec: (String, Array<out Any?>) -> Unit) {
    fun execute(sql: String, bindArgs: Array<out Any?>?, cancellationSignal: CancellationSignal?) =
        exec(sql, bindArgs ?: emptyArray())
}

class SQLiteDatabase private constructor(private val db: FrameworkDatabase) : Closeable {

    fun rawQuery(sql: String, selectionArgs: Array<out Any?>?): Cursor =
        db.rawQuery(sql, selectionArgs?.map { it.toString() }?.toTypedArray())

    override fun close() = db.close()

    companion object {
        const val OPEN_READONLY = FrameworkDatabase.OPEN_READONLY

        @JvmStatic
        fun openDatabase(
            path: String,
            password: ByteArray?,
            factory: FrameworkDatabase.CursorFactory?,
            flags: Int,
            errorHandler: DatabaseErrorHandler?,
            databaseHook: SQLiteDatabaseHook?
        ): SQLiteDatabase {
            val db = FrameworkDatabase.openDatabase(path, factory, flags, errorHandler)
            try {
                applyKey(password, databaseHook, flags and OPEN_READONLY == 0, db::execSQL,
                    { DatabaseUtils.longForQuery(db, it, null) })
            } catch (e: Exception) {
                db.close()
                throw e
            }
            return SQLiteDatabase(db)
        }

        /**
         * The key's check value sits in the header's application_id; 0 means no key. A key is
         * written only into a file no helper has set up yet (user_version 0); any other mismatch
         * fails as a wrong key does.
         */
        internal fun applyKey(
            password: ByteArray?,
            hook: SQLiteDatabaseHook?,
            writable: Boolean,
            exec: (String, Array<out Any?>) -> Unit,
            readLong: (String) -> Long
        ) {
            val connection = SQLiteConnection(exec)
            hook?.preKey(connection)
            val wanted = if (password == null || password.isEmpty()) 0
            else ByteBuffer.wrap(MessageDigest.getInstance("SHA-256").digest(password)).int or 1
            val stored = readLong("PRAGMA application_id").toInt()
            if (stored != wanted) {
                if (stored != 0 || !writable || readLong("PRAGMA user_version") != 0L) {
                    throw SQLiteException("file is not a database")
                }
                exec("PRAGMA application_id = $wanted", emptyArray())
            }
            hook?.postKey(connection)
        }
    }
}

open class SupportOpenHelperFactory(
    private val password: ByteArray,
    private val hook: SQLiteDatabaseHook?,
    private val enableWriteAheadLogging: Boolean
) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val wrapped = configuration.callback
        val callback = object : SupportSQLiteOpenHelper.Callback(wrapped.version) {
            override fun onConfigure(db: SupportSQLiteDatabase) {
                SQLiteDatabase.applyKey(password, hook, !db.isReadOnly, db::execSQL,
                    { sql -> db.query(sql).use { it.moveToFirst(); it.getLong(0) } })
                wrapped.onConfigure(db)
            }

            override fun onCreate(db: SupportSQLiteDatabase) = wrapped.onCreate(db)
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                wrapped.onUpgrade(db, oldVersion, newVersion)
            override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                wrapped.onDowngrade(db, oldVersion, newVersion)
            override fun onOpen(db: SupportSQLiteDatabase) = wrapped.onOpen(db)
            override fun onCorruption(db: SupportSQLiteDatabase) = wrapped.onCorruption(db)
        }
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, callback,
                configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery))
        if (enableWriteAheadLogging) helper.setWriteAheadLoggingEnabled(true)
        return helper
    }
}
