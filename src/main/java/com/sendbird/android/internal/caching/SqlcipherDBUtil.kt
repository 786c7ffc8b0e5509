/*
 * Same commit-on-success transaction wrapper as the Android one, but for SQLCipher database
 * handles; a thrown exception leaves the transaction to roll back.
 */
package com.sendbird.android.internal.caching

import net.zetetic.database.sqlcipher.SQLiteDatabase

internal inline fun <T> SQLiteDatabase.cipherTransaction(function: () -> T): T {
    try {
        beginTransaction()
        return function().also {
            setTransactionSuccessful()
        }
    } finally {
        endTransaction()
    }
}
