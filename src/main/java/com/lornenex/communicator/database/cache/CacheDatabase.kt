/*
 * Room database holding only the cache table, with its one instance kept by the companion
 * DbSingleton and opened through a DbHelper factory built from a DbConfig.
 */
package com.lornenex.communicator.database.cache

import android.content.Context
import androidx.room.Database
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.lornenex.communicator.database.helpers.DbClearable
import com.lornenex.communicator.database.helpers.DbConfig
import com.lornenex.communicator.database.helpers.DbHelper
import com.lornenex.communicator.database.helpers.DbSingleton
import java.util.UUID

@Database(entities = [CacheItemEntity::class], version = 1)
abstract class CacheDatabase : DbClearable() {

    abstract fun dao(): CacheDao

    override fun resetSingleton() {
        CacheDatabase.reset()
    }

    /**
     * The companion is the DbSingleton, so CacheDatabase.reset() here and in the DbConfig reset
     * lambda reach the same holder.
     */
    companion object : DbSingleton<CacheDatabase>(CacheDatabase::class) {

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
                    reset = { CacheDatabase.reset() }
                )
            ).getFactory(appContext)
    }
}
