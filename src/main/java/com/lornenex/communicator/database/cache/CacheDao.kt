/*
 * Room DAO for the one cache table, where callers address entries by the unique cacheId rather
 * than the numeric id.
 */
package com.lornenex.communicator.database.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class CacheDao {

    /**
     * Because cacheId has a unique index, saving an entry whose cacheId already exists removes the
     * old row and inserts this one; the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(data: CacheItemEntity): Long

    @Query("UPDATE cache SET failed = 1 WHERE cacheId = :cacheId")
    abstract fun markFailed(cacheId: String)

    @Query("DELETE FROM cache WHERE cacheId = :cacheId")
    abstract fun delete(cacheId: String)

    @Query("SELECT * FROM cache WHERE cacheId = :cacheId LIMIT 1")
    abstract fun get(cacheId: String): CacheItemEntity?

    @Query("SELECT * FROM cache WHERE tag = :tag")
    abstract fun getTagged(tag: String): List<CacheItemEntity>
}
