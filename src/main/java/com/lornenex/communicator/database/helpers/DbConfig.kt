/*
 * Holds one database's settings and a reset action, and supplies two factories that wrap Room's
 * open helper and its callback. HelperFactory.createWrapper arms a one-shot integrity-check flag
 * from checkIntegrity, and the first readable or writable open through the wrapper consumes it by
 * running DbHelper.integrityCheck before opening. If opening throws IllegalStateException, the
 * config's reset runs and the same exception is rethrown. CallbackFactory.createWrapper routes
 * every lifecycle callback through open methods that forward to the wrapped callback by default,
 * so subclasses can intercept individual events.
 */
package com.lornenex.communicator.database.helpers

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.lornenex.core.logger.AppLogger
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Configuration and helpers for database access and handling DB issues.
 */
class DbConfig(
    val databaseName: String?,
    val checkIntegrity: Boolean = !databaseName.isNullOrEmpty(),
    val encrypted: Boolean = true,
    val passphrase: ByteArray? = null,
    val callbackFactory: CallbackFactory = CallbackFactory(),
    val helperFactory: HelperFactory = HelperFactory(),
    val reset: () -> Unit) {

    companion object {
        /**
         * Lives in the companion, so one lazily created logger serves every DbConfig and both
         * nested factories; `this` here is the companion object.
         */
        private val logger by lazy { AppLogger[this] }
    }

    /**
     * Returns the passphrase key for the database.
     */
    fun getPassphraseKey(): String? {
        // A null name yields no key at all, rather than a key built from a placeholder.
        if (databaseName == null) return null
        // Uppercasing before the cut makes the suffix match case-insensitive: "chat.db" becomes
        // "CHAT.DB", then "CHAT", giving "KEY_CHAT_DATABASE_PASSPHRASE". A name without ".db",
        // such as "notes", keeps all of its text.
        val key = databaseName.uppercase().substringBefore(".DB")
        return "KEY_${key}_DATABASE_PASSPHRASE"
    }

    open class HelperFactory {
        /**
         * One flag per factory instance, shared by every wrapper that instance creates and by both
         * getReadable and getWritable.
         */
        private val checkRequired = AtomicBoolean()

        /** Returns a wrapper for the specified SupportSQLiteOpenHelper.  */
        fun createWrapper(appContext: Context,
                          wrapped: SupportSQLiteOpenHelper,
                          config: DbConfig
        ): SupportSQLiteOpenHelper {
            // Each call re-arms or disarms the flag, so a later createWrapper on the same factory
            // overrides the state left by an earlier one.
            checkRequired.set(config.checkIntegrity)

            return object : SupportSQLiteOpenHelper {
                // The synchronized functions lock the anonymous wrapper object, so name lookups,
                // opens, close and WAL changes on one wrapper never overlap.
                @Synchronized
                private fun getNameSynchronized(): String? {
                    return wrapped.databaseName
                }

                @Synchronized
                private fun getReadableSynchronized(): SupportSQLiteDatabase {
                    return getReadable(appContext, config, wrapped)
                }

                @Synchronized
                private fun getWritableSynchronized(): SupportSQLiteDatabase {
                    return getWritable(appContext, config, wrapped)
                }

                @Synchronized
                @Throws(IOException::class)
                override fun close() {
                    wrapped.close()
                }

                @Synchronized
                override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
                    wrapped.setWriteAheadLoggingEnabled(enabled)
                }

                // The overridden properties delegate to the synchronized functions, so every
                // property access takes the wrapper's lock.
                override val databaseName get() = getNameSynchronized()
                override val readableDatabase get() = getReadableSynchronized()
                override val writableDatabase get() = getWritableSynchronized()
            }
        }

        open fun getReadable(appContext: Context,
                             config: DbConfig,
                             wrapped: SupportSQLiteOpenHelper
        ): SupportSQLiteDatabase {
            // compareAndSet clears the flag as it reads it, so only the first open runs the check,
            // and it runs before the database is opened.
            if (checkRequired.compareAndSet(true, false)) {
                DbHelper.integrityCheck(appContext, config)
            }

            // Get the readable database handle
            // If opening the database fails, force a reset and rethrow
            try {
                return wrapped.readableDatabase
            } catch (e: IllegalStateException) {
                logger.e("${config.databaseName} getReadable failed -- forcing reset", e)
                // The reset runs first and the original exception is then rethrown, so the caller
                // still sees the failed open.
                config.reset()
                throw e
            }
        }

        open fun getWritable(appContext: Context,
                             config: DbConfig,
                             wrapped: SupportSQLiteOpenHelper
        ): SupportSQLiteDatabase {
            // Uses the same flag as getReadable, so whichever open comes first performs the check
            // and the other skips it.
            if (checkRequired.compareAndSet(true, false)) {
                DbHelper.integrityCheck(appContext, config)
            }

            // Get the writable database handle
            // If opening the database fails, force a reset and rethrow
            try {
                return wrapped.writableDatabase
            } catch (e: IllegalStateException) {
                logger.e("${config.databaseName} getWritable failed -- forcing reset", e)
                // The failure is logged before reset so the database name is recorded even if
                // reset itself throws.
                config.reset()
                throw e
            }
        }
    }

    open class CallbackFactory {
        /** Returns a wrapper for the specified Callback.  */
        fun createWrapper(wrapped: SupportSQLiteOpenHelper.Callback): SupportSQLiteOpenHelper.Callback {
            // Passing the wrapped callback's version keeps the schema version the open helper
            // compares against identical to the unwrapped one.
            return object : SupportSQLiteOpenHelper.Callback(wrapped.version) {
                override fun onConfigure(db: SupportSQLiteDatabase) {
                    // Each event goes through the factory's open method rather than straight to
                    // the wrapped callback, which is where a subclass can add behavior.
                    this@CallbackFactory.onConfigure(db, wrapped)
                }

                override fun onCorruption(db: SupportSQLiteDatabase) {
                    this@CallbackFactory.onCorruption(db, wrapped)
                }

                override fun onCreate(db: SupportSQLiteDatabase) {
                    this@CallbackFactory.onCreate(db, wrapped)
                }

                override fun onDowngrade(db: SupportSQLiteDatabase,
                                         oldVersion: Int,
                                         newVersion: Int
                ) {
                    this@CallbackFactory.onDowngrade(db, oldVersion, newVersion, wrapped)
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    this@CallbackFactory.onOpen(db, wrapped)
                }

                override fun onUpgrade(db: SupportSQLiteDatabase,
                                       oldVersion: Int,
                                       newVersion: Int
                ) {
                    this@CallbackFactory.onUpgrade(db, oldVersion, newVersion, wrapped)
                }
            }
        }

        /**
         * See [SupportSQLiteOpenHelper.Callback.onConfigure]
         *
         * @param [wrapped] The wrapped callback.
         */
        open fun onConfigure(db: SupportSQLiteDatabase,
                             wrapped: SupportSQLiteOpenHelper.Callback
        ) {
            wrapped.onConfigure(db)
        }

        /**
         * See [SupportSQLiteOpenHelper.Callback.onCorruption]
         *
         * @param [wrapped] The wrapped callback.
         */
        open fun onCorruption(db: SupportSQLiteDatabase,
                              wrapped: SupportSQLiteOpenHelper.Callback
        ) {
            // A subclass overriding onCorruption without forwarding here replaces the wrapped
            // callback's corruption handling instead of adding to it.
            wrapped.onCorruption(db)
        }

        /**
         * See [SupportSQLiteOpenHelper.Callback.onCreate]
         *
         * @param [wrapped] The wrapped callback.
         */
        open fun onCreate(db: SupportSQLiteDatabase,
                          wrapped: SupportSQLiteOpenHelper.Callback
        ) {
            wrapped.onCreate(db)
        }

        /**
         * See [SupportSQLiteOpenHelper.Callback.onDowngrade]
         *
         * @param [wrapped] The wrapped callback.
         */
        open fun onDowngrade(db: SupportSQLiteDatabase,
                             oldVersion: Int,
                             newVersion: Int,
                             wrapped: SupportSQLiteOpenHelper.Callback
        ) {
            wrapped.onDowngrade(db, oldVersion, newVersion)
        }

        /**
         * See [SupportSQLiteOpenHelper.Callback.onOpen]
         *
         * @param [wrapped] The wrapped callback.
         */
        open fun onOpen(db: SupportSQLiteDatabase,
                        wrapped: SupportSQLiteOpenHelper.Callback
        ) {
            wrapped.onOpen(db)
        }

        /**
         * See [SupportSQLiteOpenHelper.Callback.onUpgrade]
         *
         * @param [wrapped] The wrapped callback.
         */
        open fun onUpgrade(db: SupportSQLiteDatabase,
                           oldVersion: Int,
                           newVersion: Int,
                           wrapped: SupportSQLiteOpenHelper.Callback
        ) {
            // Upgrades are forwarded with the version numbers unchanged, so any migration logic in
            // the wrapped callback sees the real old and new versions.
            wrapped.onUpgrade(db, oldVersion, newVersion)
        }
    }
}
