/*
 * Pairs a user with the timestamp the cache compares before replacing it.
 */
package com.sendbird.android.internal.caching

import com.sendbird.android.user.User

internal data class UserCacheParams(val user: User, val updatedAt: Long)
