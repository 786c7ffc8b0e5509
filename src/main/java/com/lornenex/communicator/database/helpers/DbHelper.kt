/*
 * Builds the open-helper factories that Room uses for SQLCipher databases, plus static helpers
 * around them. getFactory gets its key from getPassphrase, which reads a scrambled passphrase from
 * shared preferences or, on first use, stores the configured one. getPassphrase returns null
 * unless the config asks for encryption and the file is not in the UNENCRYPTED state. The returned
 * factory wraps Room's callback through config.callbackFactory and may wrap the finished helper
 * through config.helperFactory. integrityCheck opens a database read-only with the same passphrase
 * and deletes the file through tryDelete when opening or querying throws.
 */
package com.lornenex.communicator.database.helpers

import android.content.Context
import android.os.SystemClock
import androidx.core.content.edit
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.database.cache.CacheDatabase
import com.lornenex.communicator.database.content.ContentDatabase
import com.lornenex.communicator.database.sync.SyncDatabase
import com.lornenex.communicator.util.SqlCipherHelper
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.Scrambler
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.reflect.KClass
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

class DbHelper(
    private val config: DbConfig
) {
    companion object {
        private val logger: AppLogger = AppLogger.get(this)

        /**
         * Given to the factory built in getFactory, so each connection turns off SQLCipher's
         * cipher_memory_security before its key is applied; postKey does nothing.
         */
        private val memorySecurityHook: SQLiteDatabaseHook = object : SQLiteDatabaseHook {
            override fun postKey(connection: SQLiteConnection?) {
            }

            override fun preKey(connection: SQLiteConnection?) {
                connection?.execute("PRAGMA cipher_memory_security = OFF", null, null)
            }
        }

        /**
         * Close failures are swallowed so that callers such as integrityCheck can call this from a
         * finally block without it throwing.
         */
        fun tryClose(db: SQLiteDatabase?) {
            try {
                db?.close()
            } catch (e: Exception) {
                //fail silently;
            }
        }

        fun tryClose(db: RoomDatabase?) {
            try {
                db?.close()
            } catch (e: Exception) {
                //fail silently;
            }
        }

        /**
         * Known classes map to fixed names. Any other class uses its lowercased simple name, cut
         * before the first "database": UserDatabase becomes "userdatabase", then "user.db". A name
         * without "database" is kept whole, so Notes becomes "notes.db". A null class throws
         * IllegalStateException.
         */
        fun getFileName(classOfDb: KClass<out RoomDatabase>?) = when (classOfDb) {
            CacheDatabase::class -> "cache.db"
            ContentDatabase::class -> "content.db"
            SyncDatabase::class -> "sync.db"
            else -> (classOfDb?.simpleName?.lowercase(Locale.ROOT)
                ?: error("Missing Database Class Name"))
                .substringBefore("database") + ".db"
        }

        /**
         * Loads or generates the encryption key/passphrase for the database(s)
         *
         * Note: Because of null input you may get a null key returned
         * [DbConfig.passphrase] and [DbConfig.passphraseKey] must be non-null values and the database
         * must be encrypted for this to return a key
         */
        fun getPassphrase(appContext: Context, config: DbConfig): ByteArray? {
            // A missing passphrase or passphrase key means no key.
            val passphrase = config.passphrase ?: return null
            val passphraseKey = config.getPassphraseKey() ?: return null

            val dbState = SqlCipherHelper.getDatabaseState(appContext, config.databaseName)

            return when {
                // Gives a key only when the config wants encryption and the file is not known to
                // be unencrypted. Otherwise the database is opened without one.
                config.encrypted && dbState != SqlCipherHelper.State.UNENCRYPTED -> {
                    val prefs = SharedPrefManager[appContext].prefs

                    val storedPassphrase = prefs.getString(passphraseKey, null)?.let { Scrambler.unscramble(it) }

                    // On first run, a clone of the configured passphrase is scrambled and stored.
                    // The bytes are then decoded and re-encoded as UTF-8, so they match what later
                    // runs decode from the stored string.
                    val passphraseBytes: ByteArray = if (storedPassphrase.isNullOrEmpty()) {
                        passphrase.clone().also { outPass: ByteArray ->
                            prefs.edit {
                                putString(passphraseKey, Scrambler.scramble(String(outPass, StandardCharsets.UTF_8)))
                            }
                        }.let { outPass: ByteArray -> String(outPass, StandardCharsets.UTF_8).toByteArray(StandardCharsets.UTF_8) }
                    } else {
                        // Later runs use the stored passphrase, so changing config.passphrase does
                        // not change the key for an existing database.
                        storedPassphrase.toByteArray(StandardCharsets.UTF_8)
                    }
                    return passphraseBytes
                }

                else -> {
                    // not encrypted so don't return the passphrase.
                    null
                }
            }
        }

        /**
         * A utility to do a quick check on if the database is working or not.
         * This is a rudimentary check to see if the database can successfully return any data at all.
         * A database that fails to open or query is deleted.
         */
        fun integrityCheck(appContext: Context, config: DbConfig): Boolean {
            var result = false
            var db: SQLiteDatabase? = null
            // With no database name configured, there is nothing to check and the result counts as
            // a pass.
            val dbFileName = config.databaseName ?: return true
            val dbFile = appContext.getDatabasePath(dbFileName)
            // A database file that does not exist yet counts as healthy.
            if (!dbFile.exists()) {
                result = true
            } else {
                val startTime = SystemClock.elapsedRealtime()
                try {
                    db = SQLiteDatabase.openDatabase(
                        dbFile.absolutePath,
                        getPassphrase(appContext, config),
                        null,
                        SQLiteDatabase.OPEN_READONLY,
                        null,
                        null
                    )
                    // Passes only if sqlite_master has at least one row. A null cursor gives -1
                    // and an empty schema gives 0, and both return false without deleting the
                    // file.
                    result = db.rawQuery("select count(*) from sqlite_master;", emptyArray()).use { cursor ->
                        cursor?.moveToFirst()
                        val count = cursor?.getInt(0) ?: -1
                        count > 0
                    }
                } catch (e: Exception) {
                    logger.w("$dbFileName integrityCheck failed", e)

                    // Only a thrown exception deletes the file; a false result from the count
                    // leaves it in place.
                    tryDelete(appContext, dbFileName)
                } finally {
                    // Runs on success and on failure, so the handle is always closed and the
                    // elapsed time always logged.
                    tryClose(db)

                    val endTime = SystemClock.elapsedRealtime()
                    val delta = endTime - startTime
                    logger.d("$dbFileName integrityCheck - elapsed=${delta}ms")
                }
            }

            return result
        }

        /**
         * A null name or a missing file only produces the first log line.
         */
        fun tryDelete(context: Context, dbName: String?) {
            logger.w("$dbName tryDelete database ...")

            dbName?.let { name: String ->
                val dbFile = context.getDatabasePath(name)
                if (dbFile.exists()) {
                    val successful = context.deleteDatabase(name)
                    logger.w("$dbName tryDelete database: successful=$successful; exists=${dbFile.exists()};")
                }
            }
        }
    }

    fun getFactory(appContext: Context): SupportSQLiteOpenHelper.Factory {
        // A null result from getPassphrase is replaced with an empty array before it reaches
        // SupportOpenHelperFactory.
        val passphrase = getPassphrase(appContext, config) ?: ByteArray(0)

        return object : SupportOpenHelperFactory(passphrase, memorySecurityHook, false) {
            override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
                // Copies Room's configuration field by field but swaps the callback for the
                // wrapper from config.callbackFactory.
                var helper: SupportSQLiteOpenHelper = super.create(
                    SupportSQLiteOpenHelper.Configuration(
                        name = configuration.name,
                        callback = config.callbackFactory.createWrapper(configuration.callback),
                        context = configuration.context,
                        useNoBackupDirectory = configuration.useNoBackupDirectory,
                        allowDataLossOnRecovery = configuration.allowDataLossOnRecovery,
                    )
                )

                // Optional second wrapping. If there is no helperFactory, or createWrapper returns
                // null, the SQLCipher helper is returned as is.
                config.helperFactory?.let { wrapperFactory ->
                    wrapperFactory.createWrapper(
                        appContext = appContext,
                        wrapped = helper,
                        config = config
                    )?.let { wrapper ->
                        helper = wrapper
                    }
                }

                return helper
            }
        }
    }
}
