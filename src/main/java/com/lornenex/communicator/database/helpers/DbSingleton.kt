/*
 * Base for per-database singletons. Subclasses supply migrations and getFactory. get passes a
 * Builder to SingletonHolder, whose build lambda creates the Room database stored under
 * dbFileName. getTestDb builds separate instances outside the singleton, in memory or on disk,
 * with every table cleared. onReset clears any existing instance before SingletonHolder's own
 * reset runs.
 */
package com.lornenex.communicator.database.helpers

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DeviceHelper
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.core.utility.isDebug
import kotlin.reflect.KClass

abstract class DbSingleton<T : DbClearable>(
    val dbKClass: KClass<T>

) : SingletonHolder<T, DbSingleton.Builder<T>>({ it.build() }) {

    val logger: AppLogger by lazy { AppLogger.get(dbKClass.java) }

    open val dbFileName: String = DbHelper.getFileName(dbKClass)

    abstract val migrations: List<Migration>
    // By default, all migrations except the last one; an empty migration list stays empty.
    open val testMigrations: List<Migration> by lazy { migrations.dropLast(n = 1) }

    // Encryption is skipped by default only when the app is a debug build running on what looks
    // like an emulator.
    abstract fun getFactory(
        appContext: Context,
        name: String?,
        encrypt: Boolean = !isDebug(appContext) || !DeviceHelper.isProbablyEmulator()
    ): SupportSQLiteOpenHelper.Factory

    open fun get(appContext: Context): T {
        // The application context is passed so the cached database does not hold the caller's
        // context.
        return getInstance(Builder(companion = this, appContext = appContext.applicationContext))
    }

    fun getTestDb(
        appContext: Context,
        inMemory: Boolean = true,
        databaseName: String = "test.${dbFileName}",
        encrypt: Boolean = !inMemory
    ): T {
        val builder = when (inMemory) {
            true -> Room.inMemoryDatabaseBuilder(appContext, dbKClass.java).apply {
                // In-memory test databases get a null name and are never encrypted, whatever
                // encrypt is set to.
                openHelperFactory(getFactory(appContext, name = null, encrypt = false))
            }

            else -> Room.databaseBuilder(appContext, dbKClass.java, databaseName).apply {
                openHelperFactory(getFactory(appContext, databaseName, encrypt))
            }
        }
        builder.apply {
            addMigrations(*migrations.toTypedArray())
            // Without a migration path, Room drops and recreates the schema instead of failing to
            // open.
            fallbackToDestructiveMigration()
            allowMainThreadQueries()
        }

        return builder.build().apply {
            // Clearing every table makes an on-disk test database start empty even if the file
            // already existed.
            clearAllTables()
        }
    }

    override fun onReset() {
        // Clears the existing instance, if there is one, without resetting it, and then lets
        // SingletonHolder drop it.
        getExisting()?.clear(reset = false)

        super.onReset()
    }

    open class Builder<T : DbClearable>(
        val companion: DbSingleton<T>,
        val appContext: Context

    ) {
        open fun build(): T = database

        /**
         * Each read of this property builds a new Room database with this singleton's factory and
         * migrations.
         */
        open val database: T
            get() {
                val dbFileName = companion.dbFileName

                val builder = Room.databaseBuilder(appContext, companion.dbKClass.java, dbFileName).apply {
                    openHelperFactory(companion.getFactory(appContext, dbFileName))
                    addMigrations(*companion.migrations.toTypedArray())
                    fallbackToDestructiveMigration()
                }

                return builder.build()
            }
    }
}
