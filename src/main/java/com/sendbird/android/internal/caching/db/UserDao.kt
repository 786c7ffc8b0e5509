package com.sendbird.android.internal.caching.db

/**
 * Bulk writes of cached users; each call takes the whole batch at once.
 */
internal interface UserDao : BaseDao {

    fun updateAll(entities: ArrayList<EntityUser>): List<Long>

    fun upsertAll(entities: ArrayList<EntityUser>): List<Long>
}
