/*
 * Declares user persistence on top of BaseDao: bulk update and bulk upsert from cache params, both
 * returning User lists.
 */
package com.sendbird.android.internal.caching.db

import com.sendbird.android.internal.caching.UserCacheParams
import com.sendbird.android.user.User

internal interface UserDao : BaseDao {

    fun updateAll(params: ArrayList<UserCacheParams>): List<User>

    fun upsertAll(params: ArrayList<UserCacheParams>): List<User>
}
