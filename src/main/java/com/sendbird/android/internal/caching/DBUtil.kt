/*
 * Runs a block inside an Android SQLite transaction and commits only when the block returns
 * without throwing; otherwise endTransaction rolls back.
 */
package com.sendbird.android.internal.caching

import android.database.sqlite.SQLiteDatabase

internal inline fun <T> SQLiteDatabase.transaction(function: () -> T): T {
    try {
        beginTransaction()
        return function().also {
            setTransactionSuccessful()
        }
    } finally {
        endTransaction()
    }
}
