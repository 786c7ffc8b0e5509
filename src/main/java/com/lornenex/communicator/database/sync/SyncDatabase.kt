/*
 * Room database for sync jobs and results, with its one instance kept by the companion DbSingleton
 * and opened through a DbHelper factory built from a DbConfig.
 */
package com.lornenex.communicator.database.sync

import android.content.Context
import androidx.room.Database
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.lornenex.communicator.database.helpers.DbClearable
import com.lornenex.communicator.database.helpers.DbConfig
import com.lornenex.communicator.database.helpers.DbHelper
import com.lornenex.communicator.database.helpers.DbSingleton
import java.util.UUID

/**
 * Two entities in one file; SyncReasonConverter applies to every entity and DAO of this database.
 */
@Database(entities = [SyncJobEntity::class, SyncResultEntity::class], version = 1)
@TypeConverters(SyncReasonConverter::class)
abstract class SyncDatabase : DbClearable() {

    abstract fun dao(): SyncDao

    /**
     * Passes the reset on to the companion, the same call that DbHelper gets through the reset
     * lambda in DbConfig.
     */
    override fun resetSingleton() {
        SyncDatabase.reset()
    }

    /**
     * The companion is the DbSingleton keyed by SyncDatabase::class, so SyncDatabase.reset()
     * reaches it by the class name.
     */
    companion object : DbSingleton<SyncDatabase>(SyncDatabase::class) {

        /**
         * No migrations: version 1 is the only schema declared.
         */
        override val migrations: List<Migration> = emptyList()

        /**
         * The passphrase is new for each install: DbHelper keeps the first one in preferences.
         */
        override fun getFactory(appContext: Context, name: String?, encrypt: Boolean): SupportSQLiteOpenHelper.Factory =
            DbHelper(
                config = DbConfig(
                    databaseName = name,
                    encrypted = encrypt,
                    passphrase = UUID.randomUUID().toString().toByteArray(),
                    reset = { SyncDatabase.reset() }
                )
            ).getFactory(appContext)
    }
}
