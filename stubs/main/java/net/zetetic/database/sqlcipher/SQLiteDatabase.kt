// Stand-in for SQLCipher for Android (net.zetetic:sqlcipher-android): SQLite of sqlite-jdbc (with FTS5, as SQLCipher has), the key kept as a check value in the file header.
package net.zetetic.database.sqlcipher

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseErrorHandler
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDoneException
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.util.Pair
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.io.Closeable
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.sql.PreparedStatement
import java.sql.SQLException
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.sqlite.SQLiteConfig
import android.database.sqlite.SQLiteDatabase as FrameworkDatabase

interface SQLiteDatabaseHook {
    fun preKey(connection: SQLiteConnection?)
    fun postKey(connection: SQLiteConnection?)
}

class SQLiteConnection internal constructor(private val exec: (String, Array<out Any?>) -> Unit) {
    /**
     * The cancellation signal is ignored, so a statement runs to its end; SQLCipher's connection,
     * like Android's, can cancel a running statement through it.
     */
    fun execute(sql: String, bindArgs: Array<out Any?>?, cancellationSignal: CancellationSignal?) =
        exec(sql, bindArgs ?: emptyArray())
}

class SQLiteDatabase private constructor(private val db: JdbcDatabase) : Closeable {

    fun rawQuery(sql: String, selectionArgs: Array<out Any?>?): Cursor = db.query(sql, selectionArgs ?: emptyArray())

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
            // The factory and errorHandler arguments are ignored, whereas SQLCipher makes its
            // cursors through the given factory and passes a corrupt file to the error handler.
            val db = JdbcDatabase(path, flags and OPEN_READONLY != 0)
            try {
                applyKey(password, databaseHook, !db.isReadOnly, db::execSQL, db::longForQuery)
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
                // Writing this check value is all that keying does here; SQLCipher instead
                // encrypts every page with the key, so a file made by this stub stays a plain
                // SQLite file that any SQLite tool can read.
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

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        object : SupportSQLiteOpenHelper {
            private var db: JdbcDatabase? = null
            private var wal = enableWriteAheadLogging

            override val databaseName get() = configuration.name
            override val readableDatabase get() = writableDatabase
            override val writableDatabase: SupportSQLiteDatabase
                @Synchronized get() = db?.takeIf { it.isOpen } ?: open().also { db = it }

            // The flag takes effect only at the next open(), unlike SQLCipher's open helper, which
            // switches the journal mode of an already open database at once.
            override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
                wal = enabled
            }

            @Synchronized
            override fun close() {
                db?.close()
                db = null
            }

            /** Opens the file as Android's SQLiteOpenHelper does: configure, create or migrate to the version, open. */
            private fun open(): JdbcDatabase {
                val callback = configuration.callback
                val db = JdbcDatabase(configuration.name?.let {
                    configuration.context.getDatabasePath(it).apply { parentFile?.mkdirs() }.path
                }, false)
                try {
                    SQLiteDatabase.applyKey(password, hook, true, db::execSQL, db::longForQuery)
                    if (wal) db.enableWriteAheadLogging()
                    callback.onConfigure(db)
                    val version = db.version
                    if (version != callback.version) {
                        db.beginTransaction()
                        try {
                            when {
                                version == 0 -> callback.onCreate(db)
                                version > callback.version -> callback.onDowngrade(db, version, callback.version)
                                else -> callback.onUpgrade(db, version, callback.version)
                            }
                            db.version = callback.version
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                    }
                    callback.onOpen(db)
                } catch (e: Exception) {
                    db.close()
                    throw e
                }
                return db
            }
        }
}

internal open class Program : SupportSQLiteProgram {
    var args: Array<out Any?> = emptyArray()

    private fun bind(index: Int, value: Any?) {
        args = Array(maxOf(index, args.size)) { if (it == index - 1) value else args.getOrNull(it) }
    }

    override fun bindNull(index: Int) = bind(index, null)
    override fun bindLong(index: Int, value: Long) = bind(index, value)
    override fun bindDouble(index: Int, value: Double) = bind(index, value)
    override fun bindString(index: Int, value: String) = bind(index, value)
    override fun bindBlob(index: Int, value: ByteArray) = bind(index, value)
    override fun clearBindings() {
        args = emptyArray()
    }

    override fun close() {}
}

/**
 * One JDBC connection (temp tables and triggers live per connection), used by one thread at a time;
 * a transaction keeps it for its thread until it ends, as Android's primary connection does.
 */
internal class JdbcDatabase(override val path: String?, override val isReadOnly: Boolean) : SupportSQLiteDatabase {
    private val connection = SQLiteConfig().apply { setReadOnly(isReadOnly) }.createConnection("jdbc:sqlite:${path ?: ":memory:"}")
    private val lock = ReentrantLock()
    private val transactions = ArrayDeque<SQLiteTransactionListener?>()
    private var marked = false
    private var failed = false

    private fun <T> run(sql: String, args: Array<out Any?>, block: (PreparedStatement) -> T): T = lock.withLock {
        try {
            connection.prepareStatement(sql).use { statement ->
                args.forEachIndexed { i, arg -> statement.setObject(i + 1, arg) }
                block(statement)
            }
        } catch (e: SQLException) {
            throw SQLiteException(e.message, e)
        }
    }

    /**
     * Unlike SQLCipher's cursor, which fills a window of rows on demand, this reads every row into
     * memory before returning; a statement that yields no result set gives a cursor with no
     * columns.
     */
    override fun query(query: String, bindArgs: Array<out Any?>): Cursor = run(query, bindArgs) { statement ->
        if (!statement.execute()) MatrixCursor(emptyArray()) else statement.resultSet.use { rows ->
            val columns = rows.metaData.columnCount
            MatrixCursor(Array(columns) { rows.metaData.getColumnLabel(it + 1) }).apply {
                while (rows.next()) addRow(Array(columns) { rows.getObject(it + 1) })
            }
        }
    }

    fun longForQuery(sql: String) = Statement(sql).simpleQueryForLong()

    private inner class Statement(private val sql: String) : Program(), SupportSQLiteStatement {
        override fun execute() {
            run(sql, args) { it.execute() }
        }

        override fun executeUpdateDelete() = run(sql, args) { it.executeUpdate() }
        override fun executeInsert() = run(sql, args) { if (it.executeUpdate() > 0) longForQuery("SELECT last_insert_rowid()") else -1L }
        override fun simpleQueryForLong() = first { it.getLong(0) }
        override fun simpleQueryForString(): String? = first { it.getString(0) }

        private fun <T> first(read: (Cursor) -> T) =
            query(sql, args).use { if (it.moveToFirst()) read(it) else throw SQLiteDoneException() }
    }

    override fun compileStatement(sql: String): SupportSQLiteStatement = Statement(sql)

    private fun begin(sql: String, listener: SQLiteTransactionListener?) {
        lock.lock()
        try {
            if (transactions.isEmpty()) {
                execSQL(sql)
                failed = false
            }
            listener?.onBegin()
        } catch (e: Exception) {
            lock.unlock()
            throw e
        }
        transactions.addLast(listener)
        marked = false
    }

    override fun beginTransaction() = begin("BEGIN EXCLUSIVE", null)
    override fun beginTransactionNonExclusive() = begin("BEGIN IMMEDIATE", null)
    override fun beginTransactionWithListener(transactionListener: SQLiteTransactionListener) =
        begin("BEGIN EXCLUSIVE", transactionListener)
    override fun beginTransactionWithListenerNonExclusive(transactionListener: SQLiteTransactionListener) =
        begin("BEGIN IMMEDIATE", transactionListener)

    /**
     * Android's and SQLCipher's setTransactionSuccessful throw IllegalStateException when no
     * transaction is open or it is already marked; this stub only sets the flag.
     */
    override fun setTransactionSuccessful() {
        marked = true
    }

    /** A nested transaction ended without being marked successful rolls back the outermost one. */
    override fun endTransaction() {
        try {
            val listener = transactions.removeLast()
            failed = failed || !marked
            marked = false
            if (failed) listener?.onRollback() else listener?.onCommit()
            if (transactions.isEmpty()) execSQL(if (failed) "ROLLBACK" else "COMMIT")
        } finally {
            lock.unlock()
        }
    }

    override fun inTransaction() = lock.isHeldByCurrentThread && transactions.isNotEmpty()
    override val isDbLockedByCurrentThread get() = lock.isHeldByCurrentThread
    /**
     * SQLCipher's version hands the connection to a waiting thread and returns true when it did;
     * here it never yields and returns false.
     */
    override fun yieldIfContendedSafely() = false
    override fun yieldIfContendedSafely(sleepAfterYieldDelayMillis: Long) = false

    override var version: Int
        get() = longForQuery("PRAGMA user_version").toInt()
        set(value) = execSQL("PRAGMA user_version = $value")
    override val maximumSize get() = longForQuery("PRAGMA max_page_count") * pageSize
    override fun setMaximumSize(numBytes: Long) =
        longForQuery("PRAGMA max_page_count = ${(numBytes + pageSize - 1) / pageSize}") * pageSize
    override var pageSize: Long
        get() = longForQuery("PRAGMA page_size")
        set(value) = execSQL("PRAGMA page_size = $value")

    override fun query(query: String) = query(query, emptyArray())
    override fun query(query: SupportSQLiteQuery) = query(query.sql, Program().also(query::bindTo).args)
    /**
     * The cancellation signal is dropped, where SQLCipher can abort the running query through it.
     */
    override fun query(query: SupportSQLiteQuery, cancellationSignal: CancellationSignal?) = query(query)

    override fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long {
        val keys = values.keySet().toList()
        return Statement("INSERT${CONFLICT[conflictAlgorithm]} INTO $table(${keys.joinToString()}) VALUES (${keys.joinToString { "?" }})")
            .apply { args = keys.map(values::get).toTypedArray() }.executeInsert()
    }

    override fun update(
        table: String,
        conflictAlgorithm: Int,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<out Any?>?
    ): Int {
        val keys = values.keySet().toList()
        return Statement("UPDATE${CONFLICT[conflictAlgorithm]} $table SET ${keys.joinToString { "$it = ?" }}${where(whereClause)}")
            .apply { args = arrayOf(*keys.map(values::get).toTypedArray(), *whereArgs.orEmpty()) }.executeUpdateDelete()
    }

    override fun delete(table: String, whereClause: String?, whereArgs: Array<out Any?>?) =
        Statement("DELETE FROM $table${where(whereClause)}").apply { args = whereArgs.orEmpty() }.executeUpdateDelete()

    private fun where(clause: String?) = if (clause.isNullOrEmpty()) "" else " WHERE $clause"

    override fun execSQL(sql: String) = execSQL(sql, emptyArray())
    override fun execSQL(sql: String, bindArgs: Array<out Any?>) {
        run(sql, bindArgs) { it.execute() }
    }

    override val isOpen get() = !connection.isClosed
    override fun needUpgrade(newVersion: Int) = newVersion > version
    /**
     * Both setters have empty bodies, whereas SQLCipher's database applies the locale to its
     * LOCALIZED collation and resizes its prepared-statement cache.
     */
    override fun setLocale(locale: Locale) {}
    override fun setMaxSqlCacheSize(cacheSize: Int) {}
    override fun setForeignKeyConstraintsEnabled(enabled: Boolean) = execSQL("PRAGMA foreign_keys = ${if (enabled) 1 else 0}")

    private fun journalMode(mode: String) = Statement("PRAGMA journal_mode$mode").simpleQueryForString()
    override fun enableWriteAheadLogging() = journalMode(" = WAL") == "wal"
    override fun disableWriteAheadLogging() {
        journalMode(" = DELETE")
    }
    override val isWriteAheadLoggingEnabled get() = journalMode("") == "wal"

    override val attachedDbs: List<Pair<String, String>>
        get() = query("PRAGMA database_list").use { c ->
            buildList { while (c.moveToNext()) add(Pair(c.getString(1), c.getString(2))) }
        }
    override val isDatabaseIntegrityOk get() = Statement("PRAGMA integrity_check").simpleQueryForString() == "ok"

    override fun close() = lock.withLock { connection.close() }

    private companion object {
        val CONFLICT = arrayOf("", " OR ROLLBACK", " OR ABORT", " OR FAIL", " OR IGNORE", " OR REPLACE")
    }
}
