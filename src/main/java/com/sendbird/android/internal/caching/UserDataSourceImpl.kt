/*
 * Caches users at two levels: a map in memory keyed by user id, and the database reached through
 * UserDao via the BaseDataSource job helpers. updateUsers and upsertUsers pick the level from
 * DataSourceUpsertMode. With MEMORY_AND_DB the memory pass runs first, and the returned list is
 * the result of the database call. The map holds clones of incoming users and replaces an entry
 * only with newer, changed data.
 */
package com.sendbird.android.internal.caching

import com.sendbird.android.internal.caching.db.UserDao
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class UserDataSourceImpl(
    override val context: SendbirdContext,
    override val db: DB,
) : BaseDataSource<UserDao>(context, db), UserDataSource {

    /**
     * The lock makes each batch's sequence of read, compare and write atomic. ConcurrentHashMap
     * keeps single calls consistent, but not the check-then-put steps in the merge loops.
     */
    private val userCacheLock = ReentrantLock()
    private val userCache = ConcurrentHashMap<String, UserCacheParams>()

    override fun getUserFromMemCache(userId: String): User? {
        Logger.dev(">> UserDataSource::getUserFromMemCache()")
        userCacheLock.withLock {
            return userCache[userId]?.user
        }
    }

    /**
     * Read from db on each access and may be null.
     */
    override val dao: UserDao?
        get() = db.userDao

    override fun clearDb(): Boolean {
        Logger.dev(">> UserDataSource::clearDb()")
        return addDBJobForced(true, true) { it.clear() }
    }

    override fun clearMemoryCache() {
        Logger.dev(">> UserDataSource::clearMemoryCache()")
        userCacheLock.withLock {
            userCache.clear()
        }
    }

    /**
     * Ids not in the map are skipped, so the result holds only the users actually removed. A
     * repeated id yields its user once.
     */
    override fun deleteUsersFromMemCache(userIds: List<String>): List<User> {
        Logger.dev(">> UserDataSource::deleteUsersFromMemCache()")
        userCacheLock.withLock {
            return userIds.mapNotNull {
                userCache.remove(it)?.user
            }
        }
    }

    override fun updateUsers(
        users: ArrayList<UserCacheParams>,
        userUpsertType: DataSourceUpsertMode,
    ): List<User> {
        Logger.d(">> UserDataSource::updateUsers(), userUpsertType: $userUpsertType")
        return when (userUpsertType) {
            DataSourceUpsertMode.MEMORY -> updateUsersToMemCache(users)
            DataSourceUpsertMode.DB -> updateUsersToDb(users)
            DataSourceUpsertMode.MEMORY_AND_DB -> {
                updateUsersToMemCache(users)
                updateUsersToDb(users)
            }
        }
    }

    private fun updateUsersToDb(users: ArrayList<UserCacheParams>): List<User> {
        Logger.dev(">> UserDataSource::updateUsersToDb()")
        return addDBJob({
            it.updateAll(users)
        }, emptyList())
    }

    /**
     * Touches only ids already cached. An entry is replaced by a clone when the incoming updatedAt
     * is strictly newer and _dbHash differs. For example, with a cached updatedAt of 100, an
     * incoming 200 with a different hash replaces it and is returned, while 200 with the same
     * hash, or 100, is skipped. Returned users are the caller's instances, not the stored clones.
     */
    fun updateUsersToMemCache(users: ArrayList<UserCacheParams>): ArrayList<User> {
        Logger.dev(">> UserDataSource::updateUsersToMemCache()")
        userCacheLock.withLock {
            return arrayListOf<User>().apply {
                users.forEach { user ->
                    val cachedUser = userCache[user.user.userId]
                    if (cachedUser != null) {
                        if (cachedUser.updatedAt < user.updatedAt && cachedUser.user._dbHash != user.user._dbHash) {
                            userCache[user.user.userId] = user.copy(user = user.user.clone())
                            add(user.user)
                        }
                    }
                }
            }
        }
    }

    override fun upsertUsers(
        users: ArrayList<UserCacheParams>,
        userUpsertType: DataSourceUpsertMode,
    ): List<User> {
        Logger.dev(">> UserDataSource::upsertUsers(), userUpsertType: $userUpsertType")
        return when (userUpsertType) {
            DataSourceUpsertMode.MEMORY -> upsertUsersToMemCache(users)
            DataSourceUpsertMode.DB -> upsertUsersToDb(users)
            DataSourceUpsertMode.MEMORY_AND_DB -> {
                upsertUsersToMemCache(users)
                upsertUsersToDb(users)
            }
        }
    }

    private fun upsertUsersToDb(users: ArrayList<UserCacheParams>): List<User> {
        Logger.dev(">> UserDataSource::upsertUsersToDb()")
        return addDBJob(
            {
                it.upsertAll(users)
            },
            emptyList(),
        )
    }

    /**
     * Follows the same rule as updateUsersToMemCache, except that an uncached id is always
     * inserted. The map changes inside the loop, so a second entry for the same id in one batch is
     * compared against the first.
     */
    fun upsertUsersToMemCache(users: ArrayList<UserCacheParams>): ArrayList<User> {
        Logger.dev(">> UserDataSource::upsertUserToMemCache()")
        userCacheLock.withLock {
            return arrayListOf<User>().apply {
                users.forEach { user ->
                    val cachedUser = userCache[user.user.userId]
                    if (cachedUser == null) {
                        userCache[user.user.userId] = user.copy(user = user.user.clone())
                        add(user.user)
                    } else if (cachedUser.updatedAt < user.updatedAt && cachedUser.user._dbHash != user.user._dbHash) {
                        userCache[user.user.userId] = user.copy(user = user.user.clone())
                        add(user.user)
                    }
                }
            }
        }
    }
}
