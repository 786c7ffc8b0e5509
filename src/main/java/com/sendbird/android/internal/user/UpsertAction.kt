/*
 * Wraps one user upsert as a () -> Long function value: invoking it inserts contentValues into
 * sendbird_user_table through UserDaoImpl, and on SQLException it runs UserDaoImpl.update with the
 * cache params.
 */
package com.sendbird.android.internal.user

import android.content.ContentValues
import android.database.SQLException

import com.sendbird.android.internal.caching.UserCacheParams

internal class UpsertAction(
    private val impl: UserDaoImpl,
    private val contentValues: ContentValues,
    private val userCacheParams: UserCacheParams,
) : () -> Long {

    override fun invoke(): Long {
        return try {
            // The Long returned comes from whichever of the insert or the fallback update ran
            // last.
            impl.insertOrThrow("sendbird_user_table", contentValues)
        } catch (e: SQLException) {
            // The insert failed, so update the stored row instead.
            impl.update(userCacheParams)
        }
    }
}
