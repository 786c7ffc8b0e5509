/*
 * Wraps a pair of SQLCipher database handles and routes each operation to one of them. Deletes,
 * inserts and updates go to `writer`; queries and counts go to `reader`. The companion holds SQL
 * fragments and a helper that builds quoted IN lists.
 */
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor

import net.zetetic.database.sqlcipher.SQLiteDatabase

abstract class SqlcipherContentProvider<T>(
    val writer: SQLiteDatabase,
    val reader: SQLiteDatabase
) {
    companion object {
        const val _IN_ = " IN "
        const val _AND_ = " AND "
        const val _OR_ = " OR "

        const val ASC = "ASC"
        const val DESC = "DESC"

        /**
         * Wraps each element's toString() in double quotes, separates them with commas and
         * encloses the result in parentheses. For example, listOf(1, "b") becomes ("1","b") and an
         * empty list becomes ().
         */
        fun toQueryString(args: List<*>): String {
            return args.joinToString(",", "(", ")") {
                "\"" + it.toString() + "\""
            }
        }
    }

    fun count(query: String, selectionArgs: Array<String>): Int {
        // Always counts rows in sendbird_message_table, whatever T is. The result is 0 when the
        // cursor is null or has no first row.
        return reader.rawQuery("SELECT COUNT(*) FROM sendbird_message_table WHERE $query", selectionArgs)
            ?.use { c ->
                if (c.moveToFirst()) c.getInt(0) else 0
            } ?: 0
    }

    fun delete(tableName: String, selection: String?, selectionArgs: Array<String>?): Int {
        return writer.delete(tableName, selection, selectionArgs)
    }

    fun insertOrThrow(tableName: String, contentValues: ContentValues): Long {
        return writer.insertOrThrow(tableName, null, contentValues)
    }

    fun query(tableName: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?): Cursor {
        return reader.query(tableName, columns, selection, selectionArgs, null, null, null)
    }

    fun update(
        tableName: String,
        contentValues: ContentValues, selection: String?, selectionArgs: Array<String>?
    ): Int {
        // Uses CONFLICT_IGNORE, so a constraint violation skips the row instead of throwing. The
        // return value is the number of rows changed.
        return writer.updateWithOnConflict(
            tableName,
            contentValues, selection, selectionArgs,
            SQLiteDatabase.CONFLICT_IGNORE
        )
    }
}
