/*
 * Declares user caching: memory lookup and removal, clearing memory or the database, and batch
 * update or upsert at a level chosen by DataSourceUpsertMode.
 */
package com.sendbird.android.internal.caching

import com.sendbird.android.user.User

internal interface UserDataSource {

    fun getUserFromMemCache(userId: String): User?

    fun clearDb(): Boolean

    fun clearMemoryCache()

    fun deleteUsersFromMemCache(userIds: List<String>): List<User>

    fun updateUsers(users: ArrayList<UserCacheParams>, userUpsertType: DataSourceUpsertMode): List<User>

    fun upsertUsers(users: ArrayList<UserCacheParams>, userUpsertType: DataSourceUpsertMode): List<User>
}
